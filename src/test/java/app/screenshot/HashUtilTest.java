/*
 * Pins HashUtil's output: md5 and digest return lowercase hex digests of "abc", an empty input
 * gives an empty string, and an algorithm name the platform does not offer returns the input
 * unchanged instead of throwing.
 */
package app.screenshot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashUtilTest {

    @Test
    public void digestsAreLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtil.digest("abc", "SHA-1"));
    }

    @Test
    public void emptyInputAndUnknownAlgorithm() {
        assertEquals("", HashUtil.md5(""));
        assertEquals("abc", HashUtil.digest("abc", "NO-SUCH"));
    }
}
