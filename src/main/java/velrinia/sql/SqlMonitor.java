/*
 * Query and update are each reported in two calls: first the statement with its database version,
 * then the outcome as an error code and message. Open and delete failures are reported in one call
 * each.
 */
package velrinia.sql;

import org.jetbrains.annotations.NotNull;

/**
 * The SQL layer's static entry to the database monitor that VelriNia.initialize registered in
 * InstanceHolder: each record call hands on to the matching DatabaseHandle callback.
 */
public final class SqlMonitor {
    private SqlMonitor() {
    }

    /**
     * The monitor is looked up again on every call, so whichever instance is registered at that
     * moment receives the record.
     */
    public static void recordQuerySql(@NotNull String sql, int dbVersion) {
        InstanceHolder.INSTANCE.getInstance().onQueryStart(sql, dbVersion);
    }

    public static void recordQueryResult(int errCode, @NotNull String msg) {
        InstanceHolder.INSTANCE.getInstance().onQueryFinished(errCode, msg);
    }

    public static void recordUpdateSql(@NotNull String sql, int dbVersion) {
        InstanceHolder.INSTANCE.getInstance().onUpdateStart(sql, dbVersion);
    }

    public static void recordUpdateResult(int errCode, @NotNull String msg) {
        InstanceHolder.INSTANCE.getInstance().onUpdateSqlResult(errCode, msg);
    }

    /**
     * The recreate flag and path are passed on unchanged; what they mean is up to the monitor.
     */
    public static void recordDatabaseError(int version, boolean recreate, @NotNull String dbPath, @NotNull String errorMsg) {
        InstanceHolder.INSTANCE.getInstance().onOpenDbFailed(version, recreate, dbPath, errorMsg);
    }

    public static void recordDeleteFailure(int version, @NotNull String error, @NotNull String fileName) {
        InstanceHolder.INSTANCE.getInstance().onRemoveDbFailed(version, error, fileName);
    }
}
