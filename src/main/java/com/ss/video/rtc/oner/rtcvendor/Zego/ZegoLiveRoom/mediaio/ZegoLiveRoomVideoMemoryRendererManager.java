/*
 * Delivers frames held in memory to per-user render items. The engine's render callback asks the
 * data source which user owns the stream and picks that user's item, or the local item when no
 * user is found. It then hands the frame over with the rotation stored for that stream. A single
 * instance is created lazily through the holder class, and the base class's getInstance returns it
 * when textures are not used. Items accept only I420, NV21 and RGBA32 frames and branch on the
 * sink's buffer type.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.mediaio;

import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.log.ZLog;

import d.b0.a.m.a;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ZegoLiveRoomVideoMemoryRendererManager extends ZegoLiveRoomVideoRendererManager implements a {

    public static final String TAG = ZegoLiveRoomVideoMemoryRendererManager.class.getSimpleName();

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once even with concurrent callers.
     */
    public static class ZegoLiveRoomVideoMemoryRendererManagerHolder {
        public static final ZegoLiveRoomVideoMemoryRendererManager sRndManager = new ZegoLiveRoomVideoMemoryRendererManager();
    }

    private ZegoLiveRoomVideoMemoryRendererManager() {

    }


    public static ZegoLiveRoomVideoMemoryRendererManager getInstance() {
        return ZegoLiveRoomVideoMemoryRendererManagerHolder.sRndManager;
    }

    @Override
    public ZegoLiveRoomVideoRenderItem genVideoRenderItem(IZegoVideoSink renderer) {
        return new ZegoLiveRoomVideoMemoryRenderItem(renderer);
    }

    public void setFlipMode(String streamID, int flipMode) {

    }

    /**
     * Stores the complement of the given angle, e.g. 90 becomes 270, while 0 becomes 360 rather
     * than 0. Frames for a stream are dropped until this has been called for it.
     */
    public void setRotation(String streamID, int rotation) {
        mRotationMap.put(streamID, 360 - rotation);
    }

    @Override
    public void onVideoRenderCallback(d.b0.a.h.a byteBuffer, d.b0.a.i.a pixelFormat, String streamID) {
        // A null user from the data source makes renderItemWithUser return the local item.
        ZegoUser user = mDataSource.userForStreamID(streamID);
        ZegoLiveRoomVideoRenderItem item = renderItemWithUser(user);
        if (item == null) {
            return;
        }

        // A missing entry means setRotation was never called for this stream or
        // removeAllVideoRenderer cleared the map, so the frame is dropped with a warning.
        Integer rotate = mRotationMap.get(streamID);
        if (rotate == null) {
            ZLog.w(TAG, "onVideoRenderCallback rotation == null ??");
            return;
        }

        ((ZegoLiveRoomVideoMemoryRenderItem)item).onVideoRenderCallback(byteBuffer, pixelFormat, rotate);
    }

    public static native void copyPlane(ByteBuffer src, int srcStride, ByteBuffer dst, int dstStride,
                                        int width, int height);

    public static class ZegoLiveRoomVideoMemoryRenderItem extends ZegoLiveRoomVideoRenderItem {

        public ByteBuffer[] mSliceByteBuffers = new ByteBuffer[3];
        public ByteBuffer mReuseByteBuffer;

        public int mFrameWidth;
        public int mFrameHeight;

        private ZegoLiveRoomVideoMemoryRenderItem(IZegoVideoSink renderer) {
            super(renderer);
        }

        // Maps the pixel format's ordinal to the renderer's pixel format id.
        public static int getRtcPixelFormat(d.b0.a.i.a pixelFormat) {
            // Ordinals 1 and 3 map to themselves, ordinal 5 maps to 4, and every other ordinal,
            // including 0, gives 0.
            int rt = 0;
            switch (pixelFormat.ordinal()) {
                case 1:
                    rt = 1;
                    break;
                case 3:
                    rt = 3;
                    break;
                case 5:
                    rt = 4;
                    break;
                default:
                    break;
            }
            return rt;
        }

        private ByteBuffer getByteBuffer(d.b0.a.h.a byteBuffer, d.b0.a.i.a pixelFormat) {
            if (pixelFormat == d.b0.a.i.a.PIXEL_FORMAT_RGBA32) {
                throw null;
            }
            throw null;
        }

        public void onVideoRenderCallback(d.b0.a.h.a byteBuffer, d.b0.a.i.a pixelFormat, int rotation) {
            // Any other format is logged and dropped before the sink is queried.
            if (pixelFormat == d.b0.a.i.a.PIXEL_FORMAT_I420
                    || pixelFormat == d.b0.a.i.a.PIXEL_FORMAT_NV21
                    || pixelFormat == d.b0.a.i.a.PIXEL_FORMAT_RGBA32) {

                int bufferType = mRenderer.getBufferType();
                ByteBuffer bb = getByteBuffer(byteBuffer, pixelFormat);

                if (bb == null) {
                    ZLog.d(TAG, "onVideoRenderCallback byteBuffer == null?");
                    return;
                }

                ((Buffer) bb).rewind();
                // After the rewind, the duplicate starts at position zero and has its own position
                // and limit while sharing content, so reading from it does not move bb's position.
                ByteBuffer data = bb.duplicate();
                getRtcPixelFormat(pixelFormat);
                if (bufferType == 1) {
                    throw null;
                } else if (bufferType == 2) {
                    byte[] buf = new byte[data.limit()];
                    data.get(buf);
                    throw null;
                } else {
                    ZLog.d(TAG, "queueInputBuffer not support buffer type");
                }
            } else {
                ZLog.d(TAG, "onVideoRenderCallback not support pixel format");
            }
        }
    }
}
