/*
 * Lists purchasable plans as rows with a buy button, and runs the payment when a row or its button
 * is tapped. getView binds each PlanBean to its row and tags both the button and the row layout
 * with it, so the shared onClick can read the plan back from whichever view fired. onClick shows a
 * loading dialog and asks PaymentApi to create an order for the plan id. It then turns the JSON
 * reply into a PayBean and hands it to PayTools.Pay, and both the error and the response callbacks
 * hide the dialog.
 */
package net.vx.theme.newui.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.waps.wanpay.PayBean;
import com.waps.wanpay.PayTools;

import java.util.ArrayList;

import net.vx.theme.R;
import net.vx.theme.api.PaymentApi;
import net.vx.theme.api.WXBaseAPI;
import net.vx.theme.manager.OnlineParamsManager;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.UIManager;
import net.vx.theme.model.PlanBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinsAdapter extends BaseAdapter implements View.OnClickListener{
	private ArrayList<PlanBean> beans;
	Context mContext;
	/**
	 * Keeps the given list itself, so the adapter reads whatever the caller's list holds; the
	 * context must be an Activity because onClick casts it.
	 */
	public CoinsAdapter(ArrayList<PlanBean> b,Context context){
		beans = b;
		mContext = context;
	}
	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View isChecked, ViewGroup parent) {
		CoinsViewHolder holder ;
		// A recycled view is reused only when it carries a holder tag; otherwise a fresh row is
		// inflated, its views are looked up once and scaled, and the holder is stored as its tag.
		if(isChecked == null || isChecked.getTag() == null ){
			holder = new CoinsViewHolder();
			isChecked = LayoutInflater.from(mContext).inflate(R.layout.layout_coins_item, null);
			holder.tv_title = (TextView) isChecked.findViewById(R.id.tv_title);
			holder.btn = (Button) isChecked.findViewById(R.id.btn_buy);
			holder.btn.setText(R.string.lable_buy);
			holder.layout = (RelativeLayout) isChecked.findViewById(R.id.layout);
			UIManager.get().setViewScaleLength(holder.btn,154,44);
			isChecked.setTag(holder);
		}else{
			holder = (CoinsViewHolder) isChecked.getTag();
		}
		PlanBean b = (PlanBean) beans.get(position);
		 // Both views get the plan as tag and the same listener, so a tap on the button or
		 // anywhere on the row starts the same purchase.
		 holder.btn.setTag(b);
		 holder.layout.setTag(b);
		holder.tv_title.setText(b.getName());
		holder.layout.setOnClickListener(this);
		holder.btn.setOnClickListener(this);
		return isChecked;
	}
	/**
	 * Lets the anonymous request listener dismiss the loading dialog.
	 */
	final void hide(){
		ProgressManager.hideLoading();
	}
	@Override
	public void onClick(View v) {
		final PlanBean b = (PlanBean) v.getTag();
    	// The cast requires mContext to be an Activity; any other Context throws
    	// ClassCastException here.
    	ProgressManager.showLoading((Activity) mContext, v.getContext().getString(R.string.payment));
    	// The plan id is sent as a string; the reply must be a JSON object with value, user and id
    	// fields.
    	PaymentApi.payOrder("" + b.getId(), new WXBaseAPI.RequestListener<String>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("tag", "pay api err:" + error);
                hide();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Hidden before parsing, so the dialog is gone even when the reply cannot be
                    // parsed.
                    hide();
                    JSONObject json = new JSONObject(response);
                	// The plan name fills both the goods name and the description.
                	PayBean bean=new PayBean();
                	bean.setGoodsName(b.getName());
                	bean.setGoodsDesc(b.getName());
                	// "value" is in cents and the price in yuan: 1999 becomes 19.99.
                	bean.setPrice(json.getInt("value")/100f);
                	bean.setUserid(json.getString("user"));
                	bean.setNotifyUrl(OnlineParamsManager.get().getNotiflyPayUrl());
                	bean.setOrderId(json.getString("id"));
                	try {
						// PayTools reports back through onSuccess or onError; only onSuccess shows
						// the success toast.
						PayTools.Pay(bean, mContext, new PayTools.PayCallBack() {
							
							@Override
							public void onSuccess() {
								ProgressManager.hideLoading();
								Log.e("adapter", "success");
								Toast.makeText(mContext, R.string.payment_success, Toast.LENGTH_LONG).show();
							}
							
							@Override
							public void onError() {
							Log.e("adapter", "error");
								
							}
						});
					} catch (Exception e) {
					}
                } catch (JSONException e) {
                    // Reached when the reply is not JSON or lacks value, user or id; no payment is
                    // started in that case.
                    hide();
                    e.printStackTrace();
                }
            }
        });
	}
}
