/*
 * Serves the online-user path from a local HttpServer that decodes the protobuf request and
 * answers one LiteUserInfo per requested id, with icon uri "avatar-" plus the id. It then points
 * ServiceFactory at that server, binds a seat and waits for the avatar LiveData. Because the reply
 * echoes the ids it was sent, "avatar-42" can only arrive if the "42" given to bindSeat reached
 * the request as user id 42. tearDown resets the static base URL and stops the server.
 */
package com.fenrozo.business.studyroom.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomOnlineUserReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomOnlineUserResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class StudentViewModelTest {
    /**
     * Kept in a field so tearDown can stop it even when the test fails early.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aStudentBoundToASeatGetsTheSeatUsersAvatar() throws Exception {
        // The online user list answers each asked id with that user's avatar.
        WireSerializeFactory factory = new WireSerializeFactory();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/ehs/self_learning_v2/get_online_user", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            byte[] body;
            try {
                // The request bytes are wrapped as protobuf and decoded so the asked user ids can
                // be echoed.
                PB_Ehs_StudyRoom$GetRoomOnlineUserReq req = (PB_Ehs_StudyRoom$GetRoomOnlineUserReq)
                        factory.getDeserializer(ServiceFactory.getCharsetUtils().wrapBytes(request, RequestMeta.PB), PB_Ehs_StudyRoom$GetRoomOnlineUserReq.class).deserialize();
                PB_Ehs_StudyRoom$GetRoomOnlineUserResp resp = new PB_Ehs_StudyRoom$GetRoomOnlineUserResp();
                resp.baseResp = new PB_Base$BaseResp();
                resp.userList = new ArrayList<>();
                // A request without ids gets an empty, non-null user list.
                if (req.userIds != null) {
                    for (Long id : req.userIds) {
                        Model_User$LiteUserInfo user = new Model_User$LiteUserInfo();
                        user.userId = id;
                        user.icon = new Model_Common$Image();
                        // Example: id 42 gives "avatar-42", the value the test waits for.
                        user.icon.uri = "avatar-" + id;
                        resp.userList.add(user);
                    }
                }
                body = factory.getSerializer(resp, RequestMeta.PB).serialize();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Content length equals the serialized body, and closing the stream in
            // try-with-resources completes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        StudentViewModel viewModel = new StudentViewModel();
        List<String> avatars = new ArrayList<>();
        viewModel.getAvatarUri().observeForever(avatars::add);

        // The seat user id goes in as a string.
        viewModel.bindSeat("42", "stu", "0");
        // Up to 250 × 20 ms, about 5 s, sleeping so the request can finish and idling so the
        // result reaches observers.
        for (int i = 0; i < 250 && !avatars.contains("avatar-42"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Checks the latest LiveData value, so a later overwrite of the avatar would also fail.
        assertEquals("avatar-42", viewModel.getAvatarUri().getValue());
    }
}
