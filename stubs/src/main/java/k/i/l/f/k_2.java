// Shrunk name of the network library's NetworkClient (TTNet, which no registry serves), as the classroom
// settings requester calls it: a() the default client, which doubles as the request context whose flag a
// asks for the common query parameters; a(body) the body as sent; a(url, body, headers, context) posts the
// body and answers the response text (null when the post fails). A small working replacement over
// HttpURLConnection; it adds no common parameters.
package k.i.l.f;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class k_2 {

    /** The request context's flag: add the library's common query parameters. */
    public boolean a;

    public static k_2 a() {
        return new k_2();
    }

    public static byte[] a(byte[] body) {
        return body;
    }

    public String a(String url, byte[] body, Map<String, String> headers, k_2 context) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
