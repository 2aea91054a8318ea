package app.impression2;

import org.json.JSONObject;

/**
 * Each impression info should have below information:
 * <pre>
 * 1. key name
 * 2. list type
 * 3. extra info
 * </pre>
 */
public interface ImpressionInfo {
    String getKeyName();

    /**
     * The list type is an integer code paired with the key name.
     */
    int getListType();

    /**
     * It can carry extra information besides key name and list type.
     */
    JSONObject getExtra();
}
