package app.platform.common.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for the network library's client (app.platform.common.utility.NetworkClient), a small working
 * replacement over HttpURLConnection: GET with headers, POST of a body. A status other than 200 or an
 * I/O failure is a NetworkException. Only the members the app calls.
 */
public class NetworkClient {
    private static final NetworkClient DEFAULT = new NetworkClient();

    /** Options of one request. */
    public static class RequestParams {
        /** Whether the request carries the app's cookies and common parameters (not used here). */
        public boolean withContext;
    }

    public static NetworkClient getDefault() {
        return DEFAULT;
    }

    public String request(String url, Map<String, String> headers, RequestParams params) throws NetworkException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            return read(connection);
        } catch (IOException e) {
            throw new NetworkException(e.getMessage(), e);
        }
    }

    public String post(String url, byte[] body, boolean gzip, String contentType, boolean withContext) throws NetworkException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            try (OutputStream out = connection.getOutputStream()) {
                if (body != null) {
                    out.write(body);
                }
            }
            return read(connection);
        } catch (IOException e) {
            throw new NetworkException(e.getMessage(), e);
        }
    }

    private static String read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
