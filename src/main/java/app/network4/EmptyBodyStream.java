/*
 * Body with no data: it reports nothing available, reads 0 bytes without touching the buffer, and
 * closing does nothing.
 */
package app.network4;

import org.jetbrains.annotations.NotNull;

public final class EmptyBodyStream  implements BodyStream  {

    @Override
    public boolean available() {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public int read(@NotNull byte[] b, int off, int len) {
        return 0;
    }
}
