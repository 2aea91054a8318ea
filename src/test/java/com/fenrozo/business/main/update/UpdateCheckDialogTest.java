/*
 * Tests UpdateCheckDialog by calling showCheckDialog directly with an int code. Code 0 shows a
 * plain notice whose message is check_dialog_none_message. Code 1 shows an UpdateCheckRealDialog
 * with an ok button. Each test sets up a FragmentActivity before showing and reads the dialog back
 * through ShadowDialog.getLatestDialog. The wrapper's isShowing must turn false once its dialog is
 * gone.
 */
package com.fenrozo.business.main.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The check dialog the app gives the update SDK (UpdateManager.setupUpdateDialog). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckDialogTest {

    @Test
    public void noUpdateShowsTheLatestVersionNoticeUntilDismissed() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateCheckDialog checkDialog = new UpdateCheckDialog();
        checkDialog.showCheckDialog(0);
        assertTrue(checkDialog.isShowing());
        // getLatestDialog returns the most recently shown dialog, which here is the one the
        // wrapper just opened.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.check_dialog_none_message),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.dismiss();
        // Runs the main-looper work queued by dismiss before the wrapper's state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(checkDialog.isShowing());
    }

    @Test
    public void theUpdateDialogClosesOnConfirmWhenNoUpdateIsAvailable() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        UpdateCheckDialog checkDialog = new UpdateCheckDialog();
        checkDialog.showCheckDialog(1);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof UpdateCheckDialog.UpdateCheckRealDialog);
        // A click on the ok button must close the real dialog and also clear the wrapper's showing
        // state.
        shown.findViewById(R.id.update_check_ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shown.isShowing());
        assertFalse(checkDialog.isShowing());
    }
}
