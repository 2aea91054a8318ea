/*
 * Checks how BaseTuitionRoomMessage.Factory turns system chat items into room messages, and how
 * custom messages survive JSON and the ChatItem ADAPTER. The systemItem helper builds each chat
 * item with a fixed sender name and avatar, and Factory.create gets the item plus the current
 * user's id. The tests cover the sender's own custom lines and back-end events that become typed
 * messages or fall back to a plain one. They also check that the bulletin accepts an excitation
 * message. A ClassroomConfig singleton is installed before each test unless one already exists.
 */
package app.tuition.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.studyroom.bulletin.BulletinHandleCenter;
import classroom.config.ClassroomConfig;
import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.drariza.chat.ChatItem;

@RunWith(RobolectricTestRunner.class)
public class BaseTuitionRoomMessageTest {

    /** The room's log lines read the classroom config, which the app sets up before any room opens. */
    @Before
    public void setUpClassroomConfig() {
        // ClassroomConfig is a process-wide singleton, so an instance left by an earlier test is
        // kept rather than built again.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
        // The account user id is 7, the same id the excitation tests pass to create as the current
        // user.
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "7");
            // These lambdas implement Kotlin function types from Java, so each has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });
        ClassroomConfig.Companion.setInstance(builder.build());
    }

    /**
     * Builds a system chat item with msg_id 1 and sender name Wang, plus the given sender, content
     * and event type. A null type leaves event_type unset.
     */
    private static ChatItem systemItem(String senderId, String content, ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType type) {
        return new ChatItem.Builder()
                .msg_id("1")
                .chat_type(ChatItem.ChatType.ChatTypeSystem)
                .user_info(new ChatItem.ChatUserInfo.Builder().user_id(senderId).user_name("Wang").avatar_url("a.png").build())
                .rich_text_info(new ChatItem.RichTextInfo.Builder()
                        .event_msg(new ChatItem.RichTextInfo.SystemEventMsg.Builder().event_type(type).build()).build())
                .content(content)
                .build();
    }

    @Test
    public void ownSystemLinesAreReadAsCustomMessages() {
        // The sender 42 is also the current user passed to create, so the content is read as
        // custom message JSON and its customMessageType picks EliteKickMessage. The system event
        // type is expected to be BackEnd even though the item's own event type is null.
        ChatItem item = systemItem("42", "{\"customMessageType\":\"TuitionRoomEliteKickMessage\",\"messageContent\":\"out\"}", null);
        BaseTuitionRoomMessage message = BaseTuitionRoomMessage.Factory.create(item, "42", null);
        assertTrue(message instanceof EliteKickMessage);
        assertEquals("out", message.getMessageContent());
        assertEquals(ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd, message.getSystemEventType());
    }

    @Test
    public void backEndEventsBecomeTypedMessagesAndRawJsonIsCleared() throws Exception {
        // contentType 8 with an excitationMessage yields an ExcitationMessage; the receiver ids
        // arrive as the strings 7 and 9 and are expected back as longs.
        ChatItem excitation = systemItem("teacher", "{\"contentType\":8,\"receiverIds\":[\"7\",\"9\"],\"excitationMessage\":{\"excitationType\":3}}",
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd);
        BaseTuitionRoomMessage message = BaseTuitionRoomMessage.Factory.create(excitation, "7", null);
        assertTrue(message instanceof ExcitationMessage);
        assertEquals(Arrays.asList(7L, 9L), ((ExcitationMessage) message).receiverIds);

        // An encourage line for someone else falls back to the plain message, typed but emptied.
        ChatItem encourage = systemItem("teacher", "{\"contentType\":5,\"receiverIds\":[\"9\"],\"classmateEncourageContent\":{\"classmateName\":\"Li\"}}",
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd);
        BaseTuitionRoomMessage fallback = BaseTuitionRoomMessage.Factory.create(encourage, "7", null);
        assertEquals(BaseTuitionRoomMessage.class, fallback.getClass());
        assertEquals("TuitionClassmateEncourageMessage", fallback.getCustomMessageType());
        assertEquals("", fallback.getMessageContent());
        // The fallback still shows its owner, and the owner name comes from the chat item's
        // user_info.
        assertTrue(fallback.getShowOwner());
        assertEquals("Wang", fallback.getOwnerName());
    }

    /** A room screen as the bulletin takes one: it hands on the room's track events. */
    public static class TrackingActivity extends AppCompatActivity implements EventHandler {
        /**
         * There is no next handler and track events are dropped, so the bulletin can be built on
         * this activity without forwarding anything.
         */
        @Override public EventHandler getNextHandler() { return null; }
        @Override public void setNextHandler(EventHandler handler) { }
        @Override public void handleTrackEvent(EventBuilder builder) { }
    }

    @Test
    public void theBulletinTakesAnExcitationLineWithoutMistakingItForAPraise() {
        ChatItem excitation = systemItem("teacher", "{\"contentType\":8,\"receiverIds\":[\"7\"],\"excitationMessage\":{\"excitationType\":3}}",
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd);
        BaseTuitionRoomMessage message = BaseTuitionRoomMessage.Factory.create(excitation, "7", null);
        // buildActivity(...).get() gives the activity instance without running its lifecycle,
        // which is all the bulletin's constructor receives.
        BulletinHandleCenter bulletin = new BulletinHandleCenter(Robolectric.buildActivity(TrackingActivity.class).get());
        // isDisplayable must accept the excitation message for user 7.
        assertTrue(bulletin.isDisplayable(message));
    }

    @Test
    public void customMessagesSurviveTheirJsonAndTheWire() throws Exception {
        // parseCustomMessage picks the subclass from customMessageType and reads the remaining
        // keys into it; toJson must write teacherName back out.
        JSONObject json = new JSONObject().put("customMessageType", "TuitionRoomPrivateChatStartMessage").put("teacherName", "Zhang");
        BaseTuitionRoomMessage parsed = BaseTuitionRoomMessage.Factory.parseCustomMessage(json);
        assertTrue(parsed instanceof PrivateChatStartMessage);
        assertEquals("Zhang", parsed.toJson().getString("teacherName"));

        ChatItem item = systemItem("1", "hi", ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBanUser);
        // The decoded ChatItem must equal the original, so every field systemItem sets survives
        // encoding through the ADAPTER.
        assertEquals(item, ChatItem.ADAPTER.decode(ChatItem.ADAPTER.encode(item)));
    }

    @Test
    public void aGivenUpSeatSaysSoInTheRoomLine() throws Exception {
        // The third argument picks the text: true gives the given-up-seat line and false gives the
        // plain left-seat line. The true case also passes through toJson and parseCustomMessage,
        // so the flag must survive the JSON.
        String json = DownStageMessage.factory.create("t.png", "Zhang", true).toJson().toString();
        BaseTuitionRoomMessage parsed = BaseTuitionRoomMessage.Factory.parseCustomMessage(new JSONObject(json));
        assertEquals("你的座位让给更有需要的同学，你已离座", parsed.getMessageContent());
        assertEquals("你离开了座位", DownStageMessage.factory.create("t.png", "Zhang", false).getMessageContent());
    }
}
