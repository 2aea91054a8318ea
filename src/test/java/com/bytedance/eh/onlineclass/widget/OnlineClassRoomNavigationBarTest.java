/*
 * Robolectric test of the navigation bar's left button and subtitle. A click made before any
 * callback is set is not counted, one click after setOnLeftClick counts once, and a null subtitle
 * leaves the earlier text shown.
 */
package com.bytedance.eh.onlineclass.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class OnlineClassRoomNavigationBarTest {

    @Test
    public void leftButtonCallsTheCurrentCallbackAndNullTextKeepsSubtitle() {
        OnlineClassRoomNavigationBar bar = new OnlineClassRoomNavigationBar(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();

        // No callback is set yet. The test shows this click does nothing, not even throw, and the
        // counter later reads 1.
        bar.findViewById(R.id.nav_left_btn).performClick();
        bar.setOnLeftClick(() -> {
            clicks.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        bar.findViewById(R.id.nav_left_btn).performClick();
        assertEquals(1, clicks.get());

        bar.setSubtitle("Maths");
        bar.setSubtitle(null);
        assertEquals("Maths", ((TextView) bar.findViewById(R.id.nav_subtitle)).getText().toString());
    }
}
