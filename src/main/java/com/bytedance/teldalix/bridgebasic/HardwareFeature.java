/*
 * Bridge lookup returning a hardware feature value by name, as a nullable string.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface HardwareFeature extends PTYBaseBridge {
    @Nullable
    abstract public String getHardwareFeature(@Nullable String name);
}
