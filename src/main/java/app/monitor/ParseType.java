/*
 * Two parse sources, each holding the lowercase text exposed through value and getValue.
 */
package app.monitor;

import org.jetbrains.annotations.NotNull;

public enum ParseType {
    PARSE_REMOTE("parse_remote"),
    PARSE_LOCAL("parse_local");

    @NotNull
    public final String value;

    ParseType(String value) {
        this.value = value;
    }
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
