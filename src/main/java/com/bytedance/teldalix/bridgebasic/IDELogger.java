/*
 * Bridge logger that takes a tag and a message, both nullable strings.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface IDELogger extends PTYBaseBridge {
    abstract public void log(@Nullable String tag, @Nullable String message);
}
