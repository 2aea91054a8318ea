/*
 * Checks how RequestImpl turns its settings into an OkHttp request. Headers must arrive as HTTP
 * headers with the URL left as given, and form params must become a FormBody rather than headers.
 * Each test builds a fresh RequestImpl, sets the URL, sets one kind of data, then calls
 * buildRequest.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
public class RequestImplTest {

    @Test
    public void headersAreSentAsHeadersNotInTheUrl() {
        RequestImpl request = new RequestImpl();
        request.setUrl("http://localhost/api");
        request.setHeaders(Collections.singletonMap("X-Token", "t1"));

        okhttp3.Request built = request.buildRequest();

        assertEquals("t1", built.header("X-Token"));
        // Comparing the whole URL string shows that no query part was appended for the header.
        assertEquals("http://localhost/api", built.url().toString());
    }

    @Test
    public void formParamsAreSentAsAFormBodyNotAsHeaders() {
        RequestImpl request = new RequestImpl();
        request.setUrl("http://localhost/api");
        request.setFormParams(Collections.singletonMap("name", "v1"));

        okhttp3.Request built = request.buildRequest();

        assertNull(built.header("name"));
        assertTrue(built.body() instanceof FormBody);
        FormBody body = (FormBody) built.body();
        assertEquals("name", body.name(0));
        assertEquals("v1", body.value(0));
    }
}
