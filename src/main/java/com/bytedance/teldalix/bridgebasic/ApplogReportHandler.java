/*
 * Bridge callback reporting a named app-log event with a string of parameters.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface ApplogReportHandler extends PTYBaseBridge {
    abstract public void applogReport(@Nullable String eventName, @Nullable String params);
}
