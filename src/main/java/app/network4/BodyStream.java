/*
 * Minimal read interface for a response body, with an availability check and close.
 */
package app.network4;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface BodyStream {
    boolean available () throws IOException;
    int read (@NotNull byte[] b, int off, int len);
    void close ();
}
