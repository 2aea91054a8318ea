/*
 * Runs a Retrofit client against a local HTTP server to check two interceptors end to end.
 * HeaderInterceptor adds its header map to each outgoing request unless it is built with false,
 * and ResponseInterceptor hands each response to its listed processors. The server's /echo handler
 * records the X-Room header it receives and answers with a fixed body. The tests read the header
 * back from seenHeader and the body from the returned Single.
 */
package app.network3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bytedance.retrofit2.http.GET;
import com.edu.classroom.base.network.adapter.call.factory.AdapterFactory;
import com.sdk.http.client.ConverterFactory;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Single;

import com.sdk.rest.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class NetworkInterceptorsTest {

    interface EchoApi {
        @GET("/echo")
        Single<String> echo();
    }

    /**
     * A fresh server is started on a free port before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * JUnit makes a new test instance for each test, so this list holds only the current test's
     * requests. Each entry is the string form of the X-Room value list.
     */
    private final List<String> seenHeader = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/echo", exchange -> {
            // get returns the list of values for the header, so a single X-Room: 42 is recorded as
            // [42], and a missing header is recorded as the text null.
            seenHeader.add(String.valueOf(exchange.getRequestHeaders().get("X-Room")));
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void headersAreAddedAndProcessorsSeeTheSuccessfulBody() {
        ResponseInterceptor tracker = new ResponseInterceptor();
        List<Object> processed = new ArrayList<>();
        // The processor records the body it sees and returns the response unchanged, so the call
        // still receives the body.
        tracker.interceptors.add(response -> {
            processed.add(response.body());
            return response;
        });
        HeaderInterceptor headers = new HeaderInterceptor() {
            @Override
            public HashMap<String, String> headers() {
                HashMap<String, String> map = new HashMap<>();
                map.put("X-Room", "42");
                // The empty value sits beside X-Room, and only X-Room is asserted on, so this
                // entry just must not break the request.
                map.put("X-Empty", "");
                return map;
            }
        };
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost:" + server.getAddress().getPort())
                .client(ClientProvider.instance)
                .addConverterFactory(new ConverterFactory())
                .addInterceptor(tracker)
                .addInterceptor(headers)
                .addCallAdapterFactory(AdapterFactory.create())
                .build();

        String body = retrofit.create(EchoApi.class).echo().blockingGet();

        assertEquals("hello", body);
        // One request carrying one X-Room value gives a list holding [42], which prints as [[42]].
        assertEquals("[[42]]", seenHeader.toString());
        assertEquals(1, processed.size());
        // The processor ran exactly once and saw the already-converted body as the string hello.
        assertEquals("hello", processed.get(0));
    }

    @Test
    public void disabledHeaderInterceptorSendsTheRequestUnchanged() {
        HeaderInterceptor headers = new HeaderInterceptor(false) {
            @Override
            public HashMap<String, String> headers() {
                HashMap<String, String> map = new HashMap<>();
                map.put("X-Room", "42");
                return map;
            }
        };
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost:" + server.getAddress().getPort())
                .client(ClientProvider.instance)
                .addConverterFactory(new ConverterFactory())
                .addInterceptor(headers)
                .addCallAdapterFactory(AdapterFactory.create())
                .build();

        retrofit.create(EchoApi.class).echo().blockingGet();

        // String.valueOf on a null list gives the text null, which is how an absent X-Room header
        // shows up here.
        assertTrue(seenHeader.get(0).equals("null"));
    }
}
