/*
 * Feeds OnerVideoFrame objects into a VideoRenderTool and sets the tool up again whenever a frame
 * carries an EGL context other than the one last used. For each frame it reports the first frame
 * once to a weakly held handler, applies the frame's eglContext11 or, failing that, its
 * eglContext14, then dispatches by format to the byte-array or texture consume path.
 * setVideoRender, renderVideoFrame and release are synchronized on the wrapper, so a tool swap
 * cannot interleave with a frame.
 */
package com.ss.video.rtc.oner.video.render;

import android.opengl.EGLContext;

import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.video.OnerVideoFrame;

import java.lang.ref.WeakReference;

public class VideoRenderWrapper {
    public static final String TAG = "VideoRenderWrapper";

    public VideoRenderTool mRenderTool;
    /**
     * The EGL context object the current tool was last set up with, of either EGL type; null means
     * the next frame that carries a context sets the tool up from scratch.
     */
    public Object mEglContext = null;

    /**
     * Reset by onLeaveChannel, so the first-frame event fires once per channel join rather than
     * once per wrapper.
     */
    public boolean isFirstFrame = true;
    public WeakReference<RtcVendorHandler> mOnerHandler;

    public long mJoinChannelTime;

    /**
     * Releases the outgoing tool and clears the remembered context, so the new tool is set up by
     * the next frame that carries a context.
     */
    public synchronized void setVideoRender(VideoRenderTool renderTool) {
        OnerLogUtil.i(TAG, "setVideoRender");
        if (this.mRenderTool != null) {
            OnerLogUtil.i(TAG, "setVideoRender release old");
            this.mRenderTool.release();
        }
        this.mRenderTool = renderTool;
        mEglContext = null;
    }

    /**
     * Contexts are compared by reference. A first context runs init, selects TEXTURE buffers and
     * TEXTURE_OES pixels, then initialize, which is onInitialize plus onStart; a different context
     * releases the tool first; the same context does nothing.
     */
    private void updateEglContext(EGLContext eglContext) {
        if (this.mEglContext == null) {
            OnerLogUtil.i(TAG, "updateEglContext null set new");
            EglBase14.Context context = new EglBase14.Context(eglContext);
            mRenderTool.init(context);
            mRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mRenderTool.initialize();
            this.mEglContext = eglContext;
            OnerLogUtil.i(TAG, "create egl14 texture helper");
        } else if (this.mEglContext != eglContext) {
            OnerLogUtil.i(TAG, "updateEglContext old release set new");
            mRenderTool.release();
            EglBase14.Context context = new EglBase14.Context(eglContext);
            mRenderTool.init(context);
            mRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mRenderTool.initialize();
            this.mEglContext = eglContext;
        }
    }

    /**
     * Same steps as the EGL14 overload, but wraps the context in an EglBase10.Context.
     */
    private void updateEglContext(javax.microedition.khronos.egl.EGLContext eglContext) {
        if (this.mEglContext == null) {
            OnerLogUtil.i(TAG, "updateEglContext null set new");
            EglBase10.Context context = new EglBase10.Context(eglContext);
            mRenderTool.init(context);
            mRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mRenderTool.initialize();
            this.mEglContext = eglContext;
            OnerLogUtil.i(TAG, "create egl10 texture helper");
        } else if (this.mEglContext != eglContext) {
            OnerLogUtil.i(TAG, "updateEglContext old release set new");
            mRenderTool.release();
            EglBase10.Context context = new EglBase10.Context(eglContext);
            mRenderTool.init(context);
            mRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mRenderTool.initialize();
            this.mEglContext = eglContext;
        }
    }

    /**
     * Drops frames while no tool is set. Elapsed time counts from the join time only when that is
     * strictly earlier than now: join at 5000 ms and a frame at 5200 ms gives 200. The frame's
     * stride is passed as the width both here and to the consume calls.
     */
    public synchronized void renderVideoFrame(OnerVideoFrame frame) {
        if (mRenderTool == null) {
            return;
        }

        if (mOnerHandler != null) {
            RtcVendorHandler handler = mOnerHandler.get();
            if (isFirstFrame && handler != null) {
                isFirstFrame = false;
                long currentTime = System.currentTimeMillis();
                int elapsedTime = 0;
                if (mJoinChannelTime < currentTime) {
                    elapsedTime = (int) (currentTime - mJoinChannelTime);
                }
                handler.onFirstLocalVideoFrame(frame.stride, frame.height, elapsedTime);
            }
        }

        // eglContext11 wins when a frame carries both contexts.
        if (null != frame.eglContext11) {
            updateEglContext(frame.eglContext11);
        } else if (null != frame.eglContext14) {
            updateEglContext(frame.eglContext14);
        }

        // Formats other than 1, 3, 4, 10 and 11 are skipped without rendering, and the format
        // value is passed through unchanged; null goes in the eglContext14 slot because the tool
        // does not read it.
        switch (frame.format) {
            // byte-array frame formats
            case 1:
            case 3:
            case 4:
                mRenderTool.consumeByteArrayFrame(frame.buf, null, frame.format, frame.stride, frame.height, frame.rotation, frame.timeStamp);
                break;
            // texture frame formats
            case 10:
            case 11:
                mRenderTool.consumeTextureFrame(frame.textureID, null, frame.format, frame.stride, frame.height, frame.rotation, frame.timeStamp, frame.transform);
                break;
        }
    }

    /**
     * Only forgets the remembered context and leaves the current tool as it is, so the next frame
     * with a context takes the first-context branch of updateEglContext.
     */
    public synchronized void release() {
        mEglContext = null;
    }

    public void onLeaveChannel() {
        isFirstFrame = true;
    }

    /**
     * Unsynchronized setter, read under the wrapper lock in renderVideoFrame.
     */
    public void setOnerHandlerRef(WeakReference<RtcVendorHandler> ref) {
        mOnerHandler = ref;
    }

    public void setJoinChannelTime(long joinChannelTime) {
        mJoinChannelTime = joinChannelTime;
    }
}
