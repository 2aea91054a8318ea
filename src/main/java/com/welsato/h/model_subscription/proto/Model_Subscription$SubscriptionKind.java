/*
 * Lists subscription kinds with wire numbers 0 and 1, plus UNRECOGNIZED at -1. getValue turns a
 * constant into its number, and findByValue turns a number back into a constant.
 */
package com.welsato.h.model_subscription.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Subscription$SubscriptionKind {
    @SerializedName("0")
    SubscriptionKind_UNSPECIFIED(0),
    @SerializedName("1")
    SubscriptionKind_QINGBEI(1),
    UNRECOGNIZED(-1);

    public static final int SubscriptionKind_QINGBEI_VALUE = 1;
    public static final int SubscriptionKind_UNSPECIFIED_VALUE = 0;
    public final int value;

    private Model_Subscription$SubscriptionKind(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED, so its -1 never comes out as a real number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    public static Model_Subscription$SubscriptionKind findByValue(int value) {
        switch(value) {
            case 0:
                return SubscriptionKind_UNSPECIFIED;
            case 1:
                return SubscriptionKind_QINGBEI;
            // Any other number, including -1, yields null rather than UNRECOGNIZED; for example,
            // findByValue(2) gives null.
            default:
                return null;
        }
    }
}
