/*
 * Converts values between the Oner layer and the Zego vendor layer. Integer and enum codes go
 * through switch tables, while stats, video frames and transcoding settings are copied field by
 * field into new objects of the other side's types. All methods are static and keep no state.
 * Unknown codes fall back to a fixed result per method rather than throwing; for example, unknown
 * buffer types and pixel formats both become 1.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.utils;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.rtcvendor.ErrorCodeUtils;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.engine.IZegoLiveRoomEngineEventHandler;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.live.ZegoLiveTranscoding;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.video.ZegoImage;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.video.ZegoLiveRoomVideoFrame;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.video.OnerImage;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoFrame;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class ZegoAttributeConvertUtils {
    // Closed mirror maps to flip mode 2, anything else to 1
    public static int convertMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        return mirrorMode == OnerDefines.MirrorMode.CLOSE_MIRROR_MODE ?
                2 : 1;
    }

    // Maps known Zego error codes to Oner error codes; others fall back to the vendor default
    public static int convertErrorCode(int errCode){
        switch (errCode){
            case 3:
                return 1204;

            case 10:
                return 1206;

            case 17:
                return 1305;

            case 110:
                return 1201;

            default:
                return ErrorCodeUtils.getDefaultCode(errCode, 3);

        }
    }

    /**
     * Only sent bitrate, sent frame rate and encoder output frame rate are copied; every other
     * LocalVideoStats field keeps its default.
     */
    public static LocalVideoStats convertLocalVideoStats(IZegoLiveRoomEngineEventHandler.ZegoLiveRoomLocalVideoStats zegoLiveRoomLocalVideoStats){
        LocalVideoStats localVideoStats = new LocalVideoStats();
        localVideoStats.sentKBitrate = zegoLiveRoomLocalVideoStats.sentBitrate;
        localVideoStats.sentFrameRate = zegoLiveRoomLocalVideoStats.sentFrameRate;
        localVideoStats.encoderOutputFrameRate = zegoLiveRoomLocalVideoStats.encoderOutputFrameRate;
        return localVideoStats;
    }

    /**
     * Seven fields are copied, and the Zego packetLossRate is stored as videoLossRate.
     */
    public static RemoteVideoStats convertRemoteVideoStats(IZegoLiveRoomEngineEventHandler.ZegoLiveRoomRemoteVideoStats zegoLiveRoomRemoteVideoStats ){
        RemoteVideoStats remoteVideoStats = new RemoteVideoStats();
        remoteVideoStats.uid = zegoLiveRoomRemoteVideoStats.uid;
        remoteVideoStats.width = zegoLiveRoomRemoteVideoStats.width;
        remoteVideoStats.height = zegoLiveRoomRemoteVideoStats.height;
        remoteVideoStats.receivedKBitrate = zegoLiveRoomRemoteVideoStats.receivedBitrate;
        remoteVideoStats.decoderOutputFrameRate = zegoLiveRoomRemoteVideoStats.decoderOutputFrameRate;
        remoteVideoStats.rendererOutputFrameRate = zegoLiveRoomRemoteVideoStats.rendererOutputFrameRate;
        remoteVideoStats.videoLossRate = zegoLiveRoomRemoteVideoStats.packetLossRate;
        return remoteVideoStats;
    }

    public static ZegoLiveRoomVideoFrame convertVideoFrame(OnerVideoFrame onerVideoFrame) {
        ZegoLiveRoomVideoFrame zegoLiveRoomVideoFrame = new ZegoLiveRoomVideoFrame();

        // Holds the chroma stride for planar format 1 or the shared stride for format 3; the other
        // formats leave it unused.
        int stride = 0;
        // Formats 10 and 11 carry no plane strides. Any format other than 10, 11, 1 or 3 leaves
        // format and strides at the new object's defaults.
        switch (onerVideoFrame.format) {
            case 10:
                zegoLiveRoomVideoFrame.format = 10;
                break;
            case 11:
                zegoLiveRoomVideoFrame.format = 11;
                break;
            // Planar case: the chroma planes get half the luma stride, so a stride of 640 gives
            // strides 640, 320, 320, 0.
            case 1:
                zegoLiveRoomVideoFrame.format = 1;
                zegoLiveRoomVideoFrame.strides[0] = onerVideoFrame.stride;
                stride = onerVideoFrame.stride / 2;
                zegoLiveRoomVideoFrame.strides[1] = stride;
                zegoLiveRoomVideoFrame.strides[2] = stride;
                zegoLiveRoomVideoFrame.strides[3] = 0;
                break;
            // Two planes that share one stride: a stride of 640 gives strides 640, 640, 0, 0.
            case 3:
                zegoLiveRoomVideoFrame.format = 3;
                stride = onerVideoFrame.stride;
                zegoLiveRoomVideoFrame.strides[0] = stride;
                zegoLiveRoomVideoFrame.strides[1] = stride;
                zegoLiveRoomVideoFrame.strides[2] = 0;
                zegoLiveRoomVideoFrame.strides[3] = 0;
                break;
        }

        zegoLiveRoomVideoFrame.height = onerVideoFrame.height;
        zegoLiveRoomVideoFrame.width = onerVideoFrame.stride;
        zegoLiveRoomVideoFrame.textureID = onerVideoFrame.textureID;
        zegoLiveRoomVideoFrame.buf = onerVideoFrame.buf;
        zegoLiveRoomVideoFrame.rotation = onerVideoFrame.rotation;
        zegoLiveRoomVideoFrame.eglContext11 = onerVideoFrame.eglContext11;
        zegoLiveRoomVideoFrame.eglContext14 = onerVideoFrame.eglContext14;
        zegoLiveRoomVideoFrame.transform = onerVideoFrame.transform;
        // The Oner timestamp is in nanoseconds and is truncated to milliseconds, so 33,333,333 ns
        // becomes 33.
        zegoLiveRoomVideoFrame.timeStamp = TimeUnit.NANOSECONDS.toMillis(onerVideoFrame.timeStamp);
        return zegoLiveRoomVideoFrame;
    }

    public static ZegoLiveTranscoding convertOnerLiveTranscoding(OnerLiveTranscoding transcoding) {
        ZegoLiveTranscoding zegoTranscoding = new ZegoLiveTranscoding();
        zegoTranscoding.audioChannels = transcoding.audioConfig.channels;
        zegoTranscoding.audioBitrate = transcoding.audioConfig.kBitRate;

        zegoTranscoding.height = transcoding.videoConfig.height;
        zegoTranscoding.width = transcoding.videoConfig.width;
        zegoTranscoding.videoBitrate = transcoding.videoConfig.kBitRate;
        zegoTranscoding.videoFramerate = transcoding.videoConfig.fps;
        // The configured gop is divided by the frame rate using integer division: a gop of 60 at
        // 30 fps gives 2, and a gop of 45 at 30 fps truncates to 1.
        int gopDivisor = zegoTranscoding.videoFramerate;
        // With a frame rate of 0 the divisor is 15, so a gop of 30 gives 2 and the division never
        // has a zero divisor.
        if (gopDivisor == 0) {
            gopDivisor = 15; // 确保不能为0.
        }
        zegoTranscoding.videoGop = transcoding.videoConfig.gop / gopDivisor;
        zegoTranscoding.videoCodecType = transcoding.videoConfig.codec;

        zegoTranscoding.watermark.url = transcoding.watermark.url;
        zegoTranscoding.watermark.height = transcoding.watermark.height;
        zegoTranscoding.watermark.width = transcoding.watermark.width;
        zegoTranscoding.watermark.x = transcoding.watermark.x;
        zegoTranscoding.watermark.y = transcoding.watermark.y;

        zegoTranscoding.backgroundImage.url = transcoding.backgroundImage.url;
        zegoTranscoding.backgroundImage.height = transcoding.backgroundImage.height;
        zegoTranscoding.backgroundImage.width = transcoding.backgroundImage.width;
        zegoTranscoding.backgroundImage.x = transcoding.backgroundImage.x;
        zegoTranscoding.backgroundImage.y = transcoding.backgroundImage.y;

        zegoTranscoding.backgroundColor = transcoding.backgroundColor;
        zegoTranscoding.userConfigExtraInfo = transcoding.userConfigExtraInfo;
        zegoTranscoding.updateLayout = transcoding.updateLayout;

        // Users come from the values of a map, so they are added in that map's iteration order.
        Collection<OnerLiveTranscoding.TranscodingUser> users = transcoding.getTranscodingUsers().values();
        for (OnerLiveTranscoding.TranscodingUser user : users) {
            ZegoLiveTranscoding.TranscodingUser zegoUser = new ZegoLiveTranscoding.TranscodingUser();
            zegoUser.uid = user.uid;
            // User geometry is given as fractions of the output size and is scaled by the width
            // and height set above, so those assignments must come first. For example, x 0.25 with
            // width 720 gives 180, and the cast truncates any remainder.
            zegoUser.x = (int) (user.x * zegoTranscoding.width);
            zegoUser.y = (int) (user.y * zegoTranscoding.height);
            zegoUser.width = (int) (user.width * zegoTranscoding.width);
            zegoUser.height = (int) (user.height * zegoTranscoding.height);
            zegoUser.zOrder = user.zOrder;
            // 2 = dual channel, 0 = no audio
            zegoUser.audioChannel = user.audioChannel == true ? 2 : 0;
            zegoTranscoding.addUser(zegoUser);
        }
        return zegoTranscoding;
    }

    /**
     * Maps vendor audio route codes 0 to 4 onto Oner codes 3, 0, 5, 1 and 4. Any other code also
     * returns 3, the same result as code 0.
     */
    public static int convertToOnerAudioRoutingCode(int code) {
        switch (code) {
            case 0:
                return 3;
            case 1:
                return 0;
            case 2:
                return 5;
            case 3:
                return 1;
            case 4:
                return 4;
            default:
                return 3;
        }
    }

    /**
     * Shifts vendor quality 0 to 3 up by one to Oner 1 to 4; any other value becomes 0.
     */
    public static int convertToOnerNetworkQuality(int quality) {
        switch (quality) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Buffer types 1 to 3 pass through unchanged; any other value becomes 1.
     */
    public static int convertToZegoBufferType(int bufferType) {
        switch (bufferType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 1;
    }

    /**
     * Pixel formats 1, 3, 4 and 10 pass through unchanged; any other value becomes 1.
     */
    public static int convertToZegoPixelFormat(int pixelFormat) {
        switch (pixelFormat) {
            case 1:
                return 1;
            case 10:
                return 10;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        return 1;
    }
}
