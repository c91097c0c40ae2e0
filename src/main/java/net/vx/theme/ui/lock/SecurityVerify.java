/*
 * Asks the user to answer a security question and, on a match, hands off to the matching reset
 * screen. The questions come from a string array and appear in a drop-down list under the question
 * row. The `question` field holds the chosen question's text and is the key passed to
 * LocusManager.isMatchSecurity together with the typed answer. On success the next screen
 * (LocusSet or SecuritySet) gets the same action, and this screen finishes. The action is read
 * once in onResume, before any submit is handled.
 */
package net.vx.theme.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.ui.Base;

public class SecurityVerify extends Base implements OnClickListener {

	boolean isInit;
	/**
	 * Mirrors whether view_ques is visible; showQues and hideQues set it together with the arrow's
	 * selected state so the ll_que toggle stays in step.
	 */
	boolean isShowQues;

	EditText et_answer;
	Button btn_save;
	TextView tv_que, tv_tag;
	ImageView iv_arrow_up;
	View view_que;
	ViewGroup view_ques;
	String[] ques;
	String question;

	String action;

	void hideQues() {
		isShowQues = false;
		iv_arrow_up.setSelected(false);
		view_ques.setVisibility(View.GONE);
	}

	/**
	 * removeAllViews first so a repeat call rebuilds the list instead of adding duplicate rows;
	 * the last row uses its own layout, and every row copies view_que's layout params.
	 */
	void initQues() {
		view_ques.removeAllViews();

		for (int i = 0; i < this.ques.length; i++) {
			// A final copy of the loop index gives each row's listener its own position, so the
			// third row calls setQuestion(2).
			final int index = i;
			String que = this.ques[i];

			View contentView = LayoutInflater.from(this).inflate(
					(i == this.ques.length - 1) ? R.layout.lock_security_verify_ques_last
							: R.layout.lock_security_verify_ques, null);
			contentView.setLayoutParams(this.view_que.getLayoutParams());
			TextView tv_que = (TextView) contentView
					.findViewById(R.id.tv_que_item);
			tv_que.setText(que);
			contentView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					setQuestion(index);
					hideQues();
				}
			});
			view_ques.addView(contentView);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_que:
			if (isShowQues)
				hideQues();
			else
				showQues();
			break;
		case R.id.btn_submit:
			String answer = this.et_answer.getText().toString();

			if (TextUtils.isEmpty(answer)) {
				Toast.makeText(this, R.string.tips_answer_empty,
						Toast.LENGTH_SHORT).show();
			} else {
				// For any action other than the two reset actions, a non-empty answer is neither
				// checked nor acted on.
				if ("net.tr.wxtheme.action.wechatresetlocus".equals(action)) {
					if (LocusManager.get().isMatchSecurity(this.question,
							answer)) {
						// Passing the same action tells the next screen which reset it is doing;
						// finish drops this screen from the back stack.
						Intent _intent = new Intent(this, LocusSet.class);
						_intent.setAction("net.tr.wxtheme.action.wechatresetlocus");

						startActivity(_intent);
						finish();
					} else {
						Toast.makeText(this, R.string.tips_answer_error,
								Toast.LENGTH_SHORT).show();
					}
				} else if ("net.tr.wxtheme.action.wechatresetsecurity"
						.equals(action)) {
					if (LocusManager.get().isMatchSecurity(this.question,
							answer)) {
						Intent _intent = new Intent(this, SecuritySet.class);
						_intent.setAction("net.tr.wxtheme.action.wechatresetsecurity");

						startActivity(_intent);
						finish();
					} else {
						Toast.makeText(this, R.string.tips_answer_error,
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_security_verify);

		this.view_que = findViewById(R.id.ll_que);
		this.view_ques = (ViewGroup) findViewById(R.id.ll_ques);
		this.tv_que = (TextView) findViewById(R.id.tv_que);
		// Looked up before initQues adds rows that reuse the tv_que_item id, so this finds the
		// label in the activity layout.
		this.tv_tag = (TextView) findViewById(R.id.tv_que_item);
		this.iv_arrow_up = (ImageView) findViewById(R.id.iv_arrow_up);
		this.et_answer = (EditText) findViewById(R.id.et_answer);
		this.btn_save = (Button) findViewById(R.id.btn_submit);

		this.btn_save.setText(R.string.tips_confirm);
		this.tv_tag.setText(R.string.tips_security_verify_tag);

		// init ques
		this.ques = getResources().getStringArray(R.array.arr_security_ques_v2);
		// Choosing index 0 before building the list means `question` is set even if the user never
		// opens the drop-down, as long as the array has entries.
		this.setQuestion(0);
		this.initQues();

		this.view_que.setOnClickListener(this);
		this.btn_save.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!isInit) {
			isInit = true;

			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL,
					ENUM_TYPE.TYPE_NULL);
			action = getIntent().getAction();

			if ("net.tr.wxtheme.action.wechatresetlocus".equals(action)) {

			} else if ("net.tr.wxtheme.action.wechatresetsecurity".equals(action)) {

			}
		}
	}

	/**
	 * An index past the end, or a null array, is ignored and leaves the previous choice; otherwise
	 * both the stored text and the formatted label change.
	 */
	void setQuestion(int index) {
		if (this.ques != null && index < this.ques.length) {
			String que = this.ques[index];
			this.question = que;
			this.tv_que.setText(getString(R.string.lable_template_question, que));
		}
	}

	void showQues() {
		isShowQues = true;
		iv_arrow_up.setSelected(true);
		view_ques.setVisibility(View.VISIBLE);
	}

}
