/*
 * Orders time units from nanoseconds to seconds; next() steps one unit coarser, and calling it on
 * S throws IllegalArgumentException.
 */
package app.toast2;

import org.jetbrains.annotations.NotNull;

public enum TimeScale {
    NANO,
    US,
    MS,
    S;

    private TimeScale() {
    }

    @NotNull
    public final TimeScale next() {
        switch (this) {
            case NANO:
                return US;
            case US:
                return MS;
            case MS:
                return S;
            default:
                throw new IllegalArgumentException("Second can't upgrade!");
        }
    }
}
