/*
 * Checks that setSingleClickListener from ViewClickKt drops a second click inside 500 ms and
 * accepts a click once that window has passed.
 */
package ui.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {
    @Test
    public void singleClickListenerDropsClicksWithin500ms() {
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        ViewClickKt.setSingleClickListener(view, v -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });

        view.performClick();
        // An immediate second click falls inside the window, so the count must stay at 1.
        view.performClick();
        assertEquals(1, clicks[0]);

        // Advances the Robolectric main looper's clock by 600 ms, past the 500 ms window, so the
        // next click counts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
