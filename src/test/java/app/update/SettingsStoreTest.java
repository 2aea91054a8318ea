/*
 * Checks that SettingsStore hands out one cached instance per file name and that the default store
 * uses the file update_settings.prefs. It also checks that values written through the store land
 * in the SharedPreferences of that name, and that missing keys return the caller's defaults.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void updateSettingsAreKeptInOneStorePerFile() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore store = SettingsStore.getDefault(context);
        // assertSame shows that getDefault returns the same cached instance getInstance gives for
        // update_settings.prefs.
        assertSame(store, SettingsStore.getInstance(context, "update_settings.prefs"));

        store.putInt("latest_version", 42);
        store.putLong("last_check", 7L);
        assertEquals(42, SettingsStore.getDefault(context).getInt("latest_version", 0));
        assertEquals(7L, store.getLong("last_check", 0L));
        // Reading that SharedPreferences file directly shows the value was written through to it,
        // not only held in the store.
        assertEquals(42, context.getSharedPreferences("update_settings.prefs", Context.MODE_PRIVATE).getInt("latest_version", 0));
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication(), "other.prefs");
        // The defaults 3 and true come back unchanged because neither key was ever written to
        // other.prefs.
        assertEquals(3, store.getInt("absent", 3));
        assertEquals(true, store.getBoolean("absent", true));
    }
}
