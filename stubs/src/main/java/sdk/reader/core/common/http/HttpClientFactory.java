package sdk.reader.core.common.http;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the reader SDK's HTTP client factory of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). It hands out a plain OkHttp client.
 */
public class HttpClientFactory {
    public static OkHttpClient createHttpClient(Context context) {
        return new OkHttpClient();
    }
}
