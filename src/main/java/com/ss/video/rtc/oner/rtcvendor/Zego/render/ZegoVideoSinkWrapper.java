/*
 * Adapts an Oner video sink to the Zego sink interface so the Zego engine can drive it: each
 * lifecycle, format and frame callback from Zego is passed on to the wrapped sink. The sink and
 * the engine wrapper are held only through weak references, so every call first checks that the
 * sink is still reachable and otherwise returns 0, null or false, or does nothing. Frame callbacks
 * also fetch per-user extra data from the engine wrapper, keyed by mUserId, and hand it to the
 * sink with the frame.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.render;

import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.mediaio.IZegoVideoSink;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoRtcEngineWrapper;
import com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoAttributeConvertUtils;
import com.ss.video.rtc.oner.video.IOnerVideoSink;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class ZegoVideoSinkWrapper implements IZegoVideoSink {
    /**
     * Weak reference to the real sink; once the sink is collected, every callback here falls back
     * to its default result instead of forwarding.
     */
    public WeakReference<IOnerVideoSink> mOnerVideoSinkWeakReference = null;
    /**
     * Stays null when the one-argument constructor is used, and then frames are always forwarded
     * with null extra data.
     */
    public WeakReference<ZegoRtcEngineWrapper> mZegoRtcEngineWrapper = null;
    /**
     * Key passed to getExternalDate on each frame; it is only read when an engine wrapper is
     * present.
     */
    public String mUserId = "";

    /**
     * The sink's buffer type is translated to Zego's value. When the sink is gone 0 is returned, a
     * value convertToZegoBufferType never produces, since that method only returns 1, 2 or 3.
     */
    @Override
    public int getBufferType() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            return ZegoAttributeConvertUtils.convertToZegoBufferType(mOnerVideoSinkWeakReference.get().getBufferType());
        } else {
            return 0;
        }
    }

    @Override
    public Object getEGLContext() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            return mOnerVideoSinkWeakReference.get().getEGLContextHandle();
        } else {
            return null;
        }
    }

    @Override
    public int getPixelFormat() {
        // When the sink is gone 0 is returned, which is not among the values
        // convertToZegoPixelFormat produces (1, 3, 4, 10).
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            return ZegoAttributeConvertUtils.convertToZegoPixelFormat(mOnerVideoSinkWeakReference.get().getPixelFormat());
        } else {
            return 0;
        }
    }

    @Override
    public void onDispose() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            mOnerVideoSinkWeakReference.get().onDispose();
        }
    }

    /**
     * A missing sink reports false for initialization, as onStart does for start, so neither is
     * reported as successful without a sink.
     */
    @Override
    public boolean onInitialize() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            return mOnerVideoSinkWeakReference.get().onInitialize();
        } else {
            return false;
        }
    }

    @Override
    public boolean onStart() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            return mOnerVideoSinkWeakReference.get().onStart();
        } else {
            return false;
        }
    }

    @Override
    public void onStop() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            mOnerVideoSinkWeakReference.get().onStop();
        }
    }

    /**
     * Sink-only form: there is no engine wrapper and the user id stays empty, so frames carry null
     * extra data.
     */
    public ZegoVideoSinkWrapper(IOnerVideoSink sink) {
        mOnerVideoSinkWeakReference = new WeakReference<>(sink);
    }

    /**
     * With an engine and user id, each frame can be paired with that user's data from
     * getExternalDate.
     */
    public ZegoVideoSinkWrapper(IOnerVideoSink sink, ZegoRtcEngineWrapper rtcEngine, String uid) {
        mOnerVideoSinkWeakReference = new WeakReference<>(sink);
        mZegoRtcEngineWrapper = new WeakReference<>(rtcEngine);
        this.mUserId = uid;
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int width, int height, int rotation, int format, long deltaTimestamp) {
        // Frames are dropped when the sink is gone. Otherwise the engine lookup is repeated for
        // every frame, so the extra data reflects the engine's state at delivery time.
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            if (mZegoRtcEngineWrapper != null && mZegoRtcEngineWrapper.get() != null) {
                mOnerVideoSinkWeakReference.get().consumeByteArrayFrame(data,
                        mZegoRtcEngineWrapper.get().getExternalDate(mUserId),
                        width,
                        height,
                        rotation,
                        format,
                        deltaTimestamp);
            } else {
                // The engine wrapper is missing or collected: the frame still reaches the sink,
                // and only the extra-data argument is null.
                mOnerVideoSinkWeakReference.get().consumeByteArrayFrame(data,
                        null,
                        width,
                        height,
                        rotation,
                        format,
                        deltaTimestamp);
            }
        }
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int width, int height, int rotation, int format, long deltaTimestamp) {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            if (mZegoRtcEngineWrapper != null && mZegoRtcEngineWrapper.get() != null) {
                mOnerVideoSinkWeakReference.get().consumeByteBufferFrame(buffer,
                        mZegoRtcEngineWrapper.get().getExternalDate(mUserId),
                        width,
                        height,
                        rotation,
                        format,
                        deltaTimestamp);
            } else {
                mOnerVideoSinkWeakReference.get().consumeByteBufferFrame(buffer,
                        null,
                        width,
                        height,
                        rotation,
                        format,
                        deltaTimestamp);
            }

        }
    }

    @Override
    public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long deltaTimestamp, float[] matrix) {
        // Same routing as the two byte paths. Here format comes before width and height, and the
        // Oner sink call keeps that order.
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            if (mZegoRtcEngineWrapper != null && mZegoRtcEngineWrapper.get() != null) {
                mOnerVideoSinkWeakReference.get().consumeTextureFrame(textureId,
                        mZegoRtcEngineWrapper.get().getExternalDate(mUserId),
                        format,
                        width,
                        height,
                        rotation,
                        deltaTimestamp,
                        matrix);
            } else {
                mOnerVideoSinkWeakReference.get().consumeTextureFrame(textureId,
                        null,
                        format,
                        width,
                        height,
                        rotation,
                        deltaTimestamp,
                        matrix);
            }
        }
    }

}
