/*
 * Bridge that returns incomplete events as a string for a request and params, possibly null.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface DisplayingData extends PTYBaseBridge {
    @Nullable
    abstract public String getIncompleteEvents(@Nullable String request, @Nullable String params);
}
