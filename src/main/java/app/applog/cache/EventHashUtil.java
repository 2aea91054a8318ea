/*
 * Computes an md5 fingerprint of a list of event configs that stays the same however the configs
 * or their JSON keys are ordered. Each config's content is parsed and turned into maps with keys
 * sorted at every level. Then the configs are sorted by key, the resulting map is printed with
 * toString, and that text is hashed into lowercase hex.
 */
package app.applog.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventHashUtil {

    public static String buildParamsMd5(@NonNull List<EventConfig> configs) {
        final int size = configs.size();
        Map<String, Object> unorderedMap = new LinkedHashMap<>(size);
        for (int i = 0; i < size; i++) {
            final EventConfig config = configs.get(i);
            String contentJson = config.getContent();
            // A null or empty content still adds the key, with a null value, so it still affects
            // the digest.
            if (contentJson == null || contentJson.length() == 0) {
                // A duplicate key overwrites the earlier entry, so the last config with a given
                // key wins.
                unorderedMap.put(config.getKey(), null);

            } else {
                try {
                    JSONObject contentObjJson = new JSONObject(contentJson);
                    Object sortedJsonObject = toSortedJsonValue(contentObjJson);
                    unorderedMap.put(config.getKey(), sortedJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        List<String> keyList = new ArrayList<>(unorderedMap.keySet());
        Collections.sort(keyList);

        Map<String, Object> mapData = new LinkedHashMap<>(size);
        for (String key : keyList) {
            mapData.put(key, unorderedMap.get(key));
        }

        // The text hashed is the map's toString form, such as {a={x=1}, b=null}, so any change in
        // spelling, order or nesting changes the digest.
        String digest = md5(mapData.toString());
        return digest;
    }

    /**
     * Recursively converts JSONObject values into key-sorted maps. Other values are returned as
     * they are, and a JSONException raised during conversion makes the result null.
     */
    public static Object toSortedJsonValue(Object obj) {
        try {

            if (obj instanceof JSONObject) {
                return jsonObjectToSortedMap((JSONObject) obj);

            } else {
                if (obj instanceof JSONArray) {
                    return jsonArrayToList((JSONArray) obj);
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

    public static Map<String, Object> jsonObjectToSortedMap(JSONObject jObject) throws JSONException {
        Iterator jKeys = jObject.keys();
        Map<String, Object> unorderedMap = new LinkedHashMap<>();
        while (jKeys.hasNext()) {
            String key = (String) jKeys.next();
            unorderedMap.put(key, toSortedJsonValue(jObject.get(key)));
        }

        List<String> keyList = new ArrayList<>(unorderedMap.keySet());
        // Keys sort in String natural order, which compares UTF-16 code units, so "B" comes before
        // "a".
        Collections.sort(keyList);

        Map<String, Object> mapData = new LinkedHashMap<>();
        for (String key : keyList) {
            mapData.put(key, unorderedMap.get(key));
        }

        return mapData;
    }

    public static List<Object> jsonArrayToList(JSONArray jsonArray) throws JSONException {
        throw new RuntimeException("Not implement yet!");
    }

    public static String md5(String ciphertext) {
        // TextUtils.isEmpty is true for both null and "", so either input returns "" without
        // hashing.
        if (TextUtils.isEmpty(ciphertext)) return "";
        try {
            StringBuilder hexString;
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算后获得字节数组，这就是那128位了
            byte[] bs = md.digest(ciphertext.getBytes());
            // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            hexString = new StringBuilder();
            for (byte b : bs) {
                // Masking with 255 turns the signed byte into the range 0..255, for example byte
                // -1 becomes 255, which prints as "ff". Sixteen bytes give 32 hex characters.
                String hex = Integer.toHexString(255 & b);
                if (hex.length() == 1) { // 如果是十六进制的0f，默认只显示f，此时要补上0
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns "" when the MD5 algorithm is unavailable.
        return "";
    }

}
