/*
 * Checks that the stored brightness survives a foreground event in manual mode, that a background
 * event in auto mode resets it to -1, and that listeners hear each change.
 */
package app.brightness;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrightnessManagerTest {

    private final List<Float> heard = new ArrayList<>();
    private final BrightnessListener listener = heard::add;

    /**
     * The listeners and the mode are static, so they are undone after each test to keep other
     * tests from inheriting them.
     */
    @After
    public void tearDown() {
        BrightnessManager.listeners.remove(listener);
        BrightnessManager.mode = BrightnessMode.UNKNOWN;
    }

    @Test
    public void onlyAutoModeResetsTheBrightnessOnForeground() {
        BrightnessManager.listeners.add(listener);
        BrightnessManager.instance.applyBrightness(0.4F);
        BrightnessManager.mode = BrightnessMode.Manual;
        BrightnessManager.instance.onForeground();
        assertEquals(0.4F, BrightnessManager.instance.getBrightness(), 0F);
        BrightnessManager.mode = BrightnessMode.Auto;
        BrightnessManager.instance.onBackground();
        assertEquals(-1F, BrightnessManager.instance.getBrightness(), 0F);
        // There are two notifications: the 0.4 applied directly and the reset to -1.
        assertEquals(2, heard.size());
    }
}
