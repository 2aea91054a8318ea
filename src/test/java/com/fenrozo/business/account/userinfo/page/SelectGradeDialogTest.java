/*
 * Tests the race between tapping a grade and closing the dialog. A grade is tapped, the dialog is
 * dismissed at once, and then 500 ms of scheduled main-looper work runs. The test then checks what
 * the callback reported and that the grade stored in UserPrefs is unchanged.
 */
package com.fenrozo.business.account.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridLayout;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.prefs.store.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class SelectGradeDialogTest {

    /** A grade tapped and then the dialog closed before the 200 ms submit: the close wins, nothing is saved. */
    @Test
    public void aGradeTappedRightBeforeTheDialogIsClosedIsNotSaved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int before = UserPrefs.INSTANCE.getGrade();
        // Starts at -1, not null, so the final assertNull proves the callback did run and reported
        // null (no grade), rather than never running.
        Integer[] reported = {-1};
        SelectGradeDialog dialog = new SelectGradeDialog(activity, activity, grade -> reported[0] = grade);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        GridLayout primary = dialog.findViewById(R.id.gl_select_grade_primary);
        // Child 2 of the primary-grade grid is tapped; which grade it stands for does not matter,
        // only that the dismiss comes before its delayed submit.
        primary.getChildAt(2).performClick();
        dialog.dismiss();
        // 500 ms is more than the 200 ms delay, so a submit that the dismiss failed to cancel
        // would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertNull(reported[0]);
        // Compared with the value read before the dialog opened, not a fixed grade, since
        // UserPrefs.INSTANCE is shared with any other test in the same JVM.
        assertEquals(before, UserPrefs.INSTANCE.getGrade());
    }
}
