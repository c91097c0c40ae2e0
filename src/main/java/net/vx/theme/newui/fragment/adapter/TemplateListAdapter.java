/*
 * Shows DIY templates in a RecyclerView list of covers, marks each locked one with a coin price or
 * an unlock label, and sends a cover tap down one of three paths. Priced templates ask for
 * confirmation and pass a balance check before a purchase request. Share-locked templates send the
 * same purchase request once a share completes. Free or bought templates open the DIY screen
 * directly. Both purchase paths report back through one shared listener, and on success it opens
 * the DIY screen with the id parsed from the reply.
 */
package net.vx.theme.newui.fragment.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.ImageLoaderManager;

import org.json.JSONObject;

import java.util.List;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.ProgressManager;
import net.vx.theme.manager.WXAPIHelper;
import net.vx.theme.ui.diy.DIY;
import net.vx.theme.wechat.WechatActionListener;
import net.vx.theme.wechat.WechatManager;

public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListHolder> {
    /**
     * The list is held by reference, not copied, so rows only reflect changes to the caller's list
     * after a notify call.
     */
    private List<TemplateListBean> mlist;
    Context mContext;
    public TemplateListAdapter(List<TemplateListBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    /**
     * Does nothing if the activity is finishing, so no dialog is attached to a closing screen. The
     * left text becomes the negative button and the right text the positive one. cancelable only
     * governs taps outside the dialog.
     */
    final void showDialog(Activity activity, String title, String message
            , String left_text, DialogInterface.OnClickListener onClickLeft
            , String right_text, DialogInterface.OnClickListener onClickRight
            , boolean cancelable) {
        if (!activity.isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(
                            left_text, onClickLeft)
                    .setPositiveButton(
                            right_text, onClickRight)
                    .create();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
        }
    }
    @Override
    public int getItemCount() {
        return mlist.size();
    }
    /**
     * One listener is shared by every row and both purchase paths. On success the reply must be a
     * JSON object with an integer id; otherwise the exception is only printed and no screen opens.
     */
    WXAPIHelper.OnResponseListener onResponseListener = new WXAPIHelper.OnResponseListener() {
        @Override
        public void onCache(String body) {

        }

        @Override
        public void onSuccess(String body) {
            try {
                JSONObject result = new JSONObject(body);
                int template_id = result.getInt("id");
                goDIY(template_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String msg) {
            Toast.makeText(mContext, R.string.buy_fail, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Passes the id as the template_id extra, then hides the loading indicator that the free path
     * shows before calling here.
     */
    void goDIY(int template_id) {
        Intent intent = new Intent(mContext, DIY.class);
        intent.putExtra("template_id", template_id);
        mContext.startActivity(intent);
        ProgressManager.hideLoading();
    }

    @Override
    public void onBindViewHolder(TemplateListHolder holder, int position) {
        final TemplateListBean bean = mlist.get(position);
        ImageLoaderManager.get().displayImage(bean.getCover(), holder.iv_diytemplate_cover);

        // A price above zero that is not bought shows the lock with a coin label, so price 30
        // shows 30金币. Price -1, which the bean uses when the JSON has no price, shows the unlock
        // text. Anything else, including price 0 or a bought template, hides the lock but keeps
        // its space.
        if (bean.getPrice() > 0 && !bean.isIs_buy()) {
            holder.v_template_locker.setVisibility(View.VISIBLE);
            holder.tv_price.setText(String.format("%d金币", bean.getPrice()));
        } else if (bean.getPrice() == -1 && !bean.isIs_buy()) {
            holder.v_template_locker.setVisibility(View.VISIBLE);
            holder.tv_price.setText(R.string.template_unlock);
        } else {
            holder.v_template_locker.setVisibility(View.INVISIBLE);
        }

        holder.tv_template_use.setText(String.format("已有%d人使用", bean.getDownloads()));

        holder.iv_diytemplate_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int price = bean.getPrice();
                // v.getContext() is cast to Activity, so item views must be inflated from an
                // Activity context.
                if (price > 0 && !bean.isIs_buy()) {
                    showDialog((Activity) v.getContext(), v.getContext().getString(R.string.template_buy_title)
                            , v.getContext().getString(R.string.template_buy_message, bean.getPrice())
                            , v.getContext().getString(R.string.tip_btn_cancel), null
                            , v.getContext().getString(R.string.tip_btn_try)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Balance plus coupon balance must cover the price. With 20
                                    // and 15 against a price of 30, the sum 35 buys; a sum of 25
                                    // does nothing and shows no message. The cancel button has no
                                    // listener, so it only closes the dialog.
                                    if ((Env.get().getBalance() + Env.get().getCouponBalance()) >= bean.getPrice()) {
                                        WXAPIHelper.get().buyDIYTemplate("" + bean.getId(), onResponseListener);
                                    }
                                }
                            }
                            , false);
                } else if (price == -1 && !bean.isIs_buy()) {
                    // The purchase is requested only when the share completes; cancel and error
                    // leave the template locked with no feedback.
                    WechatManager.get().shareToUnlockDIYTemplate(true, new WechatActionListener() {
                        @Override
                        public void onComplete(String s, Intent intent) {
                            WXAPIHelper.get().buyDIYTemplate("" + bean.getId(), onResponseListener);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    // mContext is cast to Activity here, so the adapter must be constructed with
                    // an Activity.
                    ProgressManager.showLoading((Activity) mContext, mContext.getString(R.string.template_loading));
                    goDIY(bean.getId());
                }
            }
        });

    }

    @Override
    public TemplateListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_mytheme, parent, false);
        return new TemplateListHolder(view);
    }
}
