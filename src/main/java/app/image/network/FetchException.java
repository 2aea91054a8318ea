/*
 * An exception that carries an integer code next to its message and optional cause; the
 * two-argument constructor leaves the cause null.
 */
package app.image.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchException extends Exception {
    public final int code;

    public FetchException(int code, @NotNull String msg, @Nullable Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public FetchException(int code, @NotNull String msg) {
        this(code, msg, null);
    }

    public final int getCode() {
        return this.code;
    }
}
