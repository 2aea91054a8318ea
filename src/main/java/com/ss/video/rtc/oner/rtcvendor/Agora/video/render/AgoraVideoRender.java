/*
 * Draws incoming video frames through Agora's EglRenderer onto one attached target: a SurfaceView,
 * TextureView, SurfaceTexture or Surface. Callers call init with a shared EGL context, attach one
 * target, then call start. start hooks this object into the view's surface and layout callbacks on
 * the main thread, and those callbacks create or release the EGL surface as the view's surface
 * comes and goes. Frames arrive through the consume overloads, which pick the I420, RGBA or
 * texture path by format code. Each path drops the frame unless init, start and an EGL surface are
 * all in place, then wraps the data in a VideoFrame for EglRenderer, holding mRenderLock.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora.video.render;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.video.render.VideoFrameConverter;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.EglRenderer;
import io.agora.rtc.gl.GlRectDrawer;
import io.agora.rtc.gl.JavaI420Buffer;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.gl.RgbaBuffer;
import io.agora.rtc.gl.TextureBufferImpl;
import io.agora.rtc.gl.VideoFrame;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.utils.ThreadUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as its own surface and layout listener, so it can update EGL state before passing each
 * surface event on to the optional listener the caller supplied.
 */
public class AgoraVideoRender implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener,
        View.OnLayoutChangeListener {
    public static final String TAG = "AgoraVideoRender";
    public static final long TIME_WAIT = 100;

    // frame format values passed to consume()
    private static final int I420 = 1;
    private static final int RGBA_8888 = 4;
    private static final int TEXTURE_2D = 10;
    private static final int TEXTURE_OES = 11;

    /**
     * -1 means unset; getBufferType throws until setBufferType stores the int value of the MediaIO
     * enum.
     */
    public int mBufferType = -1;

    public SurfaceTexture mSurfaceTexture;
    public SurfaceView mSurfaceView;
    public TextureView mTextureView;

    public Surface mSurface;

    /**
     * Listeners supplied by the caller, called after this renderer has handled each surface event;
     * when null, events are not passed on.
     */
    public SurfaceHolder.Callback mSurfaceViewListener;
    public TextureView.SurfaceTextureListener mSurfaceTextureListener;

    /**
     * Owns the EGL surface and the drawing; every frame path and surface callback goes through it.
     */
    public final EglRenderer eglRenderer;

    /**
     * -1 means unset; getPixelFormat throws until setPixelFormat stores a value.
     */
    public int mPixelFormat = -1;

    /**
     * Created in start and cleared under mRenderLock in stop; both I420 paths render nothing while
     * it is null.
     */
    public VideoFrameConverter frameConverter;

    private void releaseBuffer(ByteBuffer buffer){

    }

    /**
     * Thrown when a second render target is attached, since mHasRenderViewAtomic allows one attach
     * per instance.
     */
    public static final String ERROR_EGL = "Only one egl surface allowed";

    /**
     * Written on the main thread by the surface callbacks and read by the render paths on other
     * threads, hence volatile; while false, every frame is dropped.
     */
    public volatile boolean mHasEglSurface = false;

    /**
     * Set by init and cleared by release; the compareAndSet calls make a repeated init or release
     * throw instead of running twice.
     */
    public final AtomicBoolean mHasInitAtomic = new AtomicBoolean(false);
    /**
     * Set by start and cleared by stop, with the same compareAndSet guard against repeated calls.
     */
    public final AtomicBoolean mHasStartAtomic = new AtomicBoolean(false);
    /**
     * Set by the first setRenderView or setRenderSurface call and never cleared in this class, so
     * any later attach throws ERROR_EGL.
     */
    public final AtomicBoolean mHasRenderViewAtomic = new AtomicBoolean(false);


    /**
     * Serialises frame rendering with init, release, stop and the EGL context query, so a frame is
     * never drawn while the renderer is being set up or torn down.
     */
    public final Object mRenderLock = new Object();

    private void updateSurfaceSize() {

    }

    /**
     * Reports error code 1000 with the given detail and the current engine's room and user ids, or
     * empty ids when no engine exists.
     */
    private void reportError(String detail) {
        OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
        OnerReport.error(1000, detail, "", engine == null ? "" : engine.getRoomId(),
                engine == null ? "" : engine.getUserId());
    }

    /**
     * The name is handed to EglRenderer; nothing renders until init, a target and start are all in
     * place.
     */
    public AgoraVideoRender(String name) {
        eglRenderer = new EglRenderer(name);
    }


    /**
     * Only I420 and RGBA_8888 are handled here; any other code, texture codes 10 and 11 included,
     * makes the call do nothing.
     */
    public void consume(ByteBuffer data, int format, int width, int height, int rotation, long elapsedTime) {
        if (format == I420){
            rendI420Frame(data, format,width,height,rotation,elapsedTime);
            return;
        }

        if (format == RGBA_8888){
            rendRGBAFrame(data,format,width,height,rotation,elapsedTime);
            return;
        }
    }

    /**
     * Same dispatch as the ByteBuffer overload, for frames held in a Java array.
     */
    public void consume(byte[] data, int format, int width, int height, int rotation, long elapsedTime) {
        if (format == I420){
            rendI420Frame(data, format,width,height,rotation,elapsedTime);
            return;
        }

        if (format == RGBA_8888){
            rendRGBAFrame(data,format,width,height,rotation,elapsedTime);
            return;
        }
    }

    /**
     * Maps TEXTURE_OES to an OES texture buffer and TEXTURE_2D to an RGB one; matrix is the
     * texture transform, and any other format is ignored.
     */
    public void consume(int textureID, int format, int width, int height, int rotation, long elapsedTime,float[] matrix) {
        if (format == TEXTURE_OES){
            rendTextureFrame(textureID, VideoFrame.TextureBuffer.Type.OES,width,height,rotation,elapsedTime,matrix);
            return;
        }

        if (format == TEXTURE_2D){
            rendTextureFrame(textureID, VideoFrame.TextureBuffer.Type.RGB,width,height,rotation,elapsedTime,matrix);
            return;
        }
    }

    public int getBufferType() {
        if (mBufferType == -1) {
            throw new IllegalArgumentException("Buffer type is not set");
        }
        return mBufferType;
    }

    /**
     * Locked so the handle is not read while init or release is changing the renderer; it only has
     * meaning after init.
     */
    public long getEGLContextHandle() {
        synchronized (mRenderLock) {
            return eglRenderer.getEglContext().getNativeEglContext();
        }
    }

    public EglRenderer getEglRender() {
        return eglRenderer;
    }

    public int getPixelFormat() {
        if (mPixelFormat == -1) {
            throw new IllegalArgumentException("Pixel format is not set");
        }
        return mPixelFormat;
    }

    public boolean hasInit() {
        return mHasInitAtomic.get();
    }
    public void init(EglBase.Context sharedContext) {
        init(sharedContext, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    }

    /**
     * The init flag is set before the lock is taken, so a second concurrent init throws at once
     * rather than waiting to set up EGL again.
     */
    public void init(EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        OnerLogUtil.i(TAG, "render init");
        if (!mHasInitAtomic.compareAndSet(false, true)) {
            throw new IllegalStateException("AgoraVideoRender: Already initialized");
        }

        synchronized (mRenderLock) {
            eglRenderer.init(sharedContext, configAttributes, drawer);
        }
    }

    public boolean isHasEglSurface() {
        return mHasEglSurface;
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        ThreadUtils.checkIsOnMainThread();
        // Width over height of the new bounds: for a view from (0,0) to (1280,720) this is
        // 1280/720.0, about 1.78.
        eglRenderer.setLayoutAspectRatio((i2 - i) / (float) (i3 - i1));
        updateSurfaceSize();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        ThreadUtils.checkIsOnMainThread();
        eglRenderer.createEglSurface(surfaceTexture);
        mHasEglSurface = true;

        if (mSurfaceTextureListener != null) {
            mSurfaceTextureListener.onSurfaceTextureAvailable(surfaceTexture, i, i1);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        ThreadUtils.checkIsOnMainThread();
        try {
            mHasEglSurface = false;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            eglRenderer.releaseEglSurface(countDownLatch::countDown);
            ThreadUtils.awaitUninterruptibly(countDownLatch);

            if (mSurfaceTextureListener != null) {
                mSurfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture);
            }
        } catch (Exception e) {
            reportError("onSurfaceTextureDestroyed : " + e.toString());
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        OnerLogUtil.e(TAG, "onSurfaceTextureSizeChanged: width- " + width + ", height: " + height);
        if (mSurfaceTextureListener != null) {
            mSurfaceTextureListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (mSurfaceTextureListener != null) {
            mSurfaceTextureListener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }

    /**
     * Throws unless init ran since the last release. The EglRenderer teardown runs under
     * mRenderLock so no frame is drawn mid-release; the listeners are then removed from whichever
     * view was attached.
     */
    public void release() {
        if (!mHasInitAtomic.compareAndSet(true, false)) {
            throw new IllegalStateException("AgoraVideoRender: Already released");
        }

        try {
            OnerLogUtil.i(TAG, "release releaseEglSurface start");
            synchronized (mRenderLock) {
                eglRenderer.release();
                OnerLogUtil.i(TAG, "release releaseEglSurface start 0");
                eglRenderer.createEglSurface((Surface) null);
                OnerLogUtil.i(TAG, "release releaseEglSurface start 1");

                final CountDownLatch countDownLatch = new CountDownLatch(1);
                eglRenderer.releaseEglSurface(countDownLatch::countDown);
                OnerLogUtil.i(TAG, "release releaseEglSurface start 2");
                // The wait is bounded by TIME_WAIT so release does not block indefinitely if the
                // surface-release callback never fires.
                ThreadUtils.awaitUninterruptibly(countDownLatch, TIME_WAIT);
                OnerLogUtil.i(TAG, "release releaseEglSurface start 3");
            }
            OnerLogUtil.i(TAG, "release end");
            if (mSurfaceView != null) {
                mSurfaceView.getHolder().removeCallback(this);
                mSurfaceView.removeOnLayoutChangeListener(this);
            } else if (mTextureView != null) {
                mTextureView.setSurfaceTextureListener(null);
                mTextureView.removeOnLayoutChangeListener(this);
            }
        } catch (Exception e) {
            reportError("release : " + e.toString());
        }
    }
    public void setBufferType(MediaIO.BufferType type) {
        mBufferType = type.intValue();
    }
    public void setPixelFormat(MediaIO.PixelFormat format) {
        mPixelFormat = format.intValue();
    }

    /**
     * Creates the EGL surface at once; start adds no listener for this kind of target.
     */
    public void setRenderSurface(SurfaceTexture surfaceTexture) {
        if (!mHasRenderViewAtomic.compareAndSet(false, true)) {
            throw new IllegalStateException(ERROR_EGL);
        }
        mSurfaceTexture = surfaceTexture;
        eglRenderer.createEglSurface(surfaceTexture);
        mHasEglSurface = true;
    }

    /**
     * Only stores the view and listener; the EGL surface itself is created later, by start's
     * posted task or by surfaceCreated.
     */
    public void setRenderView(SurfaceView surfaceView, SurfaceHolder.Callback listener) {
        if (!mHasRenderViewAtomic.compareAndSet(false, true)) {
            throw new IllegalStateException(ERROR_EGL);
        }
        mHasEglSurface = true;
        mSurfaceView = surfaceView;
        mSurfaceViewListener = listener;
    }

    /**
     * The flag is set later, when start finds an existing SurfaceTexture or
     * onSurfaceTextureAvailable fires.
     */
    public void setRenderView(TextureView textureView, TextureView.SurfaceTextureListener listener) {
        if (!mHasRenderViewAtomic.compareAndSet(false, true)) {
            throw new IllegalStateException(ERROR_EGL);
        }
        mTextureView = textureView;
        mSurfaceTextureListener = listener;
    }

    /**
     * Creates the EGL surface straight away, with no listener involved.
     */
    public void setRenderView(Surface surface) {
        if (!mHasRenderViewAtomic.compareAndSet(false, true)) {
            throw new IllegalStateException(ERROR_EGL);
        }
        mHasEglSurface = true;
        mSurface = surface;
        eglRenderer.createEglSurface(surface);
    }

    /**
     * View hookup is posted to the main looper, so start can be called from any thread; it returns
     * true before that task runs, and frames that arrive earlier may be dropped.
     */
    public boolean start() {
        frameConverter = new VideoFrameConverter();
        OnerLogUtil.i(TAG, "render start");
        if (!mHasStartAtomic.compareAndSet(false, true)) {
            throw new IllegalStateException("AgoraVideoRender: Already started");
        }

        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(() -> {
            if (mSurfaceView != null) {
                SurfaceHolder holder = mSurfaceView.getHolder();
                // A surface that is already valid will not trigger surfaceCreated again, so it is
                // handled here before the callback is added.
                if (holder.getSurface() != null && holder.getSurface().isValid()) {
                    surfaceCreated(holder);
                }
                holder.addCallback(AgoraVideoRender.this);
                mSurfaceView.addOnLayoutChangeListener(AgoraVideoRender.this);
                eglRenderer.setLayoutAspectRatio(mSurfaceView.getWidth() / (float) mSurfaceView.getHeight());
            } else if (mTextureView != null) {
                // Likewise, a SurfaceTexture that already exists will not fire
                // onSurfaceTextureAvailable, so its EGL surface is created here.
                if (mTextureView.getSurfaceTexture() != null) {
                    eglRenderer.createEglSurface(mTextureView.getSurfaceTexture());
                    mHasEglSurface = true;
                }
                mTextureView.setSurfaceTextureListener(AgoraVideoRender.this);
                mTextureView.addOnLayoutChangeListener(AgoraVideoRender.this);
                eglRenderer.setLayoutAspectRatio(mTextureView.getWidth() / (float) mTextureView.getHeight());
            }
        });
        return true;
    }

    /**
     * Throws unless started. Nulling the converter under the lock lets an in-flight I420 frame
     * finish first; after that, the cleared start flag makes every path drop frames.
     */
    public void stop() {
        OnerLogUtil.i(TAG, "render stop");
        if (!mHasStartAtomic.compareAndSet(true, false)) {
            throw new IllegalStateException("AgoraVideoRender: render did not start yet.");
        }
        synchronized (mRenderLock) {
            frameConverter = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        ThreadUtils.checkIsOnMainThread();
        OnerLogUtil.i(TAG, "surfaceChanged: format: " + format + " size: " + width + "x" + height);
        if (mSurfaceViewListener != null) {
            mSurfaceViewListener.surfaceChanged(surfaceHolder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        ThreadUtils.checkIsOnMainThread();
        eglRenderer.createEglSurface(surfaceHolder.getSurface());
        mHasEglSurface = true;
        if (mSurfaceViewListener != null) {
            mSurfaceViewListener.surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        ThreadUtils.checkIsOnMainThread();
        try {
            mHasEglSurface = false;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            eglRenderer.releaseEglSurface(countDownLatch::countDown);
            ThreadUtils.awaitUninterruptibly(countDownLatch);

            if (mSurfaceViewListener != null) {
                mSurfaceViewListener.surfaceDestroyed(surfaceHolder);
            }
        } catch (Exception e) {
            reportError("surfaceDestroyed : " + e.toString());
        }
    }

    /**
     * Wraps the converted Y, U and V planes and their strides in a JavaI420Buffer with the
     * converter's release callback. Releasing the frame after renderFrame drops this method's
     * reference. A null entity draws nothing. Callers already hold mRenderLock, which Java allows
     * to be taken again.
     */
    private void renderFrame(VideoFrameConverter.I420BufferEntity i420BufferEntity, int rotation, long elapsedTimeUs) {
        synchronized (mRenderLock) {
            if (i420BufferEntity != null) {
                JavaI420Buffer i420Buffer = JavaI420Buffer.wrap(i420BufferEntity.width, i420BufferEntity.height,
                        i420BufferEntity.dataY, i420BufferEntity.strideY,
                        i420BufferEntity.dataU, i420BufferEntity.strideU,
                        i420BufferEntity.dataV, i420BufferEntity.strideV,
                        i420BufferEntity.releaseCallback);
                VideoFrame videoFrame = new VideoFrame(i420Buffer, rotation, elapsedTimeUs);
                eglRenderer.renderFrame(videoFrame);
                videoFrame.release();
            }
        }
    }

    private void rendI420Frame(byte[] buf, int format,int width, int height, int rotation, long elapsedTimeUs) {
        synchronized (mRenderLock) {
            if (!(mHasInitAtomic.get() && mHasStartAtomic.get() && mHasEglSurface)) {
                return;
            }

            // An empty array is dropped as well as null; the ByteBuffer overload checks only for
            // null.
            if (buf == null || buf.length == 0) {
                return;
            }

            if (frameConverter != null) {
                renderFrame(frameConverter.convertToI420Buffer(buf, width, height), rotation, elapsedTimeUs);
            }
        }


    }

    private void rendI420Frame(ByteBuffer buf, int format,int width, int height, int rotation, long elapsedTimeUs) {
        synchronized (mRenderLock) {
            if (!(mHasInitAtomic.get() && mHasStartAtomic.get() && mHasEglSurface)) {
                return;
            }
            if (buf == null ) {
                return;
            }
            if (frameConverter != null) {
                renderFrame(frameConverter.convertToI420Buffer(buf, width, height), rotation, elapsedTimeUs);
            }
        }
    }

    private void rendRGBAFrame(byte[] buf, int format,int width, int height, int rotation, long elapsedTimeUs) {
        synchronized (mRenderLock) {
            if (!(mHasInitAtomic.get() && mHasStartAtomic.get() && mHasEglSurface)) {
                return;
            }
            if (buf == null || buf.length == 0) {
                return;
            }


            // ByteBuffer.wrap shares the caller's array without copying, so the caller must not
            // overwrite it while EglRenderer may still read it.
            ByteBuffer byteBuffer = ByteBuffer.wrap(buf);
            RgbaBuffer rgbaBuffer = new RgbaBuffer(byteBuffer,width,height,()->{
                releaseBuffer(byteBuffer);
            });
            VideoFrame videoFrame = new VideoFrame(rgbaBuffer, rotation, elapsedTimeUs);
            eglRenderer.renderFrame(videoFrame);
            videoFrame.release();
        }
    }

    private void rendRGBAFrame(ByteBuffer buf, int format,int width, int height, int rotation, long elapsedTimeUs) {
        synchronized (mRenderLock) {
            if (!(mHasInitAtomic.get() && mHasStartAtomic.get() && mHasEglSurface)) {
                return;
            }
            if (buf == null ) {
                return;
            }

            RgbaBuffer rgbaBuffer = new RgbaBuffer(buf,width,height,()->{
                releaseBuffer(buf);
            });
            VideoFrame videoFrame = new VideoFrame(rgbaBuffer, rotation, elapsedTimeUs);
            eglRenderer.renderFrame(videoFrame);
            videoFrame.release();
        }
    }

    private void rendTextureFrame(int textureId, VideoFrame.TextureBuffer.Type type,int width, int height, int rotation, long elapsedTimeUs,float[] matrix) {
        synchronized (mRenderLock) {
            if (!(mHasInitAtomic.get() && mHasStartAtomic.get() && mHasEglSurface)) {
                return;
            }


            // Turns the 4x4 GL texture matrix into an android.graphics.Matrix, the form
            // TextureBufferImpl takes.
            Matrix transform = RendererCommon.convertMatrixToAndroidGraphicsMatrix(matrix);

            // The release callback does nothing, so releasing the frame leaves the texture
            // untouched.
            TextureBufferImpl textureBuffer = new TextureBufferImpl(width,height,type,textureId,transform, null,
                    ()->{

                    });

            VideoFrame videoFrame = new VideoFrame(textureBuffer, rotation, elapsedTimeUs);
            synchronized (mRenderLock) {
                eglRenderer.renderFrame(videoFrame);
            }
            videoFrame.release();
        }
    }
}
