/*
 * Mutable holder for one preview image: raw bytes, rotation in degrees, dimensions and format
 * code. One instance can be reused across frames, so its fields change in place and anyone holding
 * it sees later data. copyFrom copies bytes into the existing array, which must be at least as
 * long as the source's array. hasSameSize is the check for that.
 */
package app.bralarix.capture;

import app.camera.camera2.PreviewSize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 帧任务
 */
public final class PreviewFrame {

    @NotNull
    public byte[] data;

    public int rotation;

    @NotNull
    public PreviewSize size;

    public int format;

    static {
        new Companion(null);
    }

    @Override
    @NotNull
    public String toString() {
        return "PreviewFrame{ rotation:" + this.rotation + ",size:" + this.size + ",format:" + this.format + ",data size:" + this.data.length + " }";
    }

    public PreviewFrame(@NotNull byte[] data, int rotation, @NotNull PreviewSize size, int format) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(size, "size");
        this.data = data;
        this.rotation = rotation;
        this.size = size;
        this.format = format;
    }

    @NotNull
    public final byte[] getData() {
        return this.data;
    }

    public final void setData(@NotNull byte[] data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final int getRotation() {
        return this.rotation;
    }

    @NotNull
    public final PreviewSize getSize() {
        return this.size;
    }

    public final void setSize(@NotNull PreviewSize size) {
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        this.size = size;
    }

    public final int getFormat() {
        return this.format;
    }

    public final void setFormat(int format) {
        this.format = format;
    }

    public final void copyFrom(@NotNull PreviewFrame previewFrame) {
        Intrinsics.checkNotNullParameter(previewFrame, "previewFrame");
        // Throws ArrayIndexOutOfBoundsException when this.data is shorter than the source. When it
        // is longer, bytes past the source length keep their old values. size is shared by
        // reference, not copied.
        System.arraycopy(previewFrame.data, 0, this.data, 0, previewFrame.data.length);
        this.rotation = previewFrame.rotation;
        this.size = previewFrame.size;
        this.format = previewFrame.format;
    }

    public final boolean hasSameSize(@Nullable PreviewFrame previewFrame) {
        if (previewFrame == null) {
            return false;
        } else {
            // Equal byte length and equal width and height are all required; format and rotation
            // are ignored. For example, two 640x480 frames whose arrays hold 460800 bytes match,
            // and a null argument gives false.
            return previewFrame.data.length == this.data.length && previewFrame.size.getWidth() == this.size.getWidth() && previewFrame.size.getHeight() == this.size.getHeight();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
