package app.popup.state;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the priority and time values that Request reads.
 */
public final class RequestConfig {

    // Always throws a NullPointerException.
    @NotNull
    public final Priority getPriority() {
        throw null;
    }

    // Always throws a NullPointerException.
    public final long getTimeMillis() {
        throw null;
    }
}
