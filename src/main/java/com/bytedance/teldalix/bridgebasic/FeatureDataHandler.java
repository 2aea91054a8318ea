/*
 * Bridge callback that uploads one piece of feature data given as a string.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface FeatureDataHandler extends PTYBaseBridge {
    abstract public void featureUpload(@Nullable String data);
}
