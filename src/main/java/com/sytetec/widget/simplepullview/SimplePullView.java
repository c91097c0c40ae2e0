/*
 * Wraps a scrolling child between a pull-down refresh header and a pull-up load-more footer,
 * stacked vertically and shifted together by offsets. Every touch passes through
 * dispatchTouchEvent into a GestureDetector, whose onScroll turns drag distance into move or
 * moveUp; these shift all three children and update the arrow and text. When the finger lifts,
 * release picks refresh, load-more or close. FlingRunnable or FlingLoadMoreRunnable then replays a
 * Scroller frame by frame through the same move methods, which call onRefresh or onLoadMore when a
 * bar settles fully in view. The host answers with onRefreshComplete or onLoadMoreComplete, which
 * post a close fling; mState and mPading carry progress across all these steps.
 */
package com.sytetec.widget.simplepullview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import net.vx.theme.R;

public class SimplePullView extends FrameLayout implements GestureDetector.OnGestureListener {

	// 最大刷新页面的高度
	public static int MAX_LENGHT = 0;

	/**
	 * Values of mState: STATE_REFRESH and STATE_LOADMORE while the host loads, the SCROLL_TO_
	 * values while a fling runs, and -1 once a close fling ends; the field starts at 0, which
	 * matches none of them.
	 */
	public static final int STATE_REFRESH = 1;

	String TAG = "SimplePullView";
	// 下拉滑动比率
	public static final double SCALE = 0.9;
	public static final int STATE_LOADMORE = 10;
	public static final int SCROLL_TO_CLOSE = 2;
	public static final int SCROLL_TO_REFRESH = 3;
	public static final int SCROLL_TO_LOADMORE = 4;
	private String loading;
	private String update_time;
	private String pulldowntorefresh;
	private String releasetorefresh;
	private String pulluptoload;
	private String releasetoload;

	String mDate;
	private GestureDetector mDetector;
	/**
	 * Target header top for the current fling; move clamps fling steps so the header never passes
	 * above it, and a value of 0 together with the matching state is what fires onRefresh or
	 * onLoadMore.
	 */
	private int mDestPading;

	int mState;

	/**
	 * Y of the previous event, used for the per-move deltaY that decides whether the children get
	 * a CANCEL.
	 */
	private float lastY;
	/**
	 * Current header top, kept in step with every offset so that onLayout, which rebuilds all
	 * positions from it, does not undo a drag or fling on relayout.
	 */
	private int mPading;

	ViewGroup mListView;

	private LinearLayout mFirstChild;

	private TextView mUpdateTitle;
	ImageView mUpdateArrow;
	private ProgressBar mUpdateProgressBar;
	private FlingRunnable mFlinger;
	/**
	 * Header top at the previous updateView, compared with 0 so the arrow animates only when the
	 * top crosses 0, not on every move.
	 */
	private int mLastTop;

	private FrameLayout mUpdateContent;

	private LinearLayout mLastChild;
	ImageView mLoadMoreArrow;
	private TextView mLoadMoreTitle;

	private ProgressBar mLoadMoreProgressBar;
	private FlingLoadMoreRunnable mFlingLoadMore;

	/**
	 * Footer top at the previous updateViewByUp, compared with the height minus MAX_LENGHT, the
	 * top at which the footer is fully in view.
	 */
	private int mBottomLastTop;

	private FrameLayout mLoadMoreContent;
	private Animation mAnimationUp;
	private Animation mAnimationDown;
	private Animation.AnimationListener mAnimationDownListener = new DownAnimationListener(this);
	private Animation.AnimationListener mAnimationUpListener = new UpAnimationListener(this);
	private OnRefreshListioner mRefreshListioner;

	private boolean isShowHead = true;

	/**
	 * With hasRefresh false a refresh fling that ends in STATE_REFRESH closes itself; with hasMore
	 * false the footer is hidden, onLoadMore skips the listener and the load-more fling closes
	 * itself.
	 */
	boolean hasRefresh = true;
	boolean hasMore = false;

	private static final int REFRESHDELAY = 300;
	private static final int CLOSEDELAY = 300;
	private boolean listviewDoScroll = false;
	private boolean isFirstLoading = false;

	private boolean mPendingRemoved = false;
	Rect r = new Rect();
	private CheckForLongPress mPendingCheckForLongPress = new CheckForLongPress(
			this);

