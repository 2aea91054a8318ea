/*
 * Holds the table names, the CREATE TABLE and CREATE INDEX statements, and the INSERT templates
 * for the local log database. Every table name is taken by index from tableNames. Every table
 * except the config table has the id, timestamp and timestamp_ms columns that the cleanup classes
 * rely on: deletes select by id, and the expiry delete compares timestamp_ms. The INSERT templates
 * are String.format patterns, with quoted %s for text and bare %s for numbers, so callers must
 * pass arguments in each template's column order.
 */
package app.log.schema;

public interface SqlSchema {
    /**
     * Interface fields are implicitly public static final and are initialised in textual order, so
     * this array must stay above the constants that index into it. Inserting a name here shifts
     * every later index.
     */
    String[] tableNames = {"AppLog", "Impression", "Feature", "userBehavior_pv_node",
            "userBehavior_click_node",
            "userBehavior_expose_node",
            "userBehavior_scroll_node",
            "userBehavior_edge", "Custom_Feature", "FETrain", "AppLogConfig", "AppSession",
            "UserActivity"};
    /**
     * Holds a single index name, which eventIndexName reads as element 0.
     */
    String[] indexNames = {"eventIndex"};

    /**
     * 直接输出日志表
     */
    String appLogTable = tableNames[0];
    String eventIndexName = indexNames[0];
    /**
     * id is the AUTOINCREMENT key that the cleaners' delete subqueries select on, and IF NOT
     * EXISTS makes re-running the statement a no-op for an existing table. The doubled percent
     * sign in the strftime default collapses to one only when the text passes through
     * String.format.
     */
    String createAppLogTableSql = "CREATE TABLE IF NOT EXISTS " + appLogTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "eventName       TEXT    NOT NULL," +
            "params           TEXT" + ")";

    /**
     * Composite index on (eventName, timestamp) of the AppLog table only.
     */
    String createIndexSql = "CREATE INDEX IF NOT EXISTS " + eventIndexName
            + " ON " + appLogTable + " (eventName, timestamp)";

    /**
     * Counted, and capped at 5000 rows, by CountThresholdCleaner, like every other table in its
     * cleanTables list.
     */
    String impressionTable = tableNames[1];
    /**
     * Text columns default to a single space, so rows inserted without them hold ' '. duration,
     * listType and itemType are NOT NULL with no default, so they must be given on insert.
     */
    String createImpressionTableSql = "CREATE TABLE IF NOT EXISTS " + impressionTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "duration         INTEGER NOT NULL," +
            "listType        INTEGER NOT NULL," +
            "keyName         TEXT    NOT NULL DEFAULT ' '," +
            "itemType        INTEGER NOT NULL," +
            "itemID          TEXT    NOT NULL DEFAULT ' '," +
            "itemValue       TEXT             DEFAULT ' '," +
            "itemData        TEXT             DEFAULT ' '" + ")";

    /**
     * 特征日志表
     */
    String featureTable = tableNames[2];
    /**
     * featureName and arg0 to arg9 default to a single space, while packageName and packageVersion
     * must be supplied.
     */
    String createFeatureTableSql = "CREATE TABLE IF NOT EXISTS " + featureTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "packageName     TEXT    NOT NULL," +
            "packageVersion  TEXT    NOT NULL," +
            "featureName     TEXT    NOT NULL DEFAULT ' '," +
            "arg0             TEXT             DEFAULT ' '," +
            "arg1             TEXT             DEFAULT ' '," +
            "arg2             TEXT             DEFAULT ' '," +
            "arg3             TEXT             DEFAULT ' '," +
            "arg4             TEXT             DEFAULT ' '," +
            "arg5             TEXT             DEFAULT ' '," +
            "arg6             TEXT             DEFAULT ' '," +
            "arg7             TEXT             DEFAULT ' '," +
            "arg8             TEXT             DEFAULT ' '," +
            "arg9             TEXT             DEFAULT ' '" + ")";


    /**
     * 用户行为相关表
     */
    String pvNodeTable = tableNames[3];
    /**
     * The only user-behavior table with a parentSession column, which may be null. It is not in
     * CountThresholdCleaner.cleanTables.
     */
    String createPvNodeTableSql = "CREATE TABLE IF NOT EXISTS " + pvNodeTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "session          TEXT    NOT NULL," +
            "parentSession   TEXT," +
            "scence            TEXT    NOT NULL," +
            "identifier       TEXT    NOT NULL," +
            "duration         TEXT    NOT NULL," +
            "params           TEXT" + ")";

    String clickNodeTable = tableNames[4];
    /**
     * Click nodes have no duration column, unlike the expose and scroll node tables.
     */
    String createClickNodeTableSql = "CREATE TABLE IF NOT EXISTS " + clickNodeTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "session          TEXT    NOT NULL," +
            "scence           TEXT    NOT NULL," +
            "params           TEXT," +
            "identifier       TEXT    NOT NULL" + ")";

