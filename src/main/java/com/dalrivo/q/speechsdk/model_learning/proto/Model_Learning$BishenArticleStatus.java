/*
 * Maps essay status numbers 0 to 4 to constants, and Gson reads them from the JSON strings "0" to
 * "4". findByValue turns a number into a constant and getValue turns it back, so findByValue(2)
 * gives BishenArticleStatus_DONE, whose getValue() is 2.
 */
package com.dalrivo.q.speechsdk.model_learning.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Learning$BishenArticleStatus {
    @SerializedName("0")
    BishenArticleStatus_NOT_USED(0),

    @SerializedName("1")
    BishenArticleStatus_PENDING(1),

    @SerializedName("2")
    BishenArticleStatus_DONE(2),

    @SerializedName("3")
    BishenArticleStatus_FAILED(3),

    @SerializedName("4")
    BishenArticleStatus_UNKNOWN(4),

    /**
     * This constant has no SerializedName, so Gson uses the constant name. Its -1 is never
     * returned by getValue and never matched by findByValue.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>BishenArticleStatus_NOT_USED = 0;</code>
     */
    public static final int BishenArticleStatus_NOT_USED_VALUE = 0;
    /**
     * <code>BishenArticleStatus_PENDING = 1;</code>
     */
    public static final int BishenArticleStatus_PENDING_VALUE = 1;
    /**
     * <code>BishenArticleStatus_DONE = 2;</code>
     */
    public static final int BishenArticleStatus_DONE_VALUE = 2;
    /**
     * <code>BishenArticleStatus_FAILED = 3;</code>
     */
    public static final int BishenArticleStatus_FAILED_VALUE = 3;
    /**
     * <code>BishenArticleStatus_UNKNOWN = 4;</code>
     */
    public static final int BishenArticleStatus_UNKNOWN_VALUE = 4;

    public final int value;

    public final int getValue() {
        // getValue throws here rather than return -1, though the public value field still reads -1
        // directly.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static Model_Learning$BishenArticleStatus findByValue(int value) {
        switch (value) {
            case 0: return BishenArticleStatus_NOT_USED;
            case 1: return BishenArticleStatus_PENDING;
            case 2: return BishenArticleStatus_DONE;
            case 3: return BishenArticleStatus_FAILED;
            case 4: return BishenArticleStatus_UNKNOWN;
            // Any number outside 0 to 4, including -1, gives null rather than UNRECOGNIZED, so
            // callers must check for null.
            default: return null;
        }
    }

    Model_Learning$BishenArticleStatus(int value) {
        this.value = value;
    }
}
