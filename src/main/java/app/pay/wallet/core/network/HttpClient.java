package app.pay.wallet.core.network;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The wallet modules' small HTTP GET client (image loader, offline web resources): the request
 * runs on a background thread, or on the calling one when async is false, and its body goes to the
 * callback; a status other than 2xx or an I/O error calls onFailure.
 */
public final class HttpClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private HttpClient() {
    }

    public static void request(final String url, final StreamCallback callback, boolean async) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                get(url, callback);
            }
        };
        if (async) {
            EXECUTOR.execute(call);
        } else {
            call.run();
        }
    }

    static void get(String url, StreamCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                callback.onFailure();
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                callback.onSuccess(in);
            }
        } catch (Exception e) {
            callback.onFailure();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
