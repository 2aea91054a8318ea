/*
 * A TextureView that acts as a video sink by forwarding each sink call to one VideoRenderTool. All
 * three constructors call init, so the render tool is ready before the first frame or lifecycle
 * call. Frames are expected as byte buffers in I420 format until the tool is reconfigured.
 */
package com.ss.video.rtc.oner.video;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.TextureView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.video.render.MediaIO;
import com.ss.video.rtc.oner.video.render.VideoRenderTool;

import java.nio.ByteBuffer;

public class OnerTextureView extends TextureView implements IOnerVideoSink {

    /**
     * Public and read on every call, so assigning another tool changes where frames and lifecycle
     * calls go.
     */
    public VideoRenderTool renderTool;

    public OnerTextureView(Context context) {
        super(context);
        init();
    }

    public OnerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds and initialises the tool for this view first, then sets the buffer type and pixel
     * format on it.
     */
    private void init() {
        renderTool = new VideoRenderTool(this, null, null, null);
        renderTool.init(null);
        renderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
        renderTool.setPixelFormat(MediaIO.PixelFormat.I420);
    }


    @Override
    public int getBufferType() {
        return renderTool.getBufferType();
    }


    /**
     * The value comes from the render tool, so it follows any later change made through
     * renderTool.
     */
    @Override
    public int getPixelFormat() {
        return renderTool.getPixelFormat();
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, ByteBuffer buffer, int width, int height, int rotation, int format, long timestamp) {
        renderTool.consumeByteArrayFrame(data, buffer, width, height, rotation, format, timestamp);
    }

    /**
     * Passes both buffers and the frame details to the render tool without inspecting them.
     */
    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, ByteBuffer obj, int width, int height, int rotation, int format, long timestamp) {
        renderTool.consumeByteBufferFrame(buffer, obj, width, height, rotation, format, timestamp);
    }

    @Override
    public void consumeTextureFrame(int texture, ByteBuffer byteBuffer, int width, int height, int rotation, int format, long timestamp, float[] matrix) {
        renderTool.consumeTextureFrame(texture, byteBuffer, width, height, rotation, format, timestamp, matrix);
    }

    /**
     * Both context accessors return whatever the render tool holds.
     */
    @Override
    public EGLContext getEGLContextHandle() {
        return renderTool.getEGLContextHandle();
    }

    @Override
    public long getEGLContextHandleNative() {
        return renderTool.getEGLContextHandleNative();
    }

    @Override
    public void consumeYUVByteArrayFrame(byte[] yBuffer, byte[] uBuffer, byte[] vBuffer, int yStride, int uStride, int vStride, int width, int height, int rotation, long timestamp, ByteBuffer for_offer) {
        renderTool.consumeYUVByteArrayFrame(yBuffer, uBuffer, vBuffer, yStride, uStride, vStride, width, height, rotation, timestamp, for_offer);
    }


    /**
     * The lifecycle methods only delegate, so their results and side effects are those of the
     * render tool.
     */
    @Override
    public boolean onStart() {
        return renderTool.onStart();
    }

    @Override
    public void onStop() {
        renderTool.onStop();
    }

    @Override
    public boolean onInitialize() {
        return renderTool.onInitialize();
    }

    @Override
    public void onDispose() {
        renderTool.onDispose();
    }

    /**
     * Uses OnerDefines.RenderMode, not OnerVideoCanvas's int render constants.
     */
    public void setRenderMode(OnerDefines.RenderMode mode) {
        renderTool.setRenderMode(mode);
    }

    public void setMirror(boolean mirror) {
        renderTool.setMirror(mirror);
    }
}
