/*
 * Holds one immutable loading flag for a widget; copy produces a new state rather than changing
 * this one.
 */
package k.c0.c.m.f.effect;

import app.callback.ImpressionSink;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetState implements ImpressionSink {
    public final boolean isLoading;

    public WidgetState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Returns a new object every time, even when the flag is unchanged; equality still holds
     * because equals compares only the flag.
     */
    @NotNull
    public final WidgetState copy(boolean isLoading) {
        return new WidgetState(isLoading);
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof WidgetState) {
                WidgetState other = (WidgetState) o;
                if (this.isLoading == other.isLoading) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Yields 1 when loading and 0 otherwise, matching equals, which also looks only at the flag.
     */
    public int hashCode() {
        int hash = this.isLoading ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    @NotNull
    public String toString() {
        return "WidgetState(isLoading=" + this.isLoading + ")";
    }
}
