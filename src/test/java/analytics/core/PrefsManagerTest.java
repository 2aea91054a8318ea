/*
 * Checks that a flag written through PrefsManager reads back the same, including a change from 0
 * to 1 on the same instance.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    @Test
    public void eachNewFlagIsStoredAndReadBack() {
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());

        // Writing 0 first means the later read proves the value was overwritten.
        prefs.setFlag(0);
        assertEquals(0, prefs.getFlag());

        prefs.setFlag(1);
        assertEquals(1, prefs.getFlag());
    }
}
