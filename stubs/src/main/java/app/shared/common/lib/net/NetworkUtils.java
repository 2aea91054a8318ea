package app.shared.common.lib.net;

import app.platform.network.client.core.http.error.HttpStatusException;
import app.shared.common.http.message.param.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Stand-in for the network library's helpers (app.shared.common.lib.net.NetworkUtils), a small working
 * replacement over HttpURLConnection: POST with headers, the answer read up to maxLength bytes; a status
 * other than 200 is an HttpStatusException. Only the member the app calls.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String post(int maxLength, String url, List<NameValuePair> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        if (headers != null) {
            for (NameValuePair pair : headers) {
                connection.setRequestProperty(pair.getName(), pair.getValue());
            }
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new HttpStatusException(code, connection.getResponseMessage());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while (buffer.size() < maxLength && (n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, Math.min(n, maxLength - buffer.size()));
            }
            return buffer.toString("UTF-8");
        }
    }
}
