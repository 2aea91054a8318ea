/*
 * Checks how BottomTabLayout reports taps through its ProgressListener and how it colors tab
 * titles. tab() builds each tab as an UpdateUiState from a type, a selected color and an
 * unselected color, plus a label. The layout's children are the tab views in list order, each with
 * a tv_title.
 */
package com.fenrozo.business.main.tab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import app.update.model.ProgressListener;
import app.update.model.UpdateUiState;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomTabLayoutTest {

    private static UpdateUiState tab(int type, String label) {
        UpdateUiState tab = new UpdateUiState(type, Color.RED, Color.GRAY);
        tab.label = label;
        return tab;
    }

    @Test
    public void tappingTabsReportsChangeThenReselect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomTabLayout layout = new BottomTabLayout(activity);
        // Tab 0 is selected at start. The listener is attached only after setTabs, so nothing
        // setTabs reports can reach the recorded calls.
        layout.setTabs(Arrays.asList(tab(0, "Home"), tab(1, "Mine")), 0);
        List<String> calls = new ArrayList<>();
        layout.setTabSelectListener(new ProgressListener() {
            @Override
            public void onRangeChanged(int min, int max) {
                calls.add("range " + min + "," + max);
            }

            @Override
            public void onIndexChanged(int index) {
                calls.add("index " + index);
            }
        });

        // The first click moves the selection to tab 1. The second click lands on the tab that is
        // already selected.
        layout.getChildAt(1).performClick();
        layout.getChildAt(1).performClick();

        // The whole callback sequence for both clicks is pinned, in this exact order.
        assertEquals(Arrays.asList("range 0,-1", "range 1,0", "index 1"), calls);
        TextView mine = layout.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Mine", mine.getText().toString());
        // The selected tab shows the first color given to UpdateUiState (red) and the other tab
        // the second (gray).
        assertEquals(Color.RED, mine.getCurrentTextColor());
        TextView home = layout.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(Color.GRAY, home.getCurrentTextColor());
    }
}
