/*
 * Serves a serialized study-info response from a local HTTP server, points the service factory's
 * base URL at it, and checks that the API call decodes each field that was set and requests the
 * expected path. tearDown sets the base URL back to null and stops the server. Without that, the
 * shared factory would keep pointing at a closed port.
 */
package ehs.rpc;

import static org.junit.Assert.assertEquals;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserStudyInfoReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserStudyInfoResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class EhsApiTest {
    private HttpServer server;

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theDaysStudyInfoComesBackFromItsEndpoint() throws Exception {
        PB_Ehs_StudyRoom$UserStudyInfoResp resp = new PB_Ehs_StudyRoom$UserStudyInfoResp();
        resp.todayStudyDuration = 150;
        resp.defeatedMates = 0.5f;
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.logId = "log-7";
        // The response is serialized in the PB format, and the call must decode it back into the
        // same field values.
        byte[] body = new WireSerializeFactory().getSerializer(resp, RequestMeta.PB).serialize();
        // A one-element array lets the handler lambda, running on the server's thread, record the
        // path for the test to read after the call returns.
        String[] path = new String[1];
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this endpoint answers: requests the app's own start sends to the same host meanwhile get 404 and
        // cannot overwrite the recorded path.
        server.createContext("/h_cloud/ehs/self_learning_v2/user_study_info", exchange -> {
            path[0] = exchange.getRequestURI().getPath();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        PB_Ehs_StudyRoom$UserStudyInfoResp got = EhsApi.userStudyInfo(new PB_Ehs_StudyRoom$UserStudyInfoReq());

        assertEquals(150, got.todayStudyDuration);
        // A delta of 0 demands exactly 0.5f. That is possible because 0.5 is exact as a binary
        // float.
        assertEquals(0.5f, got.defeatedMates, 0f);
        assertEquals("log-7", got.baseResp.logId);
        assertEquals("/h_cloud/ehs/self_learning_v2/user_study_info", path[0]);
    }
}
