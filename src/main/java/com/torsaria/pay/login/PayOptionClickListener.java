/*
 * Handles a click on one pay-method row. It builds a fixed wallet top-up order from the fragment's
 * shared amount and the stored user id, then passes it to BalancePayFragment.startPay with the
 * row's list position. Amount and user id are read once, when the listener is made, and a new
 * order id is made on every click.
 */
package com.torsaria.pay.login;

import android.app.AlertDialog;
import android.view.View;

import com.torsaria.pay.PayConnect;
import com.torsaria.pay.PayTools;

import java.util.List;

class PayOptionClickListener implements View.OnClickListener {

    final BalancePayFragment fragment;
    String orderId="";    //订单号
    String userId ="";
    String productName="";
    float amount=0;
    String payName="";
    String goodsDesc="";
    String remark="";
    String notifyUrl="";
    int payType;
    List payTypes;

    PayOptionClickListener(final BalancePayFragment fragment,int payType,List payTypes)
    {
        this.fragment = fragment;
        this.payType = payType;
        this.payTypes = payTypes;
        // Copies the shared static amount at construction. Later changes to
        // BalancePayFragment.amount do not reach this listener.
        amount=BalancePayFragment.amount;
        payName = PayConnect.PAY_NAME;
        // The payer id comes from UserStore under PayConnect.PAY_NAME, not from the fragment's
        // userId field.
        userId = new UserStore(fragment.getActivity()).getUserId(payName);
        productName = "余额钱包";
        goodsDesc = "余额钱包充值";
        notifyUrl = "";
    }

    @Override
    public void onClick(View view)
    {
        // Each click makes a new order id from the current time in milliseconds.
        orderId = System.currentTimeMillis()+"";
        if(PayTools.isNull(orderId))
        {
            new AlertDialog.Builder(fragment.getActivity()).setTitle("提示").setMessage("订单已超时，请返回重试").setPositiveButton("确定", new TimeoutDialogListener(this)).create().show();
        }
        else {
            // Positions 0 to 4 all make the same startPay call. Position 5 or above falls to
            // default, and the click does nothing.
            switch (payType) {
                case 0:
                    fragment.startPay(fragment.getActivity(), orderId, userId, amount, productName, goodsDesc, notifyUrl, BalancePayFragment.getPayCallback(), payType,payTypes);
                    break;
                case 1:
                    fragment.startPay(fragment.getActivity(), orderId, userId, amount, productName, goodsDesc, notifyUrl, BalancePayFragment.getPayCallback(), payType,payTypes);
                    break;
                case 2:
                    fragment.startPay(fragment.getActivity(), orderId, userId, amount, productName, goodsDesc, notifyUrl, BalancePayFragment.getPayCallback(), payType,payTypes);
                    break;
                case 3:
                    fragment.startPay(fragment.getActivity(), orderId, userId, amount, productName, goodsDesc, notifyUrl, BalancePayFragment.getPayCallback(), payType,payTypes);
                    break;
                case 4:
                    fragment.startPay(fragment.getActivity(), orderId, userId, amount, productName, goodsDesc, notifyUrl, BalancePayFragment.getPayCallback(), payType,payTypes);
                    break;
                default:
                    break;
            }
        }
    }
}
