/*
 * Sends feedback through FeedbackSubmitter to a local HttpServer and decodes the protobuf request
 * the server receives. The server answers the report path with a serialized SErrorReportResp, and
 * ServiceFactory's base URL is pointed at it. The test then waits on a latch and checks that item
 * id 7 was sent and that the unhelpful verdict arrived as option 2.
 */
package app.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$SErrorReportReq;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$SErrorReportResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;
import search.questioncard.status.HelpfulFeedback;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSubmitterTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // The base URL is static, so it is reset after each test; server is still null if the test
        // failed before creating it.
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void anUnhelpfulVerdictIsSentInTheReport() throws Exception {
        WireSerializeFactory factory = new WireSerializeFactory();
        PB_Ehs_ImageSearch$SErrorReportResp resp = new PB_Ehs_ImageSearch$SErrorReportResp();
        resp.baseResp = new PB_Base$BaseResp();
        // The reply is an empty response with only baseResp set, serialized once and written back
        // for every request.
        byte[] body = factory.getSerializer(resp, RequestMeta.PB).serialize();
        // A one-slot array lets the handler lambda hand the decoded request back, since a lambda
        // cannot assign a local variable.
        PB_Ehs_ImageSearch$SErrorReportReq[] sent = new PB_Ehs_ImageSearch$SErrorReportReq[1];
        CountDownLatch received = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/ehs/feedback/report", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            try {
                sent[0] = (PB_Ehs_ImageSearch$SErrorReportReq) factory.getDeserializer(
                        ServiceFactory.getCharsetUtils().wrapBytes(request, RequestMeta.PB), PB_Ehs_ImageSearch$SErrorReportReq.class).deserialize();
            } catch (Exception e) {
                // A decode failure escapes the handler before countDown, so the await below times
                // out and the test fails.
                throw new RuntimeException(e);
            }
            received.countDown();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        new FeedbackSubmitter().send(7L, 8L, 9L, HelpfulFeedback.UNHELPFUL, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);

        // The request can reach the server's thread after send returns; the latch waits up to 10
        // seconds and, once counted down, makes sent[0] visible to this thread.
        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertEquals(7L, sent[0].itemId);
        assertEquals(List.of(2), sent[0].options);
    }
}
