/*
 * Shows HintDialog as a fragment in a Robolectric FragmentActivity and checks how its chained
 * calls shape the view. A null title and an empty negative text hide those views, while set ones
 * show them. Button callbacks get the dialog, so each callback decides whether the dialog closes.
 * After each show or dismissal, the test idles the main looper so the fragment transaction has run
 * before the view is read.
 */
package com.fenrozo.common.uistandard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HintDialogTest {

    @Test
    public void emptyTitleAndNegativeAreHiddenAndTheClickKeepsTheDialog() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda count clicks, since a lambda may only capture
        // effectively final locals.
        int[] positive = {0};
        HintDialog dialog = new HintDialog()
                .message(null, null, "Body")
                .negativeButton(null, "", null)
                .positiveButton(null, "OK", d -> {
                    positive[0]++;
                    return Unit.INSTANCE;
                });
        dialog.show(screen.getSupportFragmentManager(), "hint");
        // show commits the fragment asynchronously; idling the main looper runs that commit, so
        // getView is no longer null.
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals(View.GONE, view.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_first).getVisibility());
        assertEquals("Body", ((TextView) view.findViewById(R.id.tv_hint_msg)).getText().toString());
        // With the negative button hidden, tv_second carries the positive text and callback.
        TextView second = view.findViewById(R.id.tv_second);
        assertEquals("OK", second.getText().toString());

        second.performClick();
        assertEquals(1, positive[0]);
        // A click does not dismiss the dialog by itself.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void titleAndNegativeShowWhenSet() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] negative = {0};
        HintDialog dialog = new HintDialog()
                .message("Title", null, "Body")
                .negativeButton(null, "Cancel", d -> {
                    negative[0]++;
                    // The dialog closes only because the callback calls dismiss itself.
                    d.dismiss();
                    return Unit.INSTANCE;
                });
        dialog.show(screen.getSupportFragmentManager(), "hint");
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = dialog.getView().findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Title", title.getText().toString());
        dialog.getView().findViewById(R.id.tv_first).performClick();
        // The dismissal is posted, so the looper must idle before getDialog can be expected to
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, negative[0]);
        assertEquals(null, dialog.getDialog());
    }
}
