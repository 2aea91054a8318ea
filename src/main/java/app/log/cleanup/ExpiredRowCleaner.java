package app.log.cleanup;

import sdk.callback.SqlResultCallback;
import app.log.schema.SqlSchema;
import app.dbupgrade.DbVersionHelper;
import velrinia.sql.SqlDispatcher;
import p.a0.o_2;
import p.h0.d.j_2;
import p.h0.d.o0;
import p.h0.d.r_2;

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
            o_2.c(new String[]{SqlSchema.appSessionTable, SqlSchema.userActivityTable});

    @Override
    public void clean(int triggerType) {
        String sql = "DELETE FROM %s WHERE timestamp_ms < " +
                (System.currentTimeMillis() - (86400L * 32L * 1000L));
        Iterator iterator = expiredTables.iterator();
        while (iterator.hasNext()) {
            String tableName = (String) iterator.next();
            o0 stringCompanion = o0.a;
            Object[] args = new Object[]{tableName};
            String deleteSql = String.format(sql, Arrays.copyOf(args, args.length));
            r_2.a((Object) deleteSql, "java.lang.String.format(format, *args)");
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

        public Companion(j_2 marker) {
            this();
        }
    }
}
