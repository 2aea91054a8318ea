// Stand-in for the callback of the CJPay payment SDK (com.android.ttcjpaysdk; no registry serves it):
// the SDK hands the Alipay authorisation result to it as the key/value map that Alipay returns.
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Map;

public interface TTCJPayAlipayAuthCallback {
    void onAuthResult(Map<String, String> result);
}
