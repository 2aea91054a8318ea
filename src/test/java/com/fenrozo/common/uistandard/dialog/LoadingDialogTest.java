/*
 * Checks that a LoadingDialog built on a FragmentActivity closes when that activity is destroyed.
 * It must call every dismiss listener it was given and stay hidden if show is called afterwards.
 */
package com.fenrozo.common.uistandard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void loadingDialogClosesWithItsScreenAndTellsEachListenerOnce() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        LoadingDialog dialog = new LoadingDialog(screen.get());
        int[] calls = {0};
        // Listeners add up instead of replacing each other.
        dialog.setOnDismissListener(d -> calls[0]++);
        dialog.setOnDismissListener(d -> calls[0]++);
        dialog.show();
        assertTrue(dialog.isShowing());

        // The activity goes through pause, stop and destroy in order. Idling then runs the
        // dismissal, giving one call per registered listener, 2 in all.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, calls[0]);

        // A destroyed screen shows no dialog any more.
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
