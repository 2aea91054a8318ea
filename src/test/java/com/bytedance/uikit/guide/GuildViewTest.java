/*
 * Shows the guide and lets the main looper run 7100 ms, just past the 7000 passed to showGuide, so
 * the view has faded to alpha 0. A second showGuide with the same arguments must then give alpha 1
 * at once rather than leave the faded value.
 */
package com.bytedance.uikit.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuildViewTest {

    @Test
    public void aGuideShownAgainAfterTheFirstHasFadedOutCanBeSeen() {
        GuildView guide = new GuildView(RuntimeEnvironment.getApplication());
        guide.showGuide(0f, 7000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
        assertEquals(0f, guide.getAlpha(), 0f);

        guide.showGuide(0f, 7000L);

        assertEquals(1f, guide.getAlpha(), 0f);
    }
}
