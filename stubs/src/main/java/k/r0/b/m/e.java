package k.r0.b.m;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device-registration observer list of the AppLog SDK (served by no registry; the
 * shrunk name is the one its callers import). Listeners are kept and told, in the order they were
 * added, what com.ss.android.common.applog.DeviceRegister does on TeaAgent.init: ids loaded from
 * local storage, ids of a new registration, the remote config step.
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

    public static void notifyDeviceRegistrationInfoChanged(String deviceId, String installId) {
        for (a listener : listeners) {
            listener.onDeviceRegistrationInfoChanged(deviceId, installId);
        }
    }

    public static void notifyDidLoadLocally(boolean success) {
        for (a listener : listeners) {
            listener.onDidLoadLocally(success);
        }
    }

    public static void notifyRemoteConfigUpdate(boolean success, boolean isNewUser) {
        for (a listener : listeners) {
            listener.onRemoteConfigUpdate(success, isNewUser);
        }
    }

    /** Told of device registration: new ids from the server, ids loaded locally, remote config. */
    public interface a {
        void onDeviceRegistrationInfoChanged(String deviceId, String installId);

        void onDidLoadLocally(boolean success);

        void onRemoteConfigUpdate(boolean success, boolean isNewUser);
    }
}
