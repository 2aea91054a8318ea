// Shrunk name of the network library's NetworkUtils (TTNet, which no registry serves): a GET, and a POST
// of a body (gzip-compressed when asked) with its content type; each returns the response body, read up
// to maxLength characters when maxLength > 0. A small working replacement over HttpURLConnection.
package k.r0.b.l.i;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import k.i.l.f.l_2;

public final class b {
    private b() {
    }

    public static String a(int maxLength, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return read(connection, maxLength);
        } finally {
            connection.disconnect();
        }
    }

    public static String a(int maxLength, String url, byte[] body, l_2.a compress, String contentType) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            byte[] data = body != null ? body : new byte[0];
            if (compress == l_2.a.GZIP) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(data);
                }
                data = zipped.toByteArray();
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            return read(connection, maxLength);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(HttpURLConnection connection, int maxLength) throws IOException {
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            return maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
        }
    }
}