    String exposeNodeTable = tableNames[5];
    /**
     * duration is TEXT NOT NULL here, though its insert template writes the value unquoted.
     */
    String createExposeNodeTableSql = "CREATE TABLE IF NOT EXISTS " + exposeNodeTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "session          TEXT    NOT NULL," +
            "scence            TEXT    NOT NULL," +
            "params           TEXT," +
            "duration         TEXT    NOT NULL," +
            "identifier       TEXT    NOT NULL" + ")";

    /**
     * Same column set as the expose node table; both are in CountThresholdCleaner.cleanTables.
     */
    String scrollNodeTable = tableNames[6];
    String createScrollNodeTableSql = "CREATE TABLE IF NOT EXISTS " + scrollNodeTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "session          TEXT    NOT NULL," +
            "scence           TEXT    NOT NULL," +
            "params           TEXT," +
            "duration         TEXT    NOT NULL," +
            "identifier       TEXT    NOT NULL" + ")";

    String edgeTable = tableNames[7];
    /**
     * nodeType and parentNodeType are INTEGER NOT NULL. The insert template writes them quoted,
     * and SQLite's INTEGER affinity stores numeric text as integers.
     */
    String createEdgeTableSql = "CREATE TABLE IF NOT EXISTS " + edgeTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "session                      TEXT    NOT NULL," +
            "scence                       TEXT    NOT NULL," +
            "nodeType                    INTEGER NOT NULL," +
            "nodeIdentifier              TEXT    NOT NULL," +
            "parentNodeIdentifier       TEXT    NOT NULL," +
            "parentNodeType             INTEGER NOT NULL" + ")";


    /**
     * 自定义特征表
     */
    String customFeatureTable = tableNames[8];
    /**
     * featureName is NOT NULL without a default, and arg0 to arg9 have no default either, so
     * omitted args are stored as NULL rather than a space.
     */
    String createCustomFeatureTableSql = "CREATE TABLE IF NOT EXISTS " + customFeatureTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "packageName                 TEXT    NOT NULL," +
            "packageVersion              TEXT    NOT NULL," +
            "featureName                 TEXT    NOT NULL," +
            "arg0                         TEXT," +
            "arg1                         TEXT," +
            "arg2                         TEXT," +
            "arg3                         TEXT," +
            "arg4                         TEXT," +
            "arg5                         TEXT," +
            "arg6                         TEXT," +
            "arg7                         TEXT," +
            "arg8                         TEXT," +
            "arg9                         TEXT" + ")";


    /**
     * 特征工程训练表
     */
    String feTrainTable = tableNames[9];
    /**
     * No insert template is defined for this table, and it is not in
     * CountThresholdCleaner.cleanTables. label, predict and acc are nullable integers.
     */
    String createFeTrainTableSql = "CREATE TABLE IF NOT EXISTS " + feTrainTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "modelVersion                TEXT    NOT NULL," +
            "inputData                   TEXT    NOT NULL," +
            "label                        INTEGER," +
            "predict                      INTEGER," +
            "acc                          INTEGER," +
            "modelName                   TEXT     DEFAULT ''," +
            "packageName                 TEXT     DEFAULT ''," +
            "packageVersion              TEXT     DEFAULT ''," +
            "taskId                      TEXT     DEFAULT ''," +
            "tag                          TEXT     DEFAULT ''," +
            "arg0                         TEXT," +
            "arg1                         TEXT," +
            "arg2                         TEXT," +
            "arg3                         TEXT," +
            "arg4                         TEXT," +
            "arg5                         TEXT," +
            "arg6                         TEXT," +
            "arg7                         TEXT," +
            "arg8                         TEXT," +
            "arg9                         TEXT" + ")";



    /**
     * AppLog接入配置记录表
     */
    String appLogConfigTable = tableNames[10];
    /**
     * The only table without timestamp columns. LogRowCleaner adds it to the tables it counts, so
     * its size is capped by row count alone.
     */
    String createAppLogConfigTableSql = "CREATE TABLE IF NOT EXISTS " + appLogConfigTable +
            "(" + "id              INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "BusinessName   TEXT    NOT NULL," +
            "PackageVersion TEXT    NOT NULL," +
            "TableName      TEXT    NOT NULL," +
            "ConfigMD5      TEXT    NOT NULL" + ")";

    /**
     * AppSession表
     */

    String appSessionTable = tableNames[11];
    /**
     * ExpiredRowCleaner deletes rows whose timestamp_ms is more than 32 days old each time it
     * runs. enterTimestamp and enterTimestamp_ms are separate nullable columns.
     */
    String createAppSessionTableSql = "CREATE TABLE IF NOT EXISTS " + appSessionTable +
            "(" + "id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "session                TEXT    NOT NULL," +
            "eventName             TEXT    NOT NULL," +
            "isLaunch              INTEGER," +
            "duration               INTEGER," +
            "enterTimestamp        INTEGER," +
            "enterTimestamp_ms     INTEGER" + ")";

