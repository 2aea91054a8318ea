/*
 * Turns database lifecycle callbacks into monitoring events sent through SdkMonitor.INSTANCE. Each
 * start callback stamps the clock and stores its arguments in static fields. The matching finish
 * callback reads those fields back to compute a duration and fill in the event, so start must run
 * before finish, and only the latest start of each kind is kept. The open, remove and purge
 * callbacks report in a single call and keep no state. Finish callbacks choose their event name
 * and extra keys from the error code, where zero means success.
 */
package app.monitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class DbMonitor implements lib.core.callback.DatabaseHandle {

    /**
     * Single shared handler. All tracking state lives in static fields, so every reference sees
     * the same values.
     */
    public static final DbMonitor INSTANCE;

    /**
     * Set by onUpgradeStart and read by onUpgradeFinished as the base of the duration. It stays 0
     * until the first upgrade starts.
     */
    public static long upgradeStartTime;
    /**
     * The SQL, version and start time of the latest query. onQueryStart writes them and
     * onQueryFinished reports them.
     */
    public static String querySql;
    public static int queryDbVersion;
    public static long queryStartTime;
    public static long updateStartTime;
    /**
     * Same role as the query fields, but for updates. onUpdateStart writes them and
     * onUpdateSqlResult reads them.
     */
    private static String updateSql;
    private static int updateDbVersion;
    /**
     * Set by onDropTablesStart and reported by onDropTablesFinished. No drop start time is stored,
     * so drop events carry no duration.
     */
    public static int dropFromVersion;
    public static int dropToVersion;
    public static int upgradeFromVersion;
    public static int upgradeToVersion;
    public static String dropTableName;

    @Override
    public void onDropTablesStart(int fromVersion, int toVersion, @NotNull String tableName) {
        dropTableName = tableName;
        System.currentTimeMillis();
        dropFromVersion = fromVersion;
        dropToVersion = toVersion;
    }

    static {
        // The strings start as "" rather than null. A finish with no prior start then still writes
        // its sql or table key, because org.json drops a key whose value is null.
        DbMonitor dbMonitor = new DbMonitor();
        INSTANCE = dbMonitor;
        querySql = "";
        updateSql = "";
        dropTableName = "";
    }

    @Override
    public void onUpgradeStart(int fromVersion, int toVersion) {
        upgradeStartTime = System.currentTimeMillis();
        upgradeFromVersion = fromVersion;
        upgradeToVersion = toVersion;
    }

    @Override
    public void onQueryStart(@NotNull String sql, int dbVersion) {
        queryStartTime =  System.currentTimeMillis();
        querySql = sql;
        queryDbVersion = dbVersion;
    }

    @Override
    public void onUpdateSqlResult(int errCode, @NotNull String msg) {
        try {
            long nowTime = System.currentTimeMillis();
            // Example: onUpdateStart at 1000 ms and this call at 1250 ms give a duration of 250.
            long costTime = nowTime - updateStartTime;
            String eventName = errCode == 0 ? "teldalix_update_sql" : "teldalix_update_sql_error";
            JSONObject category = null;
            if (errCode == 0) {
                category = new JSONObject();
            } else {
                category = new JSONObject().put("err_code", errCode);
            }
            // put returns the same object, so category2 is category with dbversion added. An error
            // code of 3 yields {err_code:3, dbversion:v}, while success yields just {dbversion:v}.
            JSONObject category2 = category.put("dbversion", updateDbVersion);
            JSONObject metric = new JSONObject().put("duration", costTime);
            JSONObject attachment = null;
            if( errCode == 0 ) {
                attachment = new JSONObject();
            } else {
                attachment = new JSONObject().put("err_msg", msg);
            }
            // The sql key is added in both branches, so success sends {sql} and failure sends
            // {err_msg, sql}.
            SdkMonitor.INSTANCE.monitorEvent(eventName, category2, metric, attachment.put("sql", updateSql));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onUpgradeFinished(int errCode) {
        try {
            long nowTime = System.currentTimeMillis();
            long costTime = nowTime - upgradeStartTime;
            String eventName = "teldalix_upgrade_db";
            // success carries the raw error code as text, so 0 becomes "0" rather than a boolean.
            // No attachment is sent.
            JSONObject category = new JSONObject().put("from_version", upgradeFromVersion).put("to_version", upgradeToVersion)
                    .put("success", String.valueOf(errCode));
            JSONObject metric = new JSONObject().put("duration", costTime);
            SdkMonitor.INSTANCE.monitorEvent(eventName, category, metric, (JSONObject) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onQueryFinished(int errCode, @NotNull String msg) {
        try {
            long nowTime = System.currentTimeMillis();
            long costTime = nowTime - queryStartTime;
            // Mirrors onUpdateSqlResult but reads the query fields. A query and an update can
            // therefore be open at once without overwriting each other's start data.
            String eventName = errCode == 0 ? "teldalix_query_sql" : "teldalix_query_sql_error";
            JSONObject category = null;
            if (errCode == 0) {
                category = new JSONObject();
            } else {
                category = new JSONObject().put("err_code", errCode);
            }
            JSONObject category2 = category.put("dbversion", queryDbVersion);
            JSONObject metric = new JSONObject().put("duration", costTime);
            JSONObject attachment = null;
            if( errCode == 0 ) {
                attachment = new JSONObject();
            } else {
                attachment = new JSONObject().put("err_msg", msg);
            }
            SdkMonitor.INSTANCE.monitorEvent(eventName, category2, metric, attachment.put("sql", querySql));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onOpenDbFailed(int version, boolean recreate, @NotNull String dbPath, @NotNull String errorMsg) {
        try {
            String eventName = "teldalix_open_db_failed";
            // recreate is sent as 1 or 0. There is no metric, because no start time is tracked for
            // opens.
            JSONObject category = new JSONObject().put("dbversion", version).put("recreate", recreate ? 1 : 0);
            JSONObject attachment = new JSONObject().put("path", dbPath).put("error_msg", errorMsg);
            SdkMonitor.INSTANCE.monitorEvent(eventName, category, (JSONObject) null, attachment);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDropTablesFinished(int errCode, @NotNull String msg) {
        try {
            // On success the table name goes in the attachment under tables. On failure it moves
            // into the category as tableName, and msg takes its place in the attachment.
            String eventName = errCode == 0 ? "teldalix_drop_tables" : "teldalix_drop_table_error";
            JSONObject category = null;
            if (errCode == 0) {
                category = new JSONObject().put("from_version", dropFromVersion).put("to_version", dropToVersion);
            } else {
                category = new JSONObject();
                category.put("from_version", dropFromVersion).put("to_version", dropToVersion);
                category.put("tableName", dropTableName);
            }
            JSONObject attachment = null;
            if (errCode == 0) {
                attachment = new JSONObject().put("tables", dropTableName);
            } else {
                attachment = new JSONObject().put("err_msg", msg);
            }
            SdkMonitor.INSTANCE.monitorEvent(eventName, category, (JSONObject) null, attachment);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onUpdateStart(@NotNull String sql, int dbVersion) {
        updateStartTime = System.currentTimeMillis();
        updateSql = sql;
        updateDbVersion = dbVersion;
    }

    @Override
    public void onPurgeTable(int dbVersion, int affectRows, @NotNull String tableName) {
        try {
            String eventName = "teldalix_purge_table";
            JSONObject category = new JSONObject().put("dbversion", dbVersion).put("table_name", tableName);
            // The affected row count is the only metric.
            JSONObject metric = new JSONObject().put("count", affectRows);
            SdkMonitor.INSTANCE.monitorEvent(eventName, category, metric, (JSONObject) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRemoveDbFailed(int version, @NotNull String error, @NotNull String fileName) {
        try {
            String eventName = "teldalix_remove_db_failed";
            JSONObject category = new JSONObject().put("dbversion", version).put("fileName", fileName);
            JSONObject attachment = new JSONObject().put("error", error);
            SdkMonitor.INSTANCE.monitorEvent(eventName, category, (JSONObject) null, attachment);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves as it is. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
