/*
 * Drives InvitedViewModel.cancelRaiseHand against a local HTTP server that replies with a
 * serialized cancel-raise-hand response carrying a chosen error code. serve builds that reply and
 * points ServiceFactory's base URL at the server. await polls cancelResult while pumping the main
 * looper. tearDown clears the base URL and stops the server so later tests never reach a dead
 * port. Code 0 must give TRUE; a non-zero code, or a call made with no base URL, must give FALSE.
 */
package com.bytedance.eh.onlineclass.invited;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class InvitedViewModelTest {
    /**
     * Kept in a field so tearDown can stop it even when an assertion fails partway through a test.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // The base URL is static ServiceFactory state, so it is reset for whatever test runs next.
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            // A delay of 0 closes the server at once, without waiting for exchanges still in
            // progress.
            server.stop(0);
        }
    }

    @Test
    public void codeZeroCancelsTheRaisedHand() throws Exception {
        serve(0);
        InvitedViewModel model = new InvitedViewModel();
        model.cancelRaiseHand(1L, 2L);
        assertEquals(Boolean.TRUE, await(model));
    }

    @Test
    public void aRefusalOrAFailedCallReportsFalse() throws Exception {
        // 2321 serves only as a non-zero code here; the view model must treat it as not cancelled.
        serve(2321);
        InvitedViewModel refused = new InvitedViewModel();
        refused.cancelRaiseHand(1L, 2L);
        assertEquals(Boolean.FALSE, await(refused));

        // With the base URL cleared, the second model's request has no server to reach, which
        // exercises the failure path.
        ServiceFactory.setBaseUrl(null);
        InvitedViewModel failed = new InvitedViewModel();
        failed.cancelRaiseHand(1L, 2L);
        assertEquals(Boolean.FALSE, await(failed));
    }

    private void serve(int code) throws Exception {
        PB_STUDY_ROOM$CancelRaiseHandResp resp = new PB_STUDY_ROOM$CancelRaiseHandResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.baseResp.error.code = code;
        // Encoded with the same Wire factory and PB meta the client uses, so the view model
        // decodes it as a real reply.
        byte[] body = new WireSerializeFactory().getSerializer(resp, RequestMeta.PB).serialize();
        // Port 0 lets the system pick a free port, which is read back from getAddress() for the
        // base URL; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this endpoint answers: requests the app's own start sends to the same host meanwhile get 404 and
        // cannot take this answer or be recorded.
        server.createContext("/h_cloud/tuition_student/study_room/cancel_raise_hand", exchange -> {
            // The exact byte count is passed, so the reply goes out with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The trailing slash lets the endpoint path join directly under the server root.
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** The call runs on the network scheduler and reports on the main thread. */
    private static Boolean await(InvitedViewModel model) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, stopping as soon as cancelResult holds a
        // value. Idling after each sleep delivers results posted back to the main thread. On
        // timeout, null is returned and the caller's assertEquals fails.
        for (int i = 0; i < 250 && model.cancelResult.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.cancelResult.getValue();
    }
}