    /**
     * userActivity表
     */
    String userActivityTable = tableNames[12];
    /**
     * Also cleared by age in ExpiredRowCleaner. launchHour0 to launchHour23 are twenty-four
     * nullable integer columns.
     */
    String createUserActivityTableSql = "CREATE TABLE IF NOT EXISTS " + userActivityTable +
            "(id               INTEGER NOT NULL UNIQUE PRIMARY KEY AUTOINCREMENT," +
            "timestamp        INTEGER NOT NULL DEFAULT (strftime('%%s','now'))," +
            "timestamp_ms INTEGER     DEFAULT 0," +
            "startTimestamp_ms INTEGER," +
            "endTimestamp_ms   INTEGER," +
            "totalDuration     INTEGER," +
            "openAppCount     INTEGER," +
            "launchHour0      INTEGER," +
            "launchHour1      INTEGER," +
            "launchHour2      INTEGER," +
            "launchHour3      INTEGER," +
            "launchHour4      INTEGER," +
            "launchHour5      INTEGER," +
            "launchHour6      INTEGER," +
            "launchHour7      INTEGER," +
            "launchHour8      INTEGER," +
            "launchHour9      INTEGER," +
            "launchHour10     INTEGER," +
            "launchHour11     INTEGER," +
            "launchHour12     INTEGER," +
            "launchHour13     INTEGER," +
            "launchHour14     INTEGER," +
            "launchHour15     INTEGER," +
            "launchHour16     INTEGER," +
            "launchHour17     INTEGER," +
            "launchHour18     INTEGER," +
            "launchHour19     INTEGER," +
            "launchHour20     INTEGER," +
            "launchHour21     INTEGER," +
            "launchHour22     INTEGER," +
            "launchHour23     INTEGER" + ")";


    /**
     * SQL语句模板定义
     */

    String pvNodeInsertSql =
            "INSERT INTO " +
                    pvNodeTable +
                    " (timestamp_ms, timestamp, session, parentSession, scence, identifier, " +
                    "duration, params" +
                    ")" +
                    "VALUES (%s, %s, '%s', '%s', '%s', '%s', %s, '%s')";

    /**
     * Takes six arguments: timestamp and timestamp_ms bare, then session, scence, params and
     * identifier in single quotes. Here timestamp comes before timestamp_ms, the reverse of
     * pvNodeInsertSql above.
     */
    String clickNodeInsertSql =
            "INSERT INTO " +
                    clickNodeTable +
                    " (timestamp, timestamp_ms, session, scence, params, identifier" +
                    ")" +
                    "VALUES (%s, %s, '%s', '%s', '%s', '%s')";

    /**
     * Takes seven arguments. duration is left unquoted although the column is TEXT, so a number is
     * written as a literal and SQLite's TEXT affinity stores it as text.
     */
    String exposeNodeInsertSql =
            "INSERT INTO " +
                    exposeNodeTable +
                    " (timestamp, timestamp_ms, session, scence, params, duration, identifier" +
                    ")" +
                    "VALUES (%s, %s, '%s', '%s', '%s', %s, '%s')";

    /**
     * Same seven-argument layout and order as exposeNodeInsertSql, targeting the scroll node
     * table.
     */
    String scrollNodeInsertSql =
            "INSERT INTO " +
                    scrollNodeTable +
                    " (timestamp, timestamp_ms, session, scence, params, duration, identifier" +
                    ")" +
                    "VALUES (%s, %s, '%s', '%s', '%s', %s, '%s')";

    /**
     * Takes eight arguments: the two timestamps bare and the other six quoted, including the
     * integer node types.
     */
    String edgeInsertSql =
            "INSERT INTO " +
                    edgeTable +
                    " (timestamp, timestamp_ms, session, scence, nodeType, nodeIdentifier, " +
                    "parentNodeIdentifier, parentNodeType" +
                    ")" +
                    "VALUES (%s, %s, '%s', '%s', '%s', '%s', '%s', '%s')";

    /**
     * Takes fifteen arguments: two bare timestamps, then packageName, packageVersion, featureName
     * and arg0 to arg9, each quoted.
     */
    String customFeatureInsertSql =
            "INSERT INTO " +
                    customFeatureTable +
                    " (timestamp, timestamp_ms, packageName, packageVersion, featureName, arg0, " +
                    "arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9" +
                    ")" +
                    "VALUES (%s, %s, '%s', '%s', '%s', '%s', '%s', '%s', '%s', '%s', '%s', '%s', " +
                    "'%s', '%s', '%s')";

    /**
     * Takes four quoted arguments in the order BusinessName, PackageVersion, TableName, ConfigMD5;
     * id is filled by AUTOINCREMENT.
     */
    String appLogConfigInsertSql =
            "INSERT INTO " +
                    appLogConfigTable +
                    " (BusinessName,PackageVersion,TableName,ConfigMD5" +
                    ")" +
                    "VALUES ('%s', '%s', '%s', '%s')";
}
