/*
 * Declares a config getter and an enabled check for callers in this package.
 */
package app.impression.helper;

public class ImpressionConfigProvider {

    public ImpressionConfig getConfig() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }
}
