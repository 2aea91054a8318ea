/*
 * Reads build-time configuration values. It takes them from channel data embedded in the installed
 * package when that data has a non-empty channel entry, and otherwise from the bundled
 * "ss.properties" asset. One shared instance is built lazily by getInstance, and its constructor
 * fills both sources once. Every later lookup goes through getValue, and getString and getObject
 * are thin typed views over that lookup.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

import app.channel.ChannelReader;

public class AppProperties {
    public static final String TAG = "TtProperties";
    public Properties properties;

    public JSONObject channelJson;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile AppProperties instance;

    public AppProperties(Context context) {
        Logger.d(TAG, "PropertiesUtils: init");
        properties = new Properties();
        // Any failure here is only logged. channelJson keeps whatever readChannelJson returned,
        // and properties stays empty if the asset cannot be opened or parsed.
        try {
            channelJson = readChannelJson(context);
            try (InputStream in = context.getAssets().open("ss.properties")) {
                properties.load(in);
            }
            Logger.d(TAG, "PropertiesUtils mJSONObject: " + channelJson);
            Logger.d(TAG, "PropertiesUtils mProperties: " + properties);
        } catch (Exception ex) {
            Logger.e(TAG, "PropertiesUtils: exception, ", ex);
        }
    }

    /**
     * Only the call that creates the instance uses its context; later callers get the same object
     * whatever context they pass.
     */
    public static AppProperties getInstance(Context context) {
        if (instance == null) {
            synchronized (AppProperties.class) {
                if (instance == null) {
                    instance = new AppProperties(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the channel text is empty, is not valid JSON, or lacks a non-empty channel
     * entry. A null here sends every lookup to the properties file.
     */
    public final JSONObject readChannelJson(Context context) {
        try {
            String info = ChannelReader.readChannelInfo(context);
            if (TextUtils.isEmpty(info)) {
                Logger.d(TAG, "apk channel info is null");
                return null;
            }

            JSONObject object = new JSONObject(info);
            //没有 channel 取就没有
            if (!hasChannel(object)) {
                return null;
            }
            Logger.d(TAG, object.toString());
            return object;
        } catch (Throwable e) {
            Logger.d(TAG, e.getMessage(), e);
            return null;
        }
    }

    public final Object getValue(String key) {
        try {
            Object result = null;
            // Once channel JSON exists it is the only source. A key missing from it makes
            // JSONObject.get throw, and the catch turns that into null without consulting the
            // properties file.
            if (channelJson != null) {
                result = channelJson.get(key);
            } else if (properties.containsKey(key)) {
                result = properties.get(key);
            }
            Logger.d(TAG, key + " = " + result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public final boolean hasChannel(JSONObject object) {
        boolean isEmpty;
        // getString throws when the key is absent, which counts as no channel; an empty value also
        // counts as none.
        try {
            isEmpty = TextUtils.isEmpty(object.getString("meta_umeng_channel"));
        } catch (Throwable e) {
            Logger.d(TAG, e.getMessage(), e);
            return false;
        }
        return !isEmpty;
    }

    public String getString(String keyName, String def) {
        Object obj = getValue(keyName);
        Logger.d(TAG, "getString: keyName:" + keyName +
                "; def:" + def + "; obj:" + obj);
        // Non-string values fall back to the default. For example, a JSON number 5 under the key
        // yields def rather than "5".
        if (!(obj instanceof String)) {
            return def;
        }
        return (String) obj;
    }

    public Object getObject(String keyName) {
        return getValue(keyName);
    }

}
