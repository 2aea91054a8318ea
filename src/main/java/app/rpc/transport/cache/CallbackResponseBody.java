/*
 * Wraps a ResponseBody as a BodySource whose streams report when the reader closes them. Content
 * type and length come straight from the wrapped body. Each openStream call opens a fresh
 * underlying stream and returns a forwarding stream that, after closing it, calls the close
 * listener if one is set.
 */
package app.rpc.transport.cache;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import app.lib.net.mime.ResponseBody;
import app.rpc.transport.BodySource;
import app.rpc.transport.CloseListener;

public class CallbackResponseBody implements BodySource {

    public ResponseBody body;
    /**
     * Read when a stream is closed, not when it is opened, so replacing it after openStream
     * changes who is notified; null means nobody is.
     */
    public CloseListener closeListener;

    public CallbackResponseBody(@NonNull ResponseBody body, CloseListener closeListener) {
        this.body = body;
        this.closeListener = closeListener;
    }

    @Override
    public String getContentType() {
        return body.getContentType();
    }

    @Override
    public InputStream openStream() throws IOException {
        final InputStream stream = body.openStream();
        return new InputStream() {
            // Forwarded directly so bulk reads reach the underlying stream instead of the
            // single-byte loop the InputStream default would run.
            @Override
            public int read(@NonNull byte[] buffer) throws IOException {
                return stream.read(buffer);
            }

            @Override
            public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
                return stream.read(buffer, offset, length);
            }

            @Override
            public int available() throws IOException {
                return stream.available();
            }

            @Override
            public void close() throws IOException {
                // The listener runs only after the underlying close returns, so a throwing close
                // notifies nobody; each call to close notifies again.
                stream.close();
                if (closeListener != null) {
                    closeListener.onClosed();
                }

            }

            // Mark and reset go to the underlying stream, so mark support is whatever
            // markSupported reports for it.
            @Override
            public synchronized void mark(int readlimit) {
                stream.mark(readlimit);
            }

            @Override
            public boolean markSupported() {
                return stream.markSupported();
            }

            @Override
            public int read() throws IOException {
                return stream.read();
            }

            @Override
            public synchronized void reset() throws IOException {
                stream.reset();
            }

            @Override
            public long skip(long byteCount) throws IOException {
                return stream.skip(byteCount);
            }
        };
    }

    @Override
    public long getContentLength() throws IOException {
        return body.length();
    }
}
