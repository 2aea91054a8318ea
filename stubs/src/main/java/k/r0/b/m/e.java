package k.r0.b.m;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device-registration observer list of the AppLog SDK (served by no registry; the
 * shrunk name is the one its callers import). Listeners are kept, but with no log server the
 * device is never registered, so none of them is ever called.
 */
public final class e {
    private static final CopyOnWriteArrayList<a> listeners = new CopyOnWriteArrayList<>();

    private e() {
    }

    public static void a(a listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Told of device registration: new ids from the server, ids loaded locally, remote config. */
    public interface a {
        void onDeviceRegistrationInfoChanged(String deviceId, String installId);

        void onDidLoadLocally(boolean success);

        void onRemoteConfigUpdate(boolean success, boolean isNewUser);
    }
}
