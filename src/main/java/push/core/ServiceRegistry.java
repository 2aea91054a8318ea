/*
 * Exposes one DefaultPushService, created when the class loads, as a shared PushService.
 */
package push.core;

import app.push.core.PushService;

public class ServiceRegistry implements PushComponent {
    public static final PushService impl = new DefaultPushService();

    public static PushService getImpl() {
        return impl;
    }
}
