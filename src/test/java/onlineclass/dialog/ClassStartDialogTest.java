package onlineclass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.room.OnlineClassStudyRoomActivity;
import com.bytedance.eh.onlineclass.service.OnlineClassService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.prefs.store.LoginPrefs;
import inbox.InboxListenerRegistry;
import onlineclass.manager.OnlineClassManager;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

/** The online class's "class begins" push (inbox type 85, sub type 1) shows its dialog over the page on top. */
@RunWith(RobolectricTestRunner.class)
public class ClassStartDialogTest {

    @Before
    public void setUp() {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        LoginPrefs.INSTANCE.setUserId(1001L);
        // Not in a room yet (the manager is app-wide: another test may have joined one).
        OnlineClassManager.INSTANCE.getRoomState().setUserId(0L);
    }

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
    }

    @Test
    public void theClassBeginPushShowsTheDialogWhoseEnterJoinsTheStudyRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        // The join runs off the main thread; its answer is handed back on it.
        Intent room = null;
        for (int i = 0; i < 500 && room == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            room = shadowOf(app).getNextStartedActivity();
        }

        // Joined today's course of the stand-in server: its room, the class service, then the room page.
        assertNotNull(room);
        assertEquals(OnlineClassStudyRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(3001L, OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(OnlineClassService.class.getName(), service.getComponent().getClassName());
        assertEquals("join_study_room", service.getAction());
    }
}
