/*
 * Checks that both study room guide dialog dismiss actions send a dismiss event. The test swaps
 * the event logger's sender for a recorder and calls each action as the dialog would on close.
 */
package app.studyroom.dialog;

import static org.junit.Assert.assertEquals;

import app.albedor.EventLogger;

import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Closing a study room guide dialog reports the guide window's dismiss, as its show and click are reported.
 */
@RunWith(RobolectricTestRunner.class)
public class DismissActionTest {
    /**
     * Captured when the test object is made, before any sender is swapped, so tearDown can put it
     * back for later tests.
     */
    private final EventLogger.EventSender previous = EventLogger.sender;

    @After
    public void tearDown() {
        EventLogger.setSender(previous);
    }

    @Test
    public void closingEitherGuideDialogReportsTheDismiss() throws Exception {
        List<String> events = new ArrayList<>();
        // Each event is reduced to its name and its room_id param. optString yields an empty
        // string when room_id is absent.
        EventLogger.setSender((name, params) -> events.add(name + " " + params.optString("room_id")));

        for (kotlin.jvm.functions.Function1<? super HDCustomDialog, kotlin.Unit> action :
                java.util.Arrays.asList(NormalDismissAction.INSTANCE, GreenHandDismissAction.INSTANCE)) {
            HDCustomDialog.Builder builder = new HDCustomDialog.Builder();
            builder.setOnDismiss(action);
            HDCustomDialog dialog = new HDCustomDialog(builder);
            // What HDCustomDialog.onDismiss hands the close on to.
            dialog.builder.onDismiss.invoke(dialog);
        }

        assertEquals(2, events.size());
        // Both actions send the same event name and room_id, so the order of the two entries does
        // not tell them apart.
        assertEquals("room_guide_window_dismiss 0", events.get(0));
        assertEquals("room_guide_window_dismiss 0", events.get(1));
    }
}
