/*
 * Builds the payment screen: it shows the goods name, price, user name and balance, lists the pay
 * methods given by the payTypes code string, and sends a chosen method to ChannelPay or to
 * BalanceConnect's card pay. Every order field is static, so all instances, listeners and helpers
 * in this package share one set of values, and the last newInstance call overwrites them. onCreate
 * must run before onCreateView because it creates cache and installs the shared pay callback.
 * Clicks on the listed methods end up in startPay, which maps a list position to a pay-type code.
 */
package com.torsaria.pay.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsaria.pay.BalanceConnect;
import com.torsaria.pay.ChannelPay;
import com.torsaria.pay.PayTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalancePayFragment extends Fragment {
    BalanceHandler handler = new BalanceViewHandler(this);
    /**
     * Static map shared by every instance. onCreate makes a new one and onCreateView empties it
     * each time the view is built.
     */
    public static Map cache;
    /**
     * All eight radii are px, so each corner is rounded alike on both axes. Color.parseColor
     * throws IllegalArgumentException for a colour string it cannot parse.
     */
    final ShapeDrawable createRoundDrawable(float px, final String color) {
        float[] outerRadians = {
                px, px, px, px, px, px, px, px
        };

        RoundRectShape rr = new RoundRectShape(outerRadians, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * These fields are static, so writes through an instance in newInstance reach every fragment
     * and every PayOptionClickListener.
     */
    static String userId="" ;
    static String balanceTitle= "";
    static String goodsName= "";static float amount=0;
    private static String userName = "";static float balance=0;private static float minAmount=0; static String goodsDesc= "";
    static String notifyUrl= "";
    /**
     * Default comma-separated order of pay-type codes. onCreateView turns it into list rows in
     * this order.
     */
    private static String payTypes="1,2,4,3";

    static PayCallback payCallback;

    TextView balanceView;


    /**
     * Only replaces the shared viewPager. The order fields keep whatever an earlier newInstance or
     * onCreateView left in them.
     */
    public static BalancePayFragment newInstance(ViewPager vp) {
        BalancePayFragment f = new BalancePayFragment();
        viewPager = vp;
        return f;
    }
    static ViewPager viewPager;

    static PayConfig payConfig;

    /**
     * Writes through f but into static fields. minAmount and payTypes are left as they were.
     */
    public static BalancePayFragment newInstance(String userId,String balanceTitle,float amount,String goodsName,String goodsDesc,String notifyUrl,PayConfig payConfig,ViewPager vp,String userName,float balance) {
        BalancePayFragment f = new BalancePayFragment();
        f.userId = userId;
        f.balanceTitle = balanceTitle;
        f.amount = amount;
        f.goodsName = goodsName;

        f.goodsDesc = goodsDesc;
        f.notifyUrl = notifyUrl;
        viewPager = vp;
        f.userName = userName;
        f.balance = balance;
        f.payConfig = payConfig;
        return f;
    }

    public static PayCallback getPayCallback() {
        return payCallback;
    }

    /**
     * payType is a position in payTypes, not a code. The code read at that position picks the
     * route, and codes other than 1, 2, 3, 4 and 6 do nothing.
     */
    void startPay(Context context,String orderId,String publisherUserId,float price,String productName,String productDescription,String notifyUrl,PayCallback payCallback,int payType,List payTypes)
    {
        // Example: with payTypes [1, 2, 4, 3], position 3 gives code 3 and takes the card-pay
        // branch.
        int pt = (Integer) payTypes.get(payType);
        if (pt == 1) {
            ChannelPay chinaJoint = new ChannelPay();
            chinaJoint.pay(context, orderId, publisherUserId, price, productName, productDescription, notifyUrl, payCallback, payType,payTypes,"银联手机充值");
        } else if (pt == 2) {
            ChannelPay chinaJoint = new ChannelPay();
            chinaJoint.pay(context, orderId, publisherUserId, price, productName, productDescription, notifyUrl, payCallback, payType, payTypes, "支付宝充值");
        } else if (pt == 4) {
            ChannelPay chinaJoint = new ChannelPay();
            chinaJoint.pay(context, orderId, publisherUserId, price, productName, productDescription, notifyUrl, payCallback, payType, payTypes, "财付通充值");
        } else if (pt == 3) {
            // Card pay is handed the static callback from getPayCallback, not the payCallback
            // argument that the other branches pass on.
            BalanceConnect.getInstance(context).cardPay(context, orderId, publisherUserId, price, productName, productDescription, notifyUrl, getPayCallback());
        } else if (pt == 6) {
            ChannelPay payPal = new ChannelPay();
            payPal.pay(context, orderId, publisherUserId, price, productName, productDescription, notifyUrl, payCallback, payType, payTypes, "银联手机充值");
        }
    }

    public static void setPayCallback(PayCallback payCallback) {
        BalancePayFragment.payCallback = payCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = new HashMap();
        // Replaces the shared callback for every instance, so the most recently created fragment
        // receives the results.
        setPayCallback(new FragmentPayCallback(this));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and every id below are resolved by name at run time. An unknown name makes
        // getIdentifier return 0.
        int l = getResources().getIdentifier("balance_view", "layout", getActivity().getPackageName());

        try {
            // When userId is null, it falls back to a time-based id and fixed goods text. The
            // catch block repeats the same fallback for any exception raised here.
            if(userId==null) {
                amount = 0f;
                userName = "";
                userId = "" + System.currentTimeMillis();
                balanceTitle = "";
                goodsName = "123";
                goodsDesc = "asd";
                notifyUrl = "";
            }
        }catch (Exception e){
            amount=0;
            userName = "";
            userId = "" + System.currentTimeMillis();
            balanceTitle = "";
            goodsName = "123";
            goodsDesc = "asd";
            notifyUrl = "";
            e.printStackTrace();
        }
        cache.clear();


        int goods_info = getResources().getIdentifier("goods_info", "id", getActivity().getPackageName());
        int goods_name = getResources().getIdentifier("bvgoodsName", "id", getActivity().getPackageName());
        int money = getResources().getIdentifier("bvmoney", "id", getActivity().getPackageName());
        int telephone = getResources().getIdentifier("btelephone", "id", getActivity().getPackageName());
        int pays_way = getResources().getIdentifier("blistView", "id", getActivity().getPackageName());
        int logined = getResources().getIdentifier("bd_usernamelayout", "id", getActivity().getPackageName());
        getResources().getIdentifier("bd_username", "id", getActivity().getPackageName());
        int about = getResources().getIdentifier("about", "id", getActivity().getPackageName());
        int logined_name = getResources().getIdentifier("bv_username", "id", getActivity().getPackageName());
        int re_money = getResources().getIdentifier("bv_balance", "id", getActivity().getPackageName());
        int bd_check = getResources().getIdentifier("bd_check", "id", getActivity().getPackageName());
        int bp_btn_submit = getResources().getIdentifier("bp_btn_submit", "id", getActivity().getPackageName());
        int bv_showex = getResources().getIdentifier("bv_showex", "id", getActivity().getPackageName());
        int bv_showhide = getResources().getIdentifier("bv_showhide", "id", getActivity().getPackageName());
        int showex_content = getResources().getIdentifier("txt32", "string", getActivity().getPackageName());
        int showex_content2 = getResources().getIdentifier("txt30", "string", getActivity().getPackageName());

        View blvpay = inflater.inflate(l, container, false);
        blvpay.setId(995);
        LinearLayout blv = (LinearLayout) blvpay.findViewById(goods_info);
        blv.setFocusable(true);
        TextView blGoodsName = (TextView) blvpay.findViewById(goods_name);
        blGoodsName.setText(goodsName);

        TextView blGoodsPrice = (TextView) blvpay.findViewById(money);
        blGoodsPrice.setText("￥" + PayTools.getDecFormat(amount));

        TextView blmember = (TextView) blvpay.findViewById(logined_name);
        // Names longer than 12 characters are cut to their first 11 plus "...". A 15-character
        // name therefore shows 11 characters and the ellipsis.
        if(userName.length()>12){
            blmember.setText(userName.substring(0, 11) + "...");
        }
        else
            blmember.setText(userName);

        balanceView = (TextView) blvpay.findViewById(re_money);
        balanceView.setText("￥"+PayTools.getDecFormat(balance));

        TextView tvShowHide = (TextView) blvpay.findViewById(bv_showhide);

        TextView tel = (TextView) blvpay.findViewById(telephone);
        tel.setOnClickListener(new TelephoneClickListener(this));

        TextView aboutTx = (TextView) blvpay.findViewById(about);
        aboutTx.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        aboutTx.setOnClickListener(new AboutClickListener(this));

        ListView payway = (ListView)blvpay.findViewById(pays_way);
        payway.setCacheColorHint(0);

        // Maps each pay-type code to its row label. Codes 1 and 6 share the same label.
        Map<Integer, String> payTypeMap = new HashMap();
        payTypeMap.put(1, "银联手机充值");
        payTypeMap.put(2, "支付宝充值");
        payTypeMap.put(3, "充值卡充值");
        payTypeMap.put(4, "财付通充值");
        payTypeMap.put(6, "银联手机充值");
        List btnStrings = new ArrayList();

        // Rows are built only when payTypes is non-null and not "0". A single code with no comma
        // becomes a one-element array.
        if(!PayTools.isNull(payTypes) && !"0".equals(payTypes)) {
            String[] vs;
            if(payTypes.contains(","))
                vs=payTypes.split(",");
            else
                vs= new String[]{
                        payTypes
                };
            int[] types = new int[vs.length];
            List typeNum =new ArrayList();
            for(int vi=0;vi<vs.length;vi++){
                // A non-numeric entry makes parseInt throw NumberFormatException. This is not
                // caught here.
                types[vi] = Integer.parseInt(vs[vi]);

                // Codes of 7 and above are dropped. btnStrings and typeNum stay parallel, so row n
                // shows the label for the code at typeNum[n].
                if(types[vi]<7) {
                    btnStrings.add(payTypeMap.get(types[vi]));
                    typeNum.add(types[vi]);
                }
            }

            int ylp = getResources().getIdentifier("wppay_logo_bankpay", "drawable", getActivity().getPackageName());
            int alp = getResources().getIdentifier("wppay_logo_alipay", "drawable", getActivity().getPackageName());
            int tep = getResources().getIdentifier("wppay_logo_tenpay", "drawable", getActivity().getPackageName());
            int bp = getResources().getIdentifier("wppay_logo_cardpay", "drawable", getActivity().getPackageName());
            int ypp = getResources().getIdentifier("wppay_logo_bankpay", "drawable", getActivity().getPackageName());

            // Code-to-logo map used by the adapter. Codes 1 and 6 share the bank-pay drawable.
            Map<Integer, Integer> imgMap = new HashMap();
            imgMap.put(1, ylp);
            imgMap.put(2, alp);
            imgMap.put(3, bp);
            imgMap.put(4, tep);
            imgMap.put(6, ypp);

            CustomAdapter adapter = new CustomAdapter(this, getActivity(), btnStrings, typeNum, imgMap);
            payway.setAdapter(adapter);

            // Size the list so every pay type shows without scrolling
            View item = payway.getAdapter().getView(0, null, payway);
            // measure(0, 0) passes an UNSPECIFIED spec, so the row reports its natural height.
            item.measure(0, 0);
            int listViewItemHeight = item.getMeasuredHeight();

            int divideHeight = payway.getDividerHeight();
            // Uses 70 pixels when the row measures as zero, so the list is never sized to nothing.
            if(listViewItemHeight==0)
                listViewItemHeight = 70;
            ViewGroup.LayoutParams params = payway.getLayoutParams();
            // Example: rows of 70 and a divider of 1 with four codes give (70 + 1) × 4 = 284.
            params.height = (listViewItemHeight+divideHeight) * typeNum.size();
            payway.setLayoutParams(params);
        }



        // No rows means payTypes was empty or "0", or every code was 7 or above. In that case a
        // dialog is shown whose button goes to PaySuspendedListener.
        if(btnStrings.size()==0)
            PayTools.showDialog(getActivity(), "提示", "支付功能暂停，请稍后再试", android.R.drawable.ic_dialog_info, new PaySuspendedListener(this));

        ((RelativeLayout) blvpay.findViewById(logined)).setOnClickListener(new UserNameClickListener(this));

        ((RelativeLayout) blvpay.findViewById(bd_check)).setOnClickListener(new CheckClickListener(this));

        Button bvp = (Button) blvpay.findViewById(bp_btn_submit);
        bvp.setOnClickListener(new SubmitClickListener(this));

        RelativeLayout bvshow = (RelativeLayout) blvpay.findViewById(bv_showex);
        // The listener gets the resolved string ids for txt30 and txt32 along with the views it
        // toggles.
        bvshow.setOnClickListener(new ShowMoreClickListener(this, payway, aboutTx, tvShowHide, showex_content2, showex_content));
        return blvpay;
    }
}
