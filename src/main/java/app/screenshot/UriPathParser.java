/*
 * Shared stateless parser that turns a URI string into its path with the androidx toUri extension;
 * any throwable during parsing becomes null, so callers need only handle a null result.
 */
package app.screenshot;

import android.net.Uri;

import androidx.core.net.UriKt;

import org.jetbrains.annotations.Nullable;

public final class UriPathParser {

    public static final UriPathParser INSTANCE = new UriPathParser();

    /**
     * 安全地从URI字符串中解析路径部分。
     *
     * @param uri URI字符串，例如 "/path/to/file?query=1"
     * @return 解析出的路径，例如 "/path/to/file"，如果解析失败或不存在则返回null。
     */
    public final @Nullable String parsePath(@Nullable String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        try {
            // 使用项目中的扩展函数解析URI
            Uri jsUri = UriKt.toUri(uri);

            // 获取路径部分
            return jsUri.getPath();

        } catch (Throwable t) {
            // 捕获所有异常，解析失败时返回null
            return null;
        }
    }
}
