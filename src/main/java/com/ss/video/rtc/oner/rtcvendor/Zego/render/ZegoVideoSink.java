/*
 * Receives video frames from the Zego engine through the IZegoVideoSink callbacks and draws them
 * with OpenGL ES into an EGL window surface built on an attached TextureView or SurfaceView. The
 * consume methods store only the newest frame in mPendingFrame under mFrameLock, and draw() takes
 * and clears it before handing it to drawFrame. drawFrame creates the EGL surface from the current
 * view on demand, picks a transform and viewport, uploads or samples the pixels according to the
 * frame format, then swaps and releases the context. The EGL context, display and config come from
 * the caller, and a static lock shared by every instance serializes makeCurrent, detach and swap.
 * View lifecycle callbacks post EGL teardown to mHandler and block until it has run, and nothing
 * is drawn until onStart has been called.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.render;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.mediaio.IZegoVideoSink;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.GlRectDrawer;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.ve_gl.GlUtil;
import com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoUtils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ZegoVideoSink implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback, IZegoVideoSink {
    public static final String TAG = "RendererView";
    /**
     * Used by measure: HIDDEN scales the frame up until it covers the view and crops the overflow,
     * while FIT and any other value (mRenderMode starts at 0) letterbox it.
     */
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;
    /**
     * The context, display and config come from the constructor, but eglSurface belongs to this
     * sink: attach* creates it from the view and unInitEGLSurface destroys it.
     */
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public EGLConfig eglConfig;

    public Handler mHandler;

    /**
     * Written by view callbacks and setRendererView and read in drawFrame, which skips every frame
     * while this is false.
     */
    public volatile boolean isSurfaceAvailable;

    /**
     * The constructor default of 10 is the value drawFrame handles as a 2D texture frame; both
     * values are only reported to the engine through the getters.
     */
    public int mPixelFormat;
    public int mBufferType;

    public static final int MIRROR_MODE_ENABLED = 1;

    public static final int MIRROR_MODE_DISABLED = 2;

    /**
     * Column-major matrix that maps texture x to 1 - x and keeps y, so x 0.25 samples at 0.75 and
     * the image is flipped left to right.
     */
    public static final float[] MIRROR_MATRIX = new float[]{
            -1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            1, 0, 0, 1};

    /**
     * View size captured when the EGL surface is attached and used as the viewport extent; a
     * failed attach resets both to 0, so any later size change counts as different in
     * releaseSurfaceSafeInNeed.
     */
    public int mViewWidth = 0;
    public int mViewHeight = 0;

    /**
     * RGBA upload texture, generated on the first RGBA frame and deleted together with the EGL
     * surface.
     */
    public int mTextureId = 0;
    public int mRenderMode = 0;

    public String mRoomId = "";
    public String mUid = "";
    public WeakReference<RtcVendor.RenderCallback> mRenderCallback = null;


    public TextureView mTextureView;
    public SurfaceView mSurfaceView;
    public Surface mTempSurface;
    public GlRectDrawer mDrawer = null;
    public GlRectDrawer mRgbDrawer = null;
    /**
     * Static, so every sink in the process shares one lock around eglMakeCurrent, detach and
     * eglSwapBuffers, though not around the GL calls between them.
     */
    public static final Object lock = new Object();

    public boolean mIsMirror;

    /**
     * Maps (x, y) to (x, 1 - y), the same x and y result that setTransformMatrixByRotation builds
     * for rotation 0 without mirroring. That method rewrites it in place whenever rotation or
     * mirroring changes.
     */
    public final float[] mTransformMatrix = new float[]{
            1, 0, 0, 0,
            0, -1, 0, 0,
            0, 0, 1, 0,
            0, 1, 0, 0};
    /**
     * Together with mRotation, records the state mTransformMatrix was last built for.
     */
    public boolean mLastIsMirror;

    /**
     * Shared output buffer of addMirror, overwritten on every call.
     */
    public final float[] mResultMatrix = new float[16];

    public int mRotation;

    /**
     * Y, U and V luminance textures, generated on the first I420 frame and reused for every later
     * one.
     */
    public int[] mYuvTextures;

    public float[] flipMatrix = new float[]{
            1, 0, 0, 0,
            0, -1, 0, 0,
            0, 0, 1, 0,
            0, 1, 0, 0
    };
    /**
     * A single slot, so a frame that arrives before draw() runs replaces the undrawn one: frames
     * are dropped rather than queued.
     */
    public VideoFrame mPendingFrame;
    public final Object mFrameLock = new Object();

    /**
     * Set by onStart and cleared by onStop; drawFrame does nothing while it is false.
     */
    public boolean isStart = false;

    /**
     * eglSurface starts as EGL_NO_SURFACE, so the first drawn frame creates it from whatever view
     * is attached; mirroring is on by default.
     */
    public ZegoVideoSink(EGLContext eglContext, EGLDisplay eglDisplay, EGLConfig eglConfig, Handler handler) {
        this.eglContext = eglContext;
        this.eglDisplay = eglDisplay;
        this.eglConfig = eglConfig;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        mHandler = handler;

        this.isSurfaceAvailable = false;

        this.setMirrorMode(MIRROR_MODE_ENABLED);

        mBufferType = 3;
        mPixelFormat = 10;
    }

    @Override
    public int getBufferType() {
        return mBufferType;
    }

    @Override
    public Object getEGLContext() {
        return eglContext;
    }

    @Override
    public int getPixelFormat() {
        return mPixelFormat;
    }

    @Override
    public boolean onInitialize() {

        return true;
    }

    /**
     * Resetting the handle to EGL_NO_SURFACE is what lets attachTextureView or attachSurfaceView
     * build a new surface on the next frame.
     */
    private void releaseSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    private void swapBuffers() {
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't swap buffers");
        }
        synchronized (lock) {
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        }
    }

    /**
     * Takes the pending frame under the lock and draws outside it, so producers are never blocked
     * by GL work. With no new frame it returns without redrawing.
     */
    public void draw() {

        VideoFrame copyedFrame = null;
        synchronized (mFrameLock) {
            if (mPendingFrame == null) {
                return;
            }
            copyedFrame = mPendingFrame;
            mPendingFrame = null;
        }

        drawFrame(copyedFrame);
    }

    @Override
    public boolean onStart() {
        isStart = true;
        // The callback is held weakly, so it is silently skipped once it has been collected.
        if (mRenderCallback != null && mRenderCallback.get() != null)
            mRenderCallback.get().onVideoRenderStart(mRoomId, mUid);
        return true;
    }

    @Override
    public void onStop() {
        isStart = false;

        if (mRenderCallback != null && mRenderCallback.get() != null) {
            mRenderCallback.get().onVideoRenderStop(mRoomId, mUid);
        }
    }

    @Override
    public void onDispose() {
    }

    /**
     * Unbinds the context from the calling thread so that another sink or thread can make it
     * current; a failure is thrown with the EGL error code in hex.
     */
    private void detachCurrent() {
        synchronized (lock) {
            if (!EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT)) {
                throw new RuntimeException(
                        "eglDetachCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
            }
        }
    }

    /**
     * Runs the teardown on mHandler and blocks the caller until it finishes, so the EGL surface is
     * gone before the view's Surface is freed. On devices matched by the two ZegoUtils checks it
     * waits at most 50 ms and may return first; an interrupt is printed and swallowed.
     */
    private void releaseSurfaceSafe() {
        final CountDownLatch barrier = new CountDownLatch(1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                unInitEGLSurface();
                barrier.countDown();
            }
        });
        try {
            if (ZegoUtils.isMeiZu() || ZegoUtils.isOnePlus()) {
                barrier.await(50, TimeUnit.MILLISECONDS);
            } else {
                barrier.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放EGLSurface及其纹理
     */
    public void unInitEGLSurface() {
        // Makes the context current first so glDeleteTextures acts on the context that owns
        // mTextureId. The drawers and YUV textures are kept, so the next frame only rebuilds the
        // surface and RGBA texture.
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }

        makeCurrent();
        if (mTextureId != 0) {
            int[] textures = new int[1];
            textures[0] = mTextureId;
            GLES20.glDeleteTextures(1, textures, 0);
            mTextureId = 0;
        }
        releaseSurface();
        if (mTempSurface != null) {
            mTempSurface.release();
            mTempSurface = null;
        }
        detachCurrent();
    }

    private void attachSurfaceView() {
        // A surface already exists, so there is nothing to attach.
        if (eglSurface != EGL14.EGL_NO_SURFACE && eglContext != EGL14.EGL_NO_CONTEXT && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            return;
        }
        SurfaceHolder holder = mSurfaceView.getHolder();
        // While the holder is still creating or its Surface is invalid, the call returns with no
        // EGL surface, and drawFrame skips the frame and retries on the next one.
        if (holder.isCreating() || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Rect rect = holder.getSurfaceFrame();
        mViewWidth = rect.width();
        mViewHeight = rect.height();

        try {
            // On failure the size is zeroed and eglSurface stays EGL_NO_SURFACE, so drawFrame
            // returns and later frames try again.
            initEGLSurface(holder.getSurface());
        } catch (RuntimeException exp) {
            mViewWidth = 0;
            mViewHeight = 0;
        }
    }

    /**
     * Unpack alignment 1 is set once per context so glTexImage2D reads tightly packed rows. With
     * the default of 4, a chroma plane 321 bytes wide would be read with padded rows and sheared.
     * On success the context is detached again so it is not left bound to this thread.
     */
    private void initEGLSurface(Surface surface) {
        try {
            createSurface(surface);

            makeCurrent();
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        } catch (RuntimeException e) {
            unInitEGLSurface();
            throw e;
        }
        detachCurrent();
    }

    private void attachTextureView() {
        if (eglSurface != EGL14.EGL_NO_SURFACE && eglContext != EGL14.EGL_NO_CONTEXT && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            return;
        }

        if (!mTextureView.isAvailable()) {
            return;
        }
        // mTempSurface wraps the view's SurfaceTexture and is released with the EGL surface. The
        // viewport uses the view's size, not the buffer size.
        mTempSurface = new Surface(mTextureView.getSurfaceTexture());
        mViewWidth = mTextureView.getWidth();
        mViewHeight = mTextureView.getHeight();

        try {
            initEGLSurface(mTempSurface);
        } catch (Exception exp) {
            mViewWidth = 0;
            mViewHeight = 0;
            if (mTempSurface != null) {
                mTempSurface.release();
                mTempSurface = null;
            }
        }

    }

    private void makeCurrent() {
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't make current");
        }
        synchronized (lock) {
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                throw new RuntimeException(
                        "eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
            }
        }
    }

    /**
     * 释放定义时使用的资源
     */
    public void unInit() {

        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(null);
            mTextureView = null;
        }
        if (mSurfaceView != null) {
            mSurfaceView.getHolder().removeCallback(this);
        }


        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            makeCurrent();
            if (mTextureId != 0) {
                int[] textures = new int[1];
                textures[0] = mTextureId;
                GLES20.glDeleteTextures(1, textures, 0);
                mTextureId = 0;
            }
            releaseSurface();
            if (mTempSurface != null) {
                mTempSurface.release();
                mTempSurface = null;
            }
            if (mDrawer != null) {
                mDrawer.release();
            }
            if (mRgbDrawer != null) {
                mRgbDrawer.release();
            }
            detachCurrent();
        }

        eglContext = null;
        eglDisplay = null;
        eglConfig = null;

        mDrawer = null;
        mRgbDrawer = null;
        mHandler = null;


    }

    public void setBufferType(int bufferType) {
        mBufferType = bufferType;
    }

    public void setPixelFormat(int pixelFormat) {
        mPixelFormat = pixelFormat;
    }

    /**
     * Applied by measure on the next drawn frame.
     */
    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only raises the flag; the EGL surface is created when the next frame is drawn.
        this.isSurfaceAvailable = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Tears the EGL surface down only when the new size differs from the one captured at
        // attach time.
        releaseSurfaceSafeInNeed(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag first stops drawFrame from reattaching while the teardown runs.
        this.isSurfaceAvailable = false;
        releaseSurfaceSafe();
    }

    /**
     * Computes src × MIRROR_MATRIX, so the mirror acts on texture coordinates before srcMatrix.
     * The returned array is mResultMatrix, reused on the next call.
     */
    private float[] addMirror(float[] srcMatrix) {
        Matrix.multiplyMM(mResultMatrix, 0, srcMatrix, 0, MIRROR_MATRIX, 0);
        return mResultMatrix;
    }

    /**
     * 镜像模式，默认开启
     * 非 MIRROR_MODE_DISABLED 开启镜像模式;
     * MIRROR_MODE_DISABLED 关闭镜像模式;
     *
     * @param mirror_mode MIRROR_MODE_ENABLED 或 MIRROR_MODE_DISABLED
     */
    public void setMirrorMode(int mirror_mode) {
        // The change reaches RGBA and I420 frames at the next drawFrame, because
        // setTransformMatrixByRotation compares mIsMirror with mLastIsMirror.
        if (mirror_mode != MIRROR_MODE_DISABLED) {
            mIsMirror = true;
        } else {
            mIsMirror = false;
        }
    }

    /**
     * The swap and any EGL teardown run on mHandler. Views of other types, and null, match neither
     * branch and are ignored.
     */
    public void setView(final View surfaceView) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (surfaceView instanceof TextureView) {
                    setRendererView((TextureView) surfaceView);
                } else if (surfaceView instanceof SurfaceView) {
                    setRendererView((SurfaceView) surfaceView);
                }
            }
        });

    }

    /**
     * Only one view is attached at a time, so a SurfaceView is detached first. The old EGL surface
     * is destroyed so the next frame builds one for the new view. Seeding the flag from
     * isAvailable lets a view whose texture already exists draw without waiting for a callback,
     * and passing null just detaches.
     */
    public void setRendererView(TextureView textureView) {
        if (textureView != null && mSurfaceView != null) {
            setRendererView((SurfaceView) null);
        }
        if (mTextureView != null) {
            isSurfaceAvailable = false;
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                unInitEGLSurface();
            }
            mTextureView.setSurfaceTextureListener(null);
            mTextureView = null;
        }
        mTextureView = textureView;
        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(this);
            isSurfaceAvailable = mTextureView.isAvailable();
        }
    }

    /**
     * Refusing a second creation keeps the existing handle from being overwritten while its
     * surface is still alive. The attribute list holds only EGL_NONE, so the window surface uses
     * default attributes.
     */
    private void createSurface(Object surface) {
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)) {
            throw new IllegalStateException("Input must be either a Surface or SurfaceTexture");
        }
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("Already has an EGLSurface");
        }
        int[] surfaceAttribs = {
                EGL14.EGL_NONE
        };
        // Create a window surface, and attach it to the Surface we received.
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface,
                surfaceAttribs, 0);
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("Failed to create window surface: 0x");
        }
        Log.i(TAG, "createSurface");
    }

    /**
     * Mirrors the TextureView overload. The flag is computed from the holder's Surface validity,
     * so an already created surface can be drawn to at once.
     */
    public void setRendererView(SurfaceView surfaceView) {
        if (surfaceView != null && mTextureView != null) {
            setRendererView((TextureView) null);
        }
        if (mSurfaceView != null) {
            isSurfaceAvailable = false;
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                unInitEGLSurface();
            }
            mSurfaceView.getHolder().removeCallback(this);
            mSurfaceView = null;
        }
        mSurfaceView = surfaceView;
        if (mSurfaceView != null) {
            mSurfaceView.getHolder().addCallback(this);
            isSurfaceAvailable = (mSurfaceView.getHolder() != null && mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid());
        }
    }

    /**
     * Normalizes with % 360, so 450 becomes 90, but -90 stays -90 and, like any angle other than
     * the four cases, is recorded while the matrix is kept. For example, rotation 0 with mirroring
     * rotates 180° about z and then translates by (-1, -1), giving (1 - x, 1 - y). Only RGBA and
     * I420 frames use this matrix.
     */
    private void setTransformMatrixByRotation(int rotation) {
        rotation = rotation % 360;
        if (rotation == mRotation && mLastIsMirror == mIsMirror) {
            return;
        }
        this.mRotation = rotation;
        mLastIsMirror = mIsMirror;
        switch (mRotation) {
            case 0:
                if (mIsMirror) {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0f, 0f, 180f);
                    Matrix.translateM(mTransformMatrix, 0, -1f, -1f, 0f);
                } else {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 180f, 0f, 0f);
                    Matrix.translateM(mTransformMatrix, 0, 0f, -1f, 0f);
                }
                break;
            case 90:
                if (mIsMirror) {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0f, 0f, -90f);
                    Matrix.translateM(mTransformMatrix, 0, 0f, -1f, 0f);
                } else {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0, 180f, -90f);
                    Matrix.translateM(mTransformMatrix, 0, -1f, -1f, 0f);
                }
                break;
            case 180:
                if (mIsMirror) {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0f, 0f, 0f);
                    Matrix.translateM(mTransformMatrix, 0, 0f, 0f, 0f);
                } else {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0f, 180f, 0f);
                    Matrix.translateM(mTransformMatrix, 0, -1f, 0f, 0f);
                }
                break;
            case 270:
                if (mIsMirror) {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0f, 0f, 90f);
                    Matrix.translateM(mTransformMatrix, 0, -1f, 0f, 0f);
                } else {
                    Matrix.setRotateEulerM(mTransformMatrix, 0, 0f, 180f, 90f);
                    Matrix.translateM(mTransformMatrix, 0, 0f, 0f, 0f);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer data, int format, int width, int height, int rotation, long stride) {
        synchronized (mFrameLock) {
            // Replaces any undrawn frame.
            mPendingFrame = new VideoFrame(data, 0, format, rotation, width, height, null);
        }
        // The callback fires for every received frame, including frames that are overwritten
        // before they are drawn.
        if (mRenderCallback != null) {
            RtcVendor.RenderCallback callback = mRenderCallback.get();
            if (callback != null) {
                callback.onVideoFrameRender(mRoomId, mUid);
            }
        }
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long stride) {
    }

    @Override
    public void consumeTextureFrame(int data, int format, int width, int height, int rotation, long stride, float[] textureMatrix) {
        // Unlike the byte buffer path, texture frames trigger no render callback.
        synchronized (mFrameLock) {
            mPendingFrame = new VideoFrame(null, data, format, rotation, width, height, textureMatrix);
        }
    }

    /**
     * The gates run in order: started, surface available, a view attached, and an EGL surface
     * created or already present. Only then does anything touch GL.
     */
    private void drawFrame(VideoFrame frame) {
        if (!isStart) {
            return;
        }
        if (!isSurfaceAvailable) {
            return;
        }

        if (mTextureView != null) {
            attachTextureView();
        } else if (mSurfaceView != null) {
            attachSurfaceView();
        } else {
            Log.e(TAG, "draw error view is null");
            return;
        }

        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        int srcW, srcH;
        // For 90 and 270 the displayed aspect is transposed, so a 640×480 frame is measured as
        // 480×640.
        if (frame.rotation == 90 || frame.rotation == 270) {
            srcW = frame.height;
            srcH = frame.width;
        } else {
            srcW = frame.width;
            srcH = frame.height;
        }

        setTransformMatrixByRotation(frame.rotation);
        switch (frame.format) {
            case 4: // RGBA
                makeCurrent();
                //生成Texture
                if (mTextureId == 0) {
                    mTextureId = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
                }
                //绑定纹理
                GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
                //渲染器
                if (mRgbDrawer == null) {
                    mRgbDrawer = new GlRectDrawer();
                }
                // The whole frame is re-uploaded at its decoded size on every frame, while the
                // viewport uses the transposed srcW and srcH.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                        frame.width, frame.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame.byteBuffer);

                int[] vpRGB = measure(srcW, srcH, mViewWidth, mViewHeight);

                mRgbDrawer.drawRgb(mTextureId, mTransformMatrix, srcW, srcH,
                        vpRGB[0], vpRGB[1], vpRGB[2], vpRGB[3]);
                //切换缓冲区，切换上下文
                swapBuffers();

                detachCurrent();
                break;
            case 1: // I420
                /* 初始化渲染器 */
                if (mDrawer == null) {
                    mDrawer = new GlRectDrawer();
                }
                makeCurrent();

                // The buffer must hold tightly packed I420 planes of frame.width × frame.height.
                ByteBuffer[] byteBuffers = getByteBufferPlanes(frame.byteBuffer, frame.width, frame.height);
                mYuvTextures = uploadYuvData(frame.width, frame.height, byteBuffers);

                int[] vp = measure(srcW, srcH, mViewWidth, mViewHeight);

                mDrawer.drawYuv(mYuvTextures, mTransformMatrix, vp[0], vp[1], vp[2], vp[3]);
                //切换缓冲区，切换上下文
                swapBuffers();

                detachCurrent();
                break;
            case 10: // 2D texture
                makeCurrent();
                if (mRgbDrawer == null) {
                    mRgbDrawer = new GlRectDrawer();
                }

                // Texture frames use the engine's own matrix, plus the mirror if enabled, instead
                // of mTransformMatrix, and they are measured without the 90/270 swap.
                float[] matrix = frame.matrix;
                if (mIsMirror) {
                    matrix = addMirror(matrix);
                }
                int[] vpOes = measure(frame.width, frame.height, mViewWidth, mViewHeight);
                mRgbDrawer.drawRgb(frame.textureId, matrix, frame.width, frame.height,
                        vpOes[0], vpOes[1], vpOes[2], vpOes[3]);

                swapBuffers();

                detachCurrent();
                break;
            case 11: // OES texture
                makeCurrent();
                if (mRgbDrawer == null) {
                    mRgbDrawer = new GlRectDrawer();
                }
                float[] oesMatrix = frame.matrix;
                if (mIsMirror) {
                    oesMatrix = addMirror(oesMatrix);
                }
                int[] vpTexture = measure(frame.width, frame.height, mViewWidth, mViewHeight);

                // drawOes takes the viewport origin before the frame size, so the argument order
                // differs from drawRgb.
                mRgbDrawer.drawOes(frame.textureId, oesMatrix, vpTexture[0], vpTexture[1], frame.width, frame.height,
                        vpTexture[2], vpTexture[3]);

                swapBuffers();

                detachCurrent();
                break;
        }
    }

    /**
     * The stream id becomes the uid passed to every callback. The listener is held weakly, so the
     * sink does not keep it alive.
     */
    public void setRenderCallback(String streamId, RtcVendor.RenderCallback renderCallback) {
        mUid = streamId;
        mRenderCallback = new WeakReference<>(renderCallback);
    }

    ///////////////////////////////////// TextureView.SurfaceTextureListener ///////////////////////////////
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only raises the flag; attachment happens on the next drawn frame.
        this.isSurfaceAvailable = true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, final int width, final int height) {
        releaseSurfaceSafeInNeed(width, height);
    }

    /**
     * The size comparison runs on mHandler against the size captured at attach time. For example,
     * a surface attached at 1080×1920 that changes to 1920×1080 is torn down and rebuilt at the
     * next frame, while an unchanged size keeps it. The caller waits as in releaseSurfaceSafe.
     */
    private void releaseSurfaceSafeInNeed(final int width, final int height) {

        final CountDownLatch barrier = new CountDownLatch(1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mViewWidth != width || mViewHeight != height) {
                    unInitEGLSurface();
                }

                barrier.countDown();
            }
        });
        try {
            if (ZegoUtils.isMeiZu() || ZegoUtils.isOnePlus()) {
                barrier.await(50, TimeUnit.MILLISECONDS);
            } else {
                barrier.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Cleared before the teardown so drawFrame cannot reattach to a texture that is going
        // away.
        this.isSurfaceAvailable = false;

        releaseSurfaceSafe();
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Splits the buffer into Y, then U, then V slices. For 640×480, Y is [0, 307200), U is
     * [307200, 384000) and V is [384000, 460800). It leaves src's position and limit at the end of
     * V, and limit throws IllegalArgumentException if the buffer is shorter.
     */
    private ByteBuffer[] getByteBufferPlanes(ByteBuffer src, int width, int height) {
        int ySize = width * height;
        int uvSize = width / 2 * height / 2;

        ByteBuffer[] byteBuffers = new ByteBuffer[3];

        src.position(0);
        src.limit(ySize);
        byteBuffers[0] = src.slice();

        src.position(ySize);
        src.limit(ySize + uvSize);
        byteBuffers[1] = src.slice();

        src.position(ySize + uvSize);
        src.limit(ySize + uvSize + uvSize);
        byteBuffers[2] = src.slice();

        return byteBuffers;
    }

    /**
     * The textures are generated only once, in whichever context is current then. Each frame
     * re-uploads the Y plane at full size and U and V at half width and height to units 0 to 2.
     * glTexImage2D reallocates storage, so a change in frame size is picked up.
     */
    private int[] uploadYuvData(int width, int height, ByteBuffer[] planes) {
        int[] widths = {
                width,
                width / 2,
                width / 2
        };
        int[] heights = {
                height,
                height / 2,
                height / 2
        };
        if (mYuvTextures == null) {
            mYuvTextures = new int[3];
            for (int i = 0; i < 3; i++) {
                mYuvTextures[i] = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
            }
        }
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYuvTextures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
                    widths[i], heights[i], 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
        }
        return mYuvTextures;
    }

    /**
     * Returns {x, y, w, h}. For a 480×640 source in a 1080×1080 view, scaleH is 1.6875 and scaleW
     * is 2.25. FIT gives {135, 0, 810, 1080}, and HIDDEN gives {0, -180, 1080, 1440}, a negative
     * offset that crops the overflow equally on both sides.
     */
    private int[] measure(int srcW, int srcH, int videoWidth, int videoHeight) {
        int[] vp = new int[]{
                0, 0, videoWidth, videoHeight
        };

        float scaleH = (float) videoHeight / (float) srcH;
        float scaleW = (float) videoWidth / (float) srcW;
        switch (mRenderMode) {
            case RENDER_MODE_HIDDEN:
                if (scaleH > scaleW) {
                    float scaleSrcWidth = scaleH * srcW;
                    vp[0] = (int) ((videoWidth - scaleSrcWidth)) / 2;
                    vp[2] = (int) scaleSrcWidth;
                } else {
                    float scaleSrcHeight = scaleW * srcH;
                    vp[1] = (int) ((videoHeight - scaleSrcHeight)) / 2;
                    vp[3] = (int) scaleSrcHeight;
                }
                break;
            default: // RENDER_MODE_FIT and any other mode
                if (scaleH < scaleW) {
                    float scaleSrcWidth = scaleH * srcW;
                    vp[0] = (int) ((videoWidth - scaleSrcWidth)) / 2;
                    vp[2] = (int) scaleSrcWidth;
                } else {
                    float scaleSrcHeight = scaleW * srcH;
                    vp[1] = (int) ((videoHeight - scaleSrcHeight)) / 2;
                    vp[3] = (int) scaleSrcHeight;
                }
                break;
        }
        return vp;
    }

    /**
     * Copies rows between buffers with different row strides. It writes from dest's current
     * position, which should be the first row. clear resets only src's position and limit. With
     * equal strides, all of src is copied in one put.
     */
    public void copyPlane(ByteBuffer src, int srcLineSize, ByteBuffer dest, int destLineSize, int lineByteCount, int lineCount) {

        src.clear();

        if (srcLineSize == destLineSize) {
            dest.put(src);
        } else {
            int srceLineOffset;
            int destLineOffset;
            // Only rows that lie fully inside src and whose end in dest fits in dest are copied.
            // For strides of 704 and 640 with 640 bytes per row, the row at 704 goes to dest [640,
            // 1280), and dest's position then moves to 1280, the start of the next row.
            for (int line = 0; line < src.capacity(); line = line + srcLineSize) {
                srceLineOffset = line + srcLineSize;
                if (srceLineOffset <= src.capacity()) {
                    destLineOffset = line / srcLineSize * destLineSize + destLineSize;
                    if (destLineOffset <= dest.capacity()) {
                        src.limit(line + lineByteCount);
                        src.position(line);
                        dest.put(src.slice());

                        dest.position(destLineOffset);
                    }

                }
            }
        }
    }
}
