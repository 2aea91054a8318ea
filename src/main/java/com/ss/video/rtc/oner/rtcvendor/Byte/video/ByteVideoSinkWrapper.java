/*
 * Adapts an IOnerVideoSink supplied by the app to the engine's IVideoSink interface, so the engine
 * can drive a custom sink. Each engine call looks up the weakly held sink and forwards to it.
 * Buffer type and pixel format codes are translated through ByteAttributeConvertUtils, and frames
 * are split into byte-buffer and texture calls by format. Start, stop and every frame are also
 * reported to a weakly held render callback, tagged with channel and user id. Once the sink has
 * been collected, calls fall back to defaults: buffer type 0, pixel format 1, a null EGL context,
 * and false from initialize and start.
 */
package com.ss.video.rtc.oner.rtcvendor.Byte.video;

import android.opengl.EGLContext;

import com.ss.video.rtc.engine.mediaio.IVideoSink;
import com.ss.video.rtc.engine.mediaio.RtcVideoFrame;
import com.ss.video.rtc.oner.rtcvendor.Byte.EvriLixEngineWrapper;
import com.ss.video.rtc.oner.rtcvendor.Byte.utils.ByteAttributeConvertUtils;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.video.IOnerVideoSink;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class ByteVideoSinkWrapper implements IVideoSink {
	/**
	 * Stay empty when the one-argument constructor is used.
	 */
	public String mUserId = "";
	public String mChannelId = "";
	/**
	 * Held weakly so the wrapper does not keep the app's sink alive; each call re-reads it and
	 * does nothing if it is gone.
	 */
	public WeakReference<IOnerVideoSink> mOnerVideoSinkWeakReference = null;
	public WeakReference<EvriLixEngineWrapper> mEvriLixEngineWrapper = null;
	public WeakReference<RtcVendor.RenderCallback> mRenderCallBackWeakReference = null;

	/**
	 * Leaves the engine wrapper and the callback references null, so getExternalDate returns null
	 * and no render events are reported.
	 */
	public ByteVideoSinkWrapper(IOnerVideoSink onerVideoSink) {
		mOnerVideoSinkWeakReference = new WeakReference<IOnerVideoSink>(onerVideoSink);
	}

	public ByteVideoSinkWrapper(IOnerVideoSink onerVideoSink, EvriLixEngineWrapper evriLixEngineWrapper, RtcVendor.RenderCallback callBack, String userId, String channelId) {
		mOnerVideoSinkWeakReference = new WeakReference<IOnerVideoSink>(onerVideoSink);
		mRenderCallBackWeakReference = new WeakReference<RtcVendor.RenderCallback>(callBack);
		mEvriLixEngineWrapper = new WeakReference<>(evriLixEngineWrapper);
		mUserId = userId;
		mChannelId = channelId;
	}

	/**
	 * Returns null when there is no engine wrapper or it has been collected.
	 */
	private ByteBuffer getExternalDate(String type) {
		if (mEvriLixEngineWrapper != null && mEvriLixEngineWrapper.get() != null) {
			return mEvriLixEngineWrapper.get().getExternalDate(type);
		}
		return null;
	}

	@Override
	public int getBufferType() {
		int bufferType = 0;
		IOnerVideoSink videoSink = null;
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			// The sink's own buffer type code is converted to the engine's code before it is
			// returned.
			bufferType = ByteAttributeConvertUtils.convertToByteBufferType(videoSink.getBufferType());
		}
		return bufferType;
	}

	@Override
	public int getPixelFormat() {
		int pixelFormat = 1;
		IOnerVideoSink videoSink = null;
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			// The sink's own pixel format code is converted the same way; 1 is returned only when
			// the sink is gone.
			pixelFormat = ByteAttributeConvertUtils.convertToBytePixelFormat(videoSink.getPixelFormat());
		}
		return pixelFormat;
	}

	@Override
	public EGLContext getEGLContextHandle() {
		EGLContext eglContext = null;
		IOnerVideoSink videoSink = null;
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			// Passed through unchanged, so a sink returning null means no shared EGL context.
			eglContext = videoSink.getEGLContextHandle();
		}
		return eglContext;
	}

	@Override
	public void onDispose() {
		IOnerVideoSink videoSink = null;
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			videoSink.onDispose();
		}
	}

	@Override
	public boolean onInitialize() {
		boolean result = false;
		IOnerVideoSink videoSink = null;
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			// Stays false when the sink has been collected, which reports initialization failure
			// to the engine.
			result = videoSink.onInitialize();
		}
		return result;
	}

	@Override
	public boolean onStart() {
		IOnerVideoSink videoSink = null;
		RtcVendor.RenderCallback callback = null;
		if (mRenderCallBackWeakReference != null) {
			callback = mRenderCallBackWeakReference.get();
		}
		if (callback != null) {
			// The callback is told before the sink is started, so start is reported even if the
			// sink's onStart returns false or the sink is gone; the screen flag is always false
			// here.
			callback.onVideoRenderStart(mChannelId, mUserId, false);
		}
		
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			return videoSink.onStart();
		}
		return false;
	}

	@Override
	public void onStop() {
		IOnerVideoSink videoSink = null;
		RtcVendor.RenderCallback callback = null;
		if (mRenderCallBackWeakReference != null) {
			callback = mRenderCallBackWeakReference.get();
		}
		if (callback != null) {
			// Stop is reported before the sink's onStop runs, and is reported even when the sink
			// has been collected.
			callback.onVideoRenderStop(mChannelId, mUserId, false);
		}
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			videoSink.onStop();
		}
	}

	@Override
	public void consumeVideoFrame(RtcVideoFrame videoFrame) {
		IOnerVideoSink videoSink = null;
		if (mOnerVideoSinkWeakReference != null) {
			videoSink = mOnerVideoSinkWeakReference.get();
		}
		if (videoSink != null) {
			// Format 1 takes the byte-buffer path, while 10 and 11 take the texture path, which
			// also carries the transform; e.g. a format 11 frame goes to consumeTextureFrame with
			// its textureId. Other formats are not delivered.
			switch (videoFrame.format) {
				case 1:
					videoSink.consumeByteBufferFrame(videoFrame.buffer, videoFrame.extend_data, videoFrame.format,
							videoFrame.stride, videoFrame.height, videoFrame.rotation, videoFrame.timestamp);
					break;
				case 10:
				case 11:
					videoSink.consumeTextureFrame(videoFrame.textureId, videoFrame.extend_data, videoFrame.format,
							videoFrame.stride, videoFrame.height, videoFrame.rotation, videoFrame.timestamp, videoFrame.transform);
					break;
				default:
					break;
			}
		}
		// Every frame is reported after delivery is attempted, including frames of unhandled
		// formats or frames arriving after the sink is gone.
		RtcVendor.RenderCallback callback = null;
		if (mRenderCallBackWeakReference != null) {
			callback = mRenderCallBackWeakReference.get();
		}
		if (callback != null) {
			callback.onVideoFrameRender(mChannelId, mUserId, false);
		}
	}
}
