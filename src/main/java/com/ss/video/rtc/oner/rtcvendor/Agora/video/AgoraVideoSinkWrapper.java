/*
 * Forwards frames and lifecycle calls from the Agora engine, through its IVideoSink interface, to
 * an IOnerVideoSink. Each frame callback converts the millisecond timestamp to nanoseconds and
 * attaches per-user external data from the engine wrapper when that wrapper is still reachable. It
 * then reports the frame to the render callback with the channel and user ids. The sink, engine
 * wrapper and render callback are held only through weak references, so once any of them is
 * collected, its part of the forwarding is skipped.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora.video;

import com.ss.video.rtc.oner.rtcvendor.Agora.AgoraRtcEngineWrapper;
import com.ss.video.rtc.oner.rtcvendor.Agora.utils.AgoraAttributeConvertUtils;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.video.IOnerVideoSink;

import io.agora.rtc.mediaio.IVideoSink;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public class AgoraVideoSinkWrapper implements IVideoSink {
    /**
     * Every use re-checks both the reference and its referent. If the sink has been collected,
     * frame calls do nothing and the getters return 0 or false.
     */
    public WeakReference<IOnerVideoSink> mOnerVideoSinkWeakReference = null;
    public WeakReference<AgoraRtcEngineWrapper> mAgoraRtcEngineWrapper = null;
    public WeakReference<RtcVendor.RenderCallback> mRenderCallBackWeakReference=null;
    /**
     * Serves as the key for the external-data lookup and, together with mChannelId, as the
     * identity passed in every render callback.
     */
    public String mUserId = "";
    public String mChannelId = "";
    @Override
    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long ts, int xInPixel, int yInPixel) {
        // The sink is called only while it is reachable. The render notification below sits
        // outside this block, so it still fires for each frame after the sink is gone.
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            // Without a reachable engine wrapper, the frame is still delivered, just with null
            // external data.
            if(mAgoraRtcEngineWrapper != null && mAgoraRtcEngineWrapper.get() != null) {
                mOnerVideoSinkWeakReference.get().consumeByteArrayFrame(data,
                        mAgoraRtcEngineWrapper.get().getExternalDate(mUserId),
                        format, width, height, rotation, convertTimeUnitToNanos(ts));
            }else{
                mOnerVideoSinkWeakReference.get().consumeByteArrayFrame(data,
                        null,
                        format,
                        width, height, rotation, convertTimeUnitToNanos(ts));
            }
        }
        if(mRenderCallBackWeakReference != null && mRenderCallBackWeakReference.get() != null){
            mRenderCallBackWeakReference.get().onVideoFrameRender(mChannelId,mUserId,false);
        }
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long ts, int xInPixel, int yInPixel) {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            mOnerVideoSinkWeakReference.get().consumeByteBufferFrame(buffer,
                    getExternalDate(mUserId),
                    format,
                    width, height, rotation, convertTimeUnitToNanos(ts));
        }
        if(mRenderCallBackWeakReference != null && mRenderCallBackWeakReference.get() != null){
            mRenderCallBackWeakReference.get().onVideoFrameRender(mChannelId,mUserId,false);
        }
    }

    @Override
    public void consumeTextureFrame(int texId, int format, int width, int height, int rotation, long ts, float[] matrix, int xInPixel, int yInPixel) {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            // The branch order is the reverse of the byte-array path, but the outcome matches:
            // external data is null when the engine wrapper is unavailable.
            if(mAgoraRtcEngineWrapper == null || mAgoraRtcEngineWrapper.get() == null){
                mOnerVideoSinkWeakReference.get().consumeTextureFrame(texId,
                        null,
                        format,
                        width, height, rotation, convertTimeUnitToNanos(ts),matrix);
            }else {
                mOnerVideoSinkWeakReference.get().consumeTextureFrame(texId,
                        mAgoraRtcEngineWrapper.get().getExternalDate(mUserId),
                        format,
                        width, height, rotation, convertTimeUnitToNanos(ts), matrix);
            }
        }
        if(mRenderCallBackWeakReference != null && mRenderCallBackWeakReference.get() != null){
            mRenderCallBackWeakReference.get().onVideoFrameRender(mChannelId,mUserId,false);
        }
    }

    @Override
    public int getBufferType() {
        // Translates the sink's own buffer-type value into the Agora constant. Returns 0 when the
        // sink is gone.
        return (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null)?AgoraAttributeConvertUtils.convertToAgoraBufferType(mOnerVideoSinkWeakReference.get().getBufferType()):0;
    }

    @Override
    public long getEGLContextHandle() {
        return (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null)?mOnerVideoSinkWeakReference.get().getEGLContextHandleNative():0;
    }

    @Override
    public int getPixelFormat() {
        return (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null)?AgoraAttributeConvertUtils.convertToAgoraPixelFormat(mOnerVideoSinkWeakReference.get().getPixelFormat()):0;
    }

    /**
     * Leaves the engine and render-callback references null, so frames carry null external data
     * and no render events are reported. The ids keep their initial values.
     */
    public AgoraVideoSinkWrapper(IOnerVideoSink iOnerVideoSink){
        mOnerVideoSinkWeakReference = new WeakReference<>(iOnerVideoSink);

    }

    /**
     * The wrapper owns none of these objects. Callers must keep them strongly referenced elsewhere
     * for as long as forwarding should continue.
     */
    public AgoraVideoSinkWrapper(IOnerVideoSink iOnerVideoSink, AgoraRtcEngineWrapper agoraRtcEngineWrapper, RtcVendor.RenderCallback renderCallback, String uid, String roomId){
        mOnerVideoSinkWeakReference = new WeakReference<>(iOnerVideoSink);
        mAgoraRtcEngineWrapper = new WeakReference<>(agoraRtcEngineWrapper);
        mRenderCallBackWeakReference=new WeakReference<>(renderCallback);
        mUserId = uid;
        mChannelId=roomId;
    }
    /**
     * Returns null rather than throwing when the engine wrapper was never set or has been
     * collected.
     */
    private ByteBuffer getExternalDate(String uid){
        if(mAgoraRtcEngineWrapper != null && mAgoraRtcEngineWrapper.get() != null) {
            return mAgoraRtcEngineWrapper.get().getExternalDate(uid);
        }
        return null;
    }
    /**
     * Multiplies by the nanoseconds in one millisecond. For example, a ts of 33 ms becomes 33 *
     * 1,000,000 = 33,000,000 ns.
     */
    private long convertTimeUnitToNanos(Long value){
        return value * TimeUnit.MILLISECONDS.toNanos(1L);

    }

    @Override
    public void onDispose() {
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            mOnerVideoSinkWeakReference.get().onDispose();
        }
    }

    @Override
    public boolean onInitialize() {
        return (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null)?mOnerVideoSinkWeakReference.get().onInitialize():false;
    }

    @Override
    public boolean onStart() {
        // The render-start event is sent before the sink is started. It is sent whether or not the
        // sink still exists and whether or not its onStart succeeds.
        if(mRenderCallBackWeakReference != null && mRenderCallBackWeakReference.get() != null){
            mRenderCallBackWeakReference.get().onVideoRenderStart(mChannelId,mUserId,false);
        }
        return (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null)?mOnerVideoSinkWeakReference.get().onStart():false;
    }

    @Override
    public void onStop() {
        // Mirrors onStart: the stop is reported to the render callback first, then the sink is
        // stopped.
        if(mRenderCallBackWeakReference != null && mRenderCallBackWeakReference.get() != null){
            mRenderCallBackWeakReference.get().onVideoRenderStop(mChannelId,mUserId,false);
        }
        if (mOnerVideoSinkWeakReference != null && mOnerVideoSinkWeakReference.get() != null) {
            mOnerVideoSinkWeakReference.get().onStop();
        }
    }

}
