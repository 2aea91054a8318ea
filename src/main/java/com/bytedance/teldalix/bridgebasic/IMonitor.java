/*
 * Bridge for monitoring reports: a required service name plus optional category, metric and extra
 * strings; implementations may throw JSONException.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public abstract interface IMonitor extends PTYBaseBridge {
    abstract public void monitor(@NotNull String service, @Nullable String category, @Nullable String metric, @Nullable String extra) throws JSONException;
}
