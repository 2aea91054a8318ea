/*
 * Bridge lookup that returns a custom parameter string for a key and extra argument, or null.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface CustomParamMap extends PTYBaseBridge {
    @Nullable
    abstract public String getCustomParam(@Nullable String key, @Nullable String extra);
}
