package app.log;

import org.jetbrains.annotations.NotNull;

/**
 * Shared logger whose lines go out under "QSDK-common", with debug always on.
 */
public final class CommonLogger extends BaseLogger {
    @NotNull
    public static final CommonLogger instance = new CommonLogger();
    /** The same logger, under the name the query client's classes read. */
    @NotNull
    public static final CommonLogger logger = instance;

    @Override
    @NotNull
    public String getTag() {
        return "common";
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
