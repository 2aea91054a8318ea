/*
 * Holds the process-wide Fetcher that HanziLoader uses to download stroke JSON. By default it is a
 * UrlFetcher, which reads the whole body of a URL as UTF-8 text. The field is public, static and
 * mutable, so replacing it redirects every later download, for example to serve canned JSON.
 */
package app.hanzi.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class FetcherHolder {

    @NotNull
    public static Fetcher fetcher = new FetcherHolder.UrlFetcher();

    public static final FetcherHolder INSTANCE = new FetcherHolder();

    @NotNull
    public final Fetcher getFetcher() {
        return fetcher;
    }


    public static final class UrlFetcher implements Fetcher {
        @Override
        @NotNull
        public String fetch(@NotNull String url) throws IOException {
            InputStream openStream = new URL(url).openStream();
            try {
                byte[] bytes = ByteStreamsKt.readBytes(openStream);
                String text = new String(bytes, Charsets.UTF_8);
                return text;
            } finally {
                openStream.close();
            }
        }
    }
}
