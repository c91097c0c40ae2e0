/*
 * Activity that shows one theme's details and its buy, use, update, like and share actions. On the
 * first onResume it takes the theme or its id from the intent, fills the views in init and asks
 * the server for fresh info; the reply runs init again. hadBuy and hasUpdate drive the use button:
 * paid themes go through a confirmation dialog and BuyResponseListener, free themes through a
 * weighted pick of online download entries. The package's listener classes read and write its
 * package-private fields, and purchase replies reach the UI through mHandler.
 */
package net.vx.theme.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sytetec.widget.galleryhorizontalscrollview.CustomImageGallery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.AppManager;
import net.vx.theme.manager.ImageManager;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXThemeManager;
import net.vx.theme.model.MTheme;
import net.vx.theme.ui.dialog.AppDownLoadDialog;
import net.vx.theme.utils.TaskCC;
import net.vx.theme.wechat.WechatManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeInfo extends ThemeBase implements View.OnClickListener,PopupWindow.OnDismissListener,CustomImageGallery.OnCustomImageGalleryClickListener{

	/**
	 * Codes that BuyResponseListener sends and MessageHandler handles; both of those use the same
	 * numbers as literals, so a change has to be made in all three places.
	 */
	private static final int RESPONSE_THEME_HADBUY = 1;
	private static final int RESPONSE_THEME_BUY_SUCCESS = 2;
	private static final int RESPONSE_THEME_COIN_NOENOUGH = 3;
	private static final int RESPONSE_THEME_BUY_FAIL = -2;
	
	/**
	 * Set on the first onResume so that intent parsing and the server request run once per
	 * activity instance.
	 */
	boolean isInitialize;

	
	/**
	 * True once the theme is bought, in use or reported as purchased; it decides whether the use
	 * button buys the theme or applies it.
	 */
	boolean hadBuy = false;
	
	/**
	 * Set by setUpdateStyle when a package fits the installed WeChat version, and cleared by
	 * themeDone.
	 */
	private boolean hasUpdate = false;
	boolean isLike = false;
	/**
	 * Keeps doThemeLike to one like request in flight; LikeResponseListener clears it on both
	 * outcomes.
	 */
	boolean isLikeTask = false;
	/**
	 * Price chosen in init: the VIP price when the user is VIP and that price is not negative,
	 * otherwise the normal price.
	 */
	int cost;
	/**
	 * Weighted download entries from the online params, read in onCreate and consumed by
	 * DownloadClickListener.
	 */
	JSONArray download;
	String themeId;
	MTheme theme;
	String action;
	View view_pop_mask;
	View view_share_tips;
	View view_gift;
	private TextView tv_name;
	private TextView tv_about;
	private TextView tv_size;
	private TextView tv_author;
	private TextView tv_author_title;
	Button btn_use;
	ImageView iv_like;
	TextView tv_like_count;
	private CustomImageGallery mCustomImageGallery;
	private TextView tv_download;
	
	
	/**
	 * Click handler that setgetUseStyle gives the free-theme button.
	 */
	private View.OnClickListener shareOrDownLoadListener = new DownloadClickListener(this);
	
	/**
	 * Built during activity construction, so its messages are handled on that thread's looper.
	 */
	Handler mHandler = new MessageHandler(this);
	
	
	/**
	 * Passed to each AppDownLoadDialog that the install dialog opens.
	 */
	AppDownLoadDialog.AppDialogResponse doloadResponse = new AppDownLoadResponse(this);
	

	
	/**
	 * Does nothing until theme is set. The reply goes to BuyResponseListener, which reports
	 * through mHandler.
	 */
	final void buyTheme() {
		if (theme != null) {
			WXAPIHelper.get().buyTheme(theme.getId(), new BuyResponseListener(this));
		}
	}
	
	/**
	 * ThemePackageResponseListener switches the button to the update style when a returned package
	 * fits the installed WeChat version.
	 */
	private void checkVersionUpdate(final String useThemeVersion) {
		if (theme!=null) {
				WXAPIHelper.get().getThemePackage(theme.getId(), useThemeVersion, new ThemePackageResponseListener(this));
		}
	}

	/**
	 * Needs the views found in onCreate and a non-null theme. It can run twice: once from the
	 * intent and again after the server reply.
	 */
	final void init() {
	    this.tv_name.setText(this.theme.getName());
	    
	    // With a support version, the text is the tips string, the version, a line break and then
	    // the description.
	    String about=TextUtils.isEmpty(this.theme.getSupport_ver())?this.theme.getDescription():getString(R.string.theme_about_tips)+this.theme.getSupport_ver()+"\n"+this.theme.getDescription();
	    this.tv_about.setText(about);
	    if (TextUtils.isEmpty(this.theme.getSize()))
	      this.tv_size.setVisibility(View.INVISIBLE);
	    else{
	    	String size=this.theme.getSize();
	    	// Example: size "2 MB" with an author gives "2 MB | " so the author title follows;
	    	// without an author the size stands alone.
	    	size=(!TextUtils.isEmpty(this.theme.getAuthor()))?(size+" | "):size;
	      this.tv_size.setText(size);
	    }
	    
	    if (TextUtils.isEmpty(this.theme.getAuthor())) {
	      this.tv_author.setVisibility(View.GONE);
	      this.tv_author_title.setVisibility(View.GONE);
	    }else{
	      this.tv_author.setText(this.theme.getAuthor());
	    }
	  

	    
	    // With neither size nor author, the whole row is hidden, overriding the INVISIBLE set
	    // above.
	    if ((TextUtils.isEmpty(this.theme.getSize())) && (TextUtils.isEmpty(this.theme.getAuthor()))) {
	      this.tv_size.setVisibility(View.GONE);
	      this.tv_author.setVisibility(View.GONE);
	      this.tv_author_title.setVisibility(View.GONE);
	    }
	    
	    
	    
	    
	    
	    // A negative VIP price counts as no VIP price, so the normal price is shown.
	    if(Env.get().isVip()&&theme.getCostVip()>=0){
	    	cost=theme.getCostVip();
	    	this.btn_use.setText(getString(R.string.theme_use_coin, theme.getCostVip()));
	    }else{
	    	cost=theme.getCost();
		    this.btn_use.setText(getString(R.string.theme_use_coin, theme.getCost()));
	    }
	    this.tv_like_count.setText(theme.getLikeCnt() + "");

	    try {

	        List<View> views = null;
	        views=new ArrayList<View>();


	      // Screenshots are a JSON array of image URLs; bad JSON leaves the gallery empty, and the
	      // rest of init still runs.
	      JSONArray arr = new JSONArray(this.theme.getScreenshots());
	      for (int i = 0; i < arr.length(); i++) {
	        NetworkImageView iv = new NetworkImageView(this.mCustomImageGallery.getContext());
	        iv.setDefaultImageResId(R.drawable.icon_empty);
	        iv.setImageUrl(arr.getString(i), ImageManager.get().getImageLoader());
	        views.add(iv);
	      }
	      // Example: a 1080 px wide screen gives images 540 px wide and 961 px tall.
	      int galleryWidth = UIManager.get().getScreenWidth() / 2;
	      this.mCustomImageGallery.initDatas(galleryWidth, (int)(galleryWidth * 1.78D), views);
	      this.mCustomImageGallery.setOnCustomImageGalleryClickListener(this);
	    }
	    catch (JSONException e) {
	      e.printStackTrace();
	    }
	    
	    
	    // Whether a theme is free depends on the normal price alone, even for VIP users. Free
	    // themes get the download-or-share button; paid ones get the gift icon and the buy or use
	    // style.
	    if(this.theme.getCost()==0){
	    	this.setgetUseStyle();
	    }else{
	    this.initThemeSHare();
	    if (!this.hadBuy) {
	      this.setUnUseStyle();
	    }
	    else {
	      this.setUseStyle();
	    }
	    }

	    
	    // A theme already applied overrides the style chosen above, including the free-theme click
	    // handler, and counts as bought.
	    if (WXThemeManager.get().isUseTheme(this.theme.getId())) {
	      this.setUseStyle();

	      this.hadBuy = true;
	      String versionName = WXThemeManager.get().getUseThemeVersion();
	      if (!TextUtils.isEmpty(versionName)) {
	        checkVersionUpdate(versionName);
	      }
	    }
	    
	    this.tv_download.setText(String.format(getString(R.string.downloadMsg), new Object[] { Integer.valueOf(this.theme.getDownloads()) }));
	  }




	
	
	
	  
	  private void initOnlineShareAndDownLoadInfo(){
		  this.download=OnlineParamsManager.get().getDownLoadInfo();

	  }
	

	  /**
	   * The gift icon shows only when the online share config has v equal to 1. A missing v leaves
	   * the views as they were, and the tip bubble shows until the user dismisses it once.
	   */
	  private void initThemeSHare() {
	    JSONObject jo = OnlineParamsManager.get().getThemeShare();
	    try {
	      if (jo.getInt("v") == 1) {
	        this.view_gift.setVisibility(View.VISIBLE);
	        this.view_gift.setOnClickListener(this);
	        if (!Env.get().isShowGiftTips())
	          this.view_share_tips.setVisibility(View.VISIBLE);
	        else {
	          this.view_share_tips.setVisibility(View.GONE);
	        }
	        this.view_share_tips.setOnClickListener(this);
	      } else {
	        this.view_gift.setVisibility(View.INVISIBLE);
	      }
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
	  }
	  
	  
	  

	  /**
	   * Download prompt for one entry: its download button opens AppDownLoadDialog, and its cancel
	   * button does nothing.
	   */
	  private void installapp(JSONObject json) {
	    new AlertDialog.Builder(this).setTitle(json.optString("title")).setMessage(json.optString("desc")).setPositiveButton(R.string.tips_download, new InstallDialogListener(this,json)).setNeutralButton(R.string.dialog_cancel, new InstallCancelListener(this)).create().show();
	  }
	  
	  
	  /**
	   * Runs for a picked download entry without an image. An installed app grants the theme at
	   * once. Otherwise a downloaded APK in the temp folder is opened with the installer, and if
	   * there is none the download prompt is shown.
	   */
	  final void isInstall(JSONObject jo){
		  
	    	final String packagename=jo.optString("packagename");
		  
		  if (AppManager.get().isAppExists(this,packagename)) {
			buyTheme();
			setUseStyle();
		   	return;
		  }else{
			final String tempFolder = String.valueOf(TaskCC.get().getTempFlder());
			// The package name and ".apk" are appended straight to the folder string, with no
			// separator inserted between them.
			final File file = new File(new StringBuilder(tempFolder).append(packagename).append(".apk").toString());
			// A package name whose path resolves outside the temp folder, for example through ..
			// segments, ends the call without a dialog.
			if (!isInsideFolder(file, tempFolder)) {
				return;
			}
		    if (file.exists()) {
		       
		      if (AppManager.get().isAppExists(this,packagename)) {
		    	buyTheme();
		  	    setUseStyle();
		      }else{
		    	// ACTION_VIEW with the APK MIME type hands the file to the system installer; the
		    	// install result does not come back to this activity.
		    	Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				startActivity(intent);
		      }
		    }else{
		    	  installapp(jo);
		      }
		  }
	  }
	  
	  
	  
	  
	
	/**
	 * Both paths are made canonical, so .. segments and symlinks are resolved before comparing.
	 * The added separator stops a sibling such as /tmp/apps2 from matching the base /tmp/apps. An
	 * IOException counts as outside.
	 */
	private static boolean isInsideFolder(File file, String folder) {
		try {
			String base = new File(folder).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Hides the shared loading spinner shown by showPro or by the share methods.
	 */
	final void missPro() {
		ProgressManager.hideLoading();
	}
	  
	


	/**
	 * Buy style: the price text is chosen as in init, and clicks go to onClick, which opens the
	 * buy dialog while hadBuy is false.
	 */
	private void setUnUseStyle() {
	    if (null != this.theme) {
	      this.btn_use.setBackgroundResource(R.drawable.btn_default_bg);
	      if(Env.get().isVip()&&theme.getCostVip()>=0){
	    	  this.btn_use.setText(getString(R.string.theme_use_coin, theme.getCostVip()));
	      }else{
	    	  this.btn_use.setText(getString(R.string.theme_use_coin, this.theme.getCost()));
	      }
	      
	      this.btn_use.setTextColor(getResources().getColor(R.color.white));
	      this.btn_use.setOnClickListener(this);
	    }
	  }


	/**
	 * Marks an update as available; onClick then logs an update event and applies the theme.
	 */
	final void setUpdateStyle() {
		this.hasUpdate = true;
		this.btn_use.setBackgroundResource(R.drawable.btn_green_bg);
		this.btn_use.setTextColor(getResources().getColor(R.color.darkgreen));
		this.btn_use.setText(R.string.theme_use_update);
		this.btn_use.setOnClickListener(this);
	}
	
	

	/**
	 * Bought look; it does not change hadBuy. Callers that grant a theme follow it with buyTheme,
	 * whose success message sets hadBuy.
	 */
	final void setUseStyle() {
		this.btn_use.setBackgroundResource(R.drawable.btn_grey_bg);
		this.btn_use.setTextColor(getResources().getColor(R.color.black));
		this.btn_use.setText(R.string.theme_use_dialog_ok);
		this.btn_use.setOnClickListener(this);
	}
	
	/**
	 * Free-theme style: hides the gift icon and sends clicks to the weighted download pick instead
	 * of onClick.
	 */
	private void setgetUseStyle() {
	    this.view_gift.setVisibility(View.INVISIBLE);
	    this.btn_use.setText(R.string.theme_btn_use);
	    this.btn_use.setTextColor(Color.WHITE);
	    this.btn_use.setBackgroundResource(R.drawable.btn_blue_bg);
	    this.btn_use.setOnClickListener(this.shareOrDownLoadListener);
	  }

	  /**
	   * ShareWechatMomentsActionListener hides the spinner on every outcome; only when shareTheme
	   * throws JSONException is it hidden here.
	   */
	  final void shareWechatMoments() {
	    if (null != theme) {
	      UmengManager.get().onTouchThemeGift(theme.getName(),"wechatMoments");
	      JSONObject jo = OnlineParamsManager.get().getThemeShare();
	      ProgressManager.showLoading(this,getString(R.string.theme_share_tips));
	      try {
	        WechatManager.get().shareTheme(theme,jo, true, new ShareWechatMomentsActionListener(this));
	      } catch (JSONException e) {
	        e.printStackTrace();
	        ProgressManager.hideLoading();
	      }
	    }
	  }
	
	
	/**
	 * Builds the confirmation text from the theme name and price, preferring the VIP price as init
	 * does. Confirm starts buyTheme, and cancel has no handler.
	 */
	private void showBuyThemeTips() {
		if (theme!=null) {
			DialogInterface.OnClickListener cancel = null;
		    String title = getString(R.string.theme_buy_dialog_title);
		    StringBuffer sb = new StringBuffer();
		    sb.append(getString(R.string.theme_buy_dialog_content)).append(theme.getName()).append("\n");
		    if(Env.get().isVip()&&theme.getCostVip()>=0){
		    	sb.append(getString(R.string.theme_use_coin, theme.getCostVip()));
		    }else{
		    	// The normal price uses buy_dialog_coin, while the VIP price above uses
		    	// theme_use_coin.
		    	sb.append(getString(R.string.buy_dialog_coin, theme.getCost()));
		    }
		    showDialog(title, sb.toString(), getString(R.string.dialog_cancel), cancel,getString(R.string.theme_buy_dialog_ok),new BuyConfirmListener(this));
		}
	}
	  
	/**
	 * Shows balance plus coupon balance, the same total that BuyResponseListener deducts from;
	 * confirm opens MissionActivity.
	 */
	final void showCoinsUnenoughTips() {
		String title = getString(R.string.tips_coin_unenough_title);
		String msg = getString(R.string.theme_buy_coin_no_enough,Env.get().getBalance()+Env.get().getCouponBalance());
		 showDialog(title, msg, getString(R.string.dialog_cancel),
			        null, getString(R.string.ok),
			        new MissionClickListener(this));
	}
	  
	/**
	 * Offers to share for the theme; confirm shares along with the given download entry through
	 * ShareFriendsDialogListener.
	 */
	final void showFirendsDialog(JSONObject json) {
	    String title = getString(R.string.firends_tips_title);
	    String msg = getString(R.string.firends_tips_msg);
	    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
	      .setPositiveButton(R.string.dialog_ok, new ShareFriendsDialogListener(this,json)).setNeutralButton(R.string.dialog_cancel, new ShareFriendsCancelListener(this))
	      .create();
	    dialog.show();
	  }
	
	
	final void showPro() {
		ProgressManager.showLoading(this,getString(R.string.loading));
	}
	
	/**
	 * Ignored before theme is set or while a like request is running.
	 */
	void doThemeLike() {
		if (theme != null && !isLikeTask) {
			isLikeTask = true;
			UmengManager.get().onTouchThemeLike(theme.getName());
			WXAPIHelper.get().doThemeLike(theme.getId(), new LikeResponseListener(this));
		}
	}
	
	/**
	 * ThemeInfoResponseListener receives the reply, hides the spinner and runs init again with the
	 * server's theme.
	 */
	void getThemeInfo(final String themeId) {
		WXAPIHelper.get().getThemeInfo(themeId, new ThemeInfoResponseListener(this));
	}

	@Override
	public void onClick(View v) {
		// Use button: while not bought, it opens the buy dialog; once bought, it logs a use or
		// update event and applies the theme.
		if (v.getId() == R.id.btn_use) {
			if (theme != null) {
				if (!hadBuy) {
					UmengManager.get().onThemeDetailBuy(theme.getName());
					showBuyThemeTips();
				}else{
					if (hasUpdate)
						UmengManager.get().onThemeUpdateFromDetail(theme.getName());
					else
						UmengManager.get().onThemeUseFromDetail(theme.getName());
					useTheme(theme);
				}
			}
			
		}else if(v.getId() ==R.id.iv_like){
			// The like button gets this listener only when the server reports the theme as not
			// liked, and this check also blocks a second like after a success.
			if (!isLike) {
				doThemeLike();
			}
			
		}else if(v.getId() ==R.id.iv_gift){
			showShareDialog();
		}else if(v.getId() ==R.id.view_share_tips){
			// Stored through Env so that initThemeSHare keeps the bubble hidden afterwards.
			Env.get().setShowGiftTips();
			this.view_share_tips.setVisibility(View.GONE);
		}
	}

	/**
	 * Only finds views and reads the download entries; the theme data loads in onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_theme_info);

		this.view_pop_mask = findViewById(R.id.view_pop_mask);
		this.view_share_tips = findViewById(R.id.view_share_tips);
		
		this.view_gift = findViewById(R.id.iv_gift);
		this.tv_name = (TextView)findViewById(R.id.theme_info_name);
		this.tv_about = (TextView)findViewById(R.id.theme_info_about_view);
		this.tv_size = (TextView)findViewById(R.id.theme_info_size);
		this.tv_author = (TextView)findViewById(R.id.theme_info_auth);
		this.tv_author_title = (TextView)findViewById(R.id.theme_info_auth_title);
		this.btn_use = (Button)findViewById(R.id.btn_use);
		this.iv_like = ((ImageView)findViewById(R.id.iv_like));
		
		this.tv_like_count = ((TextView)findViewById(R.id.tv_like_count));
		this.mCustomImageGallery = ((CustomImageGallery)findViewById(R.id.theme_info_screens_view));
		this.tv_download = ((TextView)findViewById(R.id.tv_download_count));
		
		
		
		
		initOnlineShareAndDownLoadInfo();
	}
	
	@Override
	public void onCustomImageGalleryClick(CustomImageGallery customImageGallery, int pos) {
		// Passes the whole theme and the tapped index to ImagePreview.
		if (theme != null) {
			Intent intent = new Intent();
			intent.setClass(this, ImagePreview.class);
			intent.putExtra("themeInfo", theme);
			intent.putExtra("pos", pos);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	@Override
	public void onDismiss() {
	// Hides the mask shown behind a popup when the popup closes.
	view_pop_mask.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (!isInitialize) {
			isInitialize = true;
			// The theme can arrive as a parcelable under themeInfo, as an id under themeId, or
			// both, and each extra that is present triggers its own server request.
			theme = (MTheme) getIntent().getParcelableExtra("themeInfo");
			if (theme != null) {
				init();
				themeId = theme.getId();
				getThemeInfo(themeId);
				setTitleName(theme.getName());
			}
			// This replaces the id taken from the parcel, with null when the extra is absent.
			themeId = getIntent().getStringExtra("themeId");
			if (!TextUtils.isEmpty(themeId)) {
				showPro();//显示progress正在加载数据
				getThemeInfo(themeId);
			}
			
			viewMaskInit();
			action = getIntent().getAction();
		}
	}
	
	/**
	 * Uses the online share config; ShareWechatActionListener hides the spinner, except after a
	 * JSONException, which hides it here.
	 */
	void shareWechat() {
		if (null != theme) {
			UmengManager.get().onTouchThemeGift(theme.getName(),"wechat");
			JSONObject jo = OnlineParamsManager.get().getThemeShare();
			ProgressManager.showLoading(this,getString(R.string.theme_share_tips));
			try {
				WechatManager.get().shareTheme(theme, jo,false, new ShareWechatActionListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
				ProgressManager.hideLoading();
			}
		}
	}
	

	/**
	 * Plain share without the online share config, logged as a share event rather than a gift tap.
	 */
	public void shareWechatFriend() {
		if (null != theme) {
			UmengManager.get().onThemeShareEvent(theme.getName(),"wechat");
			ProgressManager.showLoading(this,getString(R.string.theme_share_tips));
			WechatManager.get().shareTheme(theme, false, new ShareWechatFriendActionListener(this));
		}
	}

	public void shareWechatTimeLine() {
		if (null != theme) {
			UmengManager.get().onThemeShareEvent(theme.getName(),"wechatMoments");
			ProgressManager.showLoading(this,getString(R.string.theme_share_tips));
			WechatManager.get().shareTheme(theme, true, new ShareWechatTimeLineActionListener(this));
		}
	}

	
	
	/**
	 * The order of items in R.array.share_list decides the target, because ShareDialogListener
	 * maps index 0 to a chat and every other index to Moments.
	 */
	void showShareDialog() {
		String[] arrays = getResources().getStringArray(R.array.share_list);
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.title_share).setItems(arrays, new ShareDialogListener(this)).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


	/**
	 * Clears the update flag and returns the button to the bought style.
	 */
	@Override
	protected void themeDone() {
		hasUpdate = false;
		setUseStyle();		
	}
	  
	/**
	 * Returns the screen to the buy state and opens the buy dialog again.
	 */
	@Override
	protected void unpurchase() {
		setUnUseStyle();		
		hadBuy = false;
		showBuyThemeTips();
	}

}
