/*
 * Runs SqlExecutor against a real SQLite file under Robolectric and checks both the results it
 * returns and the calls it makes to the DatabaseHandle placed in InstanceHolder. Before each test
 * that handle is replaced by one that appends a short label per callback to a list, and the
 * executor's database is cleared and reopened. Each test therefore starts with an empty report and
 * a newly opened database. The tests cover an insert read back, a refused version text, reopening
 * after corruption and a real value read back.
 */
package app.log.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common3.AppContext;
import app.dbupgrade.DbVersionHelper;
import com.bytedance.velrinia.bean.ExecuteSQLResult;
import lib.core.callback.DatabaseHandle;
import velrinia.sql.InstanceHolder;

@RunWith(RobolectricTestRunner.class)
public class SqlExecutorTest {

    /** What the SQL layer reported to the database monitor that VelriNia.initialize registers. */
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // Each callback appends a short label, with the error code where one is given, so a test
        // can assert the exact order of steps, such as "update" then "updated 0".
        InstanceHolder.sInstance = new DatabaseHandle() {
            public void onDropTablesStart(int fromVersion, int toVersion, String tableName) { reported.add("drop " + tableName); }
            public void onDropTablesFinished(int errCode, String msg) { reported.add("dropped " + errCode); }
            public void onUpgradeStart(int fromVersion, int toVersion) { reported.add("upgrade"); }
            public void onUpgradeFinished(int errCode) { reported.add("upgraded " + errCode); }
            public void onQueryStart(String sql, int dbVersion) { reported.add("query"); }
            public void onQueryFinished(int errCode, String msg) { reported.add("queried " + errCode); }
            public void onUpdateStart(String sql, int dbVersion) { reported.add("update"); }
            public void onUpdateSqlResult(int errCode, String msg) { reported.add("updated " + errCode); }
            public void onOpenDbFailed(int version, boolean recreate, String dbPath, String errorMsg) { reported.add("open failed"); }
            public void onPurgeTable(int dbVersion, int affectRows, String tableName) { reported.add("purge"); }
            public void onRemoveDbFailed(int version, String error, String fileName) { reported.add("remove failed"); }
        };
        // The field is cleared before open, so the executor holds no database from an earlier test
        // when it opens.
        SqlExecutor.getInstance().database = null;
        SqlExecutor.getInstance().open();
    }

    @Test
    public void sessionRowWrittenIsReadBackAndEachStepReported() throws Exception {
        SqlExecutor executor = SqlExecutor.getInstance();
        // The version text the app's database helper reports is passed with each statement.
        String version = DbVersionHelper.getVersionText();

        ExecuteSQLResult insert = executor.executeUpdateSql("INSERT INTO " + SqlSchema.appSessionTable
                + " (session, eventName, isLaunch) VALUES ('s1', 'enterApp', 1)", version);
        ExecuteSQLResult query = executor.executeQuery("SELECT session, eventName FROM " + SqlSchema.appSessionTable, version);

        assertTrue(insert.isSuccess());
        assertTrue(query.isSuccess());
        assertEquals(1, query.getData().size());
        assertEquals("enterApp", query.getData().get(0).toJson().getString("eventName"));
        // The insert reports an update start and code 0, then the select reports a query start and
        // code 0, in that order.
        assertEquals(List.of("update", "updated 0", "query", "queried 0"), reported);
    }

    @Test
    public void versionOutsideTheSupportedRangeIsRefused() {
        // With "9999" as the version text the statement is refused: the result carries -1001, and
        // the handle hears the update start and then the same code.
        ExecuteSQLResult result = SqlExecutor.getInstance().executeUpdateSql(
                "DELETE FROM " + SqlSchema.appSessionTable, "9999");

        assertFalse(result.isSuccess());
        assertEquals(-1001, result.getErrorCode());
        assertEquals(List.of("update", "updated -1001"), reported);
    }

    @Test
    public void corruptionFoundOnTheOpenHandleReopensTheDatabaseFile() {
        SqlExecutor executor = SqlExecutor.getInstance();
        SQLiteDatabase corrupted = executor.database;
        // Resetting the static flag keeps an earlier test's recovery attempt from affecting this
        // one.
        DatabaseRecoveryHandler.recoveryAttempted = false;

        new DatabaseRecoveryHandler().onCorruption(corrupted);

        // After onCorruption the executor holds a different SQLiteDatabase, and the database file
        // exists at its path.
        assertNotSame(corrupted, executor.database);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("feature_sdk_database.db").exists());
    }

    @Test
    public void aRealValueIsReadBackUnchanged() throws Exception {
        // A SELECT of a literal needs no table; the value must come back through toJson as exactly
        // 0.1, with a delta of zero.
        ExecuteSQLResult query = SqlExecutor.getInstance().executeQuery("SELECT 0.1 AS ratio", DbVersionHelper.getVersionText());

        assertEquals(0.1, query.getData().get(0).toJson().getDouble("ratio"), 0.0);
    }
}
