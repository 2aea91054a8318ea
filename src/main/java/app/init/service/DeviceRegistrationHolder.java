/*
 * Exposes one shared DeviceRegistration listener that acts only when device info changes. It then
 * looks up the registration event for app id 4495 and, if one exists, sets the new device id and
 * iid and sends it as did-iid-update. Remote-config and local-load callbacks are ignored.
 */
package app.init.service;

import app.registration.RegistrationEvent;
import app.registration.RegistrationEvents;
import app.base.device.DeviceRegistration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceRegistrationHolder {
    @NotNull
    public static final DeviceRegistration.Listener DEVICE_REGISTRATION_LISTENER = new DeviceRegistrationListener2();

    @NotNull
    public static final DeviceRegistration.Listener getDeviceRegistrationListener() {
        return DEVICE_REGISTRATION_LISTENER;
    }
}

final class DeviceRegistrationListener2 implements DeviceRegistration.Listener {

    @Override
    public void onRemoteConfigUpdate(boolean updated, boolean isChanged) {
    }

    @Override
    public void onDidLoadLocally(boolean isCacheLostReload) {
    }

    @Override
    public void onDeviceRegistrationInfoChanged(@Nullable String deviceId, @Nullable String iid) {
        RegistrationEvent event = RegistrationEvents.getEvent(String.valueOf(4495));
        // With no event registered for that id, the change is dropped without any log.
        if (event != null) {
            event.setDeviceId(deviceId);
            event.setIid(iid);
            event.send("did-iid-update");
        }
    }

}
