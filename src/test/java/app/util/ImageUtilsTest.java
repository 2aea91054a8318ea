package app.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void aDataUrlIsDecodedFromItsPayload() {
        // the page hands view.shareImage its picture as a data url
        assertArrayEquals(new byte[]{1, 2, 3}, ImageUtils.instance.decodeBase64("data:image/png;base64,AQID"));
    }
}
