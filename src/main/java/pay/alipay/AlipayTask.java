/*
 * Runs one Alipay payment and turns the SDK's result text into a result code. execute calls
 * AlipayUtils.pay inside a PoolTask and posts the raw result to a main-looper Handler, which
 * passes non-null results to the inherited finish; deliver parses resultStatus and memo, reports
 * an event JSON through payCallback and calls the listener.
 */
package pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.ttcjpaysdk.base.service.ICJPayBasisPaymentService;

import java.lang.ref.WeakReference;

import app.core.util.PoolTask;
import app.pay.AbstractPayment;
import app.pay.PayInfo;
import app.pay.ResultListener;

import org.json.JSONObject;

public class AlipayTask extends AbstractPayment {
    public Handler handler;
    public WeakReference<Activity> activityRef;
    public String version;

    public AlipayTask(Activity activity, PayInfo payInfo, ResultListener resultListener,
                      AlipayPaymentManager manager, ICJPayBasisPaymentService.OnPayResultCallback payCallback) {
        super(payInfo, resultListener, manager, payCallback);
        initHandler(activity);
    }

    public final String extract(String source, String startMarker, String endMarker) {
        // A missing start marker makes indexOf -1, so start becomes one less than the marker
        // length. With source resultStatus={9000};memo={x} and marker resultStatus={ (14 chars),
        // start is 14, end is 18, and the result is 9000.
        int start = source.indexOf(startMarker) + startMarker.length();
        String result = source;
        try {
            if (endMarker != null) {
                // An absent end marker gives -1 here, making substring throw, so the catch leaves
                // the whole source as the result.
                int end = source.indexOf(endMarker, start);
                result = source.substring(start, end);
            } else {
                result = source.substring(start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void execute() {
        new PoolTask() {
            @Override
            public void run() {
                // A collected activity ends the task silently: no message is sent, so finish is
                // never reached.
                if (activityRef.get() == null) {
                    return;
                }
                try {
                    String url = info.url;
                    if (TextUtils.isEmpty(url)) {
                        // Without a prebuilt url the order string is assembled; orderInfo a=1,
                        // sign S and signType RSA give a=1&sign="S"&sign_type="RSA".
                        url = String.format("%s&sign=\"%s\"&sign_type=\"%s\"", new Object[]{info.orderInfo, info.sign, info.signType});
                    }
                    String result = AlipayUtils.pay(activityRef.get(), url);
                    version = AlipayUtils.getSdkVersion();
                    Message.obtain(handler, 0, result).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures still post an empty string so the handler's finish path runs.
                    Message.obtain(handler, 0, "").sendToTarget();
                }
            }
        }.execute();
    }

    public void initHandler(Activity activity) {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                String result = (String) message.obj;
                if (result != null) {
                    AlipayTask.this.finish(result);
                }
            }
        };
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void deliver(String resultStr, ResultListener listener) {
        int code = 1;
        String resultStatus = extractResultStatus(resultStr);
        String msg = extractMemo(resultStr);
        if (!TextUtils.isEmpty(resultStatus)) {
            // Only these two statuses change the code; every other status, including empty, keeps
            // code 1 and the memo text.
            if ("6001".equals(resultStatus)) {
                code = 2;
            } else if ("9000".equals(resultStatus)) {
                code = 0;
                msg = "Success";
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "alipay");
            jsonObject.put("error_code", resultStatus);
            jsonObject.put("error_message", msg);
            // A cleared activity reference makes isAlipayInstalled catch the null context and
            // report 0.
            jsonObject.put("is_install", AlipayUtils.isAlipayInstalled(this.activityRef.get()) ? 1 : 0);
            jsonObject.put("other_sdk_version", this.version);
        } catch (Exception e) {
        }
        if (this.payCallback != null) {
            this.payCallback.onEvent("wallet_pay_callback", jsonObject.toString());
        }
        listener.onResult(code, resultStatus);
    }

    public final String extractMemo(String str) {
        try {
            // A null input throws before extract's own try block, so it lands here and yields an
            // empty string.
            return extract(str, "memo={", "}");
        } catch (Throwable th) {
            return "";
        }
    }

    public final String extractResultStatus(String str) {
        try {
            return extract(str, "resultStatus={", "}");
        } catch (Throwable th) {
            return "";
        }
    }

    @Override
    public void release() {
    }

}
