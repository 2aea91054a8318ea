/*
 * Sets up the SDK's SQLite file with a fixed name, the schema version taken from DbVersionHelper,
 * and the corruption handler passed in. Android calls onCreate for a new file and onUpgrade or
 * onDowngrade when the stored version differs. Both migration paths hand off to DbVersionHelper
 * and then run onCreate again.
 */
package app.log.schema;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.dbupgrade.DbVersionHelper;

public class VelriNiaDbHelper extends SQLiteOpenHelper {
    /**
     * These run after TABLES, since an index can only be built on a table that already exists.
     */
    public static final String[] INDEXES = {
            SqlSchema.createIndexSql,
    };

    public static final String[] TABLES = {
            SqlSchema.createAppLogTableSql,
            SqlSchema.createImpressionTableSql,
            SqlSchema.createFeatureTableSql,
            SqlSchema.createPvNodeTableSql,
            SqlSchema.createClickNodeTableSql,
            SqlSchema.createExposeNodeTableSql,
            SqlSchema.createScrollNodeTableSql,
            SqlSchema.createEdgeTableSql,
            SqlSchema.createCustomFeatureTableSql,
            SqlSchema.createFeTrainTableSql,
            SqlSchema.createAppLogConfigTableSql,
            SqlSchema.createAppSessionTableSql,
            SqlSchema.createUserActivityTableSql,
    };

    public VelriNiaDbHelper(Context context,
                              DatabaseErrorHandler callback) {
        super(
                context,
                "feature_sdk_database.db",
                null,
                DbVersionHelper.getCurrentVersion(),
                callback);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All 13 tables and the index are created inside one nested transaction. A statement that
        // throws skips setTransactionSuccessful and propagates out of the open.
        db.beginTransaction();
        for (String createTableSql : TABLES) {
            db.execSQL(createTableSql);
        }

        for (String createIndexSql : INDEXES) {
            db.execSQL(createIndexSql);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DbVersionHelper.upgrade(db, oldVersion, newVersion);
        // onCreate runs again after the version step, so its create statements must succeed
        // against whatever schema that step leaves, or the open throws.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DbVersionHelper.simpleUpgrade(db, oldVersion, newVersion);
        onCreate(db);
    }
}
