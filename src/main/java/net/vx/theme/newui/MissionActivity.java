/*
 * Shows a screen where the user earns coins: a WeChat check-in share, a WeChat moments share, a
 * QZone share, a money-wall offer and code redemption, plus links to help, feedback and a plan
 * list. Every click lands in onClick, which switches on the view id. Share actions open a loading
 * overlay, and when a share completes a task name goes to TaskManager; the JSON reply's "valid"
 * and "cost" fields decide the toast. The balance label is Env's balance plus coupon balance, and
 * getAccountInfo refreshes it. onCreate initialises the payment and money-wall SDKs, and onDestroy
 * releases them.
 */
package net.vx.theme.newui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tauth.UiError;
import com.sytetec.utils.math.Random;
import com.umeng.fb.FeedbackAgent;
import com.waps.wanpay.PayTools;

import java.util.ArrayList;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.TaskManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.model.PlanBean;
import net.vx.theme.moneywall.MoneyWallManager;
import net.vx.theme.qqzone.QzoneCallBack;
import net.vx.theme.qqzone.QzoneManager;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.MyWebView;
import net.vx.theme.wechat.WechatActionListener;
import net.vx.theme.wechat.WechatManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one handler serves every clickable view registered in
 * onCreate.
 */
public class MissionActivity extends Base implements View.OnClickListener {
    /**
     * Passed to PayTools.init together with the app's channel.
     */
    private static final String APP_ID = "YOUR_WAPS_APP_ID";
    private EditText edit_code;
    Context mContext;
    TextView tv_mission_coins;
    LinearLayout layout_cost;
    /**
     * Starts empty in onCreate and is replaced by the parsed plan list when getPlan succeeds. Both
     * CoinsActivity and showTips read it, so it must never be null.
     */
    ArrayList<PlanBean> mPlanBeans;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission);
        mContext = this;
        // Both SDKs are initialised with this activity, and onDestroy tears them down with the
        // same context.
        PayTools.init(APP_ID,App.getApp().getChannel(),mContext);
        MoneyWallManager.get().init(mContext);

        Button button = (Button) findViewById(R.id.btn_change_code);
        // Order matters here: index 1 is the money-wall row, which the code below reaches by
        // index.
        LinearLayout ll_items[] = new LinearLayout[]{
		        (LinearLayout)findViewById(R.id.ll_mission_lottery),
		        (LinearLayout)findViewById(R.id.ll_mission_yxfx)
        };

        // Index 1 is the help view, which the code below reaches by index.
        TextView tv_items[] = new TextView[]{
                (TextView)findViewById(R.id.tv_mission_share_circular),
                (TextView)findViewById(R.id.btn_help),
                (TextView)findViewById(R.id.tv_mission_share_qzone),
                (TextView)findViewById(R.id.tv_mission_service),
        };
		edit_code = (EditText) findViewById(R.id.edit_code);
        tv_mission_coins = (TextView)findViewById(R.id.tv_mission_coins);
        layout_cost = (LinearLayout)findViewById(R.id.ll_mission_cost);

        for (TextView tv:tv_items)tv.setOnClickListener(this);
        button.setOnClickListener(this);
        for (LinearLayout ll:ll_items)ll.setOnClickListener(this);
        layout_cost.setOnClickListener(this);
        // The cost row is shown first, then hidden again below when the plan feature is off or the
        // plan request fails.
        layout_cost.setVisibility(View.VISIBLE);
        tv_items[1].setOnClickListener(this);
        // An online parameter of 0 hides the money-wall row.
        if (OnlineParamsManager.get().getAppInstallWp()==0){
			ll_items[1].setVisibility(View.GONE);
        }
        ll_items[1].setOnClickListener(this);
        mPlanBeans = new ArrayList<PlanBean>();
        // The parentheses make the addition happen before concatenation with "", so a balance of
        // 120 and a coupon balance of 30 shows "150", not "12030".
        tv_mission_coins.setText(""+(Env.get().getBalance()+Env.get().getCouponBalance()));
        setTitleName(getString(R.string.title_mission));
        // The plan list is fetched only when the online parameter equals 1; any other value hides
        // the cost row.
        if (1==OnlineParamsManager.get().getWpPlayIsOpen()) {
            WXAPIHelper.get().getPlan(new OnResponseListener() {
                @Override
                public void onCache(String result) {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // If parsing throws, the previous (empty) list stays and the row
                        // visibility does not change.
                        mPlanBeans = PlanBean.parse(new JSONArray(result));
                        if (mPlanBeans.size()>0){
                            layout_cost.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    // Cached replies are ignored, so only the network answer can hide the row.
                    layout_cost.setVisibility(View.GONE);
                }
            });
        }else{
            layout_cost.setVisibility(View.GONE);
        }
	}

    @Override
    protected void onDestroy() {
        // The SDKs are released before super.onDestroy, mirroring their initialisation in
        // onCreate.
        PayTools.Destory(mContext);
        MoneyWallManager.get().onDestory(mContext);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Only signed-up users trigger a refresh; otherwise the label keeps the value set in
        // onCreate.
        if (Env.get().isSignup()){
            getAccountInfo();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ answers the QZone share here; the SDK hands it to the share's QzoneCallBack.
        QzoneManager.getInstance(App.getApp(), "VX助手").onActivityResult(requestCode, resultCode, data, null);
    }

    /**
     * Bound to the main looper so listener results, which may arrive off the UI thread, can update
     * views.
     */
    Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Requests account info and, on success, rebuilds the label from Env rather than from the
	 * reply. The label therefore shows whatever Env holds when the posted runnable runs. Error and
	 * cache replies leave the label unchanged.
	 */
	final void getAccountInfo() {
		WXAPIHelper.get().getAccountInfo(new OnResponseListener() {
			@Override
			public void onSuccess(String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_mission_coins.setText(""+(Env.get().getBalance()+Env.get().getCouponBalance()));
                    }
                });
			}

			@Override
			public void onError(String msg) {
			}

			@Override
			public void onCache(String result) {
			}
		});
	}

	/**
	 * Closes the loading overlay; the code-redemption callbacks use it.
	 */
	final void hide() {
        ProgressManager.hideLoading();
	}
	
	/**
	 * Handles the check-in share started from showCheckinDialog. Each outcome closes the overlay
	 * that the dialog opened, and a completed share is reported to the server as task "check_in".
	 */
	WechatActionListener mWechatActionListener = new WechatActionListener() {

		@Override
		public void onError() {
            ProgressManager.hideLoading();
		}

		@Override
		public void onComplete(String response,Intent intent) {
			TaskManager.get().doTask("check_in", new OnResponseListener() {
				@Override
				public void onSuccess(String result) {
                    ProgressManager.hideLoading();
					try {
						JSONObject json = new JSONObject(result);
						boolean valid = json.getBoolean("valid");
						// A valid reply refreshes the balance and shows a toast on the UI thread
						// with the awarded cost; for example, cost 5 is filled into
						// checkin_success. mContext is this activity, which makes the cast valid.
						// An invalid reply shows checkin_error, and malformed JSON shows nothing.
						if (valid) {
							final int i = json.getInt("cost");
							((Activity)mContext).runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									getAccountInfo();
									Toast.makeText(mContext, mContext.getString(R.string.checkin_success,i), Toast.LENGTH_SHORT).show();
								}
							});
						}else{
							Toast.makeText(mContext, R.string.checkin_error, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onError(String msg) {
                    ProgressManager.hideLoading();
				}
				
				@Override
				public void onCache(String result) {
				}
			});
		}

		@Override
		public void onCancel() {
            ProgressManager.hideLoading();
		}
	};
	
	/**
	 * Builds a confirmation dialog. Only the OK button opens the overlay and starts the WeChat
	 * check-in share with mWechatActionListener.
	 */
	private void showCheckinDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (this == null || !(this instanceof Activity))
			return;
		builder.setTitle(R.string.field_checkin);
		builder.setMessage(R.string.checkin_tips);
		builder.setPositiveButton(R.string.button_ok_checkin, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
                ProgressManager.showLoading(MissionActivity.this,mContext.getString(R.string.sending_wx_msg));
				WechatManager.get().shareCheckin(true, mWechatActionListener);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

    /**
     * Lists the current plan names in a dialog and logs each bean. An empty list gives an empty
     * dialog, and tapping an item just closes it.
     */
    private void showTips(){
        String[] items = new String[mPlanBeans.size()];
        for (int i=0;i<mPlanBeans.size();i++){
            items[i] = mPlanBeans.get(i).getName();
            Log.e("tag","bean:" + mPlanBeans.get(i).toString());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

	@Override
	public void onClick(View v) {
        // One Intent is shared by the cases that start activities.
        Intent intent = new Intent();
		switch (v.getId()) {
            case R.id.ll_mission_cost:
                // The plan list goes in the "coins" extra; it is still empty if the plan fetch has
                // not succeeded.
                intent.putParcelableArrayListExtra("coins",mPlanBeans);
                intent.setClass(mContext, CoinsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mission_share_circular:
				// The analytics event is logged before the share starts, whatever its outcome.
				UmengManager.get().onTaskShareEvent("wechat");
                ProgressManager.showLoading(this,mContext.getString(R.string.sending_wx_msg));
                WechatManager.get().shareMisson(true, new WechatActionListener() {

                    @Override
                    public void onError() {
                        ProgressManager.hideLoading();
                    }

                    @Override
                    public void onComplete(String response,Intent intent) {
                        // A completed share is reported as "share_circle". A valid reply with cost
                        // 10 shows task_complete filled with 10. A false "valid" or malformed JSON
                        // falls through to task_error.
                        TaskManager.get().doTask("share_circle", new OnResponseListener() {
                            @Override
                            public void onSuccess(String result) {
                                ProgressManager.hideLoading();
                                try {
                                    JSONObject json = new JSONObject(result);
                                    boolean valid = json.getBoolean("valid");
                                    if (valid) {
                                        int i = json.getInt("cost");
                                        Toast.makeText(mContext, mContext.getString(R.string.task_complete,i), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(mContext, R.string.task_error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String msg) {
                                ProgressManager.hideLoading();
                            }

                            @Override
                            public void onCache(String result) {
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        ProgressManager.hideLoading();
                    }
                });
				break;
            case R.id.ll_mission_yxfx:
                try {
                    // Chooses one of two money-wall offers depending on whether getRandom(2)
                    // returns 0. Any exception from either call is printed and swallowed.
                    if(Random.getRandom(2) == 0) {
                        MoneyWallManager.get().getWp(MissionActivity.this);
                    }else{
                        MoneyWallManager.get().getYouMi(MissionActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_mission_share_qzone:
                ProgressManager.showLoading(this,mContext.getString(R.string.sending_wx_msg));
                // The QZone share result comes back through onActivityResult above. Errors and
                // cancels close the overlay and show a tip. A completed share is reported as
                // "share_qzone", and its reply is handled like the moments share.
                WechatManager.get().shareQQzone(MissionActivity.this, new QzoneCallBack() {
                    @Override
                    public void onComplete(Object o) {
                        TaskManager.get().doTask("share_qzone", new OnResponseListener() {
                            @Override
                            public void onSuccess(String result) {
                                ProgressManager.hideLoading();
                                try {
                                    JSONObject json = new JSONObject(result);
                                    boolean valid = json.getBoolean("valid");
                                    if (valid) {
                                        int i = json.getInt("cost");
                                        Toast.makeText(mContext, mContext.getString(R.string.task_complete,i), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(mContext, R.string.task_error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String msg) {
                                ProgressManager.hideLoading();
                            }

                            @Override
                            public void onCache(String result) {
                            }
                        });
                    }

                    @Override
                    public void onError(UiError uiError) {
                        ProgressManager.hideLoading();
                        showTips(R.string.wxshare_error);
                    }

                    @Override
                    public void onCancel() {
                        showTips(R.string.cancel);
                        ProgressManager.hideLoading();
                    }
                });
                break;
            case R.id.tv_mission_service:
                // Opens the feedback screen and starts a sync of feedback data.
                FeedbackAgent agent = new FeedbackAgent(this);
                agent.startFeedbackActivity();
                agent.sync();
                break;
            case R.id.btn_change_code:
				// The code is trimmed first, so input made only of spaces counts as blank; a blank
				// code shows a tip and sends no request.
				String code = edit_code.getText().toString().trim();
				if (code.length() == 0) {
					showTips(R.string.alert_input_code);
					break;
				}
                ProgressManager.showLoading(this,v.getContext().getString(R.string.loading));
				WXAPIHelper.get().chageMoney(code,new OnResponseListener() {
					
					@Override
					public void onSuccess(String result) {
						hide();
						try {
							JSONObject json = new JSONObject(result);
							// A reply without "money" shows nothing. Otherwise the label is
							// updated at once with an estimate: an Env total of 150 and money 20
							// shows 170. getAccountInfo then replaces that with the server's
							// figures. optInt yields 0 if "money" is not numeric, while the raw
							// string still fills the code_tips message.
							if (json.has("money")) {
								String money = json.getString("money");
                                tv_mission_coins.setText(""+(Env.get().getBalance()+Env.get().getCouponBalance()+json.optInt("money")));
                                // Env learns the new balance from the server, as after a check-in.
                                getAccountInfo();
								String str = String.format(getString(R.string.code_tips), money);
								showTips(str);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showTips("client has error");
						}
					}
					
					@Override
					public void onError(String result) {
						hide();
						try {
							JSONObject json = new JSONObject(result);
							String msg = json.getString("message");
							showTips(msg);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onCache(String result) {
						
					}
				});
				break;
			case R.id.btn_help:
				// The help URL comes from the online parameters and opens in MyWebView through the
				// "url" extra.
				String url = OnlineParamsManager.get().getCoinsHelp();
				intent.setClass(this, MyWebView.class);
				intent.putExtra("url", url);
				startActivity(intent);
				break;
			case R.id.ll_mission_lottery:
                // The lottery row opens the check-in confirmation, not a lottery screen.
                showCheckinDialog();
				break;
			default:
				break;
		}
	}
}
