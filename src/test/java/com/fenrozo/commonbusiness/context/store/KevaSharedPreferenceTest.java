/*
 * Checks KevaSharedPreference through the SharedPreferences interface. Editor puts and removes are
 * visible to reads at once, before any commit or apply. A null key and a null value are both
 * stored as the empty string.
 */
package com.fenrozo.commonbusiness.context.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KevaSharedPreferenceTest {

    @Test
    public void editorWritesAtOnceAndReadsBack() {
        KevaSharedPreference prefs = new KevaSharedPreference("keva_test");
        SharedPreferences.Editor editor = prefs.edit().putInt("count", 3).putBoolean("on", true);

        // The values are visible before commit or apply.
        assertEquals(3, prefs.getInt("count", 0));
        assertTrue(prefs.getBoolean("on", false));
        // commit still reports success, although the values were readable before it.
        assertTrue(editor.commit());

        // The removal also needs no commit: contains turns false, and getInt falls back to its
        // default 7.
        editor.remove("count");
        assertFalse(prefs.contains("count"));
        assertEquals(7, prefs.getInt("count", 7));
    }

    @Test
    public void nullKeyAndNullValueMapToEmptyString() {
        KevaSharedPreference prefs = new KevaSharedPreference("keva_test_null");
        // There is no commit or apply here either, yet the write is read back below.
        prefs.edit().putString(null, null);

        assertTrue(prefs.contains(""));
        // A null key reads the entry stored under "", so the stored "" comes back instead of the
        // default.
        assertEquals("", prefs.getString(null, "default"));
        assertEquals("", prefs.getAll().get(""));
    }
}
