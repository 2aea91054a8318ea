/*
 * Builds a synthetic camera frame from a QR code and checks what QrScanHelper.decodeBarcode
 * returns for it. luminanceOf renders text with ZXing's QRCodeWriter into an NV21-sized buffer
 * whose Y plane carries the code. Each test passes that buffer with 200x200 as its first pair of
 * sizes and a varying second pair, expecting the text back at 200x200 and 200x300 and null at
 * 300x300.
 */
package app.scan.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.zxing.Result;

/** The scan page's decoder: the luminance plane of a camera frame holding a QR code. */
@RunWith(RobolectricTestRunner.class)
public class QrScanHelperTest {

    private static byte[] luminanceOf(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21: the first width*height bytes are the Y (luminance) plane, then the chroma plane.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become 0 and light ones 255, giving full contrast; the index is
                // row-major, y*size+x, matching how the Y plane is laid out.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void decodesTheQrCodeOfAFrame() throws Exception {
        byte[] frame = luminanceOf("https://h5.learnapp.example/bind?sn=A123", 200);
        Result result = new QrScanHelper().decodeBarcode(frame, 200, 200, 200, 200);
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
        assertEquals("https://h5.learnapp.example/bind?sn=A123", result.getText());
    }

    @Test
    public void aPortraitViewOverASquareFrameStillDecodes() throws Exception {
        byte[] frame = luminanceOf("sn=A123", 200);
        // The second pair is 200 by 300, taller than the frame on one side only, and the text
        // still comes back.
        assertEquals("sn=A123", new QrScanHelper().decodeBarcode(frame, 200, 200, 200, 300).getText());
    }

    @Test
    public void aViewLargerThanTheFrameInBothDimensionsIsNotRead() throws Exception {
        byte[] frame = luminanceOf("sn=A123", 200);
        // The 300x300 second pair exceeds the 200x200 frame on both sides, and decodeBarcode
        // returns null rather than throwing.
        assertNull(new QrScanHelper().decodeBarcode(frame, 200, 200, 300, 300));
    }
}
