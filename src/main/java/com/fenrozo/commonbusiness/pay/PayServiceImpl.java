/*
 * Implements IPayService by forwarding Alipay authorization to the TTCJPay SDK singleton, passing
 * activity, authInfo and callback through unchanged.
 */
package com.fenrozo.commonbusiness.pay;

import android.app.Activity;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayAlipayAuthCallback;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.fenrozo.commonbusiness.service.pay.IPayService;

import org.jetbrains.annotations.NotNull;

public final class PayServiceImpl implements IPayService {
    @Override // com.fenrozo.commonbusiness.service.pay.IPayService
    public void authAlipay(@NotNull Activity activity, @NotNull String authInfo, @NotNull TTCJPayAlipayAuthCallback callback) {
        // No state is kept here; the outcome reaches the caller only through callback.
        TTCJPayUtils.Companion.getInstance().authAlipay(activity, authInfo, true, callback);
    }
}
