/*
 * Drives one payment attempt from JSON order parameters. startPay resolves an Activity from the
 * weak context, lets a subclass build the Payment, starts it, and translates every outcome into
 * two callback channels. The OnPayResultCallback gets UI events (success, cancel, failure, error
 * text), while notifyResult sends a JSON object with a numeric code to the OnResultCallback. The
 * three checked exceptions from createPayment and start are caught here and reported to
 * PayReportHelper with the payment type.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.ttcjpaysdk.base.service.ICJPayBasisPaymentService;
import com.belnodex.edu.ei.R;

import java.lang.ref.WeakReference;

import app.core.util.AuxiliaryException;
import app.core.util.BaseException2;
import app.core.util.ErrorCodeException;
import app.core.util.PayReportHelper;

import org.json.JSONObject;

public abstract class PayTask2 {
    /**
     * Weak, so a pending payment doesn't keep the Activity alive; a collected or non-Activity
     * context makes startPay return early.
     */
    public WeakReference<Context> contextRef;
    public String appId;
    public JSONObject params;
    public ICJPayBasisPaymentService.OnPayResultCallback payCallback;
    public ICJPayBasisPaymentService.OnResultCallback resultCallback;
    public ResultListener statusListener;

    public PayTask2(Context context, String appId, JSONObject params, ICJPayBasisPaymentService.OnPayResultCallback payCallback, ICJPayBasisPaymentService.OnResultCallback pResultCallback) {
        this.contextRef = new WeakReference<>(context);
        this.appId = appId;
        this.params = params;
        this.payCallback = payCallback;
        this.resultCallback = pResultCallback;
    }

    public abstract Payment createPayment(Activity activity, String appId, ResultListener l) throws AuxiliaryException, BaseException2;


    public void startPay() {
        Activity activity = null;

        if (contextRef != null && contextRef.get() != null) {
            if (contextRef.get() instanceof Activity)  {
                activity = (Activity) contextRef.get();
            }
        }

        // No callback fires and nothing is reported when no Activity is available.
        if (activity == null) return;

        // an app id means WeChat Pay, otherwise Alipay
        String payType = PayInfo.ALI;
        if (!TextUtils.isEmpty(appId)) {
            payType = PayInfo.WECHAT;
        }

        // Null params is reported as a params error to the UI callback, if set, and to
        // PayReportHelper, but notifyResult is not called.
        if (params == null) {
            if (payCallback != null) {
                payCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(R.string.cj_pay_params_error));
            }

            PayReportHelper.Companion.reportError(payType, contextRef.get().getResources().getString(R.string.cj_pay_params_error));
            return;
        }

        try {
            // Maps listener statuses onto both channels: success gives onSuccess(0) and code 0,
            // user cancel gives onCancel(104) and code 2, failure gives onFailure(102) and code 1.
            // msg becomes raw_code, and any other status is ignored.
            statusListener = new ResultListener() {
                @Override
                public void onResult(int status, String msg) {
                    switch (status) {
                        case ResultListener.STATUS_SUCCESS:
                            if (payCallback != null) {
                                payCallback.onSuccess(0);
                            }

                            notifyResult(0, "", msg);
                            break;
                        case ResultListener.STATUS_USER_CANCEL:
                            if (payCallback != null) {
                                payCallback.onCancel(104);
                            }

                            notifyResult(2, "", msg);
                            break;
                        case ResultListener.STATUS_FAILED:
                            if (payCallback != null) {
                                payCallback.onFailure(102);
                            }

                            notifyResult(1, "", msg);
                            break;
                    }
                }
            };

            // The subclass builds the concrete Payment; returning null skips start and every
            // callback.
            Payment payment = createPayment(activity, this.params.toString(), statusListener);

            if (payment != null) {
                payment.start();

                // params is parsed again only to read payWay; the value 3 triggers the extra entry
                // toast, and only after start returned normally.
                if (payCallback != null && PayInfo.parse(this.params.toString()).payWay == 3) {
                    payCallback.onDisplayCMBEnterToast(activity.getApplicationContext(),
                            contextRef.get().getResources().getString(R.string.cj_pay_enter_info));
                }
            }
        } catch (AuxiliaryException e) {
            // AuxiliaryException maps to code 3 with the not-installed message and BaseException2
            // below to code 4; both notifyResult calls happen only when payCallback is set.
            if (contextRef != null && contextRef.get() != null) {
                if (payCallback != null) {
                    payCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(R.string.cj_pay_wx_not_installed));
                    notifyResult(3, contextRef.get().getResources().getString(R.string.cj_pay_wx_not_installed), "");
                }
            }
            PayReportHelper.Companion.reportError(payType, contextRef.get().getResources().getString(R.string.cj_pay_wx_not_installed));

            e.printStackTrace();
        } catch (BaseException2 e) {
            if (contextRef != null && contextRef.get() != null) {
                if (payCallback != null) {
                    payCallback.onShowErrorInfo(contextRef.get(), contextRef.get().getResources().getString(R.string.cj_pay_wx_unsupport));
                    notifyResult(4, contextRef.get().getResources().getString(R.string.cj_pay_wx_unsupport), "");
                }
            }
            PayReportHelper.Companion.reportError(payType, contextRef.get().getResources().getString(R.string.cj_pay_wx_unsupport));
            e.printStackTrace();
        } catch (ErrorCodeException e) {
            String message;
            // A positive code is a string resource id, shown through payCallback and reported as
            // text; zero or a negative code is reported as the bare number with no UI. Example:
            // the params-error id thrown by AbstractPayment.start is shown as that message.
            // notifyResult is not called on this path.
            if (e.getCode() > 0) {
                message = contextRef.get().getResources().getString(e.getCode());
                if (payCallback != null) {
                    payCallback.onShowErrorInfo(contextRef.get(), message);
                }
            } else {
                message = String.valueOf(e.getCode());
            }
            PayReportHelper.Companion.reportError(payType, message);
        }
    }

    /**
     * Builds {"code":status} and adds msg and raw_code only when they are non-empty, e.g.
     * notifyResult(1, "", "9000") yields {"code":1,"raw_code":"9000"}; a JSON error is printed and
     * the callback skipped.
     */
    public void notifyResult(int status, String desc, String result){
        if (resultCallback != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("code", status);
                if (!TextUtils.isEmpty(desc)) {
                    json.put("msg", desc);
                }

                if (!TextUtils.isEmpty(result)) {
                    json.put("raw_code", result);
                }

                resultCallback.onResult(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
