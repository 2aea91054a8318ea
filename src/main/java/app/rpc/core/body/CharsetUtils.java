package app.rpc.core.body;

/**
 * Reads the charset parameter of a content type, e.g. "application/json; charset=GBK" gives
 * "GBK"; without one the given default comes back.
 */
public final class CharsetUtils {
    private CharsetUtils() {
    }

    public static String getCharset(String contentType, String defaultCharset) {
        if (contentType == null) {
            return defaultCharset;
        }
        for (String part : contentType.split(";")) {
            String param = part.trim();
            if (param.regionMatches(true, 0, "charset=", 0, 8)) {
                String value = param.substring(8).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                return value.isEmpty() ? defaultCharset : value;
            }
        }
        return defaultCharset;
    }
}
