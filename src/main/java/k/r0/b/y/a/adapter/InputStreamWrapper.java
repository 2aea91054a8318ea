/*
 * Adapts a java.io.InputStream to the BodyStream interface by forwarding reads and close to it,
 * and rethrows its checked IOExceptions unchecked through sneakyThrow.
 */
package k.r0.b.y.a.adapter;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.network4.BodyStream;

public final class InputStreamWrapper implements BodyStream {

    public final InputStream inputStream;

    public InputStreamWrapper(@NotNull InputStream inputStream) {
        Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
        this.inputStream = inputStream;
    }

    @Override
    public boolean available() throws IOException {
        // True for any non-negative count, zero included, so this reports whether the call
        // succeeded rather than whether bytes are ready.
        return inputStream.available() >= 0;
    }

    @Override
    public void close() {
        try {
            inputStream.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read(@NotNull byte[] b,int off, int len) {
        try {
            Intrinsics.checkParameterIsNotNull(b, "b");
            // Returns the underlying count, which is -1 once the stream has ended.
            return inputStream.read(b, off, len);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions that the interface does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
