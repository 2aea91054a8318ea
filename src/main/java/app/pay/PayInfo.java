/*
 * Parses a payment-order JSON response into flat fields. Fields come from data.sdk_info, where
 * each snake_case key falls back to a concatenated lowercase key, and pay_way comes from data but
 * is overridden by data.trade_info.way. Parsing never throws: any error is printed and the partly
 * filled object is returned, so callers check fields such as sign themselves.
 */
package app.pay;

import android.text.TextUtils;

import app.core.util.NameValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public int payWay;

    public String url;
    public String sign;
    public String signType;
    public String orderInfo;


    public static PayInfo parse(String response) {
        JSONObject json;

        PayInfo info = new PayInfo();

        try {
            json = new JSONObject(response);

            JSONObject obj = json.optJSONObject("data");
            // Without a data object the result is an empty PayInfo: sign is null, so
            // AbstractPayment.isInfoValid rejects it, and payWay is 0.
            if (obj == null) return info;

            JSONObject sdkObj = obj.optJSONObject("sdk_info");
            JSONObject wayObj = obj.optJSONObject("trade_info");

            // getInt throws if pay_way isn't numeric, which ends parsing through the catch below
            // with sdk_info and trade_info unread.
            if (obj.has("pay_way")) {
                info.payWay = obj.getInt("pay_way");
            }

            if (sdkObj != null) {
                // optString returns an empty string rather than null for absent keys, so these
                // fields are non-null whenever sdk_info exists.
                info.sign = sdkObj.optString("sign");
                String p = sdkObj.optString("package");
                String ts = sdkObj.optString("timestamp");
                info.partnerId = sdkObj.optString("partner_id");
                // Example: {"partnerid":"p1"} gives partnerId "p1"; when both keys are present,
                // the snake_case one wins unless it is empty.
                if (TextUtils.isEmpty(info.partnerId)) info.partnerId = sdkObj.optString("partnerid");

                info.appId = sdkObj.optString("app_id");
                if (TextUtils.isEmpty(info.appId)) info.appId = sdkObj.optString("appid");

                info.prepayId = sdkObj.optString("prepay_id");
                if (TextUtils.isEmpty(info.prepayId)) info.prepayId = sdkObj.optString("prepayid");

                info.nonceStr = sdkObj.optString("nonce_str");
                if (TextUtils.isEmpty(info.nonceStr)) info.nonceStr = sdkObj.optString("noncestr");

                info.signType = sdkObj.optString("sign_type");

                info.orderInfo = sdkObj.optString("order_info");
                info.url = sdkObj.optString("url");

                String appId = sdkObj.optString("appid");

                String fromHtml = sdkObj.optString("from_html");
            }

            String ttSign = "";
            String callBackUrl = "";
            String ttSignType = "";

            if (wayObj != null) {
                ttSign = wayObj.optString("tt_sign");
                callBackUrl = wayObj.optString("call_back_url");

                // The presence of trade_info overrides pay_way: without a way key the result is 1,
                // even if data.pay_way was 3.
                info.payWay = wayObj.optInt("way", 1);
                ttSignType = wayObj.optString("tt_sign_type");
            }


            // builds the sorted "key=value&..." sign string; the result is not used
            if (sdkObj != null && wayObj != null) {
                List<NameValue> data = new ArrayList<>();

                String param;
                // Works on a copy so that removing the tt_sign keys leaves wayObj unchanged.
                JSONObject objCopy = new JSONObject(wayObj.toString());

                data.add(new NameValue("sign", info.sign));
                objCopy.remove("tt_sign");
                objCopy.remove("tt_sign_type");

                Iterator<String> keys = objCopy.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    param = objCopy.optString(k, "");
                    // Keys are lowercased before sorting; values come from optString, so nested
                    // objects appear as their JSON text.
                    data.add(new NameValue(k.toLowerCase(), param));
                }

                // Example: entries sign, way and amount sort to amount=…&sign=…&way=…; the sort is
                // stable, so duplicate names keep their insertion order.
                Collections.sort(data, new Comparator<NameValue>() {
                    @Override
                    public int compare(NameValue nameValue, NameValue other) {
                        return nameValue.getName().compareTo(other.getName());
                    }
                });

                StringBuilder builder = new StringBuilder();
                boolean first = true;
                for (NameValue nv : data) {
                    if (!first) {
                        builder.append("&");
                    }

                    first = false;
                    builder.append(nv.getName());
                    builder.append("=");
                    builder.append(nv.getValue());

                }

                String tempSign = builder.toString();

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Payment-type labels that PayTask2 passes to PayReportHelper.
     */
    public static final String ALI = "aliPay";
    public static final String WECHAT = "wxPay";
}
