/*
 * Sells VIP status for coins. onCreate first shows the pay or the VIP button according to
 * Env.isVip(). On the first resume getVipCost fetches the price, and init stores cost and vip,
 * shows the price and picks the button again. Only for a non-VIP does init attach the pay click.
 * Clicking pay opens a confirm dialog showing cost, and confirming calls buyVip. On success the
 * buttons swap if Env reports VIP. On error, errno 5006 opens the not-enough-coins dialog that
 * leads to MissionActivity, and any other error shows a failure toast.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.manager.WXAPIHelper.OnResponseListener;
import net.vx.theme.newui.MissionActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Vip extends Base implements View.OnClickListener, PopupWindow.OnDismissListener {
	Button btn_vip_pay;
	Button btn_vip;
	TextView tv_cost;
	
	int cost, vip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_vip);
		view_pop_mask = findViewById(R.id.pop_mask_act);
		btn_vip_pay = (Button) findViewById(R.id.btn_vip_pay);
		btn_vip = (Button) findViewById(R.id.btn_vip);
		tv_cost = (TextView) findViewById(R.id.tv_cost);
		
		// This is only the starting state. init later overrides it with the server's vip field.
		if (Env.get().isVip()) {
			btn_vip_pay.setVisibility(View.GONE);
			btn_vip.setVisibility(View.VISIBLE);
		} else {
			btn_vip_pay.setVisibility(View.VISIBLE);
			btn_vip.setVisibility(View.GONE);
		}
	}
	 
	boolean isInit;
	 
	@Override
	protected void onResume() {
		super.onResume();
		if (!isInit) {
			isInit = true;
			initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
			setTitleName(getString(R.string.vip_title));
			getVipCost();
			action = getIntent().getAction();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_vip_pay) {
			showBuyVipDialog();
		}
	}

	void buyVip() {
		WXAPIHelper.get().buyVip(new OnResponseListener() {
			@Override
			public void onSuccess(String json) {
				// The response body is ignored. The buttons swap only if Env already reports VIP,
				// and otherwise stay as they are.
				if (Env.get().isVip()) {
					btn_vip_pay.setVisibility(View.GONE);
					btn_vip.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onError(String json) {
				// An empty body, non-JSON text, a missing errno or any errno other than 5006 falls
				// through to the generic failure toast.
				if (!TextUtils.isEmpty(json)) {
					JSONObject object;
					try {
						object = new JSONObject(json);
						if (object.has("errno")) {
							// 5006: not enough coins
							if (object.getInt("errno") == 5006) {
								showCoinsUnenoughTips();
								return;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				Toast.makeText(Vip.this, R.string.vip_result_failure, Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onCache(String json) {
			}
		});
	}
	
	String action;
	
	final void init(JSONObject json) {
		try {
			// getInt throws if a field is missing, and the remaining steps are then skipped. For
			// example, with "cost" present and "vip" missing, cost is stored, but the price text
			// and the click listener are never set.
			cost = json.getInt("cost");
			vip = json.getInt("vip");
			tv_cost.setText(getString(R.string.vip_cost, cost));
			
			if (vip == 1) {
				// has been vip
				btn_vip_pay.setVisibility(View.GONE);
				btn_vip.setVisibility(View.VISIBLE);
			} else {
				// not vip
				btn_vip_pay.setVisibility(View.VISIBLE);
				btn_vip.setVisibility(View.GONE);
				
				// The click is attached only here, so the pay button does nothing until the price
				// has loaded. The confirm dialog therefore never shows the initial cost of 0.
				btn_vip_pay.setOnClickListener(this);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	void getVipCost() {
		WXAPIHelper.get().getVipCost(new OnResponseListener() {
			
			@Override
			public void onSuccess(String json) {
				JSONObject object;
				try {
					object = new JSONObject(json);
					init(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(String code) {
			}
			
			@Override
			public void onCache(String json) {
			}
		});
	}
	
	final void showCoinsUnenoughTips() {
		// The message is formatted with the expression built from Env's getBalance() and
		// getCouponBalance(). Cancel passes a null listener, and only the follow button runs code.
		showDialog(getString(R.string.vip_result_failure), 
				getString(R.string.vip_result_failure_no_fund, Env.get().getBalance() + Env.get().getCouponBalance()),
				getString(R.string.dialog_btn_cancel), null, 
				getString(R.string.dialog_btn_follow_wx), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens MissionActivity, the screen offered to a user who lacks coins.
						Intent it = new Intent();
						it.setClass(Vip.this, MissionActivity.class);
						startActivity(it);
							
				}});
	}
	
	View view_pop_mask;
	
	@Override
	public void onDismiss() {
		// Hides the mask view when a popup is dismissed.
		view_pop_mask.setVisibility(View.GONE);
	}
	
	
	void showBuyVipDialog(){
		// Confirming is the only path to buyVip, so a purchase always passes through this dialog
		// showing cost.
		showDialog(getString(R.string.vip_buy_dialog_title), getString(R.string.vip_buy_dialog_content, cost), 
				getString(R.string.dialog_btn_cancel), null,
				getString(R.string.vip_buy_dialog_btn_buy), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							buyVip();
				}});
	}
}
