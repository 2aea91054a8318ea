/*
 * Reports the database schema version, 10007, and performs upgrades. An upgrade drops every index
 * in SqlSchema.indexNames and every table in SqlSchema.tableNames inside one transaction,
 * reporting each stage to InstanceHolder's instance.
 */
package app.dbupgrade;

import android.database.sqlite.SQLiteDatabase;

import app.log.schema.SqlSchema;
import velrinia.sql.InstanceHolder;
import lib.core.log.Logger2;

public class DbVersionHelper {

	public static final String versionText = String.valueOf(10007);

	/**
	 * Null or non-numeric text is false. Otherwise the range 10000 to 10007 is inclusive, so
	 * "10003" is true and "9999" is false.
	 */
	public static boolean isVersionInRange(final String versionText) {
		if (versionText == null) {
			return false;
		}
		int version;
		try {
			version = Integer.parseInt(versionText);
		} catch (NumberFormatException ex) {
			Logger2.INSTANCE.logException(ex, "", "");
			return false;
		}
		return version >= 10000 && version <= 10007;
	}

	public static String getVersionText() {
		return versionText;
	}

	public static int getCurrentVersion() {
		return 10007;
	}

	public static void upgrade(SQLiteDatabase db, int from, int to) {
		simpleUpgrade(db, from, to);
	}

	public static void simpleUpgrade(SQLiteDatabase db, int from, int to) {
		Logger2.INSTANCE.debug("DBVC", "simpleUpgrade from " + from + " to " + to);

		InstanceHolder.INSTANCE.getInstance().onUpgradeStart(from, to);

		db.beginTransaction();

		// Indexes are dropped first, without a try, so an exception here leaves the method.
		for (String indexName : SqlSchema.indexNames) {
			String dropIndex = String.format("DROP INDEX IF EXISTS %s", indexName);
			db.execSQL(dropIndex);
		}

		for (String tableName : SqlSchema.tableNames) {
			boolean success = true;
			String errorMessage = "";
			try {
				InstanceHolder.INSTANCE.getInstance().onDropTablesStart(from, to, tableName);
				String sql = String.format("DROP TABLE IF EXISTS %s", tableName);
				db.execSQL(sql);
			} catch (Exception e) {
				success = false;
				Logger2.INSTANCE.logException(e, "", "");
				errorMessage = e.getMessage();
			}

			// 0 when the table was dropped, 1 when it failed
			InstanceHolder.INSTANCE.getInstance().onDropTablesFinished(success ? 0 : 1,
					errorMessage == null ? "" : errorMessage);
		}

		// The drops are committed only when endTransaction runs after setTransactionSuccessful.
		db.setTransactionSuccessful();
		db.endTransaction();

		// Always reports 0, including when some table drops failed.
		InstanceHolder.INSTANCE.getInstance().onUpgradeFinished(0);
	}
}
