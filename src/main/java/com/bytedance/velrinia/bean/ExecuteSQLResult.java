/*
 * Carries the outcome of a SQL request: a success flag, an error code and message, and an optional
 * list of JsonRecord rows. It turns these into the JSON text that the bridge methods return.
 * Shared constants cover plain success and two fixed errors. The bridge classes build their own
 * instances too, for example with code -1000 on parse failures.
 */
package com.bytedance.velrinia.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import sdk.event.JsonRecord;
import lib.core.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExecuteSQLResult implements JsonRecord {

    public boolean success;
    public int errorCode;
    public String errorMsg;
    @Nullable
    public List<? extends JsonRecord> data;

    public ExecuteSQLResult(boolean isSuccess, @SQLErrorCode int errorCode, String errorMsg, @Nullable List<? extends JsonRecord> resultList) {
        this.success = isSuccess;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        data = resultList;
    }

    @NonNull
    @Override
    public JSONObject toJson() {
        // Keys are success, error_msg and error_code. org.json removes a key put with a null
        // value, so a null errorMsg gives no error_msg. data is added only when non-null and null
        // items are skipped, so [a, null, b] becomes a two-element array. A JSONException is
        // logged and the object built so far is returned.
        JSONObject result = new JSONObject();
        try {
            result.put("success", success)
                    .put("error_msg", errorMsg)
                    .put("error_code", errorCode);
            if (this.data != null) {
                JSONArray array = new JSONArray();
                for (JsonRecord item : data) {
                    if (item != null) {
                        array.put(item.toJson());
                    }
                }
                result.put("data", array);
            }
        } catch (JSONException e) {
            Logger2.INSTANCE.error(e, "", "");
        }
        return result;
    }

    @Nullable
    public List<? extends JsonRecord> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(@Nullable List<? extends JsonRecord> data) {
        this.data = data;
    }


    public static final ExecuteSQLResult SUCCESS = new ExecuteSQLResult(true, 0, "", null);

    public static final ExecuteSQLResult SQL_EXECUTE_ERROR = new ExecuteSQLResult(false, 1, "SQL EXECUTE ERROR", null);

    public static final ExecuteSQLResult INVALID_DB_VERSION = new ExecuteSQLResult(false, -1001, "INVALID DATABASE VERSION", null);

    // 这里添加错误码的时候，记得更新 @SQLErrorCode 注解
    @Retention(RetentionPolicy.SOURCE)
    public @interface SQLErrorCode {
    }
}
