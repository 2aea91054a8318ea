/*
 * Tests two profile widgets under an AppCompat light theme: ProfileItemView reading its text from
 * an XML attribute, and SilentSwitchCompact's two ways of changing the checked state. A listener
 * counter shows that setCheckedSilent changes the state without calling the listener, while
 * setChecked calls it once.
 */
package com.fenrozo.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.profile.items.ProfileItemView;
import com.fenrozo.business.profile.widget.SilentSwitchCompact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ProfileWidgetsTest {
    /**
     * AppCompat widgets need an AppCompat theme to inflate, so the bare application context is
     * wrapped to give them one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void profileItemShowsTheTextAttribute() {
        ProfileItemView item = new ProfileItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.profile_item_text, "Settings").build());
        assertEquals("Settings", ((TextView) item.findViewById(R.id.profileItemName)).getText().toString());
    }

    @Test
    public void silentCheckSkipsTheListenerButPlainCheckCallsIt() {
        SilentSwitchCompact sw = new SilentSwitchCompact(context, null);
        AtomicInteger calls = new AtomicInteger();
        // An AtomicInteger gives the lambda a counter it can change, since a captured local must
        // be effectively final.
        sw.setOnCheckedChangeListener((button, checked) -> calls.incrementAndGet());
        sw.setCheckedSilent(true);
        assertTrue(sw.isChecked());
        assertEquals(0, calls.get());
        // Going from the silently set true back to false is a real change, so exactly one listener
        // call is counted.
        sw.setChecked(false);
        assertFalse(sw.isChecked());
        assertEquals(1, calls.get());
    }
}
