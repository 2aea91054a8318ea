/*
 * Covers entering TutorOneOneActivity. setUpClassroomConfig installs a ClassroomConfig with fixed
 * account and device values before each test, and tearDown clears ServiceFactory's base URL and
 * stops any local server. One test accepts an invitation and checks the room's ids, classroom
 * token, view models and views. The other points the RPC base URL at a server that records the
 * status of each tutor-patch request and answers 404, then checks that a failed room entry never
 * sends status 4.
 */
package com.bytedance.eh.onlineclass.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.invited.InvitedActivity;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TutorPatchReq;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import p.l_2;

import app.rpc.transport.BodySource;
import rpc.core.ServiceFactory;

import classroom.config.ClassroomConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TutorOneOneActivityTest {
    /**
     * Set only by the test that serves requests; tearDown checks it for null.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    /** The classroom config the app sets up before a room is entered. */
    @Before
    public void setUpClassroomConfig() {
        // Each provider returns a fixed value, so anything the room reads from the config is
        // predictable.
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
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
        // Assigned directly, so ClassroomConfig.getInstance() in the room returns this config.
        ClassroomConfig.instance = builder.build();
    }

    @Test
    public void acceptingAnInvitationOpensTheTutorRoom() {
        Application app = RuntimeEnvironment.getApplication();
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite invite = new Model_Study_Room$StudyRoomPushContent.TutorRoomInvite();
        invite.studyRoomId = 11L;
        invite.tutorRoomId = 22L;
        // Type 2 must come through to the room's tutorType field.
        invite.tutorType = 2;
        InvitedActivity.Companion.start(app, invite);
        InvitedActivity invited = Robolectric.buildActivity(InvitedActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // Accept goes through the route //onlineclass/tutor_classroom.
        invited.findViewById(R.id.invited_accept).performClick();
        // Read from the invited activity's shadow, because the start was made from that activity,
        // not from the application.
        Intent started = shadowOf(invited).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TutorOneOneActivity.class.getName(), started.getComponent().getClassName());

        TutorOneOneActivity room = Robolectric.buildActivity(TutorOneOneActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Each invite id must land in its own field: 22 as tutor room, 11 as study room.
        assertEquals(22L, room.tutorRoomId);
        assertEquals(11L, room.studyRoomId);
        assertEquals(2, room.tutorType);
        // The room id went to the classroom config, and the room's view models are in place.
        assertEquals("22", ClassroomConfig.getInstance().getToken());
        assertNotNull(room.getRoomControlViewModel());
        assertNotNull(room.getCourseWareViewModel());
        assertNotNull(room.findViewById(R.id.teacher_keynote_container));
        assertNotNull(room.mCloseBtn);
    }
    @Test
    public void aFailedRoomEntryIsNotReportedAsEntered() throws Exception {
        List<Integer> patched = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/tuition_student/study_room/tutor_patch", exchange -> {
            // The whole body is read before replying, and the request's Content-Type is handed to
            // the deserializer through BodySource.
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            // HttpHandler.handle may only throw IOException, so any other failure from decoding is
            // wrapped in RuntimeException.
            try {
                patched.add(((PB_STUDY_ROOM$TutorPatchReq) new WireSerializeFactory().getDeserializer(new BodySource() {
                    public String getContentType() { return type; }
                    public InputStream openStream() { return new ByteArrayInputStream(body); }
                    public long getContentLength() { return body.length; }
                }, PB_STUDY_ROOM$TutorPatchReq.class).deserialize()).status);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A 404 with length -1 sends no body, so every patch request fails after its status
            // has been recorded.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
        // Only the two room ids are supplied; no tutor type extra is set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorOneOneActivity.class)
                .putExtra("study_room_id", 11L).putExtra("tutor_room_id", 22L);

        // No classroom server answers here, so the room entry fails.
        TutorOneOneActivity room = Robolectric.buildActivity(TutorOneOneActivity.class, intent).setup().get();
        // Up to 100 rounds of 50 ms, about five seconds, until the room-info LiveData holds a
        // value.
        for (int i = 0; i < 100 && room.getRoomControlViewModel().getRoomInfoLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(l_2.f(room.getRoomControlViewModel().getRoomInfoLiveData().getValue()));
        // A further second of polling lets any patch request that follows the failed entry reach
        // the server before the list is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Status 4 tells the study room the student entered the tutor room.
        assertFalse(patched.toString(), patched.contains(4));
    }
}
