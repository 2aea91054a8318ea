/*
 * Deflates a message, keeps half of the compressed bytes, and checks that InflateUtils.inflate
 * returns the truncated input as a string instead of blocking; the 5 s timeout turns a hang into a
 * failure.
 */
package k.i.push.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import org.junit.Test;

public class InflateUtilsTest {

    @Test(timeout = 5000)
    public void aTruncatedStreamGivesBackItsInputInsteadOfHanging() {
        Deflater deflater = new Deflater();
        deflater.setInput("a push message that was cut off on the way".getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        byte[] buf = new byte[256];
        // deflate returns the compressed length, and half of it cuts the stream before its end, so
        // inflating cannot complete.
        byte[] truncated = Arrays.copyOf(buf, deflater.deflate(buf) / 2);
        deflater.end();

        assertEquals(new String(truncated), InflateUtils.inflate(truncated));
    }
}
