/*
 * Declares the tutoring purchase flow. init sets up the service and reports through an optional
 * InitCallback, and isInitialized reports that state. buyProduct buys a PB_Trade$Product from an
 * Activity and hands the outcome to a TutorPayCallback as an int.
 */
package com.fenrozo.commonbusiness.service.pay;

import android.app.Activity;

import com.welsato.h.trade.proto.PB_Trade$Product;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ITutorPayService {
    /**
     * These are named int outcomes. Only ERROR_CODE_SUCCESS is 0, so testing for 0 separates
     * success from every other code listed here.
     */
    public static final int ERROR_CODE_INNER_ERROR = 7;
    public static final int ERROR_CODE_NET_ERROR = 2;
    public static final int ERROR_CODE_ORDER_UNDONE = 5;
    public static final int ERROR_CODE_PAY_ERROR = 1;
    public static final int ERROR_CODE_RISK = 3;
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_USER_CANCEL = 4;

    /**
     * A static field exposes a shared CompanionObject instance, and CompanionObject declares no
     * members of its own.
     */
    @NotNull
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    void buyProduct(@NotNull Activity activity, @NotNull PB_Trade$Product product, @NotNull TutorPayCallback tutorPayCallback);

    void init(@Nullable InitCallback initCallback);

    boolean isInitialized();

}
