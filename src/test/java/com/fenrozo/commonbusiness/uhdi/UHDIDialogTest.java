/*
 * Shows a two-button UHDIDialog on a FragmentActivity. It checks the title, which buttons are
 * visible and that the two buttons look different. It then checks that each click on left, right
 * and the close icon reaches the model's callback in order. After the close, the dialog has no
 * Dialog object left.
 */
package com.fenrozo.commonbusiness.uhdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.DialogAction;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class UHDIDialogTest {

    @Test
    public void twoButtonsReportTheirActionAndCloseDismisses() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<DialogAction> actions = new ArrayList<>();
        UHDIDialog.UHDIDialogModel model = new UHDIDialog.UHDIDialogModel();
        model.setTitle("Title");
        model.setMessage("Message");
        model.setLeftText("Cancel");
        model.setRightText("OK");
        // The callback is a Kotlin function type, so the Java lambda has to return
        // `Unit.INSTANCE`; it records each action in click order.
        model.setCallback((popup, action) -> {
            actions.add(action);
            return Unit.INSTANCE;
        });
        UHDIDialog dialog = model.createDialog();
        dialog.show(screen);
        // Idling the main looper runs the posted show work, so the dialog's view exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        // The title set as a String (DialogConfig.setTitle) shows.
        assertEquals("Title", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        UHDIButton left = view.findViewById(R.id.btn_left);
        UHDIButton right = view.findViewById(R.id.btn_right);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("OK", right.getText().toString());
        // With both left and right text set, the single-button slot stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.btn_single).getVisibility());
        // The layout gives the two buttons different styles (secondary, primary): their text colours differ.
        assertNotEquals(left.getCurrentTextColor(), right.getCurrentTextColor());

        left.performClick();
        right.performClick();
        // The close icon is clicked last, so the LEFT and RIGHT actions are reported before the
        // dialog goes away.
        view.findViewById(R.id.icon_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogAction.LEFT, DialogAction.RIGHT, DialogAction.CLOSE), actions);
        // A null Dialog after the close click and idle means the dialog was dismissed.
        assertEquals(null, dialog.getDialog());
    }
}
