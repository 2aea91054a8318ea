/*
 * Caps the row count of a fixed set of log tables. On a type 0 trigger, each table in cleanTables
 * is counted with SELECT COUNT(*). The callback reads the count and, at 5000 rows or more, reports
 * the purge to the database handle and deletes enough rows to leave 4500. Deletes go through
 * SqlDispatcher, and DeleteResultLogger logs the outcome.
 */
package app.log.cleanup;

import lib.core.callback.DatabaseHandle;
import sdk.callback.SqlResultCallback;
import sdk.event.JsonRecord;
import app.log.schema.SqlSchema;
import app.dbupgrade.DbVersionHelper;
import velrinia.sql.SqlDispatcher;
import velrinia.sql.InstanceHolder;
import app.runtime.Logger2;
import com.bytedance.velrinia.bean.ExecuteSQLResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountThresholdCleaner implements CleanAction {

    /**
     * Eight tables from SqlSchema. The pv node, FETrain, config, session and activity tables are
     * not checked here.
     */
    public static final String[] cleanTables;

    static {
        // Creates a Companion and discards it; the companion holds no state.
        new Companion(null);
        cleanTables = new String[]{SqlSchema.appLogTable, SqlSchema.impressionTable,
                SqlSchema.featureTable, SqlSchema.clickNodeTable, SqlSchema.exposeNodeTable,
                SqlSchema.scrollNodeTable, SqlSchema.edgeTable, SqlSchema.customFeatureTable
        };
    }


    /**
     * The trigger type is ignored; this cleaner is only registered for type 0.
     */
    @Override
    public void clean(int triggerType) {
        checkTableCounts();
    }

    public void register() {
        CleanupScheduler.INSTANCE.addCleaner(this, 0);
    }

    public final void checkTableCounts() {
        // Sends one count query per table, and each result is handled by its own callback, which
        // captures tableName.
        for (String tableName : cleanTables) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{tableName};
            String sql = String.format("SELECT COUNT(*) FROM %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(sql, "java.lang.String.format(format, *args)");
            SqlDispatcher.executeSql(sql, DbVersionHelper.getVersionText(), new SqlResultCallback() {
                @Override
                public final void onResult(@Nullable ExecuteSQLResult result) {
                    // A failed query, null data, or a result without exactly one row leaves the
                    // table untouched.
                    if (result != null && result.isSuccess() && (result.getData() != null)) {
                        List data = result.getData();
                        if (data != null && data.size() == 1) {
                            data = result.getData();
                            if (data == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            JSONObject jsonRecord = ((JsonRecord) data.get(0)).toJson();
                            Intrinsics.checkNotNullExpressionValue(jsonRecord, "result.data!![0].toJSONObject()");
                            try {
                                // The JSON key is the result column label COUNT(*). If that key is
                                // missing or not an int, getInt throws and the catch only logs.
                                int rowCount = jsonRecord.getInt("COUNT(*)");
                                // At 4999 rows the table is left alone; at 5000 or more it is
                                // purged.
                                if (rowCount < 5000) {
                                    Logger2.log("DefaultClearStrategy",
                                    tableName + " count = " + rowCount + ", doesn't need clear");
                                    return;
                                }
                                DatabaseHandle handle = InstanceHolder.INSTANCE.getInstance();
                                int versionCode = DbVersionHelper.getCurrentVersion();
                                String name = tableName;
                                Intrinsics.checkNotNullExpressionValue(name, "tableName");
                                handle.onPurgeTable(versionCode, rowCount, name);
                                name = tableName;
                                Intrinsics.checkNotNullExpressionValue(name, "tableName");
                                // Trims the table down to 4500 rows. For example, 6200 counted
                                // gives 1700 deleted, and exactly 5000 gives 500 deleted.
                                deleteOldestRows(name, rowCount - 4500);
                                return;
                            } catch (JSONException jsonException) {
                                Logger2.logException(jsonException, "", "");
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Deletes up to deleteCount rows of tableName whose ids come from a LIMIT subquery with no
     * ORDER BY, so the database's scan order decides which rows go. The table name is formatted
     * into the SQL text as given.
     */
    public final void deleteOldestRows(String tableName, int deleteCount) {
        Logger2.log("DefaultClearStrategy",
        "deleteItemsInTable: " + tableName + ", clear count = " + deleteCount);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{tableName, tableName, deleteCount};
        String sql = String.format("DELETE FROM %s WHERE id IN (SELECT id FROM %s LIMIT %s)",
        Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(sql, "java.lang.String.format(format, *args)");
        // No result rows are needed; DeleteResultLogger only logs a non-null result as JSON.
        SqlDispatcher.executeNoResultSql(sql, DbVersionHelper.getVersionText(),
        DeleteResultLogger.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared stateless callback that ignores a null result.
     */
    public static final class DeleteResultLogger implements SqlResultCallback {
        public static final CountThresholdCleaner.DeleteResultLogger INSTANCE =

        new CountThresholdCleaner.DeleteResultLogger();


        @Override
        public final void onResult(@Nullable ExecuteSQLResult result) {
            if (result != null) {
                Logger2.log("DefaultClearStrategy", "onResult: " + result.toJson().toString());
            }
        }
    }
}
