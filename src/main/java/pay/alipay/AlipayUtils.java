/*
 * Thin wrapper over the Alipay SDK PayTask. pay returns "" for a null activity or empty order
 * string; otherwise it records the SDK version in sdkVersion, which stays "" until a first pay
 * call, and returns PayTask.pay's result. isAlipayInstalled checks whether any activity resolves
 * the alipays view intent, answering false on any exception.
 */
package pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

public class AlipayUtils {
    public static String sdkVersion = "";

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static boolean isAlipayInstalled(Context context) {
        try {
            Uri parse = Uri.parse("alipays://platformapi/startApp");
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static String pay(Activity activity, String str) {
        if (activity == null || TextUtils.isEmpty(str)) {
            return "";
        }
        PayTask payTask = new PayTask(activity);
        sdkVersion = payTask.getVersion();
        return payTask.pay(str, true);
    }
}
