/*
 * Bridge to a key-value store of user defaults held as strings: read by key, or set, merge or
 * remove with a key and value, all nullable.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface UserDefaultStore extends PTYBaseBridge {
    @Nullable
    abstract public String getUserDefaults(@Nullable String key);

    public void setUserDefaults(@Nullable String key, @Nullable String value);

    public void mergeUserDefaults(@Nullable String key, @Nullable String value);

    public void removeUserDefaults(@Nullable String key, @Nullable String value);
}
