/*
 * Declares the full-screen video playback service, with one entry point per source kind (media
 * key, verified vid, serialized video model or URL) plus prefetching by vid or media key. The
 * nested DefaultImpls holds static helpers that fill omitted arguments from a bitmask and then
 * delegate to the matching interface method.
 */
package com.fenrozo.commonbusiness.service.video;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every play method takes non-null cover and title strings; the default helpers below substitute
 * empty strings when these are omitted.
 */
public interface IVideoService {

    /**
     * 使用mediaKey播放全屏视频
     *
     * @param mediaKey          媒体key
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    void playVideoFullScreenByMediaKey(@NotNull ModelAiComm$MediaKey mediaKey, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon);

    /**
     * 使用验证过的vid播放全屏视频，即通过问答得到的vid
     *
     * @param vid               视频id
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    void playVideoFullScreenByVid(@NotNull String vid, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon);

    /**
     * 使用视频模型播放全屏视频
     *
     * @param viewModelStr      视频模型
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    public void playVideoFullScreenByVideoModel(@NotNull String viewModelStr, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon);

    /**
     * 使用视频url播放全屏模式视频
     *
     * @param videoUrl          视频url
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    void playVideoFullScreenByVideoUrl(@NotNull String videoUrl, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon);

    /**
     * 预取视频数据
     * @param vid               视频id
     * @param mediaKey          媒体key
     */
    void prefetchVideoData(@Nullable String vid, @Nullable ModelAiComm$MediaKey mediaKey);

    /**
     * 带默认参数的调用；i 的各位标记哪些参数取默认值
     */
    final class DefaultImpls {
        /**
         * Bit 2 of i blanks the cover, bit 4 blanks the title and bit 8 forces showPlaySpeedIcon
         * to true; vid has no default and is always passed through. Example: i = 6 plays vid with
         * empty cover and title and keeps z as given.
         */
        public static void playVideoFullScreenByVid$default(IVideoService service, String vid, String coverImage, String videoTitle, boolean z, int i, Object obj) {
            // A non-null trailing marker signals a super call with defaults, which is rejected;
            // ordinary calls pass null here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playVideoFullScreenByVid");
            }
            service.playVideoFullScreenByVid(vid, (i & 2) != 0 ? "" : coverImage, (i & 4) != 0 ? "" : videoTitle, (i & 8) != 0 ? true : z);
        }

        /**
         * Same mask layout as the vid helper: bits 2, 4 and 8 replace cover, title and the
         * speed-icon flag, while the URL always passes through.
         */
        public static void playVideoFullScreenByVideoUrl$default(IVideoService service, String videoUrl, String coverImage, String videoTitle, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playVideoFullScreenByVideoUrl");
            }
            service.playVideoFullScreenByVideoUrl(videoUrl, (i & 2) != 0 ? "" : coverImage, (i & 4) != 0 ? "" : videoTitle, (i & 8) != 0 ? true : z);
        }

        /**
         * Same layout again; i = 8 keeps cover and title but turns the speed icon on whatever z
         * holds.
         */
        public static void playVideoFullScreenByMediaKey$default(IVideoService service, ModelAiComm$MediaKey mediaKey, String coverImage, String videoTitle, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playVideoFullScreenByMediaKey");
            }
            service.playVideoFullScreenByMediaKey(mediaKey, (i & 2) != 0 ? "" : coverImage, (i & 4) != 0 ? "" : videoTitle, (i & 8) != 0 ? true : z);
        }

        /**
         * Both arguments are nullable, so bits 1 and 2 default vid and mediaKey to null; i = 3
         * prefetches with both null.
         */
        public static void prefetchVideoData$default(IVideoService service, String vid, ModelAiComm$MediaKey modelAiComm$MediaKey, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prefetchVideoData");
            }
            service.prefetchVideoData((i & 1) != 0 ? null : vid, (i & 2) != 0 ? null : modelAiComm$MediaKey);
        }
    }
}
