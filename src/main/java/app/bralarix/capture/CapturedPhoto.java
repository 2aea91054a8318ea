/*
 * Holds one captured picture: its encoded bytes, an integer format, a rotation index, width,
 * height and a camera-facing name. PhotoConvertKt.convert builds it from PictureParams, and
 * controller callbacks such as onPhotoTaken and onBralaRixSuccess receive it. After construction,
 * setters can replace the data, width and height, while rotation, facing and format change only
 * through direct field writes.
 */
package app.bralarix.capture;

import android.location.Location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CapturedPhoto {
    /**
     * When built by PhotoConvertKt.convert, this is an index from 0 to 3 returned by
     * toRotationIndex, not degrees.
     */
    public int rotation;
    public int width;
    public int height;
    /**
     * When built by convert, this is the name() of the facing enum from PictureParams.
     */
    public String facing;
    public int format;
    public byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final int getFormat() {
        return this.format;
    }

    /**
     * Rejects null and swaps in the new array reference as a whole.
     */
    public final void setData(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CapturedPhoto(boolean mirrored, Location location, int rotation, int width, int height, String facing, byte[] data, int format) {
        // Only data is checked for null; a null facing is stored and prints as "null" in toString.
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.facing = facing;
        this.data = data;
        this.format = format;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Omits the data bytes, so the output stays one short line however large the picture is.
     */
    public String toString() {
        return "rotation:" + this.rotation + ",sizeWidth:" + this.width + ",sizeHeight:" + this.height + ",facing:" + this.facing + ",format:" + this.format;
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
