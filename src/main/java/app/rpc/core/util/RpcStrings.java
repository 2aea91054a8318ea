package app.rpc.core.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class RpcStrings {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final String[] EMPTY_STRINGS = new String[0];

    private RpcStrings() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
    /**
     * Puts url on host: an absolute url keeps its path and query but takes host's scheme and
     * authority when correctHost is set; a relative url is joined onto host. An empty host leaves
     * url as it is; an empty url gives host.
     */
    public static String buildUrl(String url, String host, boolean correctHost) {
        if (isEmpty(host)) {
            return url;
        }
        if (isEmpty(url)) {
            return host;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return joinPath(url, host);
        }
        if (!correctHost) {
            return url;
        }
        int pathStart = url.indexOf('/', scheme + 3);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return joinPath(rest, host);
    }

    /**
     * base + "/" + path with exactly one slash between them; an empty side gives the other.
     */
    public static String joinPath(String path, String base) {
        if (isEmpty(path)) {
            return base;
        }
        if (isEmpty(base)) {
            return path;
        }
        String left = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String right = path.startsWith("/") ? path.substring(1) : path;
        return left + "/" + right;
    }

    /**
     * Reads the whole stream as text in charset (UTF-8 when empty) and closes it.
     */
    public static String readString(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(isEmpty(charset) ? "UTF-8" : charset);
        } finally {
            closeQuietly(in);
        }
    }
}
