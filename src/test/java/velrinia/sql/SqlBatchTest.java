/*
 * Checks SqlBatch's insert builder with events for two tables that share the same column list:
 * each row must land in its own table. setUp points the app context at the Robolectric
 * application, installs a DatabaseHandle whose callbacks do nothing, and reopens the SqlExecutor
 * singleton's database. The test creates both tables and runs the batch on a thread named as the
 * database thread. It then queries each table for its row count.
 */
package velrinia.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common3.AppContext;
import app.dbupgrade.DbVersionHelper;
import app.log.schema.SqlExecutor;
import com.bytedance.velrinia.bean.ExecuteSQLResult;
import lib.core.callback.DatabaseHandle;
import sdk.event.EventSchema;

@RunWith(RobolectricTestRunner.class)
public class SqlBatchTest {

    /**
     * Builds an event with one name column, whose value goes into the SQL through the quoted '%s'
     * format.
     */
    static EventSchema event(final String table, final String name) {
        return new EventSchema() {
            public Object[] getValues() { return new Object[] {name}; }
            public String[] getFormats() { return new String[] {"'%s'"}; }
            public String getTableName() { return table; }
            public String[] getColumns() { return new String[] {"name"}; }
        };
    }

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // The handle placed in InstanceHolder has every callback empty, and it is set before the
        // database opens.
        InstanceHolder.sInstance = new DatabaseHandle() {
            public void onDropTablesStart(int fromVersion, int toVersion, String tableName) { }
            public void onDropTablesFinished(int errCode, String msg) { }
            public void onUpgradeStart(int fromVersion, int toVersion) { }
            public void onUpgradeFinished(int errCode) { }
            public void onQueryStart(String sql, int dbVersion) { }
            public void onQueryFinished(int errCode, String msg) { }
            public void onUpdateStart(String sql, int dbVersion) { }
            public void onUpdateSqlResult(int errCode, String msg) { }
            public void onOpenDbFailed(int version, boolean recreate, String dbPath, String errorMsg) { }
            public void onPurgeTable(int dbVersion, int affectRows, String tableName) { }
            public void onRemoveDbFailed(int version, String error, String fileName) { }
        };
        // The executor is a singleton, so each setUp clears its database and reopens it after the
        // context above is set.
        SqlExecutor.getInstance().database = null;
        SqlExecutor.getInstance().open();
    }

    @Test
    public void eventsOfTwoTablesWithTheSameColumnsEachLandInTheirOwnTable() throws Exception {
        // The same version text is passed to every statement and query in the test.
        String version = DbVersionHelper.getVersionText();
        SqlExecutor executor = SqlExecutor.getInstance();
        // Both tables have the same single name column, so only the table name tells the two
        // events apart.
        executor.executeUpdateSql("CREATE TABLE t_left (name TEXT)", version);
        executor.executeUpdateSql("CREATE TABLE t_right (name TEXT)", version);
        final ExecuteSQLResult[] result = new ExecuteSQLResult[1];

        // On the database thread the dispatcher runs the statements at once.
        Thread dbThread = new Thread(() -> SqlBatch.batchBuilder.buildInsertStatements(
                List.of(event("t_left", "a"), event("t_right", "b")), r -> result[0] = r),
                "feature-sdk--database-thread");
        dbThread.start();
        // join holds the test until the batch thread ends, so the result slot is set before the
        // assertions read it.
        dbThread.join();

        assertTrue(result[0].isSuccess());
        ExecuteSQLResult right = executor.executeQuery("SELECT name FROM t_right", version);
        // t_right holds exactly the b row, so the second event was not written into t_left.
        assertEquals(1, right.getData().size());
        assertEquals("b", right.getData().get(0).toJson().getString("name"));
        // t_left also holds exactly one row, so neither event was written twice or into the wrong
        // table.
        assertEquals(1, executor.executeQuery("SELECT name FROM t_left", version).getData().size());
    }
}
