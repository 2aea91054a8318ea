// Stand-in for the entry of the CJPay payment SDK (com.android.ttcjpaysdk; no registry serves it).
// Without the SDK no Alipay authorisation takes place: authAlipay answers at once with Alipay's
// "not done" result (resultStatus 6001, the code Alipay gives when the user did not authorise).
package com.android.ttcjpaysdk.ttcjpayapi;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class TTCJPayUtils {
    public static final Companion Companion = new Companion();
    private static final TTCJPayUtils INSTANCE = new TTCJPayUtils();

    public static final class Companion {
        private Companion() {
        }

        public TTCJPayUtils getInstance() {
            return INSTANCE;
        }
    }

    private TTCJPayUtils() {
    }

    public void authAlipay(Activity activity, String authInfo, boolean option, TTCJPayAlipayAuthCallback callback) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        callback.onAuthResult(result);
    }
}
