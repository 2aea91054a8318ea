package com.fenrozo.commonbusiness.service.pay;

import android.app.Activity;

import com.welsato.h.trade.proto.PB_Trade$Product;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * The tutor pay service that ServiceLocator hands out: no payment SDK is linked in this build, so
 * init reports failure and every purchase ends unpaid with ERROR_CODE_PAY_ERROR.
 */
public final class TutorPayServiceNoop implements ITutorPayService {
    @Override
    public void buyProduct(@NotNull Activity activity, @NotNull PB_Trade$Product product, @NotNull TutorPayCallback tutorPayCallback) {
        try {
            tutorPayCallback.onPayCallback(ERROR_CODE_PAY_ERROR);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void init(@Nullable InitCallback initCallback) {
        if (initCallback != null) {
            try {
                initCallback.onInitResult(false);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return false;
    }
}
