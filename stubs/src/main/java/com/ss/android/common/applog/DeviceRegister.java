package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import k.r0.b.m.e;

/**
 * Stand-in for the device registration of the AppLog SDK (served by no registry). The real SDK
 * asks its registration server for a device id and an install id; that server can't be had, so
 * this install is given its ids here: made once (numeric, as the app reads them as numbers), kept
 * in the SDK's prefs, loaded from there on later starts and handed to the listeners registered
 * with k.r0.b.m.e, as the SDK does once its server answers.
 */
final class DeviceRegister {
    static final String PREFS = "applog_device_register";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_INSTALL_ID = "install_id";

    private static volatile String deviceId;
    private static volatile String installId;

    private DeviceRegister() {
    }

    static String getDeviceId() {
        return deviceId;
    }

    static String getInstallId() {
        return installId;
    }

    /** Loads the kept ids; an install without them is registered now and its new ids kept. */
    static synchronized void start(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String did = prefs.getString(KEY_DEVICE_ID, null);
        String iid = prefs.getString(KEY_INSTALL_ID, null);
        boolean loaded = did != null && iid != null;
        if (loaded) {
            deviceId = did;
            installId = iid;
        }
        e.notifyDidLoadLocally(loaded);
        if (loaded) {
            return;
        }
        SecureRandom random = new SecureRandom();
        did = newId(random);
        iid = newId(random);
        prefs.edit().putString(KEY_DEVICE_ID, did).putString(KEY_INSTALL_ID, iid).apply();
        deviceId = did;
        installId = iid;
        e.notifyDeviceRegistrationInfoChanged(did, iid);
        e.notifyRemoteConfigUpdate(true, true);
    }

    /** Forgets the ids (here and in the prefs): the next start registers the install anew. */
    static synchronized void clear(Context context) {
        deviceId = null;
        installId = null;
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /** A positive 16-digit number (10^15 up to 10^16 - 1). */
    private static String newId(SecureRandom random) {
        return String.valueOf(1_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000_000_000L);
    }
}
