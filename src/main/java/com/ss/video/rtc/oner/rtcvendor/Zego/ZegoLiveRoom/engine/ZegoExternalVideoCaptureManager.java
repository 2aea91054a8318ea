/*
 * Takes video frames produced outside the Zego SDK and feeds them into its capture pipeline
 * through a single device object held in mDevice. pushExternalVideoFrame validates each frame and
 * routes it by format: 2D textures are forwarded by id, OES textures are first redrawn into an
 * RGBA texture the device owns, and any other format goes as a byte buffer. The device runs a
 * HandlerThread started by allocateAndStart. Client assignment, every frame delivery and teardown
 * run as tasks posted in order to that thread, and all GL work happens there in an offscreen
 * pbuffer context. stopAndDeAllocate blocks until the worker has released the client and GL
 * objects, then quits the thread.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.engine;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.log.ZLog;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.EglBase;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.EglBase10;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.EglBase14;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.GlRectDrawer;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.GlUtil;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.video.ZegoLiveRoomVideoFrame;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

import d.b0.a.e;

import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGLContext;

public class ZegoExternalVideoCaptureManager extends ZegoVideoCaptureFactory {

    public static final String TAG = "ZegoExternalVideoCaptureManager";
    /**
     * Static, so it is shared by every device; supportBufferType reads it on each call, so a
     * change reaches devices that already exist.
     */
    public static boolean sUseTexture = false;
    /**
     * Holds only the most recent device; create replaces it, and destroy clears it whatever device
     * is passed.
     */
    public ZegoExternalVideoCaptureManagerDevice mDevice;

    public static void setUseTexture(boolean useTexture) {
        sUseTexture = useTexture;
    }

    @Override
    public synchronized e create(String streamID) {
        mDevice = new ZegoExternalVideoCaptureManagerDevice();
        return mDevice;
    }

    @Override
    public synchronized void destroy(e device) {
        mDevice = null;
    }

    /**
     * Rejects format -1. Formats 10 and 11 need a nonzero texture id and at least one EGL context;
     * every other format needs a non-null buf.
     */
    private boolean validateVideoFrame(ZegoLiveRoomVideoFrame videoFrame){
	    boolean bRet = true;
	    if (videoFrame.format == -1){
	        bRet = false;
        }else if (videoFrame.format == 10 || videoFrame.format == 11){
	        // 10: 2D 纹理, 11: OES 纹理
	        if (videoFrame.textureID == 0){
	            ZLog.d(TAG, "videoFrame.textureID == 0");
	            bRet = false;
            }else {
	            //纹理格式要求 eglContext11 和 eglContext14 至少一个不为空
                if (videoFrame.eglContext11 == null && videoFrame.eglContext14 == null){
                    ZLog.d(TAG, "eglContext == null");
                    bRet = false;
                }
            }
        }else {
	        if (videoFrame.buf == null){
                ZLog.d(TAG, "videoFrame.buf == null");
                bRet = false;
            }
        }
        return bRet;
    }

    /**
     * Returns false when there is no device, when the client is not yet set or already cleared, or
     * when the frame is invalid. True means only that work was posted to the device thread. Being
     * synchronized keeps mDevice from changing mid-call.
     */
    public synchronized boolean pushExternalVideoFrame(ZegoLiveRoomVideoFrame videoFrame) {
        if (mDevice == null || mDevice.mClient == null){
            return false;
        }
        if (!validateVideoFrame(videoFrame)){
            return false;
        }
        if (videoFrame.format == 10){
            mDevice.onTexture2DCaptured(videoFrame.eglContext11, videoFrame.eglContext14
                    , videoFrame.textureID, videoFrame.width, videoFrame.height, videoFrame.timeStamp);
        }else if (videoFrame.format == 11){
            mDevice.onTextureOesCapture(videoFrame.eglContext11, videoFrame.eglContext14
                    , videoFrame.textureID, videoFrame.width, videoFrame.height, videoFrame.transform, videoFrame.timeStamp);
        }else {
            // Fills a with width, b with height, the four entries of c with the strides, d with
            // rotation and e with the mapped pixel format.
            e.b param = new e.b();
            param.a = videoFrame.width;
            param.b = videoFrame.height;
            param.c[0] = videoFrame.strides[0];
            param.c[1] = videoFrame.strides[1];
            param.c[2] = videoFrame.strides[2];
            param.c[3] = videoFrame.strides[3];
            param.d = videoFrame.rotation;
            param.e = getZegoPixelFormat(videoFrame.format);
            int length;
            // 格式 4 每像素 4 字节, 其余按 YUV420 计算
            if (videoFrame.format == 4){
                length = param.a * param.b * 4;
            }else {
                length = param.a * param.b * 3 / 2;
            }
            // The caller's array is passed by reference and read later on the worker, so it must
            // stay unchanged until that task runs.
            mDevice.onByteBufferFrameCaptured(videoFrame.buf, length, param, videoFrame.timeStamp, 1000);
        }
        return true;
    }

    /**
     * Maps 1 to 1, 3 to 3 and 4 to 5; any other input, such as 2, yields 0.
     */
    public static int getZegoPixelFormat(int format){
        int zpf = 0;
        switch (format){
            case 3:
                zpf = 3;
                break;
            case 1:
                zpf  = 1;
                break;
            case 4:
                zpf = 5;
                break;
        }
        return zpf;
    }

    /**
     * The constructor is private, so create is the only way to build one.
     */
    public static class ZegoExternalVideoCaptureManagerDevice extends e {

        public static final String TAG = "ZegoExternalVideoCaptureManagerDevice";
        /**
         * Set and cleared inside worker tasks; while it is null, queued frames are dropped.
         */
        public e.a mClient = null;

        /**
         * The initial 8 is overwritten on every supportBufferType call.
         */
        public int mSupportBufferType = 8;

        @Override
        public int supportBufferType() {
            // Returns 8 when texture mode is on and 1 otherwise.
            if (sUseTexture){
                mSupportBufferType = 8;
            }else {
                mSupportBufferType = 1;
            }
            return mSupportBufferType;
        }

        /**
         * Created in allocateAndStart; every frame method posts to mWorkThreadHandler, so
         * allocateAndStart must run first.
         */
        public HandlerThread mThread = null;
        public Handler mWorkThreadHandler = null;

        private ZegoExternalVideoCaptureManagerDevice() {
        }

        /**
         * Created lazily by the first texture frame and released in stopAndDeAllocate.
         */
        public EglBase mDummyContext;
        public GlRectDrawer mDummyDrawer;
        /**
         * Zero means not yet created; the first OES frame creates both.
         */
        public int mTextureId = 0;
        public int mFrameBufferId = 0;

        /**
         * These setters, like the capture, preview, camera, torch and snapshot calls below, keep
         * no state and return 0; size, rotation and timing come from each pushed frame instead.
         */
        @Override
        public int setResolution(int width, int height) {
            return 0;
        }

        @Override
        public int setFrameRate(int frameRate) {
            return 0;
        }

        @Override
        public int setView(View view) {
            return 0;
        }

        @Override
        public int setViewMode(int mode) {
            return 0;
        }

        @Override
        public int setViewRotation(int rotation) {
            return 0;
        }

        @Override
        public int setCaptureRotation(int rotation) {
            return 0;
        }

        @Override
        public int setPowerlineFreq(int freq) {
            return 0;
        }

        @Override
        public int startCapture() {
            return 0;
        }

        @Override
        public int stopCapture() {
            return 0;
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }

        @Override
        public int setFrontCam(int front) {
            return 0;
        }

        @Override
        public int enableTorch(boolean enable) {
            return 0;
        }

        @Override
        public int takeSnapshot() {
            return 0;
        }

        /**
         * Teardown is posted to the worker so that GL objects are deleted on the thread where the
         * pbuffer context is current. The latch holds the caller until that is done.
         */
        @Override
        public void stopAndDeAllocate() {
            ZLog.d(TAG, "stopAndDeAllocate");

            final CountDownLatch barrier = new CountDownLatch(1);
            mWorkThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    mClient.destroy();
                    mClient = null;

                    if (mDummyContext != null) {
                        // Texture and framebuffer are deleted before the context they were created
                        // in is released.
                        if (mTextureId != 0) {
                            int[] textures = new int[1];
                            textures[0] = mTextureId;
                            GLES20.glDeleteTextures(1, textures, 0);
                            mTextureId = 0;
                        }
                        if (mFrameBufferId != 0) {
                            int[] framebuffers = new int[1];
                            framebuffers[0] = mFrameBufferId;
                            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
                            mFrameBufferId = 0;
                        }
                        mDummyDrawer = null;

                        mDummyContext.release();
                        mDummyContext = null;
                    }
                    barrier.countDown();
                }
            });
            try {
                // If interrupted, the stack trace is printed and shutdown goes on without waiting
                // for the teardown task.
                barrier.await();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            // Tasks queued before teardown have already run, because the handler runs them in
            // order; this discards the ones posted after it.
            mWorkThreadHandler.removeCallbacksAndMessages(null);

            mThread.quit();
            mThread = null;
        }

        @Override
        public void allocateAndStart(final e.a client) {
            ZLog.d(TAG, "allocateAndStart: client: " + client);
            mThread = new HandlerThread("zegow-ecap");
            mThread.start();
            mWorkThreadHandler = new Handler(mThread.getLooper());
            mWorkThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    mClient = client;
                }
            });

        }


        /**
         * Does nothing once a context exists. It prefers the EGL14 context over the EGL10 one,
         * passes it to EglBase.create for a pbuffer config, and makes the result current on the
         * worker thread.
         */
        public void createDummyContextContextIfNeed(EGLContext eglContext11, android.opengl.EGLContext eglContext14) {
            if (mDummyContext == null) {
                EglBase.Context ctx = null;
                if (eglContext14 != null) {
                    ctx = new EglBase14.Context(eglContext14);
                } else if (eglContext11 != null) {
                    ctx = new EglBase10.Context(eglContext11);
                }
                try {
                    // 创建离屏渲染环境
                    mDummyContext = EglBase.create(ctx, EglBase.CONFIG_PIXEL_BUFFER);
                    mDummyContext.createDummyPbufferSurface();
                    mDummyContext.makeCurrent();
                } catch (RuntimeException e) {
                    if (mDummyContext != null) {
                        mDummyContext.release();
                    }
                    mDummyContext = null;
                    e.printStackTrace();
                }
                // 创建GlRectDrawer对象，后面用于绘制和变换
                mDummyDrawer = new GlRectDrawer();
            }
        }

        public void onByteBufferFrameCaptured(final byte[] data, final int length, final e.b format, final long reference_time, final int reference_time_scale) {
            mWorkThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mClient != null){
                        mClient.a(data, length, format, reference_time, reference_time_scale);
                    }
                }
            });
        }

        /**
         * The caller's texture id is handed on unchanged after the context check, with a(0) called
         * on the client before a(textureId, width, height, time).
         */
        public void onTexture2DCaptured(final EGLContext eglContext11, final android.opengl.EGLContext eglContext14, final int textureId, final int width, final int height, final double reference_time_ms) {
            mWorkThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mClient == null){
                        return;
                    }
                    createDummyContextContextIfNeed(eglContext11, eglContext14);
                    mClient.a(0);
                    mClient.a(textureId, width, height, reference_time_ms);
                }
            });
        }

        /**
         * Converts the OES texture into the device's own 2D texture and passes that id on instead
         * of the caller's.
         */
        public void onTextureOesCapture(final EGLContext eglContext11, final android.opengl.EGLContext eglContext14, final int oesTextureId, final int width, final int height, final float[] transformMatrix, final double reference_time_ms) {
            mWorkThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mClient == null){
                        return;
                    }
                    createDummyContextContextIfNeed(eglContext11, eglContext14);
                    if (mDummyContext == null){
                        return;
                    }
                    // The target texture is sized from the first OES frame that reaches here, for
                    // example 1280x720, and is reused without resizing on later frames.
                    if (mTextureId == 0) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        mTextureId = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
                        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                        mFrameBufferId = GlUtil.generateFrameBuffer(mTextureId);
                    } else {
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
                    }
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    // Renders the OES texture through transformMatrix into a width x height
                    // viewport at the origin, which writes into mTextureId through the bound
                    // framebuffer.
                    mDummyDrawer.drawOes(oesTextureId, transformMatrix, 0, 0, width, height, width, height);
                    // Rebinds the default framebuffer before mTextureId is handed to the client.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

                    mClient.a(0);
                    mClient.a(mTextureId, width, height, reference_time_ms);
                }
            });
        }
    }

}
