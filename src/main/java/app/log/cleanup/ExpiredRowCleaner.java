/*
 * Deletes rows older than 32 days from the session and activity tables by comparing timestamp_ms
 * with a cutoff computed once per call. It is registered for type 2, so it runs when
 * CleanupScheduler.start runs.
 */
package app.log.cleanup;

import sdk.callback.SqlResultCallback;
import app.log.schema.SqlSchema;
import app.dbupgrade.DbVersionHelper;
import velrinia.sql.SqlDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 清理过期日志
 */
public final class ExpiredRowCleaner implements CleanAction {

    static {
        new Companion(null);
    }

    public final List<String> expiredTables =
            CollectionsKt.listOf(new String[]{SqlSchema.appSessionTable, SqlSchema.userActivityTable});

    @Override
    public void clean(int triggerType) {
        // The cutoff is now minus 2,764,800,000 ms (86400 × 32 × 1000). Long arithmetic keeps that
        // product from overflowing an int. Rows left at the default timestamp_ms of 0 always fall
        // below the cutoff.
        String sql = "DELETE FROM %s WHERE timestamp_ms < " +
                (System.currentTimeMillis() - (86400L * 32L * 1000L));
        Iterator iterator = expiredTables.iterator();
        while (iterator.hasNext()) {
            String tableName = (String) iterator.next();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{tableName};
            String deleteSql = String.format(sql, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(deleteSql, "java.lang.String.format(format, *args)");
            // Passes a null callback, so the outcome of the delete is not observed.
            SqlDispatcher.executeNoResultSql(deleteSql, DbVersionHelper.getVersionText(), (SqlResultCallback)
            null);
        }
    }

    public void register() {
        CleanupScheduler.INSTANCE.addCleaner(this, 2);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
