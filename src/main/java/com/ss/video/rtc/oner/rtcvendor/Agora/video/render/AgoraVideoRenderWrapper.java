/*
 * Takes AgoraVideoFrame objects and hands them to an AgoraRenderTool, setting the tool up again
 * whenever a frame carries a different EGL context. The first frame after construction or
 * onLeaveChannel also reports a first-local-frame event with stride, height and the milliseconds
 * since the join time. Texture formats go to consumeTextureFrame, byte formats including NV21 go
 * to consumeByteArrayFrame, and any other format is ignored. renderVideoFrame and setVideoRender
 * are synchronized, so the tool is not swapped while a frame is in progress.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora.video.render;

import android.opengl.EGLContext;

import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.utils.OnerLogUtil;

import io.agora.rtc.gl.EglBase10;
import io.agora.rtc.gl.EglBase14;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraVideoFrame;

import java.lang.ref.WeakReference;

public class AgoraVideoRenderWrapper {
    public static final String TAG = "AgoraVideoRenderWrapper";

    // values of AgoraVideoFrame.format
    private static final int I420 = 1;
    private static final int NV21 = 3;
    private static final int RGBA_8888 = 4;
    private static final int TEXTURE_2D = 10;
    private static final int TEXTURE_OES = 11;

    /**
     * Null makes renderVideoFrame return without doing anything.
     */
    public AgoraRenderTool mAgoraRenderTool;
    /**
     * The EGL context the tool was last set up with, compared by identity; null means the next
     * frame carrying a context sets the tool up from scratch.
     */
    public Object mEglContext = null;
    public boolean isFirstFrame = true;
    public long mJoinChannelTime;
    /**
     * Read with get() on every frame, so it must be set before frames reach a non-null tool; a
     * cleared reference only skips the first-frame report.
     */
    public WeakReference<RtcVendorHandler> mOnerHandler;

    public AgoraVideoRenderWrapper() {
        OnerLogUtil.i(TAG, " AgoraVideoRenderWrapper init");
    }

    public void onLeaveChannel(){
        isFirstFrame = true;
    }

    public synchronized void renderVideoFrame(AgoraVideoFrame frame) {
        if(mAgoraRenderTool == null ){
            return;
        }

        RtcVendorHandler onerHandler = mOnerHandler.get();
        if(isFirstFrame && onerHandler != null){
            isFirstFrame = false;
            long now = System.currentTimeMillis();
            // With a join time of 1000 and now at 1450, the report carries 450 ms; a join time
            // that is not earlier than now gives 0.
            int timeUsedBeforeFirstFrame = mJoinChannelTime < now ? (int) (now - mJoinChannelTime) : 0;
            onerHandler.onFirstLocalVideoFrame(frame.stride,frame.height,timeUsedBeforeFirstFrame);
        }
        // The EGL10 context takes precedence when both are set; a frame with neither keeps the
        // tool's current setup.
        if(frame.eglContext11 != null){
            updateEglContext(frame.eglContext11);
        }else if(frame.eglContext14 != null){
            updateEglContext(frame.eglContext14);
        }

        if(frame.format == TEXTURE_OES || frame.format == TEXTURE_2D){
            mAgoraRenderTool.consumeTextureFrame(frame.textureID,frame.format,frame.stride,frame.height,frame.rotation,frame.timeStamp,frame.transform
            ,frame.videoFullRange,frame.colourPrimaries);
        } else if(frame.format == RGBA_8888 || frame.format == I420 || frame.format == NV21){
            mAgoraRenderTool.consumeByteArrayFrame(frame.buf,frame.format,frame.stride,frame.height,frame.rotation,frame.timeStamp,frame.videoFullRange,frame.colourPrimaries);
        }
    }

    public void setJoinChannelTime(long joinChannelTime){
        mJoinChannelTime = joinChannelTime;
    }
    public void setOnerHandlerRef(WeakReference<RtcVendorHandler> hanlderRef){
        mOnerHandler = hanlderRef;
    }
    /**
     * Releases the previous tool and resets mEglContext, so the new tool is set up on the next
     * frame that carries a context.
     */
    public synchronized void setVideoRender(AgoraRenderTool tool) {
        OnerLogUtil.i(TAG, " setVideoRender");
        if(mAgoraRenderTool != null){
            OnerLogUtil.i(TAG, " setVideoRender release old");
            mAgoraRenderTool.release();
        }
        mAgoraRenderTool = tool;
        OnerLogUtil.i(TAG, " setVideoRender set new");
        mEglContext = null;
    }

    /**
     * The first context sets up the tool with init, TEXTURE buffer type, TEXTURE_OES pixel format
     * and initialize, in that order. A different context releases the tool first, then repeats
     * those steps. The same context does nothing.
     */
    private void updateEglContext(javax.microedition.khronos.egl.EGLContext eglContext) {
        if (mEglContext == null) {
            OnerLogUtil.i(TAG, " updateEglContext null set new ");
            EglBase10.Context context = new EglBase10.Context(eglContext);

            mAgoraRenderTool.init(context);
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
        } else if (mEglContext != eglContext) {
            OnerLogUtil.i(TAG, " updateEglContext release old set new ");
            mEglContext = eglContext;
            mAgoraRenderTool.release();

            EglBase10.Context context = new EglBase10.Context(eglContext);

            mAgoraRenderTool.init(context);
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
        }
    }

    /**
     * Same steps as the EGL10 overload, using an EglBase14 context for android.opengl contexts.
     */
    private void updateEglContext(EGLContext eglContext) {
        if (mEglContext == null) {
            OnerLogUtil.i(TAG, " updateEglContext null set new ");
            EglBase14.Context context = new EglBase14.Context(eglContext);

            mAgoraRenderTool.init(context);
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
            OnerLogUtil.i(TAG,"create egl14 texture helper");
        } else if (mEglContext != eglContext) {
            OnerLogUtil.i(TAG, " updateEglContext release old set new ");
            mAgoraRenderTool.release();

            EglBase14.Context context = new EglBase14.Context(eglContext);

            mAgoraRenderTool.init(context);
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
        }
    }
}
