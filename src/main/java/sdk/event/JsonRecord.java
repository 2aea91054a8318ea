/*
 * Common shape for anything that can present its data as a JSONObject.
 */
package sdk.event;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 内部使用，非标准的JSON Wrapper
 * <p>
 * 用于统一String，Cursor和其他特定结构数据的JSON对象
 */

public interface JsonRecord {
    @NonNull JSONObject toJson();
}