	/**
	 * Marks a long press and sends the children a CANCEL timed one long-press timeout after
	 * downEvent; while mLongPressing is set, dispatchTouchEvent drops every event until the next
	 * ACTION_DOWN.
	 */
	class CheckForLongPress implements Runnable {

		final SimplePullView pullView;

		CheckForLongPress(SimplePullView pullView) {
			this.pullView = pullView;
		}

		@Override
		public void run() {
			mLongPressing = true;
			MotionEvent cancelEvent = MotionEvent.obtain(downEvent.getDownTime(),
					downEvent.getEventTime()
							+ ViewConfiguration.getLongPressTimeout(),
					MotionEvent.ACTION_CANCEL, downEvent.getX(),
					downEvent.getY(), downEvent.getMetaState());
			SimplePullView.super.dispatchTouchEvent(cancelEvent);
		}
	}

	MotionEvent downEvent;
	boolean mLongPressing;
	/**
	 * Total horizontal and vertical travel since ACTION_DOWN and the last point seen; isHandler is
	 * true while vertical travel is at least as large, and only then does onScroll move the bars.
	 */
	private float xDistance, yDistance, xLast, yLast;
	private boolean isHandler = false;

	/**
	 * Construction order sets child indexes: the header is added here, before any XML children, so
	 * it becomes child 0. The first XML child becomes child 1 and must be a ViewGroup (a ListView
	 * or a RecyclerView).
	 * onFinishInflate then adds the footer as child 2.
	 */
	public SimplePullView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		// Must exist before init, which turns off its long-press detection.
		this.mDetector = new GestureDetector(context, this);
		this.mFlinger = new FlingRunnable(this);
		this.mFlingLoadMore = new FlingLoadMoreRunnable(this);
		init();
		addRefreshBar();
	}

	public SimplePullView(Context context) {
		super(context);
		this.mDetector = new GestureDetector(context, this);
		this.mFlinger = new FlingRunnable(this);
		this.mFlingLoadMore = new FlingLoadMoreRunnable(this);
		init();
		addRefreshBar();
	}

	/**
	 * Inflates the footer and appends it as child 2; while hasMore is false, its default, the
	 * footer starts GONE until setHasMore(true).
	 */
	private void addLoadMoreBar() {
		View loadMoreBar = LayoutInflater.from(getContext()).inflate(
				R.layout.loadmore_bar2, null);

		addView(loadMoreBar);
		this.mLastChild = (LinearLayout) loadMoreBar;

		this.mLoadMoreArrow = ((ImageView) loadMoreBar
				.findViewById(R.id.iv_arrow));
		this.mLoadMoreProgressBar = ((ProgressBar) loadMoreBar
				.findViewById(R.id.pb_loading));
		this.mLoadMoreArrow.setImageResource(R.drawable.arrow_up);
		this.mLoadMoreTitle = ((TextView) loadMoreBar.findViewById(R.id.tv_title));
		if (!this.hasMore){
			loadMoreBar.setVisibility(View.GONE);
		}
		
	}

	/**
	 * 添加头部刷新控件
	 * */
	private void addRefreshBar() {

		View refreshBar = LayoutInflater.from(getContext()).inflate(
				R.layout.refresh_bar2, null);
		addView(refreshBar);
		mFirstChild = (LinearLayout) refreshBar;
		mUpdateArrow = (ImageView) refreshBar.findViewById(R.id.iv_arrow);
		mUpdateProgressBar = (ProgressBar) refreshBar
				.findViewById(R.id.pb_loading);
		mUpdateArrow.setImageResource(R.drawable.arrow_down);
		// Searched from this view, not from the bar; it finds the header's title only because it
		// runs before the footer, which uses the same id, is added.
		mUpdateTitle = (TextView) findViewById(R.id.tv_title);
	}


	private void init() {
		
		MAX_LENGHT = getResources().getDimensionPixelSize(R.dimen.updatebar_height);
		setDrawingCacheEnabled(false);
		setClipChildren(false);
		// With long press off, a held finger keeps producing onScroll calls instead of the
		// detector stopping after a long press.
		mDetector.setIsLongpressEnabled(false);
		// At rest the header sits one bar height above the top, hidden, and the footer just below
		// the bottom.
		mPading = -MAX_LENGHT;
		mLastTop = -MAX_LENGHT;
		this.pulldowntorefresh = getContext().getString(
				R.string.drop_dowm);
		this.releasetorefresh = getContext().getString(
				R.string.release_update);
		this.pulluptoload = getContext().getString(R.string.drop_up);
		this.releasetoload = getContext().getString(
				R.string.release_loadmore);
		
		this.loading = getContext().getText(R.string.doing_update).toString();
		this.update_time = getContext().getText(R.string.update_time).toString();
		this.mAnimationUp = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up);
		this.mAnimationUp.setAnimationListener(this.mAnimationUpListener);
		this.mAnimationDown = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotate_down);
		this.mAnimationDown
				.setAnimationListener(this.mAnimationDownListener);
	}

	/**
	 * Shifts header, list and footer by -offset, so a positive offset moves them up, and returns
	 * true only when the drag counts as consumed. With MAX_LENGHT 100 and the header at -100, a
	 * drag offset of 20 changes nothing and returns false, letting the list scroll instead.
	 */
	final boolean move(float offset , boolean anim) {
		boolean moved = false;
		if ((offset > 0) && (this.mFirstChild.getTop() == -this.MAX_LENGHT)) {
			this.mPading = (-this.MAX_LENGHT);
		} else if (anim) {
			// During a fling, stop at mDestPading: header top 10, offset 30 and target 0 give
			// offset 10, so the header lands on 0 exactly, which the refresh check below needs.
			if (mFirstChild.getTop() - offset < mDestPading) {
				offset = mFirstChild.getTop() - mDestPading;
			}

			this.mFirstChild
					.offsetTopAndBottom((int) -offset);
			this.mListView.offsetTopAndBottom((int) -offset);
			this.mLastChild.offsetTopAndBottom((int) -offset);
			this.mPading = this.mFirstChild.getTop();
			// Only a scrollToUpdate fling, with target 0 and state SCROLL_TO_REFRESH, starts a
			// refresh when the header lands at 0.
			if ((this.mDestPading == 0)
					&& (this.mFirstChild.getTop() == 0)
					&& (this.mState == SCROLL_TO_REFRESH)) {
				onRefresh();
			}
			invalidate();
			updateView();
			moved = true;
		} else {
			// While refreshing, dragging up moves freely, but dragging down goes to the branch
			// below so the header cannot pass top 0.
			if ((mState != STATE_REFRESH)
					|| ((mState == STATE_REFRESH) && (offset > 0))) {
				
				this.mFirstChild
						.offsetTopAndBottom((int) -offset);
				this.mListView.offsetTopAndBottom((int) -offset);
				this.mLastChild.offsetTopAndBottom((int) -offset);
				this.mPading = this.mFirstChild.getTop();
			} else if ((this.mState == STATE_REFRESH) && (offset < 0)
					&& (this.mFirstChild.getTop() <= 0)) {
				// Header top -20 with offset -50 would give 30, so offset becomes -20 and the
				// header stops at 0.
				if (this.mFirstChild.getTop() - offset > 0) {
					offset = mFirstChild.getTop();
				}
				this.mFirstChild
						.offsetTopAndBottom((int) -offset);
				this.mListView.offsetTopAndBottom((int) -offset);
				this.mLastChild.offsetTopAndBottom((int) -offset);
				this.mPading = mFirstChild.getTop();
			}
			// Pushing up past the hidden position snaps the header back to exactly -MAX_LENGHT,
			// e.g. top -112 moves down 12, and returns false so the rest of the gesture goes to
			// the list.
			if ((offset > 0) && (this.mFirstChild.getTop() <= -this.MAX_LENGHT)) {
				this.mPading = -this.MAX_LENGHT;
				float toHidden = -this.MAX_LENGHT - this.mFirstChild.getTop();
				this.mFirstChild.offsetTopAndBottom((int) toHidden);
				this.mListView.offsetTopAndBottom((int) toHidden);
				this.mLastChild.offsetTopAndBottom((int) toHidden);
				this.mPading = mFirstChild.getTop();
				
				updateView();
				invalidate();
			} else {
				updateView();
				invalidate();
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * Footer-side counterpart of move, called from onScroll and from the flings; it does not clamp
	 * fling steps, so the fling distance itself must end with the footer bottom on the view's
	 * bottom.
	 */
	final boolean moveUp(float offset, boolean anim) {
		boolean moved = false;
		// Footer top equal to the height means the header is at -MAX_LENGHT and the footer hidden,
		// so a further downward move does nothing and returns false.
		if ((offset < 0) && (this.mLastChild.getTop() == getMeasuredHeight())) {
			this.mPading = (-this.MAX_LENGHT);
		} else if (anim) {

			this.mFirstChild
					.offsetTopAndBottom((int) -offset);
			this.mListView.offsetTopAndBottom((int) -offset);
			this.mLastChild.offsetTopAndBottom((int) -offset);
			this.mPading = this.mFirstChild.getTop();
			// Example: a footer bottom 30 above the view's bottom gives a fling of -30, whose
			// steps move everything 30 down, bringing the bottom to the height and firing
			// onLoadMore.
			if ((this.mDestPading == 0)
					&& (this.mLastChild.getBottom() == getMeasuredHeight())
					&& (this.mState == SCROLL_TO_LOADMORE)) {
				onLoadMore();
			}
			invalidate();
			
			updateViewByUp();
			moved = true;
		} else {
			if ((mState != STATE_LOADMORE)
					|| ((mState == STATE_LOADMORE) && (offset > 0))) {
				this.mFirstChild
						.offsetTopAndBottom((int) -offset);
				this.mListView.offsetTopAndBottom((int) -offset);
				this.mLastChild.offsetTopAndBottom((int) -offset);
				this.mPading = this.mFirstChild.getTop();
			} else if ((mState == STATE_LOADMORE) && (offset < 0)
					&& (this.mFirstChild.getTop() <= 0)) {
				if (this.mFirstChild.getTop() - offset > 0) {
					offset = mFirstChild.getTop();
				}
				this.mFirstChild
						.offsetTopAndBottom((int) -offset);
				this.mListView.offsetTopAndBottom((int) -offset);
				this.mLastChild.offsetTopAndBottom((int) -offset);
				this.mPading = mFirstChild.getTop();
			}
			// Dragging down past the hidden footer resets every child to the rest layout, header
			// at -MAX_LENGHT, and returns false.
			if ((offset < 0)
					&& (this.mLastChild.getTop() > getMeasuredHeight())) {
				this.mPading = (-this.MAX_LENGHT);
				float toHidden = -this.MAX_LENGHT - this.mFirstChild.getTop();
				this.mFirstChild.offsetTopAndBottom((int) toHidden);
				this.mListView.offsetTopAndBottom((int) toHidden);
				this.mLastChild.offsetTopAndBottom((int) toHidden);
				this.mPading = mFirstChild.getTop();
				updateViewByUp();
				invalidate();
			} else {
				updateViewByUp();
				invalidate();
				moved = true;
			}
		}

		return moved;
	}

	private void onRefresh() {
		this.mState = STATE_REFRESH;
		// mDate stays null until onRefreshComplete is given a date, and then the time part is left
		// off.
		String timeText = mDate == null ? "" : update_time + mDate;
		this.mUpdateTitle.setText(loading + timeText);
		this.mUpdateProgressBar.setVisibility(View.VISIBLE);
		this.mUpdateArrow.setVisibility(View.INVISIBLE);
		if (this.mRefreshListioner != null)
			mRefreshListioner.onRefresh();
	}

	/**
	 * Header top above 0 means the header was pulled fully into view and beyond, so it flings to
	 * refresh; footer bottom above the view's bottom means the footer is fully shown, so it flings
	 * to load more; anything less closes.
	 */
	private boolean release() {
		boolean bool = false;
		if (listviewDoScroll) {
			listviewDoScroll = false;
			bool = true;
		} else {
			if (mFirstChild.getTop() > 0) {
				scrollToUpdate();
			} else if (mLastChild.getBottom() - getMeasuredHeight() < 0) {
				scrollToLoadMore();
			} else {
				scrollToClose();
			}
			invalidate();
		}
		return bool;
	}

	/**
	 * Moves everything down by one bar height from the fully shown footer; the nonzero mDestPading
	 * keeps moveUp from firing onLoadMore again, and moveUp stops once the footer is hidden.
	 */
	final void scrollLoadMoreToClose() {
		mDestPading = MAX_LENGHT;
		mFlingLoadMore.startUsingDistance(-MAX_LENGHT, CLOSEDELAY);
	}

	/**
	 * Flings up by one bar height with target -MAX_LENGHT; from top 0 the header ends hidden, and
	 * from -40 move clamps after 60 pixels.
	 */
	final void scrollToClose() {
		mDestPading = -MAX_LENGHT;
		mFlinger.startUsingDistance(MAX_LENGHT, CLOSEDELAY);
	}

	private void scrollToLoadMore() {
		this.mState = SimplePullView.SCROLL_TO_LOADMORE;
		this.mDestPading = 0;
		this.mFlingLoadMore
				.startUsingDistance(mLastChild.getBottom() - getMeasuredHeight(), REFRESHDELAY);
	}

	/**
	 * The distance is the header's top, so a header at 45 is flung up 45 pixels to 0, where move
	 * calls onRefresh.
	 */
	private void scrollToUpdate() {
		this.mState = SimplePullView.SCROLL_TO_REFRESH;
		this.mDestPading = 0;
		this.mFlinger.startUsingDistance(mFirstChild.getTop(), REFRESHDELAY);
	}

	/**
	 * Below 0 the header asks to pull further, above 0 it asks to release, and at exactly 0
	 * nothing changes; all of this is skipped while refreshing so the loading text stays.
	 */
	private void updateView() {
		String timeText;
		if (isShowHead == false) {
			mFirstChild.setVisibility(INVISIBLE);
		} else {
			timeText = mDate == null ? "" : update_time + mDate;
			if (this.mState != STATE_REFRESH) {
				if (this.mFirstChild.getTop() < 0) {
					
					
					this.mUpdateArrow.setVisibility(VISIBLE);
					this.mUpdateProgressBar.setVisibility(INVISIBLE);
					this.mUpdateTitle.setText(pulldowntorefresh + timeText);
					// The arrow flips back only when coming from a top of 0 or more, and not
					// during a close fling.
					if ((this.mLastTop >= 0)
							&& (this.mState != SCROLL_TO_CLOSE)) {
						this.mUpdateArrow.startAnimation(mAnimationUp);
					}
				} else if (this.mFirstChild.getTop() > 0) {
					this.mUpdateTitle.setText(releasetorefresh + timeText);
					this.mUpdateProgressBar.setVisibility(INVISIBLE);
					this.mUpdateArrow.setVisibility(VISIBLE);
					if (this.mLastTop <= 0) {
						this.mUpdateArrow.startAnimation(mAnimationDown);
					}
				}
			}
			this.mLastTop = this.mFirstChild.getTop();
		}
	}

	/**
	 * getMeasuredHeight() - MAX_LENGHT is the footer top when its bottom meets the view's bottom,
	 * so crossing that value flips the footer arrow.
	 */
	private void updateViewByUp() {
		if (this.mState != STATE_LOADMORE) {
			if (mLastChild.getBottom() > getMeasuredHeight()) {
				mLoadMoreArrow.setVisibility(VISIBLE);
				mLoadMoreProgressBar.setVisibility(INVISIBLE);
				mLoadMoreTitle.setText(pulluptoload);
				if ((this.mBottomLastTop <= getMeasuredHeight() - MAX_LENGHT)
						&& (this.mState != SimplePullView.SCROLL_TO_CLOSE)) {
					this.mLoadMoreArrow.startAnimation(this.mAnimationUp);
				}

			} else if (mLastChild.getBottom() < getMeasuredHeight()) {
				mLoadMoreTitle.setText(releasetoload);

				this.mLoadMoreProgressBar.setVisibility(INVISIBLE);
				this.mLoadMoreArrow.setVisibility(VISIBLE);
				if (this.mBottomLastTop >= getMeasuredHeight()
						- MAX_LENGHT) {
					this.mLoadMoreArrow.startAnimation(this.mAnimationDown);
				}
			}
		}
		mBottomLastTop = this.mLastChild.getTop();
	}

	
	/**
	 * Takes every touch before the children so the bars can move while the list is under the
	 * finger; each event goes to the detector, and the children see it only in the cases below.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean bool = false;
		
		if (this.isFirstLoading)
			return bool;
		float y = event.getY();
		int action = event.getAction();
		// After CheckForLongPress has run, events other than ACTION_DOWN are ignored until a new
		// gesture starts.
		if ((!this.mLongPressing) || (action == MotionEvent.ACTION_DOWN)) {
			// A new gesture starts with no long press and no travel counted yet.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.mLongPressing = false;
				xDistance = yDistance = 0;
				xLast = event.getX();
				yLast = lastY = y;
			}
			boolean consumed = this.mDetector.onTouchEvent(event);
			switch (action) {
			case MotionEvent.ACTION_UP:
				// bool records whether the finger lifted inside the list's current bounds.
				if ((mListView.getTop() > event.getY())
						|| (event.getY() > mListView.getBottom())) {
					bool = false;
				} else {
					bool = true;
				}
			
				// The UP reaches the children when the detector did not use the gesture, the
				// header is hidden and the lift is inside the list, or while refreshing; otherwise
				// release decides where the bars settle.
				if (((!consumed) && (this.mFirstChild.getTop() == -MAX_LENGHT) && bool)
						|| mState == STATE_REFRESH)
					super.dispatchTouchEvent(event);
				else
					release();
				bool = true;
				break;
			case MotionEvent.ACTION_MOVE:
				float moveX = event.getX();
				float moveY = event.getY();
				xDistance += Math.abs(moveX - xLast);
				yDistance += Math.abs(moveY - yLast);
				xLast = moveX;
				yLast = moveY;
				// The detector has already run onScroll for this event, so this value applies from
				// the next MOVE on.
				if (xDistance > yDistance) {
					isHandler = false;
				} else {
					isHandler = true;
				}
				// Positive deltaY means the finger moved up.
				float deltaY = this.lastY - y;
				this.lastY = y;

				// Nothing was dragged and the header is hidden, so the list scrolls normally.
				if ((!consumed) && (this.mFirstChild.getTop() == -MAX_LENGHT)) {
					try {
						return super.dispatchTouchEvent(event);
					} catch (Exception e) {
						
						// An exception from the children is printed and the event reported as
						// handled.
						e.printStackTrace();
						return true;
					}
				}

				// When the drag moved the bars, with the list pushed down and the finger going
				// down, or pulled up and going up, the children get a CANCEL so they drop their
				// press and own scrolling; setAction changes this event object itself.
				if ((consumed)
						&& ((mListView.getTop() > 0 && deltaY < 0) || (mListView
								.getBottom() < getMeasuredHeight() && deltaY > 0))) {
					event.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(event);
				}
				bool = true;
				break;
			case MotionEvent.ACTION_CANCEL:
				// The bars settle first, then the children cancel too.
				release();
				super.dispatchTouchEvent(event);
				bool = true;
				break;
			case MotionEvent.ACTION_DOWN:
				// The children see the gesture start, so a tap on a row is a click.
				super.dispatchTouchEvent(event);
				bool = true;
				break;
			default:
				bool = true;
			}
		}

		return bool;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Set before the first layout, since onLayout and onScroll read mListView.
		this.mListView = (ViewGroup) getChildAt(1);
		addLoadMoreBar();
	}

	@Override
	public boolean onFling(MotionEvent e1,
			MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	/**
	 * Rebuilds the stack from mPading alone. With height 800, MAX_LENGHT 100 and mPading -100:
	 * header -100 to 0, list 0 to 800, footer 800 to 900.
	 */
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		int headerTop = mPading;
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		this.mFirstChild.layout(0, headerTop, width, headerTop + MAX_LENGHT);
		int listBottom = height + headerTop + MAX_LENGHT;
		this.mListView.layout(0, headerTop + MAX_LENGHT, width, listBottom);
		this.mLastChild.layout(0, listBottom, width, listBottom + MAX_LENGHT);
	}

	/**
	 * Public, so calling it directly also enters STATE_LOADMORE, but the listener hears of it only
	 * when hasMore is set.
	 */
	public void onLoadMore() {
		this.mState = STATE_LOADMORE;
		this.mLoadMoreTitle.setText(R.string.doing_update);
		this.mLoadMoreProgressBar.setVisibility(View.VISIBLE);
		this.mLoadMoreArrow.setVisibility(View.INVISIBLE);
		if ((this.hasMore) && (this.mRefreshListioner != null))
			this.mRefreshListioner.onLoadMore();
	}

	public void onLoadMoreComplete() {
		onLoadMoreComplete(null);
	}

	/**
	 * Posts the close so it runs on the view's message queue after the work already queued.
	 */
	public void onLoadMoreComplete(String text) {
		post(new LoadMoreCompleteRunnable(this));
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	public void onRefreshComplete() {
		onRefreshComplete(null);
	}

	/**
	 * The date becomes the update time shown in the header text from then on; null clears it.
	 */
	public void onRefreshComplete(String date) {
		post(new RefreshCompleteRunnable(this, date));

	}

	@Override
	public boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		boolean moved = false;
		if (isHandler) {
			// distanceY is the previous minus the current y, so a 20 pixel pull down gives -20 and
			// distance -18.
			float distance = (float) (distanceY * SCALE);
			boolean atTop;
			if (0 == this.mListView.getChildCount()) {
				atTop = true;
			} else {
				// The first row shown in full, top padding included, not just any row at the top.
				atTop = !mListView.canScrollVertically(-1);
			}
			View lastRow;
			boolean atBottom;
			if (mListView.getChildCount() > 0) {
				lastRow = mListView.getChildAt(mListView.getChildCount() - 1);
				// At rest the list spans 0 to the view's height, so equality means the last row
				// ends at the list's bottom edge.
				atBottom = (lastRow != null)
						&& (lastRow.getBottom() == getMeasuredHeight());
			} else {
				atBottom = false;
			}
			// Once a bar is partly shown, every move goes to its method whatever the direction, so
			// the finger can push it back.
			if (((distance < 0) && (atTop))
					|| (getChildAt(0).getTop() > -MAX_LENGHT)) {
				moved = move(distance,false);
			} else if (((distance > 0) && (atBottom))
					|| (this.getChildAt(2).getTop() < getMeasuredHeight())) {
				moved = moveUp(distance,false);
			}

		}
		return moved;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public void setFooterTitleColor(int color) {
		if (mLoadMoreTitle != null)
			this.mLoadMoreTitle.setTextColor(color);
	}

	public void setFooterbgColor(int color) {
		if (mLastChild != null)
			this.mLastChild.setBackgroundColor(color);
	}

	/**
	 * Needs the footer as child 2, which exists only after onFinishInflate.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		if (hasMore) {
			getChildAt(2).setVisibility(View.VISIBLE);
		} else {
			getChildAt(2).setVisibility(View.GONE);
			
		}
	}

	/**
	 * Only hides the header; a refresh can still start and reach the listener, and the refresh
	 * fling then closes itself when it ends.
	 */
	public void setHasRefresh(boolean hasRefresh) {
		this.hasRefresh = hasRefresh;
		if (hasRefresh) {
			this.mFirstChild.setVisibility(View.VISIBLE);
		} else {
			this.mFirstChild.setVisibility(View.INVISIBLE);
		}
	}

	public void setHeadBgColor(int color) {
		if (this.mFirstChild != null)
			this.mFirstChild.setBackgroundColor(color);
	}

	public void setHeadTitleColor(int color) {
		if (mUpdateTitle != null)
			this.mUpdateTitle.setTextColor(color);
	}

	/**
	 * Sets the same flag as setShowHead.
	 */
	public void setHorizontalHandler(boolean showHead) {
		this.isShowHead = showHead;
	}

	public void setRefreshListioner(OnRefreshListioner listener) {
		this.mRefreshListioner = listener;
	}

	/**
	 * When false, the next updateView hides the header and stops tracking mLastTop.
	 */
	public void setShowHead(boolean showHead) {
		this.isShowHead = showHead;
	}

	/**
	 * Shared by both arrows: when the down rotation ends, the header arrow becomes arrow_up and
	 * the footer arrow arrow_down, whichever one was animated.
	 */
	class DownAnimationListener implements Animation.AnimationListener {

		final SimplePullView pullView;

		DownAnimationListener(SimplePullView pullView) {
			this.pullView = pullView;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			pullView.mUpdateArrow.setImageResource(R.drawable.arrow_up);
			pullView.mLoadMoreArrow.setImageResource(R.drawable.arrow_down);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

	}

	class UpAnimationListener implements Animation.AnimationListener {

		final SimplePullView pullView;

		UpAnimationListener(SimplePullView pullView) {
			this.pullView = pullView;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			pullView.mUpdateArrow.setImageResource(R.drawable.arrow_down);
			pullView.mLoadMoreArrow.setImageResource(R.drawable.arrow_up);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

	}

	class RefreshCompleteRunnable implements Runnable {
		private final String date;

		final SimplePullView pullView;

		RefreshCompleteRunnable(SimplePullView pullView, String date) {
			this.pullView = pullView;
			this.date = date;
		}

		@Override
		public void run() {
			// SCROLL_TO_CLOSE makes the fling use move and keeps updateView from starting the up
			// animation; the fling's end resets the state to -1.
			pullView.mDate = date;
			pullView.mState = SCROLL_TO_CLOSE;
			pullView.mUpdateArrow.setImageResource(R.drawable.arrow_down);
			scrollToClose();
		}

	}

	class LoadMoreCompleteRunnable implements Runnable {
		final SimplePullView pullView;

		LoadMoreCompleteRunnable(SimplePullView pullView) {
			this.pullView = pullView;
		}

		@Override
		public void run() {
			// Same closing sequence for the footer, with the fling going through
			// FlingLoadMoreRunnable and moveUp.
			pullView.mState = SCROLL_TO_CLOSE;
			pullView.mLoadMoreArrow.setImageResource(R.drawable.arrow_up);
			scrollLoadMoreToClose();
		}

	}

	/**
	 * Replays a Scroller from 0 to the given distance, posting itself each frame and passing only
	 * the change since the last frame. Example: distance 100 with currY 30, 70, 100 gives steps
	 * 30, 40, 30.
	 */
	class FlingRunnable implements Runnable {
		private int mLastFlingY;

		final SimplePullView pullView;

		private Scroller mScroller;

		public FlingRunnable(SimplePullView pullView) {
			this.pullView = pullView;
			this.mScroller = new Scroller(pullView.getContext());
		}

		private void startCommon() {
			// Drops a pending frame so a restart does not leave two chains of frames running
			// against the same reset mLastFlingY.
			pullView.removeCallbacks(this);
		}

		public void run() {
			boolean running = this.mScroller.computeScrollOffset();
			int currY = mScroller.getCurrY();
			int delta = currY - this.mLastFlingY;
			if (running) {
				if (pullView.mState == SCROLL_TO_REFRESH) {
					pullView.move(delta,true);
				} else if (pullView.mState == SCROLL_TO_LOADMORE) {
					pullView.moveUp(delta,true);
				} else {
					pullView.move(delta,true);
				}
				this.mLastFlingY = currY;
				pullView.post(this);
			} else {
				pullView.removeCallbacks(this);
				// A finished close returns to idle -1; a finished refresh stays in STATE_REFRESH
				// until the host completes it.
				if (pullView.mState == SCROLL_TO_CLOSE)
					pullView.mState = -1;
				if ((!pullView.hasRefresh)
						&& (pullView.mState == STATE_REFRESH)) {
					pullView.onRefreshComplete();
				}
			}
		}

		public void startUsingDistance(int distance, int duration) {
			int dy;
			// A zero distance becomes -1, so startScroll always gets a nonzero span.
			if (distance == 0) {
				dy = distance - 1;
			} else {
				dy = distance;
			}
			startCommon();
			this.mLastFlingY = 0;
			this.mScroller.startScroll(0, 0, 0, dy, duration);
			pullView.post(this);
		}
	}

	/**
	 * Same frame loop as FlingRunnable, but every step goes to moveUp, for opening and closing the
	 * footer.
	 */
	class FlingLoadMoreRunnable implements Runnable {
		private int mLastFlingY;
		final SimplePullView pullView;
		private Scroller mScroller;

		public FlingLoadMoreRunnable(SimplePullView pullView) {
			this.pullView = pullView;
			this.mScroller = new Scroller(pullView.getContext());
		}

		private void startCommon() {
			pullView.removeCallbacks(this);
		}

		public void run() {
			boolean running = this.mScroller.computeScrollOffset();
			int currY = mScroller.getCurrY();

			int delta = currY - this.mLastFlingY;

			if (running) {
				pullView.moveUp(delta,true);

				this.mLastFlingY = currY;
				pullView.post(this);
			} else {
				pullView.removeCallbacks(this);
				if (pullView.mState == SCROLL_TO_CLOSE) {
					pullView.mState = -1;
				}
				// With hasMore false no listener was told, so the footer closes on its own.
				if ((!pullView.hasMore)
						&& (pullView.mState == STATE_LOADMORE)) {
					pullView.onLoadMoreComplete();
				}
			}
		}

		public void startUsingDistance(int distance, int duration) {
			int dy;
			if (distance == 0) {
				dy = distance - 1;
			} else {
				dy = distance;
			}
			startCommon();
			this.mLastFlingY = 0;
			this.mScroller.startScroll(0, 0, 0, dy, duration);
			
			pullView.post(this);
		}
	}

	/**
	 * onRefresh comes when the header settles fully open, onLoadMore when the footer does and
	 * hasMore is set; the host answers with onRefreshComplete or onLoadMoreComplete.
	 */
	public static interface OnRefreshListioner {
		public abstract void onRefresh();

		public abstract void onLoadMore();
	}

}
