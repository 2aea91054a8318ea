/*
 * Checks that parsing a null stored value hands back the same config object and keeps its
 * defaults: cocos preload in class switched on and a preload time of 300000.
 */
package app.classroom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadConfigTest {

    @Test
    public void noStoredValueKeepsTheDefaults() {
        PreloadConfig config = new PreloadConfig();

        assertSame(config, config.parse(null));
        assertTrue(config.getCocosPreloadInClass());
        assertEquals(300000L, config.getCocosPreloadTime());
    }
}
