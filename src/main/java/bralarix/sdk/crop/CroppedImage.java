/*
 * Mutable holder for one crop's output: the encoded JPEG bytes, the finger position carried into
 * the cropped frame, and the pixel dimensions. The constructor rejects a null byte array or point,
 * but later assignment to the public fields bypasses that check, and the getters hand out the
 * stored array itself.
 */
package bralarix.sdk.crop;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CroppedImage extends CropResult {
    @NotNull
    public byte[] jpegData;
    @NotNull
    public Point fingerPos;

    public int width;
    public int height;

    public CroppedImage(@NotNull byte[] jpegData, @NotNull Point fingerPos, int width, int height) {
        super();
        Intrinsics.checkNotNullParameter(jpegData, "jpegData");
        Intrinsics.checkNotNullParameter(fingerPos, "fingerPos");
        this.jpegData = jpegData;
        this.fingerPos = fingerPos;
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }


    @NotNull
    public final byte[] getJpegData() {
        return this.jpegData;
    }


    @NotNull
    public final Point getFingerPos() {
        return this.fingerPos;
    }


}
