package onlineclass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.room.OnlineClassStudyRoomActivity;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import inbox.InboxListenerRegistry;

/** The online class's "class begins" push (inbox type 85, sub type 1) shows its dialog over the page on top. */
@RunWith(RobolectricTestRunner.class)
public class ClassStartDialogTest {

    @Test
    public void theClassBeginPushShowsTheDialogWhoseEnterOpensTheStudyRoom() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PB_InboxPayload$InboxPayload push = new PB_InboxPayload$InboxPayload();
        push.type = 85;
        push.subType = 1;
        // The inbox hands the push to the listeners the start tasks registered (as its dispatch does).
        for (OnPersistentConnMsgListener listener : new ArrayList<>(InboxListenerRegistry.listeners)) {
            listener.onReceiveMsg(push);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("ClassStartDialog");
        assertTrue(dialog instanceof ClassStartDialog);
        assertEquals(Lifecycle.State.RESUMED, dialog.getLifecycle().getCurrentState());
        dialog.requireView().findViewById(R.id.class_start_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnlineClassStudyRoomActivity.class.getName(), next.getComponent().getClassName());
    }
}
