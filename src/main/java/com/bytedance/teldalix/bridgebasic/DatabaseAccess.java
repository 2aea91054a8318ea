/*
 * Bridge for database work in string form: query, batch query and update each take a query string
 * and parameter string and return a nullable string.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.Nullable;

public abstract interface DatabaseAccess extends PTYBaseBridge {
    @Nullable
    abstract public String queryData(@Nullable String query, @Nullable String params);

    @Nullable
    abstract public String batchQuery(@Nullable String query, @Nullable String params);

    @Nullable
    abstract public String updateData(@Nullable String query, @Nullable String params);
}
