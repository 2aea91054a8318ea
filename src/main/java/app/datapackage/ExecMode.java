/*
 * Execution mode flag: SYNC maps to 1 and ASYNC to 0, and toString returns that number as text, so
 * SYNC prints "1".
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;

public enum ExecMode {
    SYNC(1),
    ASYNC(0);

    public final int value;

    public final int getValue() {
        return this.value;
    }

    private ExecMode(int value) {
        this.value = value;
    }

    @NotNull
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
