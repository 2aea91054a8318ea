/*
 * Declares a tag-and-message logging contract, plus logException for reporting an Exception under
 * a tag; all arguments are marked non-null.
 */
package app.bralarix;

import org.jetbrains.annotations.NotNull;

public interface BralaRixLogger {
    void e(@NotNull String tag, @NotNull String msg);

    void w(@NotNull String tag, @NotNull String msg);

    void i(@NotNull String tag, @NotNull String msg);

    void d(@NotNull String tag, @NotNull String msg);

    void logException(@NotNull String tag, @NotNull Exception e);
}
