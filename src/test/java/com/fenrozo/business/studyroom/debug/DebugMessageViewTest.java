/*
 * Checks DebugMessageView's RecyclerView: one added message becomes one row, whose title comes
 * from its MessageType and whose content is the given text, and clearMessages leaves no rows. Rows
 * only exist after a measure and layout pass, so layOut runs after each change before the children
 * are counted.
 */
package com.fenrozo.business.studyroom.debug;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.debug.message.MessageType;

@RunWith(RobolectricTestRunner.class)
public class DebugMessageViewTest {
    /**
     * Exact 600×800 specs give the list a real size; without a layout pass getChildCount would
     * stay zero however many messages were added.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 800);
    }

    @Test
    public void addedMessageShowsAsARowAndClearEmptiesTheList() {
        DebugMessageView view = new DebugMessageView(RuntimeEnvironment.getApplication());
        view.addMessage(MessageType.ENTER_ROOM_SUCCESS, "room 7");
        layOut(view);

        // The inner list is found by id inside the custom view's own inflated layout.
        RecyclerView list = view.findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // The title is the fixed text mapped from ENTER_ROOM_SUCCESS, not the content string.
        assertEquals("进房成功", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("room 7", ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());

        // Clearing needs another layout before the child count drops to zero.
        view.clearMessages();
        layOut(view);
        assertEquals(0, list.getChildCount());
    }
}
