package com.fenrozo.commonbusiness.service.video;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method returns immediately without playing, prefetching or throwing. Arguments are never
 * read. Calls made through DefaultImpls still have their defaults filled in before they reach
 * these empty bodies. The class keeps no state, so one instance can serve all callers.
 */
public final class VideoServiceNoop implements IVideoService {


    /**
     * 使用验证过的vid播放全屏视频，即通过问答得到的vid
     *
     * @param vid               视频id
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    @Override
    public void playVideoFullScreenByVid(@NotNull String vid, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon) {

    }

    /**
     * 使用视频模型播放全屏视频
     *
     * @param viewModelStr      视频模型
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    @Override
    public void playVideoFullScreenByVideoModel(@NotNull String viewModelStr, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon) {

    }

    /**
     * 使用视频url播放全屏模式视频
     *
     * @param videoUrl          视频url
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    @Override
    public void playVideoFullScreenByVideoUrl(@NotNull String videoUrl, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon) {

    }

    /**
     * 预取视频数据
     *
     * @param vid      视频id
     * @param mediaKey 媒体key
     */
    @Override
    public void prefetchVideoData(@Nullable String vid, @Nullable ModelAiComm$MediaKey mediaKey) {

    }

    /**
     * 使用mediaKey播放全屏视频
     *
     * @param mediaKey          媒体key
     * @param coverImage        封面地址
     * @param videoTitle        视频标题
     * @param showPlaySpeedIcon 存在播放器速度的图标
     */
    @Override
    public void playVideoFullScreenByMediaKey(@NotNull ModelAiComm$MediaKey mediaKey, @NotNull String coverImage, @NotNull String videoTitle, boolean showPlaySpeedIcon) {

    }
}
