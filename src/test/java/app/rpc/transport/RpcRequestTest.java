/*
 * Checks how RpcRequest's builder forms the final URL from a config host, a URL and a path.
 */
package app.rpc.transport;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rpc.core.ConfigBuilder;

@RunWith(RobolectricTestRunner.class)
public class RpcRequestTest {

    @Test
    public void theConfigHostReplacesTheUrlHostAndThePathIsJoinedOn() {
        RpcRequest request = RpcRequest.newBuilder(1)
                .setConfig(new ConfigBuilder().setHost("https://api.example/").build())
                .setUrl("http://old.example/v1")
                .setPath("/users")
                .build();

        // The config host's scheme and host replace the URL's, the /v1 path stays, and /users is
        // joined on with a single slash.
        assertEquals("https://api.example/v1/users", request.getUrl());
        // The number given to newBuilder comes back as the priority.
        assertEquals(1, request.getPriority());
    }

    @Test
    public void withoutAConfigTheUrlStaysAsGiven() {
        RpcRequest request = RpcRequest.newBuilder(0).setUrl("http://old.example/v1").build();

        assertEquals("http://old.example/v1", request.getUrl());
    }
}
