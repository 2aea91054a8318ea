/*
 * Keeps one process-wide ClientHolder in a public static field, and its getter throws
 * IllegalStateException until that field is set.
 */
package app.client;

import androidx.annotation.NonNull;

import app.web.browser.monitor.ServiceConfig;

public class ClientHolder implements ServiceConfig {

    public static ClientHolder instance;

    /**
     * Never creates an instance, so some other code must assign instance before the first call.
     */
    public static ClientHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("not initClient!");
        }
        return instance;
    }


    @Override
    public boolean getServiceSwitch(@NonNull String key) {
        // Always throws a NullPointerException.
        throw null;
    }
}
