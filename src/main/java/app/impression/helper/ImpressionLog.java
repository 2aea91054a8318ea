/*
 * Debug logging gated by a config flag that is looked up on each call; each message is prefixed
 * with its tag in brackets.
 */
package app.impression.helper;

import android.util.Log;

import com.bytedance.article.common.impression.api.IImpressionConfig;

import k.i.servicelocator.ServiceManager;

public class ImpressionLog {
    public static void log(String tag, String message) {
        if (!isLogEnabled()) {
            return;
        }
        message = "[" + tag + "] " + message;
        Log.d("new_impression", message);
    }

    /**
     * False when the config service or its inner config is missing, so logging stays off by
     * default.
     */
    public static boolean isLogEnabled() {
        IImpressionConfig config = ServiceManager.get(IImpressionConfig.class);
        if (null != config && null != config.getConfig()) {
            return config.getConfig().isEnabled();
        }
        return false;
    }
}
