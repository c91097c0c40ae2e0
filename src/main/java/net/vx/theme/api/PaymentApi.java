/*
 * Static helpers that build request parameters for payment calls and pass them, with the caller's
 * listener, to doPost or doGet. payOrder and payOrderWechat post plan_id to the same order
 * endpoint, and payOrderWechat adds platform "wechatpay". paySign posts the given words with
 * sign_type "RSA" to C.ALIPAY_PAY_SIGN. payInfoWechat sends a GET with plan_id and out_trade_no.
 */
package net.vx.theme.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.vx.theme.common.C;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PaymentApi extends WXBaseAPI {

    public static void payOrder(final String planId,
                                final RequestListener<String> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("plan_id", planId);
        doPost(C.API_PAY_ORDER, params, listener);
    }

    public static void payOrderWechat(final String planId,
                                      final RequestListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("plan_id", planId);
        params.put("platform", "wechatpay");
        doPost(C.API_PAY_ORDER, params, listener);
    }

    public static void paySign(final String words, final RequestListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sign_type", "RSA");
        params.put("words", words);
        doPost(C.ALIPAY_PAY_SIGN, params, listener);
    }

    public static void payInfoWechat(final String mcd, final String oid,
                                     final RequestListener listener) {
        // This GET takes its parameters as a NameValuePair list rather than a map, and mcd is sent
        // as plan_id.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("plan_id", mcd));
        params.add(new BasicNameValuePair("out_trade_no", oid));
        doGet(C.API_PAY_INFO, params, listener);
    }
}
