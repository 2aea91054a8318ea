/*
 * Robolectric tests for the confirm popup that `PopupWidgetFactoryImpl` creates. One test checks
 * that the view model's texts and listener are bound to the dialog's builder and click actions.
 * The other checks that `show` builds no dialog while no activity is tracked.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.popup2.ConfirmDialog;
import app.popup2.PopupController;
import app.popup2.PopupListener;
import app.popup2.PopupViewModel;
import app.util.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class PopupWidgetFactoryImplTest {

    @Test
    public void theConfirmControllerTakesItsTextsAndButtonsFromTheViewModel() {
        PopupController controller = new PopupWidgetFactoryImpl().createController();
        List<String> outcomes = new ArrayList<>();
        // The arguments map onto the dialog as follows: "Leave" is expected as the primary button
        // and "Stay" as the secondary one.
        controller.bindViewModel(new PopupViewModel(0, "Leave the room?", null, "Stay", "Leave", new PopupListener() {
            @Override
            public void onConfirm() {
                outcomes.add("confirm");
            }

            @Override
            public void onCancel() {
                outcomes.add("cancel");
            }
        }, false));

        ConfirmDialog dialog = (ConfirmDialog) controller;
        assertEquals("Leave the room?", dialog.builder.getTitleText());
        assertEquals("Leave", dialog.builder.getPrimaryButtonText());
        assertEquals("Stay", dialog.builder.getSecondaryButtonText());
        // The right click reaches `onConfirm` and the left click reaches `onCancel`, giving the
        // order asserted below.
        dialog.getRightClickAction().invoke();
        dialog.getLeftClickAction().invoke();
        assertEquals(Arrays.asList("confirm", "cancel"), outcomes);
    }

    @Test
    public void withoutAnActivityOnTopNothingIsShown() {
        ActivityTracker.activityStack.clear(); // activities of earlier tests in this JVM are never destroyed
        ConfirmDialog dialog = (ConfirmDialog) new PopupWidgetFactoryImpl().createController();
        dialog.show();
        // With the activity stack empty, `show` leaves the `dialog` field null.
        assertNull(dialog.dialog);
    }
}
