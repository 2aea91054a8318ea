package lib.core.callback;

import org.jetbrains.annotations.NotNull;

/**
 * The database monitor that VelriNia.initialize takes and velrinia.sql.InstanceHolder keeps: the
 * SQL layer reports each upgrade, drop, query, update and failure through it. app.monitor.DbMonitor
 * is the app's implementation.
 */
public interface DatabaseHandle {
    void onDropTablesStart(int fromVersion, int toVersion, @NotNull String tableName);

    void onDropTablesFinished(int errCode, @NotNull String msg);

    void onUpgradeStart(int fromVersion, int toVersion);

    void onUpgradeFinished(int errCode);

    void onQueryStart(@NotNull String sql, int dbVersion);

    void onQueryFinished(int errCode, @NotNull String msg);

    void onUpdateStart(@NotNull String sql, int dbVersion);

    void onUpdateSqlResult(int errCode, @NotNull String msg);

    void onOpenDbFailed(int version, boolean recreate, @NotNull String dbPath, @NotNull String errorMsg);

    void onPurgeTable(int dbVersion, int affectRows, @NotNull String tableName);

    void onRemoveDbFailed(int version, @NotNull String error, @NotNull String fileName);
}
