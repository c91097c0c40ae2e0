/*
 * Lists payment plans and can show a short payment-success banner. onCreate binds a PayPlanAdapter
 * to the items list and asks WXAPIHelper for plans. Both cached and fresh responses are posted to
 * mHandler as success messages carrying a JSON array string, so each one can refill the list. The
 * handler replaces the items only with a non-empty array, and failures are dropped.
 */
package net.vx.theme.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.vx.theme.R;
import net.vx.theme.adapter.PayPlanAdapter;
import net.vx.theme.common.Debug;
import net.vx.theme.manager.WXAPIHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPlan extends Base {

    boolean isInitialize;
    PayPlanAdapter mAdapter;
    List<JSONObject> items;
    private ListView mListView;
    RelativeLayout view_payok;

    private static final int RESPONSE_PAYPLAN_SUCCESS = 1;
    private static final int RESPONSE_PAYPLAN_FAIL = -1;

    /**
     * Created with the activity, on the main thread, so list updates and adapter notifications
     * happen on the UI thread whichever thread the response arrives on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case RESPONSE_PAYPLAN_SUCCESS:
                    String r = (String) message.obj;
                    try {
                        JSONArray array = new JSONArray(r);
                        // An empty array keeps the current plans instead of clearing the list.
                        // Example: "[{…},{…}]" clears items, adds two objects and redraws.
                        if (array != null && array.length() > 0) {
                            items.clear();
                            for (int i = 0; i < array.length(); i++) {
                                items.add(array.getJSONObject(i));
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // RESPONSE_PAYPLAN_FAIL lands here, so an error leaves whatever list is already
                // shown.
                default:
                    break;
            }
        }
    };

    private void getPayPlan() {
        WXAPIHelper.get().getPlan(new WXAPIHelper.OnResponseListener() {

            @Override
            public void onCache(String message) {
                // A cached response is treated exactly like a fresh one, so the screen can show
                // stored plans before the network answers.
                Message msg = mHandler.obtainMessage();
                msg.what = RESPONSE_PAYPLAN_SUCCESS;
                msg.obj = message;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String reason) {
                Message msg = mHandler.obtainMessage();
                msg.what = RESPONSE_PAYPLAN_FAIL;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String result) {
                Message msg = mHandler.obtainMessage();
                msg.what = RESPONSE_PAYPLAN_SUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * items and mAdapter are created before getPayPlan() so that the handler never meets them as
     * null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payplan);

        mListView = (ListView) findViewById(R.id.myListView);
        view_payok = (RelativeLayout) findViewById(R.id.view_payok);

        items = new ArrayList<JSONObject>();
        mAdapter = new PayPlanAdapter(this, items);
        mListView.setAdapter(mAdapter);
        getPayPlan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isInitialize) {
            isInitialize = true;
            // The action bar is set up once, on the first resume, not on every return.
            initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
        }
    }

    public void showPaySuccessTips() {
        Debug.d("PayPlan", "on pay success!!!!");
        view_payok.setVisibility(View.VISIBLE);
        // The banner is hidden after 3000 ms, which is 3 seconds; calling again shows it again and
        // queues a further hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view_payok.setVisibility(View.GONE);
            }
        }, 3000);
    }

}
