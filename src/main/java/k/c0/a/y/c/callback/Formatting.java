/*
 * Declares a callback whose nested Formatter turns a Formatting value into non-null text.
 */
package k.c0.a.y.c.callback;

import org.jetbrains.annotations.NotNull;

public interface Formatting {

    public interface Formatter {
        @NotNull
        String format(@NotNull Formatting formatting);
    }
}
