// One request to the stand-in server (StandInServer): its path, query, headers and body, read as the
// caller wrote it: a PB message (the RPC core's PB format, WireSerializeFactory), a form, JSON or multipart parts.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;
import rpc.core.serialization.CharsetUtils;

public final class Call {
    private final HttpExchange exchange;
    private final String path;
    private final Map<String, String> query;
    private final byte[] body;
    private final Function<Call, String> sessions;

    Call(HttpExchange exchange, Function<Call, String> sessions) throws IOException {
        this.exchange = exchange;
        this.sessions = sessions;
        // A path that starts with "//" (the reader puts "/" after its host's "/") reads as host and path.
        String authority = exchange.getRequestURI().getScheme() == null ? exchange.getRequestURI().getAuthority() : null;
        this.path = ((authority == null ? "" : authority) + exchange.getRequestURI().getPath()).replaceAll("^/+", "");
        this.query = decodePairs(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The path without its leading "/", e.g. "h_cloud/user/save". */
    public String path() {
        return path;
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The id of the signed-in user whose session this call sends, or null. */
    public String userId() {
        return sessions.apply(this);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A cookie of the Cookie header, or null. */
    public String cookie(String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String pair : header.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    public byte[] body() {
        return body;
    }

    /** The PB body as the given message type. */
    @SuppressWarnings("unchecked")
    public <T> T pb(Class<T> type) throws Exception {
        CharsetUtils formats = ServiceFactory.getCharsetUtils();
        return (T) formats.getConverter(RequestMeta.PB).getDeserializer(formats.wrapBytes(body, RequestMeta.PB), type).deserialize();
    }

    /** The url-encoded form of the body. */
    public Map<String, String> form() {
        return decodePairs(new String(body, StandardCharsets.UTF_8));
    }

    public JsonElement json() {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    /** The parts of a multipart body by their names; a name given twice keeps each (name, name#2 ...). */
    public Map<String, byte[]> parts() {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start, next - 2);
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String head = new String(part, 0, Math.max(split, 0), StandardCharsets.UTF_8);
            int name = head.indexOf("name=\"");
            if (split >= 0 && name >= 0) {
                String key = head.substring(name + 6, head.indexOf('"', name + 6));
                String unique = key;
                for (int n = 2; parts.containsKey(unique); n++) {
                    unique = key + "#" + n;
                }
                parts.put(unique, Arrays.copyOfRange(part, split + 4, part.length));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> decodePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                pairs.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return pairs;
    }
}
