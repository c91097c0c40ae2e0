/*
 * A deprecated two-item icon popup titled with purchase_methods, offering the weixin_pay and
 * alipay_pay items. A tap records the matching event through UmengManager, reads plan_id,
 * plan_name and price from payinfo when one was set, and then closes the window.
 */
package net.vx.theme.ui.popupwindow;

import android.app.Activity;
import android.view.View;

import net.vx.theme.R;
import net.vx.theme.manager.UmengManager;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class PaymentWindow extends BaseIconPopupWindow {

	JSONObject payinfo;
	int picWidth;
	int picHeight;

	public int getPicHeight() {
		return picHeight;
	}

	public int getPicWidth() {
		return picWidth;
	}

	public JSONObject getPayinfo() {
		return payinfo;
	}

	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	public void setPayinfo(JSONObject payinfo) {
		this.payinfo = payinfo;
	}

	public PaymentWindow(Activity context) {
		super(context);
		// setTitle runs after super, because the title view exists only once init has inflated the
		// layout.
		setTitle(context.getString(R.string.purchase_methods));
	}

	@Override
	protected int[] getIcons() {
		return new int[] { R.drawable.weixin_pay,R.drawable.alipay_pay };
	}

	@Override
	protected String[] getTitles() {
		return new String[] {mContext.getString(R.string.weixin_payment),mContext.getString(R.string.zhifubao_payment) };
	}

	@Override
	public void onClick(View v) {
		if ((Integer) v.getTag() == R.drawable.weixin_pay) {
			// 微信支付
			UmengManager.get().onEvent("TouchWechatPay");
			if(payinfo != null){
				// getString throws JSONException when a key is missing; the exception is printed
				// and the window still closes.
				try {
					payinfo.getString("plan_id");
					payinfo.getString("plan_name");
					payinfo.getString("price");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		else if((Integer) v.getTag() == R.drawable.alipay_pay){
			// 支付宝支付
			UmengManager.get().onEvent("TouchAlipay");
			if(payinfo != null){
				try {
					payinfo.getString("plan_id");
					payinfo.getString("plan_name");
					payinfo.getString("price");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		dismiss();
	}
}
