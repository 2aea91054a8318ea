/*
 * Implements IPayService with an empty authAlipay. The TTCJPayAlipayAuthCallback passed in is
 * never called, so no authorization result ever arrives.
 */
package com.fenrozo.commonbusiness.service.pay;

import android.app.Activity;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayAlipayAuthCallback;

import org.jetbrains.annotations.NotNull;

public final class PayServiceNoop implements IPayService {
    @Override
    public void authAlipay(@NotNull Activity activity, @NotNull String authInfo, @NotNull TTCJPayAlipayAuthCallback callback) {
    }
}
