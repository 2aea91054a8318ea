/*
 * Adapts a VideoRender to the IOnerVideoSink callbacks and binds it to one render target: a
 * SurfaceView, a TextureView or a plain Surface, chosen by the constructor used. Callers must run
 * init with an EGL context, then onInitialize, then onStart. Atomic flags enforce that order and
 * throw IllegalStateException when a step is repeated or skipped, and release unwinds through
 * onStop and onDispose. Each incoming frame may first report the first local frame to a weakly
 * held handler, then notifies the render callback, then goes to VideoRender under mRenderLock, so
 * the lifecycle and consume calls into the renderer run one at a time.
 */
package com.ss.video.rtc.oner.video.render;

import android.opengl.EGLContext;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.video.IOnerVideoSink;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoRenderTool implements IOnerVideoSink {
  public static final String TAG = "VideoRenderTool";

  public VideoRender mVideoRender;
  /**
   * Serializes the lifecycle and consume calls into mVideoRender; the format setters,
   * setRenderMode and setMirror reach the renderer without taking it.
   */
  public final Object mRenderLock = new Object();

  public EglBase.Context mEglContext;
  /**
   * mConfigAttributes and mDrawer are only set by the three-argument init, and onInitialize uses
   * them only when both are non-null.
   */
  public int[] mConfigAttributes;
  public RendererCommon.GlDrawer mDrawer;

  /**
   * Starts true and is cleared by the first frame seen while bound to local video, so
   * onFirstLocalVideoFrame is reported at most once per instance; nothing in this class sets it
   * back to true.
   */
  public final AtomicBoolean mIsFirstLocalVideoFrameAtomic = new AtomicBoolean(true);
  public final AtomicBoolean mIsInitAtomic = new AtomicBoolean(false);
  public final AtomicBoolean mIsStartAtomic = new AtomicBoolean(false);
  /**
   * Set by the first init call; neither release nor onDispose clears it, so it marks that an EGL
   * context was ever supplied to this instance.
   */
  public final AtomicBoolean mHasEglBase = new AtomicBoolean(false);

  public SurfaceView mSurfaceView;
  public TextureView mTextureView;
  public Surface mSurface;
  public RenderViewType mRenderViewType;

  /**
   * Held weakly so this tool does not keep the callback reachable; every use checks both the
   * reference and its referent for null.
   */
  public WeakReference<RtcVendor.RenderCallback> mRenderCallback;

  /**
   * Volatile because bind2LocalVideo writes it while checkFirstLocalVideoFrame reads it on every
   * frame.
   */
  public volatile boolean isBind2LocalVideo;

  public String mRoomId;
  public String mUserId = "";

  /**
   * Only the TextureView constructor fills this with an empty reference; the other constructors
   * leave it null until setOnerHandlerRef, and checkFirstLocalVideoFrame handles both cases.
   */
  public WeakReference<RtcVendorHandler> mOnerHandlerRef;
  public final Object mOnerHandlerRefLock = new Object();
  /**
   * Join time in milliseconds; 0 means unset and makes the reported elapsed time 0.
   */
  public long mJoinChannelTime;
  public final Object mJoinChannelTimeLock = new Object();

  public VideoRenderTool(SurfaceView surfaceView, String roomId, String uid, RtcVendor.RenderCallback callback) {
    OnerLogUtil.i(TAG, "VideoRenderTool create for surfaceView");
    mSurfaceView = surfaceView;
    mRoomId = roomId;
    mVideoRender = new VideoRender("OnerSurfaceViewRender");
    mRenderViewType = RenderViewType.SurfaceView;
    mRenderCallback = new WeakReference<>(callback);
    mUserId = uid;
  }

  public VideoRenderTool(TextureView textureView, String roomId, String uid, RtcVendor.RenderCallback callback) {
    OnerLogUtil.i(TAG, "VideoRenderTool create for textureView");
    mRoomId = roomId;
    mTextureView = textureView;
    mVideoRender = new VideoRender("OnerTextureViewRender");
    mRenderViewType = RenderViewType.TextureView;
    mRenderCallback = new WeakReference<>(callback);
    mOnerHandlerRef = new WeakReference<>(null);
    mUserId = uid;
  }

  public VideoRenderTool(Surface surface, String roomId, String uid, RtcVendor.RenderCallback callback) {
    OnerLogUtil.i(TAG, "VideoRenderTool create for surface");
    mSurface = surface;
    mRoomId = roomId;
    mVideoRender = new VideoRender("OnerSurfaceRender");
    mRenderViewType = RenderViewType.Surface;
    mRenderCallback = new WeakReference<>(callback);
    mUserId = uid;
  }

  /**
   * Attaches the stored target to mVideoRender only when the renderer has no EGL surface yet, so a
   * repeat call does nothing; a null target for the chosen type is skipped.
   */
  private void initRenderView() {
    OnerLogUtil.i(TAG, hashCode() + " initRenderView, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    switch (mRenderViewType) {
      case SurfaceView:
        if (mSurfaceView != null && !mVideoRender.isHasEglSurface()) {
          mVideoRender.setRenderView(mSurfaceView, null);
        }
        break;
      case TextureView:
        if (mTextureView != null && !mVideoRender.isHasEglSurface()) {
          mVideoRender.setRenderView(mTextureView, null);
        }
        break;
      case Surface:
        if (mSurface != null && !mVideoRender.isHasEglSurface()) {
          mVideoRender.setRenderView(mSurface);
        }
        break;
    }
  }

  /**
   * Must come before onInitialize; a second call on the same instance throws because mHasEglBase
   * is already set.
   */
  public void init(EglBase.Context context) {
    OnerLogUtil.i(TAG, hashCode() + " init, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    if (!mHasEglBase.compareAndSet(false, true)) {
      throw new IllegalStateException("Already has EglBase.context");
    }
    OnerLogUtil.i(TAG, hashCode() + " init context");
    mEglContext = context;

    initRenderView();
  }

  /**
   * Same contract as init(context), and also stores the config attributes and drawer that make
   * onInitialize use the three-argument VideoRender.init.
   */
  public void init(EglBase.Context context, int[] configAttributes, RendererCommon.GlDrawer drawer) {
    OnerLogUtil.i(TAG, hashCode() + " init, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    if (!mHasEglBase.compareAndSet(false, true)) {
      throw new IllegalStateException("Already has EglBase.context");
    }
    mEglContext = context;
    mConfigAttributes = configAttributes;
    mDrawer = drawer;

    initRenderView();
  }

  /**
   * Requires a prior init and succeeds once until onDispose clears mIsInitAtomic; the flag is set
   * before the renderer is initialized, so a repeat call throws even if the first one is still
   * running.
   */
  @Override
  public boolean onInitialize() {
    OnerLogUtil.i(TAG, hashCode() + " onInitialize, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    if (!mHasEglBase.get()) {
      throw new IllegalStateException("no EglContext, need call init func first");
    }
    if (!mIsInitAtomic.compareAndSet(false, true)) {
      throw new IllegalStateException("Already initialized");
    }
    synchronized (mRenderLock) {
      if (mConfigAttributes != null && mDrawer != null) {
        mVideoRender.init(mEglContext, mConfigAttributes, mDrawer);
      } else {
        mVideoRender.init(mEglContext);
      }
    }
    return true;
  }

  /**
   * The started flag is set before the callback is told and before VideoRender.start runs, so a
   * second onStart throws even when the first start returned false; the return value is
   * VideoRender.start's result.
   */
  @Override
  public boolean onStart() {
    OnerLogUtil.i(TAG, hashCode() + " onStart, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    if (!mIsInitAtomic.get()) {
      throw new IllegalStateException("Need call onInitialize before onStart");
    }
    if (!mIsStartAtomic.compareAndSet(false, true)) {
      throw new IllegalStateException("Already started");
    }
    if (mRenderCallback != null) {
      RtcVendor.RenderCallback callback = mRenderCallback.get();
      if (callback != null) {
        callback.onVideoRenderStart(mRoomId, mUserId, false);
      }
    }
    synchronized (mRenderLock) {
      return mVideoRender.start();
    }
  }

  /**
   * Valid only while started; the flag is cleared first, so a concurrent second onStop throws
   * instead of stopping the renderer twice.
   */
  @Override
  public void onStop() {
    OnerLogUtil.i(TAG, hashCode() + " onStop, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    if (!mIsStartAtomic.compareAndSet(true, false)) {
      throw new IllegalStateException("Already stopped or net start yet");
    }
    OnerLogUtil.i(TAG, hashCode() + " onStop");
    synchronized (mRenderLock) {
      mVideoRender.stop();
    }

  }

  /**
   * Checks only the initialized flag, not the started one; release calls onStop first so a running
   * renderer is stopped before it is released.
   */
  @Override
  public void onDispose() {
    OnerLogUtil.i(TAG, hashCode() + " onDispose, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    if (!mIsInitAtomic.compareAndSet(true, false)) {
      throw new IllegalStateException("Try to dispose an not initialized VideoRenderTool");
    }
    OnerLogUtil.i(TAG, hashCode() + "onDispose");
    synchronized (mRenderLock) {
      mVideoRender.release();
    }
  }

  /**
   * VideoRender reports -1 until setPixelFormat has been called, and this turns that into an
   * exception instead of returning it; getBufferType works the same way with setBufferType.
   */
  @Override
  public int getPixelFormat() {
    int pixelFormat = mVideoRender.getPixelFormat();
    if (pixelFormat == -1) {
      throw new IllegalArgumentException("Pixel format is not set");
    }
    return pixelFormat;
  }

  @Override
  public int getBufferType() {
    int bufferType = mVideoRender.getBufferType();
    if (bufferType == -1) {
      throw new IllegalArgumentException("Buffer type is not set");
    }
    return bufferType;
  }

  public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
    mVideoRender.setPixelFormat(pixelFormat);
  }

  public void setBufferType(MediaIO.BufferType bufferType) {
    mVideoRender.setBufferType(bufferType);
  }

  /**
   * Each frame runs the first-frame check, then the per-frame callback, then the render under
   * mRenderLock; the eglContext14 argument is not used.
   */
  @Override
  public void consumeByteArrayFrame(byte[] buf, ByteBuffer eglContext14, int pixelFormat, int width, int height, int rotation, long ts) {
    checkFirstLocalVideoFrame(width, height);

    if (mRenderCallback != null) {
      RtcVendor.RenderCallback callback = mRenderCallback.get();
      if (callback != null) {
        callback.onVideoFrameRender(mRoomId, mUserId, false);
      }
    }

    synchronized (mRenderLock) {
      mVideoRender.consume(buf, pixelFormat, width, height, rotation, ts);
    }
  }

  @Override
  public void consumeTextureFrame(int texture, ByteBuffer eglContext14, int pixelFormat, int width, int height, int rotation, long ts, float[] matrix) {
    checkFirstLocalVideoFrame(width, height);

    if (mRenderCallback != null) {
      RtcVendor.RenderCallback callback = mRenderCallback.get();
      if (callback != null) {
        callback.onVideoFrameRender(mRoomId, mUserId, false);
      }
    }

    synchronized (mRenderLock) {
      mVideoRender.consume(texture, pixelFormat, width, height, rotation, ts, matrix);
    }
  }

  @Override
  public void consumeByteBufferFrame(ByteBuffer buffer, ByteBuffer eglContext14, int pixelFormat, int width, int height, int rotation, long ts) {
    checkFirstLocalVideoFrame(width, height);

    if (mRenderCallback != null) {
      RtcVendor.RenderCallback callback = mRenderCallback.get();
      if (callback != null) {
        callback.onVideoFrameRender(mRoomId, mUserId, false);
      }
    }

    synchronized (mRenderLock) {
      mVideoRender.consume(buffer, pixelFormat, width, height, rotation, ts);
    }
  }

  /**
   * This sink exposes no EGL context of its own, so it returns null here and 0 from the native
   * variant.
   */
  @Override
  public EGLContext getEGLContextHandle() {
    return null;
  }

  @Override
  public long getEGLContextHandleNative() {
    return 0;
  }

  /**
   * Planar YUV frames are accepted and dropped.
   */
  @Override
  public void consumeYUVByteArrayFrame(byte[] yArray, byte[] uArray, byte[] vArray, int format, int yStride, int uStride, int vStride, int width, int height, long ts, ByteBuffer eglContext14) {
  }

  public void bind2LocalVideo(boolean isLocalVideo) {
    isBind2LocalVideo = isLocalVideo;
  }

  /**
   * Each step is gated by its flag, so calling this on a never-started or already released tool
   * does nothing, and a started tool is stopped before it is disposed.
   */
  public void release() {
    OnerLogUtil.i(TAG, hashCode() + " release, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    OnerLogUtil.i(TAG, hashCode() + " VideoRenderTool releaase");

    if (mIsStartAtomic.get()) {
      onStop();
    }

    if (mIsInitAtomic.get()) {
      onDispose();
    }
  }

  public String getUserId() {
    return mUserId;
  }

  public enum RenderViewType {
    SurfaceView,
    TextureView,
    Surface,
  }

  public SurfaceView getSurfaceView() {
    return mSurfaceView;
  }

  public TextureView getTextureView() {
    return mTextureView;
  }

  public RenderViewType getRenderViewType() {
    return mRenderViewType;
  }

  /**
   * Maps the render mode to an integer for the EGL renderer: RENDER_MODE_FIT gives 2,
   * RENDER_MODE_ADAPTIVE gives 3, and any other mode gives 1.
   */
  public void setRenderMode(OnerDefines.RenderMode renderMode) {
    int mode = 1;
    switch (renderMode) {
      case RENDER_MODE_FIT:
        mode = 2;
        break;
      case RENDER_MODE_ADAPTIVE:
        mode = 3;
        break;
      default:
        mode = 1;
        break;
    }

    // Goes straight to the EGL renderer without taking mRenderLock.
    mVideoRender.getEglRender().setRenderModel(mode);
  }

  public void setMirror(boolean mirror) {
    mVideoRender.getEglRender().setMirror(mirror);
  }

  /**
   * Throws unless init was called and the tool is neither initialized nor started.
   */
  public void initialize() {
    OnerLogUtil.i(TAG, hashCode() + " initialize, rid: " + (mRoomId == null ? "" : mRoomId) + " , uid: " + mUserId);
    OnerLogUtil.i(TAG, hashCode() + " VideoRenderTool initialize");
    onInitialize();
    onStart();
  }

  /**
   * Does nothing unless bound to local video. The handler is copied out under its lock so the
   * callback runs outside it. The first bound frame clears the flag even when no handler is
   * present, so a handler set later never gets the event.
   */
  public void checkFirstLocalVideoFrame(int width, int height) {

    if (!isBind2LocalVideo) {
      return;
    }

    RtcVendorHandler rtcVendorHandler = null;
    synchronized (mOnerHandlerRefLock) {
      if (mOnerHandlerRef != null) {
        rtcVendorHandler = mOnerHandlerRef.get();
      }
    }

    if (mIsFirstLocalVideoFrameAtomic.compareAndSet(true, false)) {
      if (rtcVendorHandler != null) {
        long currentTime = System.currentTimeMillis();
        int elapsedTime = 0;
        synchronized (mJoinChannelTimeLock) {
          // Elapsed time is reported only for a set join time not after now: join at 1000 ms and a
          // frame at 1350 ms gives 350, while an unset or future join time gives 0.
          if (currentTime >= mJoinChannelTime && mJoinChannelTime > 0) {
            elapsedTime = (int) (currentTime - mJoinChannelTime);
          }
        }
        if (rtcVendorHandler != null) {
          rtcVendorHandler.onFirstLocalVideoFrame(width, height, elapsedTime);
        }
      }
    }
  }

  public void setOnerHandlerRef(WeakReference<RtcVendorHandler> onerHandlerRef) {
    synchronized (mOnerHandlerRefLock) {
      mOnerHandlerRef = onerHandlerRef;
    }
  }

  public void setJoinChannelTime(long joinChannelTime) {
    synchronized (mJoinChannelTimeLock) {
      mJoinChannelTime = joinChannelTime;
    }
  }
}
