/*
 * Caps the row count of the event tables known to EventConfigManager, plus the config table, using
 * per-table thresholds. On a type 0 trigger, clean gathers the table names and checkRowCounts
 * sends a COUNT(*) query for each. The callback compares the count with the table's threshold,
 * 1000 by default. When the threshold is reached, it reports the purge and deletes rows down to
 * three quarters of it. Thresholds live in a shared concurrent map keyed by string pairs. They are
 * set through Companion.putThreshold and matched to tables by findThreshold.
 */
package app.log.cleanup;

import app.applog.cache.EventConfigManager;
import sdk.callback.SqlResultCallback;
import sdk.event.JsonRecord;
import app.log.schema.SqlSchema;
import app.dbupgrade.DbVersionHelper;
import velrinia.sql.SqlDispatcher;
import velrinia.sql.InstanceHolder;
import app.runtime.Logger2;
import com.bytedance.velrinia.bean.ExecuteSQLResult;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按数量阈值清理日志表中最早的日志
 *
 */
public final class LogRowCleaner implements CleanAction {

    private static final String TAG = "ALCCA";
    public static final Companion companion = new Companion(null);
    @NotNull
    public static final ConcurrentHashMap<Pair<String, String>, Integer> thresholds =
            new ConcurrentHashMap();


    @Override
    public void clean(int trigger_type) {
        List<String> tableNames = EventConfigManager.instance.queryExistingTableNames();
        String appLogConfigTable = SqlSchema.appLogConfigTable;
        Intrinsics.checkNotNullExpressionValue(appLogConfigTable, "SQLConstant.APP_LOG_CONFIG_TABLE_NAME");
        // The config table joins the list so its size is capped too, with the default threshold
        // unless a key maps to it.
        tableNames.add(appLogConfigTable);
        checkRowCounts(tableNames);
    }

    public void register() {
        CleanupScheduler.INSTANCE.addCleaner(this, 0);
    }

    public final void checkRowCounts(List<String> tableNames) {
        Iterator localIterator = tableNames.iterator();
        while (localIterator.hasNext()) {
            String tableName = (String) localIterator.next();
            // IntRef boxes let the anonymous callback overwrite the defaults of 1000 rows to
            // trigger a purge and 750 rows to keep.
            IntRef fullCapacity = new IntRef();
            fullCapacity.element = 1000;
            IntRef requiredCapacity = new IntRef();
            requiredCapacity.element = 750;
            // Looked up before the query is sent, so a threshold added later applies only from the
            // next run.
            int threshold = findThreshold(tableName);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{tableName};
            String sql = String.format("SELECT COUNT(*) FROM %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(sql, "java.lang.String.format(format, *args)");
            SqlDispatcher.executeSql(sql, DbVersionHelper.getVersionText(),

            new SqlResultCallback() {
                @Override
                public final void onResult(@Nullable ExecuteSQLResult result) {
                    if ((result != null) && (result.isSuccess()) && (result.getData() != null)) {
                        List data = result.getData();
                        if (data == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (data.size() == 1) {
                            data = result.getData();
                            if (data == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            JSONObject jsonRecord = ((JsonRecord) data.get(0)).toJson();
                            Intrinsics.checkNotNullExpressionValue(jsonRecord, "result.data!![0].toJSONObject()");
                            try {
                                int rowCount = jsonRecord.getInt("COUNT(*)");
                                // A found threshold replaces both numbers: 2000 gives 2000 and
                                // 1500. The keep target is truncated, so 1001 gives 750.
                                if (threshold >= 0) {
                                    fullCapacity.element = threshold;
                                    requiredCapacity.element = ((int) (threshold * 0.75D));
                                }
                                // Below the trigger count only a log line is written; at or above
                                // it the table is purged.
                                if (rowCount < fullCapacity.element) {
                                    Logger2.log("ALCCA",
                                    tableName + " count = " + rowCount + ", doesn't need clear");
                                    return;
                                }
                                InstanceHolder.INSTANCE.getInstance().onPurgeTable(

                                DbVersionHelper.getCurrentVersion(), rowCount, tableName);
                                // With the defaults, 1200 rows gives 1200 − 750 = 450 deleted.
                                // With threshold 2000 and 2300 rows, 800 are deleted, leaving
                                // 1500.
                                deleteOldestRows(tableName, rowCount - requiredCapacity.element);
                                return;
                            } catch (JSONException exception) {
                                Logger2.logException(exception, "", "");
                                return;
                            }
                        }
                    }
                }
            }
            );
        }
    }

    /**
     * Scans every entry, turns each key into a table name, and returns the first match, or -1 if
     * none matches. If two keys map to one table, the concurrent map's unspecified iteration order
     * picks which one wins.
     */
    private int findThreshold(String tableName) {
        for (Map.Entry<Pair<String, String>, Integer> entry : thresholds.entrySet()) {
            if (Intrinsics.areEqual(tableName, EventConfigManager.instance.getEventTableName(
                    entry.getKey().getFirst(), entry.getKey().getSecond()))) {
                return entry.getValue();
            }
        }
        return -1;
    }

    /**
     * Uses the same LIMIT subquery delete as CountThresholdCleaner, with no ORDER BY, and logs the
     * result through DeleteResultLogger.
     */
    public final void deleteOldestRows(String tableName, int deleteCount) {
        Logger2.log(TAG, "deleteItemsInTable: " + tableName + ", clear count = " + deleteCount);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{tableName, tableName, deleteCount};
        String sql = String.format("DELETE FROM %s WHERE id IN (SELECT id FROM %s LIMIT %s)",
                Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(sql, "java.lang.String.format(format, *args)");
        SqlDispatcher.executeNoResultSql(sql, DbVersionHelper.getVersionText(),
                DeleteResultLogger.instance);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ConcurrentHashMap<Pair<String, String>, Integer> getThresholds() {
            return thresholds;
        }

        /**
         * Clamps thresholds to a floor of 1000: putting 800 or 1000 stores 1000, and 1500 stores
         * 1500. Putting a key that already exists replaces its old value.
         */
        public final void putThreshold(@NotNull Pair<String, String> key, int threshold) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            if (threshold <= 1000) {
                threshold = 1000;
            }
            getThresholds().put(key, threshold);
        }
    }

    public static final class DeleteResultLogger implements SqlResultCallback {
        public static final LogRowCleaner.DeleteResultLogger instance =

        new LogRowCleaner.DeleteResultLogger();

        @Override
        public final void onResult(@Nullable ExecuteSQLResult result) {
            // A null result is ignored; otherwise the result's JSON is logged under ALCCA.
            if (result != null) {
                Logger2.log("ALCCA", "onResult: " + result.toJson().toString());
            }
        }
    }
}
