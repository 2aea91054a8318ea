package app.network2;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestImplTest {

    @Test
    public void headersAreSentAsHeadersNotInTheUrl() {
        RequestImpl request = new RequestImpl();
        request.setUrl("http://localhost/api");
        request.setHeaders(Collections.singletonMap("X-Token", "t1"));

        okhttp3.Request built = request.buildRequest();

        assertEquals("t1", built.header("X-Token"));
        assertEquals("http://localhost/api", built.url().toString());
    }
}
