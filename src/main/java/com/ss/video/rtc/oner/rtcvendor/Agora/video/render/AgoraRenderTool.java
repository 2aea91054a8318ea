/*
 * Feeds video frames delivered through Agora's IVideoSink callbacks into an AgoraVideoRender that
 * draws onto a SurfaceView, TextureView or plain Surface. The lifecycle runs in a fixed order: one
 * init overload stores the EGL context and binds the view, onInitialize builds the renderer, and
 * onStart starts it and reports render start. After that the consume methods draw frames, and
 * onStop then onDispose (or release) tear it down. Atomic flags enforce that order and throw
 * IllegalStateException on a repeated or out-of-order call. Every consume method first makes a
 * one-shot first-frame report, local or remote depending on isBind2LocalVideo, then sends a
 * per-frame callback, then draws while holding mRenderLock.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora.video.render;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.utils.OnerLogUtil;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.MediaIO;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class AgoraRenderTool implements IVideoSink {
    public static final String TAG = "AgoraRenderTool";
    /**
     * Set by the constructor that was used, and read by initRenderView to choose which view object
     * is handed to the renderer.
     */
    public enum RenderViewType {
        SurfaceView, TextureView, Surface
    }

    /**
     * 开始渲染播放流的时间
     */
    public long mStartRenderTime = 0L;
    /**
     * Shared renderer; the init, start, stop, release and frame-consume calls on it all hold
     * mRenderLock so they never overlap.
     */
    public AgoraVideoRender mVideoRender;
    public SurfaceView mSurfaceView;
    public Surface mSurface;
    public TextureView mTextureView;
    public RenderViewType mRenderViewType;
    public EglBase.Context mEglContext;
    public int[] mConfigAttributes;
    public RendererCommon.GlDrawer mDrawer;
    public boolean mIsStart = false;
    /**
     * Held weakly so this tool does not keep the callback alive; get() can return null, so each
     * use checks it.
     */
    public WeakReference<RtcVendor.RenderCallback> mRenderCallback = null;
    public String mUserId = "";
    public String mRoomId;
    public final Object mRenderLock = new Object();
    /**
     * 加入房间时间，单位毫秒
     */
    public long mJoinChannelTime;

    public final Object mOnerHandlerRefLock = new Object();
    public final Object mJoinChannelTimeLock = new Object();

    /**
     *  其本地视频的第一帧是否已经回调
     */
    public final AtomicBoolean mIsFirstLocalVideoFrameAtomic = new AtomicBoolean(true);
    public final AtomicBoolean mIsFirstRemoteVideoFrameAtomic = new AtomicBoolean(true);
    public WeakReference<RtcVendorHandler> mOnerHandlerRef;
    /**
     * True between a successful onInitialize and onDispose.
     */
    public final AtomicBoolean mIsInitAtomic = new AtomicBoolean(false);
    /**
     * True between a successful onStart and onStop.
     */
    public final AtomicBoolean mIsStartAtomic = new AtomicBoolean(false);

    /**
     * Set by whichever init overload runs first; any later init call throws, and onInitialize
     * refuses to run until it is set.
     */
    public final AtomicBoolean mHasEglBase = new AtomicBoolean(false);

    /**
     * 是否绑定本地视频
     */
    public volatile boolean isBind2LocalVideo;

    public AgoraRenderTool(SurfaceView surfaceView, String rid, String uid,
                           RtcVendor.RenderCallback callback) {
        OnerLogUtil.i(TAG, hashCode() + " AgoraRenderTool, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
        mSurfaceView = surfaceView;
        mRoomId = rid;
        mVideoRender = new AgoraVideoRender("AgoraSurfaceViewRender");
        mRenderViewType = RenderViewType.SurfaceView;
        mRenderCallback = new WeakReference<>(callback);
        mUserId = uid;
    }

    public AgoraRenderTool(TextureView textureView, String rid, String uid, RtcVendor.RenderCallback callback) {
        OnerLogUtil.i(TAG, hashCode() + " AgoraRenderTool, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
        mRoomId = rid;
        mTextureView = textureView;
        mVideoRender = new AgoraVideoRender("AgoraTextureViewRender");
        mRenderViewType = RenderViewType.TextureView;
        mRenderCallback = new WeakReference<>(callback);
        // Only this constructor sets an empty weak reference here; the other constructors leave
        // the field null, and the check methods handle both.
        mOnerHandlerRef = new WeakReference<>(null);
        mUserId = uid;
    }

    public AgoraRenderTool(Surface surface, String rid, String uid, RtcVendor.RenderCallback callback) {
        OnerLogUtil.i(TAG, "AgoraRenderTool create for surface");
        mSurface = surface;
        mRoomId = rid;
        mVideoRender = new AgoraVideoRender("AgoraSurfaceRender");
        mRenderViewType = RenderViewType.Surface;
        mRenderCallback = new WeakReference<>(callback);
        mUserId = uid;
    }

    /**
     * Binds the stored view to the renderer, and skips it when the renderer already has an EGL
     * surface or the view is null. The Surface case uses the one-argument setRenderView overload.
     */
    private void initRenderView() {

        OnerLogUtil.i(TAG, hashCode() + " initRenderView, rid: " +
                (mRoomId != null ? mRoomId : "")
                + " , uid: " + mUserId);

        switch (mRenderViewType) {
            case SurfaceView: {
                if (null != mSurfaceView && !mVideoRender.isHasEglSurface()) {
                    mVideoRender.setRenderView(mSurfaceView, null);
                }
                break;
            }
            case TextureView: {
                if (null != mTextureView && !mVideoRender.isHasEglSurface()) {
                    mVideoRender.setRenderView(mTextureView, null);
                }
                break;
            }
            case Surface: {
                if (null != mSurface && !mVideoRender.isHasEglSurface()) {
                    mVideoRender.setRenderView(mSurface);
                }

                break;
            }
        }
    }

    /**
     * 标记当前渲染是否绑定本地视频
     */
    public void bind2LocalVideo(boolean isBind2LocalVideo) {
        this.isBind2LocalVideo = isBind2LocalVideo;
    }

    /**
     * 检查本地视频的第一帧是否已经回调
     */
    public void checkFirstLocalVideoFrame(int width, int height) {
        if (!isBind2LocalVideo) {
            return;
        }

        // The handler reference is read under the same lock that setOnerHandlerRef writes under,
        // then used outside the lock.
        RtcVendorHandler rtcVendorHandler = null;
        synchronized (mOnerHandlerRefLock) {
            if (null != mOnerHandlerRef) {
                rtcVendorHandler = mOnerHandlerRef.get();
            }
        }

        // The flag is cleared even when no handler is set, so a missed report is not retried on
        // later frames.
        if (mIsFirstLocalVideoFrameAtomic.compareAndSet(true, false)) {
            final long currentTime = System.currentTimeMillis();
            long elapsedTime = 0;
            synchronized (mJoinChannelTimeLock) {
                // Elapsed time stays 0 when no join time was set (zero or negative) or the clock
                // is behind it; for example join 10000 and now 10450 gives 450, which is cast to
                // int.
                if (currentTime >= mJoinChannelTime && mJoinChannelTime > 0) {
                    elapsedTime = currentTime - mJoinChannelTime;
                }
            }

            if (rtcVendorHandler != null) {
                rtcVendorHandler.onFirstLocalVideoFrame(width, height, (int) elapsedTime);
            }
        }
    }

    /**
     * 检查远端帧的第一帧是否已经回调
     */
    public void checkFirstRemoteVideoFrame(int width, int height) {
        // Mirror of the local check: it runs only when the tool is not bound to local video, so at
        // most one of the two checks acts for a given frame.
        if (isBind2LocalVideo) {
            return;
        }

        RtcVendorHandler rtcVendorHandler = null;
        synchronized (mOnerHandlerRefLock) {
            if (null != mOnerHandlerRef) {
                rtcVendorHandler = mOnerHandlerRef.get();
            }
        }

        if (mIsFirstRemoteVideoFrameAtomic.compareAndSet(true, false)) {
            final long currentTime = System.currentTimeMillis();
            long elapsedTime = 0;
            // Measured from mStartRenderTime, which onStart sets, rather than from the join time.
            // It is 0 if onStart has not recorded a time.
            if (currentTime >= mStartRenderTime && mStartRenderTime > 0) {
                elapsedTime = currentTime - mStartRenderTime;
            }

            if (rtcVendorHandler != null) {
                rtcVendorHandler.onFirstRemoteVideoFrame(mUserId, width, height, (int)elapsedTime);
            }
        }
    }

    @Override
    public int getBufferType() {
        int bufferType = mVideoRender.getBufferType();

        // -1 is the renderer's marker for an unset buffer type, so setBufferType must be called
        // before Agora queries this.
        if (bufferType == -1) {
            throw new IllegalArgumentException("Buffer type is not set");
        }

        return bufferType;
    }

    @Override
    public long getEGLContextHandle() {
        synchronized (mRenderLock) {
            // Returns 0 until the renderer has been initialized, instead of asking an
            // uninitialized renderer for its handle.
            if (mVideoRender.hasInit()) {
                return mVideoRender.getEGLContextHandle();
            }
            return 0;
        }
    }

    @Override
    public int getPixelFormat() {
        int pixelFormat = mVideoRender.getPixelFormat();
        // As with the buffer type, -1 means setPixelFormat was never called.
        if (pixelFormat == -1) {
            throw new IllegalArgumentException("Pixel format is not set");
        }

        return pixelFormat;
    }

    public RenderViewType getRenderViewType() {
        return mRenderViewType;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public String getUserId() {
        return mUserId;
    }

    public void init(EglBase.Context eglContext) {
        // Both init overloads share mHasEglBase, so only the first call of either overload
        // succeeds.
        if (mHasEglBase.compareAndSet(false, true)) {
            OnerLogUtil.i(TAG, hashCode() + " init context, rid: " +
                    mRoomId + " , uid: " + mUserId);
            mEglContext = eglContext;
            initRenderView();
        } else {
            OnerLogUtil.i(TAG, hashCode() + " Already has EglBase.context, rid: " +
                    (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
            throw new IllegalStateException("Already has EglBase.context");
        }
    }

    /**
     * Also stores the config attributes and drawer; onInitialize uses the three-argument renderer
     * init only when both are non-null.
     */
    public void init(EglBase.Context eglContext, int[] configAttributes, RendererCommon.GlDrawer glDrawer) {
        if (mHasEglBase.compareAndSet(false, true)) {
            OnerLogUtil.i(TAG, hashCode() + " Already has EglBase.context, rid: " +
                    (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
            mEglContext = eglContext;
            mConfigAttributes = configAttributes;
            mDrawer = glDrawer;
            initRenderView();
        } else {
            throw new IllegalStateException("Already has EglBase.context");
        }
    }

    /**
     * Runs both lifecycle steps in order; init must have been called first or onInitialize throws.
     */
    public void initialize() {
        OnerLogUtil.i(TAG, hashCode() + " initialize, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
        onInitialize();
        onStart();
    }

    @Override
    public void onDispose() {
        // The flag is cleared before releasing, so a second dispose throws instead of releasing
        // twice.
        if (mIsInitAtomic.compareAndSet(true, false)) {
            OnerLogUtil.i(TAG, hashCode() + " onDispose, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
            synchronized (mRenderLock) {
                mVideoRender.release();
            }
        } else {
            throw new IllegalStateException("Try to dispose an not initialized AgoraRenderTool");
        }
    }

    @Override
    public boolean onInitialize() {
        OnerLogUtil.i(TAG, hashCode() + " onInitialize");
        if (!mHasEglBase.get()) {
            throw new IllegalStateException("no EglContext, need call init func first");
        }

        // compareAndSet makes a second initialize throw instead of re-creating the renderer.
        if (mIsInitAtomic.compareAndSet(false, true)) {
            synchronized (mRenderLock) {
                if (null != mConfigAttributes && null != mDrawer) {
                    mVideoRender.init(mEglContext, mConfigAttributes, mDrawer);
                } else {
                    mVideoRender.init(mEglContext);
                }
            }

            return true;
        } else {
            throw new IllegalStateException("Already initialized");
        }
    }

    @Override
    public boolean onStart() {
        OnerLogUtil.i(TAG, hashCode() + " onStart, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);
        if (mIsInitAtomic.get()) {
            if (mIsStartAtomic.compareAndSet(false, true)) {
                // The timestamp is recorded before the start callback and the renderer start, and
                // is the base for the remote first-frame elapsed time.
                mStartRenderTime = System.currentTimeMillis();

                if (mRenderCallback != null) {
                    RtcVendor.RenderCallback callback = mRenderCallback.get();
                    if (callback != null) {
                        callback.onVideoRenderStart(mRoomId, mUserId, false);
                    }
                }

                // The return value comes straight from the renderer's start.
                synchronized (mRenderLock) {
                    return mVideoRender.start();
                }
            } else {
                throw new IllegalStateException("Already started");
            }
        } else {
            throw new IllegalStateException("Need call onInitialize before onStart");
        }
    }

    @Override
    public void onStop() {
        // Stops only a started renderer; calling this before onStart or twice throws.
        if (mIsStartAtomic.compareAndSet(true, false)) {
            OnerLogUtil.i(TAG, hashCode() + " onStop, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);

            synchronized (mRenderLock) {
                mVideoRender.stop();
            }

        } else {
            throw new IllegalStateException("Already stopped or net start yet");
        }
    }

    /**
     * Unlike calling onStop or onDispose directly, this checks each flag first, so it can be
     * called whatever stage was reached. Stop is done before dispose.
     */
    public void release() {

        OnerLogUtil.i(TAG, hashCode() + " release, rid: " + (mRoomId != null ? mRoomId : "") + " , uid: " + mUserId);

        if (mIsStartAtomic.get()) {
            onStop();
        }

        if (mIsInitAtomic.get()) {
            onDispose();
        }
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        mVideoRender.setBufferType(bufferType);
    }

    /**
     * 设置加入房间时间，单位毫秒
     */
    public void setJoinChannelTime(long joinChannelTime) {
        // Written under the lock that checkFirstLocalVideoFrame reads it under, so the comparison
        // and subtraction see one consistent value.
        synchronized (mJoinChannelTimeLock) {
            mJoinChannelTime = joinChannelTime;
        }
    }

    public void setMirror(boolean mirror) {
        // Goes to the renderer's EGL renderer directly, without mRenderLock.
        mVideoRender.getEglRender().setMirror(mirror);
    }

    public void setOnerHandlerRef(WeakReference<RtcVendorHandler> onerHandlerRef) {
        // The reference object is replaced as a whole; readers take their own get() under the same
        // lock.
        synchronized (mOnerHandlerRefLock) {
            mOnerHandlerRef = onerHandlerRef;
        }
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        mVideoRender.setPixelFormat(pixelFormat);
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int pixelFormat, int width, int height, int rotation, long ts, int metadataType, int metadataSize) {
        // Both checks are called for each frame; isBind2LocalVideo decides which one acts, and
        // each check reports at most once.
        checkFirstLocalVideoFrame(width, height);
        checkFirstRemoteVideoFrame(width, height);

        if (mRenderCallback != null) {
            RtcVendor.RenderCallback callback = mRenderCallback.get();
            if (callback != null) {
                callback.onVideoFrameRender(mRoomId, mUserId, false);
            }
        }

        // Drawing holds mRenderLock so a frame cannot be consumed while stop or release runs on
        // another thread.
        synchronized (mRenderLock) {
            mVideoRender.consume(data, pixelFormat, width, height, rotation, ts);
        }
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long ts, int metadataType, int metadataSize) {

        // Same order as the byte-array path: first-frame checks, then the per-frame callback, then
        // drawing.
        checkFirstLocalVideoFrame(width, height);
        checkFirstRemoteVideoFrame(width, height);

        if (mRenderCallback != null) {
            RtcVendor.RenderCallback callback = mRenderCallback.get();
            if (callback != null) {
                callback.onVideoFrameRender(mRoomId, mUserId, false);
            }
        }

        synchronized (mRenderLock) {
            mVideoRender.consume(buffer, format, width, height, rotation, ts);
        }
    }

    @Override
    public void consumeTextureFrame(int id, int format, int width, int height, int rotation, long ts, float[] matrix, int metadataType, int metadataSize) {
        checkFirstLocalVideoFrame(width, height);
        checkFirstRemoteVideoFrame(width, height);

        if (mRenderCallback != null) {
            RtcVendor.RenderCallback callback = mRenderCallback.get();
            if (callback != null) {
                callback.onVideoFrameRender(mRoomId, mUserId, false);
            }
        }

        // The texture path also forwards the transform matrix to the renderer.
        synchronized (mRenderLock) {
            mVideoRender.consume(id, format, width, height, rotation, ts, matrix);
        }
    }
}
