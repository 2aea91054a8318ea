/*
 * Checks HDCustomDialog.Builder shown on a FragmentActivity. The builder inflates the given layout
 * and applies cancelable. It must run onViewCreated, onStart and onDismiss in that order. A second
 * test checks that when the fragment manager rebuilds the dialog from saved state, the rebuilt
 * dialog removes itself and leaves no fragment behind.
 */
package com.fenrozo.commonbusiness.context.uistandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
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
public class HDCustomDialogTest {

    @Test
    public void builderLayoutAndCallbacksRunInOrder() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        HDCustomDialog.Builder builder = new HDCustomDialog.Builder();
        builder.setLayoutId(R.layout.ui_standard_layout_dialog_hint2);
        builder.setCancelable(false);
        builder.setOnViewCreated(d -> {
            calls.append("view,");
            ((TextView) d.getView(R.id.tv_hint_msg)).setText("Hello");
            return Unit.INSTANCE;
        });
        builder.setOnStart(d -> {
            calls.append("start,");
            return Unit.INSTANCE;
        });
        builder.setOnDismiss(d -> {
            calls.append("dismiss");
            return Unit.INSTANCE;
        });

        // Shows with only the activity given; mask 2 leaves the second argument at its default.
        HDCustomDialog dialog = HDCustomDialog.Builder.show$default(builder, screen, null, 2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", ((TextView) dialog.getView(R.id.tv_hint_msg)).getText().toString());
        // setCancelable(false) from the builder carries over to the shown dialog.
        assertFalse(dialog.isCancelable());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("view,start,dismiss", calls.toString());
    }

    @Test
    public void aDialogRestoredAfterTheProcessDiedIsClosedWithoutACrash() {
        ActivityController<FragmentActivity> before = Robolectric.buildActivity(FragmentActivity.class).setup();
        HDCustomDialog.Builder builder = new HDCustomDialog.Builder();
        builder.setLayoutId(R.layout.ui_standard_layout_dialog_hint2);
        HDCustomDialog.Builder.show$default(builder, before.get(), null, 2, null);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // The saved bundle includes the fragment manager state, so the dialog fragment is part of
        // it.
        before.saveInstanceState(saved);

        // A new activity from the saved state: the fragment manager makes the dialog again.
        FragmentActivity after = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment may remain, so the rebuilt dialog must remove itself instead of showing
        // without its builder settings.
        assertEquals(0, after.getSupportFragmentManager().getFragments().size());
    }
}
