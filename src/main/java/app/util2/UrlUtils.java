/*
 * Tells, by a case-sensitive prefix check, whether text is an http or https link.
 */
package app.util2;

import android.text.TextUtils;

public class UrlUtils {

    /**
     * 判断文本是否为http/https链接
     *
     * @param text 文本
     * @return 是否为http/https链接
     */
    public static boolean isHttpUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.startsWith("http://") || text.startsWith("https://");
    }
}
