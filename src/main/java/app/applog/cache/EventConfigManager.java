/*
 * Keeps each registered business's event configuration in static maps and routes logged app events
 * to business callbacks or to storage. registerBusiness parses the business's JSON into
 * businessEvents (store events) and eventBusinesses (run events), and passes it on to
 * NativeParser, MemCacheManager and LogRowCleaner. syncConfigTables then reconciles the mapping
 * records in the config table and the database's tables with every registered business, and fills
 * tableNames. onEventLogged posts an EventStoreTask, which calls buildStoreBean and so needs
 * tableNames filled first; recordEvent dispatches run events through dataCallback.
 */
package app.applog.cache;

import com.bytedance.velrinia.bean.ExecuteSQLResult;
import com.bytedance.velrinia.eventreceive.applog.NativeParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import lib.core.callback.DataCallback;
import lib.core.callback.LogCallback;
import k.i.core.task.EventListener;
import app.applog.AppLogCallback.AppLogListener;
import app.applog.AppLogCallback.EventRecorder;
import app.log.schema.SqlExecutor;
import app.log.schema.SqlSchema;
import app.log.cleanup.LogRowCleaner;
import app.dbupgrade.DbVersionHelper;
import sdk.event.EventSchema;
import sdk.event.JsonRecord;
import app.log.Logger2;
import app.thread.HandlerRegistry;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventConfigManager implements AppLogListener, EventRecorder {
    /**
     * Maps a (business name, version) pair to its storage table and is filled only by
     * syncConfigTables. When a pair is missing, getEventTableName falls back to the default log
     * table but buildStoreBean returns null.
     */
    public static final Map<Pair<String, String>, String> tableNames = new ConcurrentHashMap<>();
    /**
     * Store events per (name, version); loadBusinessConfig replaces the whole list each time it
     * gets non-null, parsable appLogEvents.
     */
    public static final Map<Pair<String, String>, CopyOnWriteArrayList<EventConfig>> businessEvents = new ConcurrentHashMap<>();
    /**
     * Reverse index for run events from an event config to every business that registered it.
     * loadBusinessConfig looks entries up with a fresh EventConfig, so whether two businesses
     * share one set depends on EventConfig's equals and hashCode.
     */
    public static final Map<EventConfig, CopyOnWriteArraySet<Pair<String, String>>> eventBusinesses = new ConcurrentHashMap<>();
    /**
     * Static and may be null; while it is null, run-event dispatch silently does nothing.
     */
    @Nullable
    public static DataCallback dataCallback;
    /**
     * Shared singleton; syncConfigTables and EventStoreTask call helpers through it.
     */
    public static final EventConfigManager instance = new EventConfigManager();

    public final void setDataCallback(@Nullable DataCallback dataCallback2) {
        dataCallback = dataCallback2;
    }

    /**
     * Handles run events. Every eventBusinesses entry whose name matches is handled, so one event
     * can trigger several configs. Each gets a payload {"event_name", "params"}, where params is
     * parsed as an object if possible and otherwise kept as the raw string (e.g. "abc" stays
     * "abc"). A null params leaves out the "params" key.
     */
    @Override
    public void recordEvent(@NotNull String eventName, @Nullable String params) {
        try {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            for (Map.Entry<EventConfig, CopyOnWriteArraySet<Pair<String, String>>> entry : eventBusinesses.entrySet()) {
                if (Intrinsics.areEqual(entry.getKey().getEventName(), eventName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("event_name", eventName);
                    if (params != null) {
                        try {
                            jsonObject.put("params", new JSONObject(params));
                        } catch (JSONException unused) {
                            jsonObject.put("params", params);
                        }
                    }
                    String configJson = entry.getKey().getConfigJson();
                    boolean noRunBusiness = false;
                    // A blank config means the event runs unconditionally, and every registered
                    // (name, version) pair gets the callback.
                    if (configJson == null || StringsKt.isBlank(configJson)) {
                        Logger2.INSTANCE.info("ConfigManager", eventName + " is an config run event");
                        for (Pair<String, String> pair2 : entry.getValue()) {
                            DataCallback dataCallback2 = dataCallback;
                            if (dataCallback2 != null) {
                                dataCallback2.runBusinessFromAppLog(pair2.getFirst(), pair2.getSecond(), jsonObject);
                            }
                        }
                    } else {
                        // Otherwise the native parser decides. Each key/value of its JSON object
                        // is passed in the same argument positions as the pair's name and version
                        // above.
                        String run = NativeParser.getRunBusiness(eventName, params);
                        if (run == null || StringsKt.isBlank(run)) {
                            noRunBusiness = true;
                        }
                        if (noRunBusiness) {
                            // A blank native answer means no business runs for this config; the
                            // loop moves to the next entry.
                            continue;
                        } else {
                            try {
                                Logger2.INSTANCE.info("ConfigManager", eventName + " is an config run event");
                                JSONObject json = new JSONObject(run);
                                Iterator<String> keys = json.keys();
                                Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    DataCallback dataCallback3 = dataCallback;
                                    if (dataCallback3 != null) {
                                        Intrinsics.checkNotNullExpressionValue(next, "key");
                                        String string = json.getString(next);
                                        Intrinsics.checkNotNullExpressionValue(string, "json.getString(key)");
                                        dataCallback3.runBusinessFromAppLog(next, string, jsonObject);
                                    }
                                }
                            } catch (JSONException e) {
                                // Malformed native JSON is only logged, and the remaining entries
                                // are still processed.
                                Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked JSONException from put, unchanged and
            // undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Falls back to SqlSchema.appLogTable when syncConfigTables has not mapped the pair, e.g. when
     * table creation failed.
     */
    @NotNull
    public final String getEventTableName(@NotNull String businessName, @NotNull String businessVersion) {
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        Intrinsics.checkNotNullParameter(businessVersion, "businessVersion");
        String str = tableNames.get(new Pair<>(businessName, businessVersion));
        return str == null ? SqlSchema.appLogTable : str;
    }

    /**
     * Clears only in-memory and native state. The business's mapping record and table stay in the
     * database until the next syncConfigTables. That call deletes the record because no registered
     * business claims it, and drops the table unless another business claims it through the same
     * md5.
     */
    public final void removeBusiness(@NotNull String businessName, @NotNull String businessVersion) {
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        Intrinsics.checkNotNullParameter(businessVersion, "businessVersion");
        Logger2.INSTANCE.info("ConfigManager", "offline " + businessName + " - " + businessVersion);
        Pair<String, String> pair = new Pair<>(businessName, businessVersion);
        businessEvents.remove(pair);
        tableNames.remove(pair);
        // Entries are kept even when their set becomes empty.
        for (Map.Entry<EventConfig, CopyOnWriteArraySet<Pair<String, String>>> entry : eventBusinesses.entrySet()) {
            entry.getValue().remove(pair);
        }
        NativeParser.offlineBusiness(businessName, businessVersion);
        MemCacheManager.INSTANCE.clearMemCacheByBusiness(businessName);
        // Works with a freshly built pair because Kotlin's Pair compares by value.
        LogRowCleaner.companion.getThresholds().remove(new Pair<>(businessName, businessVersion));
    }

    /**
     * Handles store events. The first match posts one task and returns, so an event stored by
     * several businesses is posted once. That task gets per-business rows from the native parser.
     * The work runs on the database handler thread, not the caller's.
     */
    @Override
    public void onEventLogged(@NotNull String eventName, @Nullable String params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        for (Map.Entry<Pair<String, String>, CopyOnWriteArrayList<EventConfig>> entry : businessEvents.entrySet()) {
            for (EventConfig eventConfig : entry.getValue()) {
                if (Intrinsics.areEqual(eventConfig.getEventName(), eventName)) {
                    HandlerRegistry.INSTANCE.post("feature-sdk--database-thread", new EventStoreTask(eventName, params));
                    return;
                }
            }
        }
    }

    /**
     * Reads every row of the config table into AppLogConfig objects. A failed query or null data
     * gives an empty list. A row missing one of the columns throws JSONException, which is
     * rethrown unchecked.
     */
    public final List<AppLogConfig> queryMappingRecords() {
        try {
            ArrayList arrayList = new ArrayList();
            SqlExecutor instance2 = SqlExecutor.getInstance();
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String str = SqlSchema.appLogConfigTable;
            String format = String.format("SELECT * FROM %s", Arrays.copyOf(new Object[]{str}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            // Every statement in this class passes the current DB version text along with the SQL.
            ExecuteSQLResult rst = instance2.executeQuery(format, DbVersionHelper.getVersionText());
            Intrinsics.checkNotNullExpressionValue(rst, "mappingRecordResult");
            if (rst.isSuccess()) {
                Iterable data = rst.getData();
                if (data != null) {
                    for (JsonRecord jsonRecord : (Iterable<JsonRecord>) data) {
                        JSONObject json = jsonRecord.toJson();
                        Intrinsics.checkNotNullExpressionValue(json, "jsonEvent.toJSONObject()");
                        int i = json.getInt("id");
                        String string = json.getString("BusinessName");
                        Intrinsics.checkNotNullExpressionValue(string, "json.getString(AppLogConfigFields.BUSINESS_NAME)");
                        String string2 = json.getString("PackageVersion");
                        Intrinsics.checkNotNullExpressionValue(string2, "json.getString(AppLogConfigFields.PACKAGE_VERSION)");
                        String string3 = json.getString("TableName");
                        Intrinsics.checkNotNullExpressionValue(string3, "json.getString(AppLogConfigFields.TABLE_NAME)");
                        String string4 = json.getString("ConfigMD5");
                        Intrinsics.checkNotNullExpressionValue(string4, "json.getString(AppLogConfigFields.CONFIG_MD5)");
                        arrayList.add(new AppLogConfig(i, string, string2, string3, string4));
                    }
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * syncConfigTables calls into NativeParser for table names and create SQL, so the library is
     * loaded before it.
     */
    public final void initSoLoader(@NotNull EventListener soLoader, @NotNull LogCallback soLoaderReporter) {
        Intrinsics.checkNotNullParameter(soLoader, "soLoader");
        Intrinsics.checkNotNullParameter(soLoaderReporter, "soLoaderReporter");
        NativeParser.loadLibrary(soLoader, soLoaderReporter);
        syncConfigTables();
    }

    /**
     * The sync step walks all registered businesses, not just this one, so each registration
     * rechecks every business's table.
     */
    public final void registerBusiness(@NotNull String businessName, @NotNull String businessVersion, @Nullable String appLogEvents, @Nullable String biEvents, @Nullable String versionLimitCount) {
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        Intrinsics.checkNotNullParameter(businessVersion, "businessVersion");
        loadBusinessConfig(businessName, businessVersion, appLogEvents, biEvents, versionLimitCount);
        syncConfigTables();
    }

    /**
     * Reconciles database state with businessEvents in three cases per business. First, a record
     * for the same name and version exists: it is kept, and its table is recreated if missing.
     * Second, a record with the same config md5 has a live table: a new record points at that
     * table. Third, a new table and record are created. Example: records A-1→t1 and B-1→t2 exist,
     * with only A-1 registered and t1 present. A-1 keeps t1, the B-1 record is deleted and t2 is
     * dropped.
     */
    public final void syncConfigTables() {
        boolean create2;
        List<AppLogConfig> mappingArray = queryMappingRecords();
        // Records not yet claimed by a registered business; each one left at the end is deleted.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(mappingArray);
        List<String> tableNameArray = queryExistingTableNames();
        // Existing non-system tables not yet claimed; each one left at the end is dropped.
        ArrayList pendingDeleteTables = new ArrayList();
        pendingDeleteTables.addAll(tableNameArray);
        outer:
        for (Map.Entry<Pair<String, String>, CopyOnWriteArrayList<EventConfig>> entry : businessEvents.entrySet()) {
            // Identifies the event configuration so that businesses with identical configs can
            // share one table.
            String md5 = instance.computeEventsMd5(entry.getValue());
            String component1 = entry.getKey().getFirst();
            String component2 = entry.getKey().getSecond();
            Logger2.INSTANCE.info("ConfigManager", "createAndDelete " + component1 + '-' + component2);
            // A record for this business and version exists: keep it, or recreate its missing table
            for (AppLogConfig next : mappingArray) {
                // Only the first matching record is used; duplicate records for the same pair stay
                // unclaimed and are deleted at the end.
                if (Intrinsics.areEqual(next.getBusiness(), component1) && Intrinsics.areEqual(next.getBusinessVersion(), component2)) {
                    if (tableNameArray.contains(next.getTableName())) {
                        Logger2.INSTANCE.info("ConfigManager", "Record and table both fine");
                        pendingDeleteTables.remove(next.getTableName());
                        arrayList.remove(next);
                        tableNames.put(entry.getKey(), next.getTableName());
                        continue outer;
                    }
                    Logger2.INSTANCE.info("ConfigManager", "Record is well and need create the table");
                    // The table is missing. If the native create SQL is blank or fails, the record
                    // stays unclaimed and gets deleted, and the pair gets no table name.
                    String createSQL = NativeParser.getTableCreateSql(component1, component2);
                    if (createSQL == null || StringsKt.isBlank(createSQL)) {
                        create2 = true;
                    } else {
                        create2 = false;
                    }
                    if (!create2) {
                        String dbVersion = DbVersionHelper.getVersionText();
                        ExecuteSQLResult rst = SqlExecutor.getInstance().executeUpdateSql(createSQL, dbVersion);
                        Intrinsics.checkNotNullExpressionValue(rst, "rst");
                        if (rst.isSuccess()) {
                            // Maps the pair to the record's table name, not to a name read from
                            // the create SQL.
                            tableNames.put(entry.getKey(), next.getTableName());
                            arrayList.remove(next);
                        }
                    }
                    // Moves on whether or not the recreate succeeded, so a business with a record
                    // never reaches the md5 or create cases in this pass.
                    continue outer;
                }
            }
            // A table with the same config md5 exists: only add a record pointing to it
            for (AppLogConfig record : mappingArray) {
                // The matched record belongs to another business and is not removed from the
                // unclaimed list here. It survives only if its own business claimed it earlier in
                // the loop.
                if (Intrinsics.areEqual(record.getMd5(), md5) && tableNameArray.contains(record.getTableName())) {
                    Logger2.INSTANCE.info("ConfigManager", "Same config md5 table existed,we need add record");
                    String insert = instance.buildInsertSql(component1, component2, record.getTableName(), md5);
                    SqlExecutor instance2 = SqlExecutor.getInstance();
                    String dbVersion2 = DbVersionHelper.getVersionText();
                    ExecuteSQLResult rst2 = instance2.executeUpdateSql(insert, dbVersion2);
                    Intrinsics.checkNotNullExpressionValue(rst2, "rst");
                    if (rst2.isSuccess()) {
                        tableNames.put(entry.getKey(), record.getTableName());
                        // The shared table is kept only when the new record was inserted.
                        pendingDeleteTables.remove(record.getTableName());
                    }
                    continue outer;
                }
            }
            Logger2.INSTANCE.info("ConfigManager", "create table and add record");
            // A blank native table name leaves the pair unmapped, so buildStoreBean will return
            // null for it.
            String tableName = NativeParser.getTableName(component1, component2);
            boolean isName = true;
            if (tableName != null && !StringsKt.isBlank(tableName)) {
                isName = false;
            }
            if (!isName && instance.createTableAndRecord(component1, component2, tableName, md5)) {
                tableNames.put(entry.getKey(), tableName);
            }
        }
        // Deletes unclaimed records by id without checking the result.
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            AppLogConfig item = (AppLogConfig) it3.next();
            Logger2.INSTANCE.info("ConfigManager", "Delete record " + item);
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("DELETE FROM ");
            sqlBuilder.append(SqlSchema.appLogConfigTable);
            sqlBuilder.append(" WHERE (id = ");
            sqlBuilder.append(item.getId());
            sqlBuilder.append(") ");
            String sql = sqlBuilder.toString();
            SqlExecutor instance3 = SqlExecutor.getInstance();
            String dbVersion3 = DbVersionHelper.getVersionText();
            instance3.executeUpdateSql(sql, dbVersion3);
        }
        // Drops every unclaimed table. Because queryExistingTableNames excludes only schema and
        // SQLite tables, this includes tables of removed businesses.
        Iterator it4 = pendingDeleteTables.iterator();
        while (it4.hasNext()) {
            String deleteTableName = (String) it4.next();
            Logger2.INSTANCE.info("ConfigManager", "Delete table " + deleteTableName);
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format("DROP TABLE IF EXISTS %s", Arrays.copyOf(new Object[]{deleteTableName}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            SqlExecutor instance4 = SqlExecutor.getInstance();
            String dbVersion4 = DbVersionHelper.getVersionText();
            instance4.executeUpdateSql(format, dbVersion4);
        }
    }

    /**
     * Returns early only when both inputs are blank. A blank but non-null string fails to parse
     * and is only logged, yet it is still passed to the native side, the memory cache and the
     * version limit.
     */
    public final void loadBusinessConfig(@NotNull String businessName, @NotNull String businessVersion, @Nullable String appLogEvents, @Nullable String biEvents, @Nullable String versionLimitCount) {
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        Intrinsics.checkNotNullParameter(businessVersion, "businessVersion");
        boolean needParse = false;
        if (appLogEvents == null || StringsKt.isBlank(appLogEvents)) {
            needParse = true;
        }
        if (needParse && (biEvents == null || StringsKt.isBlank(biEvents))) {
            return;
        }
        if (appLogEvents != null) {
            Pair<String, String> pair = new Pair<>(businessName, businessVersion);
            CopyOnWriteArrayList<EventConfig> list = new CopyOnWriteArrayList<>();
            try {
                JSONObject events = new JSONObject(appLogEvents);
                Iterator<String> keys = events.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "events.keys()");
                while (keys.hasNext()) {
                    String name = keys.next();
                    JSONObject json = events.optJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(name, "eventName");
                    // An event whose value is not a JSON object gets a null config.
                    list.add(new EventConfig(name, json != null ? json.toString() : null));
                }
                // Put only after the whole object parsed, so a parse error leaves the previous
                // list in place.
                businessEvents.put(pair, list);
            } catch (JSONException e) {
                Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
            }
        }
        if (biEvents != null) {
            try {
                JSONObject events2 = new JSONObject(biEvents);
                Pair<String, String> pair2 = new Pair<>(businessName, businessVersion);
                Iterator<String> keys2 = events2.keys();
                Intrinsics.checkNotNullExpressionValue(keys2, "events.keys()");
                while (keys2.hasNext()) {
                    String name2 = keys2.next();
                    JSONObject json2 = events2.optJSONObject(name2);
                    String configJson = json2 != null ? json2.toString() : null;
                    Intrinsics.checkNotNullExpressionValue(name2, "eventName");
                    EventConfig eventConfig = new EventConfig(name2, configJson);
                    CopyOnWriteArraySet<Pair<String, String>> set = eventBusinesses.get(eventConfig);
                    if (set == null) {
                        set = new CopyOnWriteArraySet<>();
                        eventBusinesses.put(eventConfig, set);
                    }
                    // Set semantics mean registering the same pair twice adds no extra dispatch.
                    set.add(pair2);
                }
            } catch (JSONException e2) {
                Logger2.logException$default(Logger2.INSTANCE, e2, null, null, 6, null);
            }
        }
        // The native side receives the raw strings, including nulls.
        NativeParser.addBusiness(businessName, businessVersion, appLogEvents, biEvents);
        MemCacheManager.INSTANCE.loadEventsInfo(businessName, appLogEvents);
        applyVersionLimit(businessName, businessVersion, versionLimitCount);
    }

    /**
     * Lists the database's tables, leaving out the schema's own tables and the SQLite and Android
     * internal ones. Only business tables can then become DROP candidates in syncConfigTables. A
     * failed query gives an empty list, so nothing is dropped.
     */
    @NotNull
    public final List<String> queryExistingTableNames() {
        try {
            ArrayList arrayList = new ArrayList();
            SqlExecutor instance = SqlExecutor.getInstance();
            String version = DbVersionHelper.getVersionText();
            ExecuteSQLResult allTableResult = instance.executeQuery("SELECT name FROM sqlite_master WHERE type='table'", version);
            String[] allTableNames = SqlSchema.tableNames;
            Intrinsics.checkNotNullExpressionValue(allTableNames, "SqlSchema.tableNames");
            List<String> arrayList2 = CollectionsKt.mutableListOf(Arrays.copyOf(allTableNames, allTableNames.length));
            arrayList2.add("android_metadata");
            arrayList2.add("sqlite_sequence");
            Intrinsics.checkNotNullExpressionValue(allTableResult, "allTableResult");
            if (allTableResult.isSuccess()) {
                Iterable data = allTableResult.getData();
                if (data != null) {
                    for (JsonRecord jsonRecord : (Iterable<JsonRecord>) data) {
                        JSONObject json = jsonRecord.toJson();
                        Intrinsics.checkNotNullExpressionValue(json, "jsonEvent.toJSONObject()");
                        String tableName = json.getString("name");
                        if (!arrayList2.contains(tableName)) {
                            Intrinsics.checkNotNullExpressionValue(tableName, "tableName");
                            arrayList.add(tableName);
                        }
                    }
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the insert template's four placeholders in the order business, version, table, md5.
     */
    public final String buildInsertSql(String business, String businessVersion, String tableName, String md5) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String str = SqlSchema.appLogConfigInsertSql;
        Intrinsics.checkNotNullExpressionValue(str, "SqlSchema.appLogConfigInsertSql");
        String format = String.format(str, Arrays.copyOf(new Object[]{business, businessVersion, tableName, md5}, 4));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * A null limit stores -1 for the pair. A non-numeric limit throws NumberFormatException, which
     * is printed and leaves no threshold set at all, not even -1.
     */
    public final void applyVersionLimit(String businessName, String businessVersion, String versionLimitCount) {
        if (versionLimitCount != null) {
            try {
                LogRowCleaner.companion.putThreshold(new Pair<String, String>(businessName, businessVersion), Integer.parseInt(versionLimitCount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogRowCleaner.companion.putThreshold(new Pair<String, String>(businessName, businessVersion), -1);
        }
    }

    /**
     * Converts one native result object into a row. "code" must be 0. "column_name_and_type" maps
     * columns to a type, "column_name_and_value" gives their values, and "name"/"version" select
     * the table. Returns null on a nonzero code, a JSON error or an unmapped pair.
     */
    public final EventSchema buildStoreBean(String eventName, String params, JSONObject addParamObject) {
        int columnCount = 0;
        try {
            if (addParamObject.getInt("code") != 0) {
                return null;
            }
            JSONObject nameAndType = addParamObject.optJSONObject("column_name_and_type");
            JSONObject nameAndValue = addParamObject.optJSONObject("column_name_and_value");
            if (nameAndType != null) {
                columnCount = nameAndType.length();
            }
            // The arrays are sized by the type map and prefilled, so a skipped column keeps "" as
            // its name and template and Unit as its value.
            String[] names = new String[columnCount];
            for (int i = 0; i < columnCount; i++) {
                names[i] = "";
            }
            String[] templates = new String[columnCount];
            for (int templateIndex = 0; templateIndex < columnCount; templateIndex++) {
                templates[templateIndex] = "";
            }
            Object[] values = new Object[columnCount];
            for (int i2 = 0; i2 < columnCount; i2++) {
                values[i2] = Unit.INSTANCE;
            }
            // If either map is missing, the arrays keep their prefilled defaults.
            if (!(nameAndType == null || nameAndValue == null)) {
                Iterator<String> keys = nameAndType.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "nameAndType.keys()");
                // The slot index follows key iteration order, so a column's name, template and
                // value share one index. Example: types {"a":0,"b":1,"c":5} with values
                // {"a":3,"b":"x"} give names [a,b,""], templates [%s,'%s',""] and values
                // [3,"x",Unit].
                Iterator<IndexedValue<String>> it = CollectionsKt.withIndex(keys);
                while (it.hasNext()) {
                    IndexedValue<String> indexedKey = it.next();
                    int index = indexedKey.getIndex();
                    String name = indexedKey.getValue();
                    // Column type 0 is a number, 1 is a quoted text; other types are skipped
                    switch (nameAndType.getInt(name)) {
                        case 0:
                            templates[index] = "%s";
                            values[index] = Integer.valueOf(nameAndValue.getInt(name));
                            break;
                        case 1:
                            templates[index] = "'%s'";
                            String string = nameAndValue.getString(name);
                            Intrinsics.checkNotNullExpressionValue(string, "nameAndValue.getString(it)");
                            values[index] = string;
                            break;
                        default:
                            // Skips before the name is set, so the slot keeps its defaults.
                            continue;
                    }
                    Intrinsics.checkNotNullExpressionValue(name, "it");
                    names[index] = name;
                }
            }
            String string2 = addParamObject.getString("version");
            String businessName = addParamObject.getString("name");
            // Needs syncConfigTables to have mapped this business and version first.
            String str = tableNames.get(new Pair<>(businessName, string2));
            if (str == null) {
                Logger2.INSTANCE.error("ConfigManager", "No corresponding table name for " + businessName + "-" + string2 + "! Can't generate insertable bean.");
                return null;
            }
            // Seconds and milliseconds come from a single clock read, so the two always agree.
            long curTime = System.currentTimeMillis();
            return new ParamInsertBean(0, curTime / 1000, curTime, eventName, params, str, names, templates, values);
        } catch (JSONException e) {
            Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
            return null;
        }
    }

    /**
     * Runs the insert only if the create succeeds. Returns false when the native create SQL is
     * blank or when either statement fails.
     */
    public final boolean createTableAndRecord(String business, String businessVersion, String tableName, String md5) {
        String createSQL = NativeParser.getTableCreateSql(business, businessVersion);
        boolean isNull = true;
        if (createSQL != null && !StringsKt.isBlank(createSQL)) {
            isNull = false;
        }
        if (isNull) {
            Logger2.INSTANCE.error("ConfigManager", business + "-" + businessVersion + " getTableCreateSQL return null! Can't create table and record");
            return false;
        }
        String insert = buildInsertSql(business, businessVersion, tableName, md5);
        String dbVersion = DbVersionHelper.getVersionText();
        ExecuteSQLResult rstCreate = SqlExecutor.getInstance().executeUpdateSql(createSQL, dbVersion);
        Intrinsics.checkNotNullExpressionValue(rstCreate, "FeatureDatabase.getInsta\u2026cuteUpdateSQL(sql, dbVer)");
        if (rstCreate.isSuccess()) {
            ExecuteSQLResult rstInsert = SqlExecutor.getInstance().executeUpdateSql(insert, dbVersion);
            Intrinsics.checkNotNullExpressionValue(rstInsert, "FeatureDatabase.getInsta\u2026eUpdateSQL(insert, dbVer)");
            if (rstInsert.isSuccess()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * syncConfigTables compares this value with the records' ConfigMD5 to find a table it can
     * reuse.
     */
    public final String computeEventsMd5(List<EventConfig> list) {
        String eventsMD5 = EventHashUtil.buildParamsMd5(list);
        Intrinsics.checkNotNullExpressionValue(eventsMD5, "EventHashUtil.buildParamsMd5(storeEvents)");
        return eventsMD5;
    }

    // Lets checked exceptions from org.json pass through undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable escapes as is; the return
        // type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
