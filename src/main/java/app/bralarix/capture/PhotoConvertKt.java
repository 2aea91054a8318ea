/*
 * Turns a camera PictureParams into a CapturedPhoto, converting the orientation in degrees into a
 * rotation index.
 */
package app.bralarix.capture;

import app.camera.camera2.PictureParams;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoConvertKt {
    public static final CapturedPhoto convert(PictureParams pictureParams) {
        Intrinsics.checkParameterIsNotNull(pictureParams, "$this$convert");
        // Width and height come from the preview size of the params.
        return new CapturedPhoto(pictureParams.isMirrored(), pictureParams.getLocation(), toRotationIndex(pictureParams), pictureParams.getPreviewSize().getWidth(), pictureParams.getPreviewSize().getHeight(), pictureParams.getFacing().name(), pictureParams.getData(), pictureParams.getFormat());
    }

    public static final int toRotationIndex(PictureParams pictureParams) {
        Intrinsics.checkParameterIsNotNull(pictureParams, "$this$toRotation");
        // Maps 0, 90, 180 and 270 to 0, 1, 2 and 3; any other value, for example 45, falls through
        // to 0.
        int orientation = pictureParams.getOrientation();
        if (orientation == 0) {
            return 0;
        }
        if (orientation == 90) {
            return 1;
        }
        if (orientation != 180) {
            return orientation != 270 ? 0 : 3;
        }
        return 2;
    }
}
