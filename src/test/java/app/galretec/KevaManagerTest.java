/*
 * Checks that KevaManager is already initialized once the application has started. A value written
 * through it under one store name is read back by a DelegatingSharedPreferences of that name, but
 * not by one with another name.
 */
package app.galretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.storage2.DelegatingSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KevaManagerTest {

    @Test
    public void startOpensKevaAndStoresOfOneNameShareValues() {
        // InitSpTask, run by the application at start, has handed Keva its context.
        assertTrue(KevaManager.initialized);

        KevaManager.INSTANCE.open(RuntimeEnvironment.getApplication(), "grade_store").putString("grade", "3");

        DelegatingSharedPreferences prefs = new DelegatingSharedPreferences("grade_store");
        assertEquals("3", prefs.getString("grade", null));
        // A different store name sees no value, so stores are kept apart by name.
        assertNull(new DelegatingSharedPreferences("other_store").getString("grade", null));
    }
}
