/*
 * Checks HDDialog.Builder on a FragmentActivity. A title with no message hides the message view.
 * With secondaryDismiss false, the secondary button runs its listener and leaves the dialog open,
 * while the primary button runs its listener and closes it. A second test checks that a dialog
 * rebuilt from saved state removes itself.
 */
package com.fenrozo.commonbusiness.context.uistandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HDDialogTest {

    @Test
    public void secondaryKeepsTheDialogOpenAndPrimaryDismissesIt() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        HDDialog.Builder builder = new HDDialog.Builder();
        builder.setTitleText("Title");
        builder.setPrimaryButtonText("OK");
        builder.setSecondaryButtonText("Later");
        // false stops a secondary click from dismissing, which the check after that click relies
        // on.
        builder.setSecondaryDismiss(false);
        builder.setPrimaryListener(d -> {
            calls.append("primary,");
            return Unit.INSTANCE;
        });
        builder.setSecondaryListener(d -> {
            calls.append("secondary,");
            return Unit.INSTANCE;
        });
        HDDialog dialog = builder.show(screen);
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals("Title", ((TextView) view.findViewById(R.id.title)).getText().toString());
        // No message text was set, so the message view is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.message).getVisibility());
        HDButton primary = view.findViewById(R.id.btn_primary);
        HDButton secondary = view.findViewById(R.id.btn_secondary);

        secondary.performClick();
        // Idling first lets any posted dismissal run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is still present after the secondary click because secondaryDismiss is false.
        assertNotNull(dialog.getDialog());
        primary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listeners ran in click order, and the primary click alone closed the dialog.
        assertEquals("secondary,primary,", calls.toString());
        assertNull(dialog.getDialog());
    }

    @Test
    public void aDialogRestoredAfterTheProcessDiedIsClosedWithoutACrash() {
        ActivityController<FragmentActivity> before = Robolectric.buildActivity(FragmentActivity.class).setup();
        HDDialog.Builder builder = new HDDialog.Builder();
        builder.setTitleText("Title");
        builder.show(before.get());
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // The saved bundle holds the fragment manager state, dialog included, for the activity
        // built next.
        before.saveInstanceState(saved);

        // A new activity from the saved state: the fragment manager makes the dialog again.
        FragmentActivity after = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment may remain after the rebuilt dialog closes itself.
        assertEquals(0, after.getSupportFragmentManager().getFragments().size());
    }
}
