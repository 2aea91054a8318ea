/*
 * Sets the skip-grade flag so that MainActivity opens on its tabs, selects the exercise tab and
 * taps the records link. It then checks the destination, the title and the empty-list text, and
 * finally taps back. Each click is followed by a main-looper idle so that the navigation has run
 * before the check.
 */
package com.belnodex.edu.ei.ui.exercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.utils.EventHostPrefs;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exercise tab opens the records page, shows its views and goes back from its title bar. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseHistoryFragmentTest {

    @Test
    public void recordsPageOpensFromTheExerciseTab() {
        // Without this flag a first start opens the grade page over the main tabs, and the
        // exercise tab would not be reachable.
        EventHostPrefs.INSTANCE.putBoolean("ei:key_skip_select_grade", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvExerciseHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
        assertEquals(R.id.exerciseHistoryFragment, nav.getCurrentDestination().getId());
        assertEquals("练习记录", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        // No exercise records exist in a fresh test run, so the empty text is shown.
        assertEquals(main.getString(R.string.ei_history_empty),
                ((TextView) main.findViewById(R.id.emptyContainer)).getText().toString());

        main.findViewById(R.id.tvBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops the records page and returns to splashFragment, the tabs' destination.
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
    }
}
