/*
 * Moves camera Frame data into PreviewFrame objects and maps preview rotation to a small index.
 * toPreviewFrame builds a new PreviewFrame from a frame. copyToPreviewFrame overwrites an existing
 * one, and logs an error and substitutes an empty array or a 0x0 size when the frame lacks data or
 * size.
 */
package app.bralarix.capture;

import app.camera.camera2.Frame;
import app.camera.camera2.PreviewSize;
import app.bralarix.BralaRixLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CameraFrameKt {

    @NotNull
    public static final PreviewFrame toPreviewFrame(@NotNull Frame frame) {
        Intrinsics.checkNotNullParameter(frame, "$this$toPreviewFrame");
        // The array from getData is stored as is, not copied here; a null data or size throws
        // instead of being replaced as in copyToPreviewFrame.
        byte[] data = frame.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        int rotation = frame.getRotation();
        PreviewSize size = frame.getSize();
        Intrinsics.checkExpressionValueIsNotNull(size, "size");
        int format = frame.getFormat();
        return new PreviewFrame(data, rotation, size, format);
    }

    public static final void copyToPreviewFrame(@NotNull Frame frame, @NotNull PreviewFrame previewFrame) {
        Intrinsics.checkNotNullParameter(frame, "$this$copyToPreviewFrame");
        Intrinsics.checkNotNullParameter(previewFrame, "previewFrame");
        if (frame.getData() == null) {
            BralaRixLog.error("copyToPreviewFrame", "camera frame data is null");
            // data is replaced by reference, not copied into the old array, so the target's array
            // length can change between frames.
            previewFrame.setData(new byte[0]);
        } else {
            byte[] data = frame.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "data");
            previewFrame.setData(data);
        }

        previewFrame.setRotation(frame.getRotation());
        if (frame.getSize() == null) {
            BralaRixLog.error("copyToPreviewFrame", "camera frame size is null");
            previewFrame.setSize(new PreviewSize(0, 0));
        } else {
            PreviewSize size = frame.getSize();
            Intrinsics.checkExpressionValueIsNotNull(size, "size");
            previewFrame.setSize(size);
        }

        previewFrame.setFormat(frame.getFormat());
    }

    /**
     * Maps degrees to quarter turns: 90 gives 1, 180 gives 2 and 270 gives 3. Any other value,
     * including 0, 360 or a negative, gives 0.
     */
    public static final int toFingerFrameRotation(@NotNull PreviewFrame previewFrame) {
        Intrinsics.checkNotNullParameter(previewFrame, "$this$toFingerFrameRotation");
        byte fingerRotation;
        switch (previewFrame.getRotation()) {
            case 90:
                fingerRotation = 1;
                break;
            case 180:
                fingerRotation = 2;
                break;
            case 270:
                fingerRotation = 3;
                break;
            default:
                fingerRotation = 0;
        }

        return fingerRotation;
    }
}
