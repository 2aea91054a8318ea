/*
 * Declares a single call that runs Alipay authorization from an Activity with an authInfo string
 * and reports through a TTCJPayAlipayAuthCallback.
 */
package com.fenrozo.commonbusiness.service.pay;

import android.app.Activity;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayAlipayAuthCallback;

import org.jetbrains.annotations.NotNull;

public interface IPayService {
    void authAlipay(@NotNull Activity activity, @NotNull String authInfo, @NotNull TTCJPayAlipayAuthCallback callback);
}
