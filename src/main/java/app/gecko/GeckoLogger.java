/*
 * Shared logger whose entries are tagged "gecko"; the reporting and interception code write
 * through it.
 */
package app.gecko;

import app.logging2.Logger2;

public final class GeckoLogger extends Logger2 {

    public static final GeckoLogger instance = new GeckoLogger();

    public GeckoLogger() {
        super("gecko");
    }
}
