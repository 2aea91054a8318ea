/*
 * Decodes a response body into a message with the given Wire adapter and tells the optional
 * callback whether decoding worked. The body stream is closed on both success and failure, and
 * errors reach both the callback and the caller.
 */
package app.network.wire;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.io.InputStream;

import k.i.u0.d0.g_2;
import k.i.u0.f_2;

public final class ProtoResponseBodyConverter<T> implements f_2<g_2, T> {

    public final ProtoAdapter<T> adapter;

    public final ResultCallback callback;

    public ProtoResponseBodyConverter(ProtoAdapter<T> adapter, ResultCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public T a(g_2 value) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = value.b();
            T result = adapter.decode(inputStream);
            if (callback != null)
                callback.onSuccess();

            return result;
        } catch (Throwable t) {
            if (callback != null)
                callback.onError(value, t);

            throw t;
        } finally {
            // The stream stays null if value.b() threw. Failures on close are ignored so they
            // cannot replace the decode result or the original error.
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (Exception ignore) {
                }
        }
    }
}
