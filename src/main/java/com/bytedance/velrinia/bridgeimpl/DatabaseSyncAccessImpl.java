/*
 * Answers the bridge's SQL requests synchronously by passing them to SyncSqlExecutor and returning
 * its string result. queryData and updateData go through unchanged, to the result-returning and
 * no-result executors. batchQuery first unpacks a JSON list of statements.
 */
package com.bytedance.velrinia.bridgeimpl;

import com.bytedance.velrinia.bean.ExecuteSQLResult;
import com.bytedance.teldalix.bridgebasic.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

import velrinia.sql.SyncSqlExecutor;
import bridge.DelegateHolder;
import lib.core.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseSyncAccessImpl implements DatabaseAccess {
    private DatabaseSyncAccessImpl() {
    }

    public static final class InstanceHolder {
        public static final DatabaseSyncAccessImpl INSTANCE = new DatabaseSyncAccessImpl();
    }

    public static DatabaseSyncAccessImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(){
        DelegateHolder.instance.getBridge().registerSQL(this);
    }

    @Override
    public String queryData(String sql, String param) {
        return SyncSqlExecutor.getInstance().executeSql(sql, param);
    }

    @Override
    public String updateData(String sql, String param) {
        return SyncSqlExecutor.getInstance().executeNoResultSql(sql, param);
    }

    @Override
    public String batchQuery(String sqlList, String param) {
        String result;
        try {
            // sqlList must look like {"sql_requests":["SELECT 1","SELECT 2"]}, giving a two-item
            // list sent in order with the shared param. A missing key, a non-array value or bad
            // JSON returns failure JSON with error_code -1000 instead of throwing.
            JSONObject sql_req = new JSONObject(sqlList);
            JSONArray sqls = sql_req.getJSONArray("sql_requests");
            int len = sqls.length();
            List<String> sqlArray = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                sqlArray.add(sqls.getString(i));
            }
            result = SyncSqlExecutor.getInstance().executeSqlList(sqlArray, param);
        } catch (JSONException e) {
            Logger2.INSTANCE.error(e, "", "");
            ExecuteSQLResult executeSQLResult = new ExecuteSQLResult(false, -1000, "SQL string can't be parse to a list!", null);
            result = executeSQLResult.toJson().toString();
        }
        return result;
    }
}
