/*
 * Payment task that hands Alipay payment creation to the AlipayPaymentManager singleton.
 * createPayment passes the inherited appId, params rendered as JSON text, statusListener and
 * payCallback, and returns the manager's result, which is null when the text parses to no PayInfo
 * or no activity is given.
 */
package pay.alipay;

import android.app.Activity;
import android.content.Context;

import com.android.ttcjpaysdk.base.service.ICJPayBasisPaymentService;

import app.core.util.BaseException2;
import app.pay.PayTask2;
import app.pay.Payment;
import app.pay.ResultListener;

import org.json.JSONObject;

public class AlipayPayment extends PayTask2 {
    public AlipayPayment(Context context, String ttTradeNo, JSONObject params, ICJPayBasisPaymentService.OnPayResultCallback callback, ICJPayBasisPaymentService.OnResultCallback resultCallback) {
        super(context, ttTradeNo, params, callback, resultCallback);
    }

    @Override
    public Payment createPayment(Activity activity, String data, ResultListener resultListener) throws BaseException2 {
        return AlipayPaymentManager.getInstance().startPay(activity, this.appId, this.params.toString(), this.statusListener, this.payCallback);
    }
}
