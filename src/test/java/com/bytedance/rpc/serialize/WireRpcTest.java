/*
 * Tests of the Wire-based RPC layer. The first encodes an annotated message to protobuf bytes,
 * checks them exactly and reads them back through an in-memory BodySource. The second posts a
 * service call to a local server set as the base URL. The third expects an IOException when no
 * host is set. Because ServiceFactory's base URL is shared static state, tearDown resets it to
 * null and stops any server.
 */
package com.bytedance.rpc.serialize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.welsato.h.model_feed.proto.Model_Feed$ImageUrl;
import com.welsato.h.model_feed.proto.Model_Feed$Url;
import com.welsato.h.play.proto.Pb_Play_Service;
import com.welsato.h.play_biz.proto.PB_Play_Biz$GeneratePreSaleReq;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;
import com.welsato.h.service.proto.Pb_In_Service;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.rpc.transport.BodySource;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

public class WireRpcTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // Resetting the base URL stops a server address from one test reaching the no-host test.
        // JUnit does not promise a method order.
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void annotatedMessageRoundTripsThroughWireSerializer() throws Exception {
        WireSerializeFactory factory = new WireSerializeFactory();
        Model_Feed$ImageUrl image = new Model_Feed$ImageUrl();
        image.url = "a";
        image.width = 3;
        Model_Feed$Url first = new Model_Feed$Url();
        first.url = "b";
        Model_Feed$Url second = new Model_Feed$Url();
        second.url = "c";
        image.urlList = Arrays.asList(first, second);

        // Each field starts with a key byte, (field number << 3) | wire type. 0x0a is field 1
        // length-delimited, 0x10 is field 2 varint, 0x1a is field 3 length-delimited, and 0x28 is
        // field 5 varint. Field 5 is written with 0 even though the test never sets it.
        byte[] bytes = factory.getSerializer(image, RequestMeta.PB).serialize();
        // tag 1 "a", tag 2 varint 3, tag 3 twice (each a message with tag 1), tag 5 varint 0.
        assertArrayEquals(new byte[]{0x0a, 1, 'a', 0x10, 3, 0x1a, 3, 0x0a, 1, 'b', 0x1a, 3, 0x0a, 1, 'c', 0x28, 0}, bytes);

        // Reads the same bytes back through the BodySource, yielding a new object whose fields are
        // checked one by one.
        Model_Feed$ImageUrl back = (Model_Feed$ImageUrl) factory.getDeserializer(source(bytes), Model_Feed$ImageUrl.class).deserialize();
        assertEquals("a", back.url);
        assertEquals(3, back.width);
        assertEquals(2, back.urlList.size());
        assertEquals("c", back.urlList.get(1).url);
    }

    @Test
    public void serviceCallPostsProtobufToConfiguredHost() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this endpoint answers: requests the app's own start sends to the same host meanwhile get 404 and
        // cannot be recorded.
        server.createContext("/h_cloud/play/biz/presale/generate", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type"));
            // A length of 0 starts a chunked response, and close ends it with an empty body.
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        server.start();
        // The trailing slash ends the base URL so the service path is appended after it.
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        // Only a non-null result is asserted; the empty reply body is not checked.
        assertNotNull(Pb_Play_Service.generatePreSale(new PB_Play_Biz$GeneratePreSaleReq()));
        // The one recorded entry shows the method, the path and the protobuf content type the call
        // used.
        assertEquals(Arrays.asList("POST /h_cloud/play/biz/presale/generate application/x-protobuf"), seen);
    }

    @Test
    public void callWithoutHostFailsAsUnreachable() {
        PB_Share$ExchangeUrlReq req = new PB_Share$ExchangeUrlReq();
        req.code = "abcdefgh";
        // test() subscribes an RxJava TestObserver. The first recorded error must be an
        // IOException, since no base URL is configured.
        Throwable error = Pb_In_Service.exchangeUrlRxJava(req).test().errors().get(0);
        assertTrue(error instanceof IOException);
    }

    /**
     * Wraps a byte array as the BodySource the deserializer reads. Each openStream call returns a
     * fresh stream starting at position 0.
     */
    private static BodySource source(byte[] bytes) {
        return new BodySource() {
            @Override
            public String getContentType() {
                return "application/x-protobuf";
            }

            @Override
            public InputStream openStream() {
                return new ByteArrayInputStream(bytes);
            }

            @Override
            public long getContentLength() {
                return bytes.length;
            }
        };
    }
}
