/*
 * Wraps exactly one source of buffer data (a byte array, a direct ByteBuffer, or a native pointer)
 * together with an optional BufferDesc describing it. The constructor counts the non-null sources
 * and rejects zero or several, and also rejects a ByteBuffer that is not direct. Callers can
 * therefore rely on exactly one of the three getters being non-null. The mask constructor nulls
 * chosen sources before the same checks run.
 */
package com.bytedance.teldalix.api;

import java.nio.ByteBuffer;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageBuffer {

    /**
     * Integer codes for buffer kinds, exposed as public constants alongside the data holder.
     */
    public static final int BUFFER_TYPE_NORMAL = 0;
    public static final int BUFFER_TYPE_OPENCV_MAT = 1;
    public static final int BUFFER_TYPE_MOBILECV_MAT = 2;
    public static final int BUFFER_TYPE_BITMAP_RGBA = 3;
    public static final int BUFFER_TYPE_PYOBJECT_MOBILECV_MAT = 4;

    public static final Companion Companion = new Companion(null);
    @Nullable public final byte[] bytes;
    @Nullable public final ByteBuffer directBuffer;

    @Nullable public final Long nativeBufferPtr;
    @Nullable public final BufferDesc bufferDesc;

    /**
     * Counts the non-null sources, giving a result from 0 to 3 that the constructor checks.
     */
    private final int numDataSource() {
        int count = this.bytes != null ? 1 : 0;
        if (this.directBuffer != null) {
            ++count;
        }

        Long nativeBufferPtr = this.nativeBufferPtr;
        if (nativeBufferPtr != null) {
            nativeBufferPtr.longValue();
            ++count;
        }

        return count;
    }

    public PackageBuffer(@Nullable byte[] bytes, @Nullable ByteBuffer directBuffer,
                         @Nullable Long nativeBufferPtr
            , @Nullable BufferDesc bufferDesc) {
        this.bytes = bytes;
        this.directBuffer = directBuffer;
        this.nativeBufferPtr = nativeBufferPtr;
        this.bufferDesc = bufferDesc;
        // Checks run in order: no source at all, then more than one source, then a non-direct
        // ByteBuffer. Passing both bytes and a ByteBuffer gives a count of 2 and fails with the
        // "Only one" message. bufferDesc is not checked and may be null.
        if (this.numDataSource() == 0) {
            throw new IllegalArgumentException("At lease one data source should be specified, but byte[], ByteBuffer and nativePtr are all null");
        } else if (this.numDataSource() > 1) {
            throw new IllegalArgumentException("Only one data source is expected, " +
                    "but multiple sources are got");
        } else if (this.directBuffer != null && !directBuffer.isDirect()) {
            throw new IllegalArgumentException("" +
                    "We only support directBuffer that ByteBuffer.isDirect() return true,maybe " +
                    "you should get directBuffer by ByteBuffer.allocateDirect()");
        }
    }

    @Nullable
    public final byte[] getBytes() {
        return this.bytes;
    }

    @Nullable
    public final ByteBuffer getDirectBuffer() {
        return this.directBuffer;
    }

    @Nullable
    public final Long getNativeBufferPtr() {
        return this.nativeBufferPtr;
    }

    @Nullable
    public final BufferDesc getBufferDesc() {
        return this.bufferDesc;
    }

    /**
     * Mask bits 1, 2 and 4 null out bytes, directBuffer and nativeBufferPtr; bufferDesc has no
     * bit. With mask 6 only bytes survives, and it must be non-null to pass validation.
     */
    public PackageBuffer(byte[] bytes, ByteBuffer directBuffer, Long nativeBufferPtr
            , BufferDesc bufferDesc, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : bytes, (mask & 2) != 0 ? null : directBuffer,
                (mask & 4) != 0 ? null : nativeBufferPtr
                , bufferDesc);
    }

    @Override
    @SuppressWarnings("all")
    @NotNull
    public String toString() {
        // bytes is printed element by element through Arrays.toString. bufferDesc appears as the
        // JSON text produced by BufferDesc.toString.
        StringBuilder builder = (new StringBuilder()).append("PackageBuffer(bytes=");
        byte[] bytes = this.bytes;
        String bytesText = bytes != null ? Arrays.toString(bytes) : null;
        return builder.append(bytesText).append(", ").append("directBuffer=").append(this.directBuffer).append(", ").append("nativeBufferPtr=").append(this.nativeBufferPtr).append(", ").append("bufferDesc=").append(this.bufferDesc).append(")").toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
