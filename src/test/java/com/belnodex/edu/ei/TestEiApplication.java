package com.belnodex.edu.ei;

import android.content.pm.Signature;

import org.robolectric.Shadows;

/**
 * The Application of the test runs (Robolectric takes Test + the manifest's Application when it exists): a real
 * package is signed, and the start's speech and finger SDKs hash that signature, so the test package is signed
 * before the start runs.
 */
public class TestEiApplication extends EiApplication {
    @Override
    public void onCreate() {
        Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("0a0b0c")};
        super.onCreate();
    }
}
