/*
 * Runs StudyRoomApi.getStudentInfo end to end under Robolectric. In the first test a JDK
 * HttpServer on localhost serves a response at the student info path, serialized with the same
 * Wire serializer the RPC layer uses. In the second test no local server is set as the base URL,
 * and the call ends in a ServiceException. Both tests go through one callback that writes its
 * outcome into a one-slot array. await then pumps the main looper until that slot fills, because
 * the result is posted back to the main thread.
 */
package tuition.studyroom.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudentInfoResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceException;
import rpc.core.ServiceFactory;
import rpc.core.callback.RpcCallback;

@RunWith(RobolectricTestRunner.class)
public class StudyRoomApiTest {
    /**
     * Stays null in the test that starts no server, which is why tearDown checks it before
     * stopping.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // The base URL is static on ServiceFactory, so it is reset after each test. Otherwise the
        // next test could point at a server that has already stopped.
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void studentInfoArrivesInTheCallbackAsTheResponseType() throws Exception {
        PB_STUDY_ROOM$GetStudentInfoResp resp = new PB_STUDY_ROOM$GetStudentInfoResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.logId = "log-1";
        byte[] body = new WireSerializeFactory().getSerializer(resp, RequestMeta.PB).serialize();
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this endpoint answers: requests the app's own start sends to the same host meanwhile get 404 and
        // cannot take this answer or be recorded.
        server.createContext("/h_cloud/tuition_student/study_room/student/info", exchange -> {
            // The declared length is the exact serialized size, so the client can read the whole
            // body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        // One slot holds either the response or the error, whichever the callback receives.
        Object[] outcome = new Object[1];
        StudyRoomApi.getStudentInfo(new PB_STUDY_ROOM$GetStudentInfoReq(), callback(outcome));
        await(outcome);

        assertTrue(outcome[0] instanceof PB_STUDY_ROOM$GetStudentInfoResp);
        assertEquals("log-1", ((PB_STUDY_ROOM$GetStudentInfoResp) outcome[0]).baseResp.logId);
    }

    @Test
    public void withoutAServerTheCallbackGetsTheWrappedError() throws Exception {
        // No local server is set as the base URL here, so the call takes the error path.
        Object[] outcome = new Object[1];
        StudyRoomApi.getStudentInfo(new PB_STUDY_ROOM$GetStudentInfoReq(), callback(outcome));
        await(outcome);

        assertTrue(outcome[0] instanceof ServiceException);
        ServiceException error = (ServiceException) outcome[0];
        // No handler claims an IOException, so it keeps its message and carries no code.
        assertFalse(error.hasErrorCode());
        // The underlying IOException stays reachable as the cause.
        assertTrue(error.getCause() instanceof IOException);
    }

    /**
     * Both outcomes land in the same slot, and the tests tell them apart with instanceof.
     */
    private static RpcCallback<PB_STUDY_ROOM$GetStudentInfoResp> callback(Object[] outcome) {
        return new RpcCallback<PB_STUDY_ROOM$GetStudentInfoResp>() {
            @Override
            public void onSuccess(PB_STUDY_ROOM$GetStudentInfoResp data) {
                outcome[0] = data;
            }

            @Override
            public void onError(ServiceException error) {
                outcome[0] = error;
            }
        };
    }

    /** The call runs in the background and posts its outcome to the main thread. */
    private static void await(Object[] outcome) throws InterruptedException {
        // Proves the call did not finish synchronously, so a filled slot after the loop can only
        // come from the posted callback.
        assertNull(outcome[0]);
        // Tries at most 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper so
        // a posted callback can run, and the loop stops early once the slot is set.
        for (int i = 0; i < 250 && outcome[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Failing here means no callback arrived within the time limit.
        assertNotNull(outcome[0]);
    }
}
