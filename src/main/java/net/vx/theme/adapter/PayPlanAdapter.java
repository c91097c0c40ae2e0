/*
 * Shows a list of JSON payment plans as rows, each with the plan's "name" as its title and a pay
 * button. getView reuses a row through the PayPlanViewHolder kept in its tag, stores the plan's
 * JSONObject in the button's tag, and sets the adapter itself as the button's click listener.
 * onClick reads the plan back from the clicked view's tag and reports its name through
 * UmengManager. Rows are disabled, so only the button reacts to taps.
 */
package net.vx.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.manager.UIManager;
import net.vx.theme.manager.UmengManager;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class PayPlanAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private List<JSONObject> items;

    public PayPlanAdapter(Context context, List<JSONObject> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PayPlanViewHolder holder = null;
        // A recycled row that carries a tag already holds its views, so inflating and looking them
        // up again is skipped.
        if (view != null && view.getTag() != null) {
            holder = (PayPlanViewHolder) view.getTag();
        } else {
            holder = new PayPlanViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.uwx_pay_money_item, null);
            holder.tv_title = (TextView) view
                    .findViewById(R.id.uwx_pay_money_item_title);
            holder.btn = (Button) view
                    .findViewById(R.id.uwx_pay_money_item_btn);
            holder.btn.setText(R.string.uwx_pay_money);

            // Width and height passed to UIManager.setViewScaleLength for the button; this runs
            // only when a row is first inflated.
            int SCALE_WIDTH = 154;
            int SCALE_HEIGTH = 44;
            UIManager.get().setViewScaleLength(holder.btn, SCALE_WIDTH,
                    SCALE_HEIGTH);
            view.setTag(holder);
        }
        JSONObject bean = items.get(position);
        // The tag is cleared before binding so that if reading "name" throws, the recycled button
        // keeps no earlier plan and onClick ignores it.
        holder.btn.setTag(null);
        try {
            holder.tv_title.setText(bean.getString("name"));
            holder.btn.setTag(bean);
            holder.btn.setOnClickListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // The row itself stays unclickable; taps are handled by the button's listener.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the pay button is handled, and only once a plan has been bound to its tag.
        if (v.getId() == R.id.uwx_pay_money_item_btn) {
            if (v.getTag() != null) {
                JSONObject bean = (JSONObject) v.getTag();
                try {
                    UmengManager.get().onDonatePay(bean.getString("name"));
                    Float f = Float.parseFloat(bean.getString("value")) / 100;
                    String result = Float.toString(f);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
