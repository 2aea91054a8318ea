/*
 * Holds a process-wide DatabaseHandle in a static field that must be assigned before getInstance
 * is called. Reading it earlier throws Kotlin's UninitializedPropertyAccessException naming
 * sInstance.
 */
package velrinia.sql;

import org.jetbrains.annotations.NotNull;

import lib.core.callback.DatabaseHandle;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceHolder {

    @NotNull
    public static DatabaseHandle sInstance;

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    @NotNull
    public final DatabaseHandle getInstance() {
        DatabaseHandle databaseHandle = sInstance;
        if (databaseHandle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sInstance");
            throw null;
        }
        return databaseHandle;
    }
}
