/*
 * Tests the camera capture conversions. PhotoConvertKt.convert turns PictureParams into a
 * CapturedPhoto, with the rotation in degrees mapped to an index. CameraFrameKt converts camera
 * frames into PreviewFrame objects and copies frames into an existing one, including a frame whose
 * data was released.
 */
package app.bralarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bralarix.capture.CameraFrameKt;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PhotoConvertKt;
import app.bralarix.capture.PreviewFrame;
import app.camera.camera2.Frame;
import app.camera.camera2.PictureParams;
import app.camera.camera2.PreviewSize;
import app.camera.legacy.option.CameraFacing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureConvertTest {

    @Test
    public void aPictureBecomesACapturedPhotoWithItsQuarterTurns() {
        PictureParams params = new PictureParams();
        params.size = new PreviewSize(640, 480);
        params.facing = CameraFacing.BACK;
        params.rotation = 270;
        params.data = new byte[]{1, 2, 3};
        params.format = 17;
        CapturedPhoto photo = PhotoConvertKt.convert(params);
        // 270 degrees gives index 3, the count of quarter turns.
        assertEquals(3, photo.rotation);
        assertEquals(640, photo.width);
        assertEquals(480, photo.height);
        assertEquals("BACK", photo.facing);
        // The photo shares the params' byte array rather than holding a copy.
        assertSame(params.data, photo.getData());
        params.rotation = 45;
        // 45 degrees, not a multiple of 90, gives index 0.
        assertEquals(0, PhotoConvertKt.toRotationIndex(params));
    }

    @Test
    public void aReleasedFrameLeavesAnEmptyPreviewFrame() {
        PreviewFrame previewFrame = CameraFrameKt.toPreviewFrame(new Frame(new byte[]{9}, 1L, 90, new PreviewSize(4, 3), 17));
        // A frame at 90 degrees gives finger-frame rotation 1.
        assertEquals(1, CameraFrameKt.toFingerFrameRotation(previewFrame));
        Frame released = new Frame(new byte[]{9}, 1L, 90, new PreviewSize(4, 3), 17);
        released.release();
        // Copying the released frame into the preview frame replaces the values it had from the
        // first frame.
        CameraFrameKt.copyToPreviewFrame(released, previewFrame);
        assertEquals(0, previewFrame.getData().length);
        assertEquals(new PreviewSize(0, 0), previewFrame.getSize());
        // After the copy the data is empty, the size is 0 by 0 and the format is negative.
        assertTrue(previewFrame.getFormat() < 0);
    }
}
