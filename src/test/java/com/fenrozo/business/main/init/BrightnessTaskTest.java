/*
 * Checks that the brightness observer registered at app start reacts to a system brightness
 * change. The test adds a listener to BrightnessManager's shared listener list, sets the system
 * mode to manual and notifies the brightness URI. It then expects manual mode and a value of -1
 * heard by the listener; tearDown removes the listener from the shared list.
 */
package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.brightness.BrightnessListener;
import app.brightness.BrightnessManager;
import app.brightness.BrightnessMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrightnessTaskTest {

    private final List<Float> heard = new ArrayList<>();
    /**
     * Kept in a field because each method reference is a new object, and tearDown must remove this
     * same instance.
     */
    private final BrightnessListener listener = heard::add;

    @After
    public void tearDown() {
        BrightnessManager.listeners.remove(listener);
    }

    @Test
    public void startRegistersTheObserverSoAManualBrightnessChangeResetsTheAppValue() {
        // EiApplication runs InitBrightnessTask while it is created, which registers BrightnessManager's observer.
        BrightnessManager.listeners.add(listener);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(Settings.System.getUriFor("screen_brightness"), null);
        // The observer's callback is delivered only when the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(BrightnessMode.Manual, BrightnessManager.mode);
        // A value of -1 is the app value reset that the test's name refers to.
        assertTrue(heard.contains(-1F));
    }
}
