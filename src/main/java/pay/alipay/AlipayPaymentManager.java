/*
 * Lazily created singleton that builds Alipay payment tasks and keeps the current one in the
 * inherited payment field. startPay clears that field, parses the payInfo text and hands off to
 * startPayInternal, which returns null for unparsed info or a missing activity and throws for any
 * other pay way.
 */
package pay.alipay;

import android.app.Activity;

import com.android.ttcjpaysdk.base.service.ICJPayBasisPaymentService;

import app.core.util.BaseException2;
import app.pay.PayInfo;
import app.pay.Payment;
import app.pay.PaymentHolder;
import app.pay.ResultListener;

public final class AlipayPaymentManager extends PaymentHolder {
    public static AlipayPaymentManager instance;

    public static AlipayPaymentManager getInstance() {
        if (instance == null) {
            instance = new AlipayPaymentManager();
        }
        return instance;
    }

    public Payment startPay(Activity activity, String tradeNo, String payInfo, ResultListener listener, ICJPayBasisPaymentService.OnPayResultCallback payCallback) throws BaseException2 {
        super.payment = null;
        return startPayInternal(activity, PayInfo.parse(payInfo), listener, payCallback);
    }

    public final Payment startPayInternal(Activity activity, PayInfo info, ResultListener listener, ICJPayBasisPaymentService.OnPayResultCallback payCallback) throws BaseException2 {
        super.payment = null;
        if (info == null) {
            return super.payment;
        }
        // Only payWay 2 is accepted; any other value raises BaseException2 with the field still
        // null.
        if (info.payWay != 2) {
            throw new BaseException2();
        }
        if (activity != null) {
            super.payment = new AlipayTask(activity, info, listener, getInstance(), payCallback);
        }
        return super.payment;
    }

    @Override
    public void setPayment(Payment payment) {
        // Clears the held task only when handed that same instance; the argument itself is never
        // stored.
        if (payment == super.payment) {
            super.payment = null;
        }
    }
}
