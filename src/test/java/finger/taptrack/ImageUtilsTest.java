/*
 * Checks that swapping NV12 chroma order keeps the luma bytes and swaps the two bytes of each
 * chroma pair after them.
 */
package finger.taptrack;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void eachChromaPairOfAFrameIsSwapped() {
        // A 4 by 2 frame has 8 luma bytes (0 to 7), then two chroma pairs, (10,11) and (12,13),
        // which come back as (11,10) and (13,12).
        byte[] frame = {0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13};
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 10, 13, 12},
                ImageUtils.INSTANCE.swapNv12ChromaOrder(frame, 4, 2));
    }
}
