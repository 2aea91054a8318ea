/*
 * Renders one user's video stream, local or remote and camera or screen, by passing engine frames
 * to a VideoFrameRender bound to a surface or view. The engine drives it through onInitialize,
 * onStart, consumeVideoFrame, onStop and onDispose. onInitialize stores a new EGL base, onStart
 * binds the renderer to that base's context, and onDispose releases the base at most once.
 * mRenderLock guards every call into the renderer, so view and mirror changes from the app are
 * ordered with frames from the engine. Render start and each frame are reported to a weakly held
 * callback, tagged with room, user and screen flag.
 */
package com.ss.video.rtc.oner.rtcvendor.Byte.video;

import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.engine.mediaio.IVideoSink;
import com.ss.video.rtc.engine.mediaio.RtcVideoFrame;
import com.ss.video.rtc.engine.ui.VideoFrameRender;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;

import java.lang.ref.WeakReference;

import org.webrtc.EglBase;

import t.f.f0;

public class ByteVideoSink implements IVideoSink {

	public static final String TAG = "ByteVideoSink";
	/**
	 * Held while onInitialize and onDispose change the init flag and the EGL base, and while
	 * onStart checks mIsStart.
	 */
	public final Object mStateLock = new Object();
	public final Object mRenderLock = new Object();

	public VideoFrameRender mVideoFrameRender;
	public EglBase mEglBase;
	public Object mEglContext;
	/**
	 * Ensures each EGL base is released only once; onInitialize resets it when a new base is
	 * stored.
	 */
	public boolean mEglBaseHasBeenReleased = false;
	public boolean mIsStart = false;
	public String mRoomId;
	public String mUserId;
	public boolean isLocalVideo = false;
	public boolean mIsScreen = false;
	public boolean mIsInit = false;
	public WeakReference<RtcVendor.RenderCallback> mRenderCallback = null;

	public ByteVideoSink(Object eglCtx, String roomId, String userId, boolean isLocal, boolean isScreen, RtcVendor.RenderCallback renderCallback) {
		synchronized (mRenderLock) {
			mVideoFrameRender = new VideoFrameRender(TAG);
		}
		mRoomId = roomId;
		mUserId = userId;
		mIsScreen = isScreen;
		isLocalVideo = isLocal;
		mRenderCallback = new WeakReference<>(renderCallback);
	}

	public String getUserId() {
		return mUserId;
	}

	@Override
	public void consumeVideoFrame(RtcVideoFrame videoFrame) {
		if (videoFrame == null) {
			return;
		}
		// The callback is told about every non-null frame before the frame is handed to the
		// renderer.
		if (mRenderCallback != null && mRenderCallback.get() != null) {
			mRenderCallback.get().onVideoFrameRender(mRoomId, mUserId, mIsScreen);
		}
		synchronized (mRenderLock) {
			if (mVideoFrameRender != null) {
				mVideoFrameRender.consumeVideoFrame(videoFrame);
			}
		}
	}

	@Override
	public int getBufferType() {
		// Fixed codes are reported to the engine, whatever the renderer's state.
		return 0;
	}

	@Override
	public int getPixelFormat() {
		return 1;
	}

	@Override
	public EGLContext getEGLContextHandle() {
		// Returns null, so no EGL context handle is offered to the engine.
		return null;
	}

	@Override
	public void onDispose() {
		// Without a prior onInitialize there is no EGL base to release, so dispose does nothing.
		if (!mIsInit) {
			return;
		}
		synchronized (mRenderLock) {
			mVideoFrameRender.onDispose();
		}

		synchronized (mStateLock) {
			if (mEglBase != null && !mEglBaseHasBeenReleased) {
				mEglBase.release();
				mEglBaseHasBeenReleased = true;
			}
			mIsStart = false;
			mIsInit = false;
		}
	}

	@Override
	public boolean onInitialize() {
		boolean ret = true;
		synchronized (mStateLock) {
			// Initializing again while initialized keeps the existing EGL base.
			if (mIsInit) {
				ret = true;
			} else {
				// a previous onDispose may have released the EGL base, so create a fresh one
				mEglBase = f0.a();
				mEglBaseHasBeenReleased = false;
				ret = true;
				mIsInit = true;
			}
		}
		return ret;
	}

	@Override
	public boolean onStart() {
		boolean ret = false;
		synchronized (mStateLock) {
			// A second onStart returns false and does not rebind the renderer.
			if (mIsStart) {
				return false;
			}
		}
		synchronized (mRenderLock) {
			try {
				// mEglBase is set only by onInitialize, so that must run first; otherwise the
				// exception is caught below and reported as error 1205.
				mVideoFrameRender.init(mEglBase.getEglBaseContext());
				mVideoFrameRender.onStart();
			} catch (Exception e) {
				Log.d("switch_test", String.valueOf(e.getMessage()));
				OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
				// Empty strings are used for the report when no engine is available.
				final String roomId = engine == null ? "" : engine.getRoomId();
				final String uid = engine == null ? "" : engine.getUserId();
				OnerEventDispatcher.post(new SdkErrorEvent(0, 1205
						, "set render view error : " + e.toString()));
				OnerReport.error(1205, "set render view error : " + e.toString()
						, "", roomId, uid);
			}
		}
		if (mRenderCallback != null && mRenderCallback.get() != null) {
			mRenderCallback.get().onVideoRenderStart(mRoomId, mUserId, mIsScreen);
		}
		mIsStart = true;
		ret = true;
		return ret;
	}

	@Override
	public void onStop() {
		// Only the flag is cleared; the renderer stays bound until onDispose.
		if (!mIsStart) {
			return;
		}
		mIsStart = false;
	}

	/**
	 * View setters may run before or after onStart; the render lock keeps them from interleaving
	 * with frame delivery.
	 */
	public void setRenderView(SurfaceView view) {
		synchronized (mRenderLock) {
			if (mVideoFrameRender != null) {
				mVideoFrameRender.setRenderView(view, null);
			}
		}
	}

	public void setRenderView(TextureView view) {
		synchronized (mRenderLock) {
			if (mVideoFrameRender != null) {
				mVideoFrameRender.setRenderView(view, null);
			}
		}
	}

	public void setRenderView(Surface surface) {
		synchronized (mRenderLock) {
			if (mVideoFrameRender != null) {
				mVideoFrameRender.setRenderView(surface);
			}
		}
	}

	public void setMirrorMode(boolean state) {
		synchronized (mRenderLock) {
			if (mVideoFrameRender != null) {
				mVideoFrameRender.setMirror(state);
			}
		}
	}
}
