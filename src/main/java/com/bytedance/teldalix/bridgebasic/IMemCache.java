/*
 * Bridge that answers a memory-cache request for the given events and params with a non-null
 * string.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.NotNull;

public abstract interface IMemCache extends PTYBaseBridge {
    @NotNull
    abstract public String requestMemoryCacheByEvents(@NotNull String events, @NotNull String params);
}
