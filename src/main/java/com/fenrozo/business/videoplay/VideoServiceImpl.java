/*
 * Implements the video service by forwarding each full-screen play request to the matching
 * FullScreenVideoActivity launcher. Each request uses the application instance as context and
 * passes the title and cover through, reordered to the launcher's parameter order.
 * prefetchVideoData does not open a screen; it warms MediaModelStore with the same key types the
 * activity later fetches. Each play method decides which intent extra is set and therefore whether
 * the activity plays at once or fetches first.
 */
package com.fenrozo.business.videoplay;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.video.IVideoService;

import app.media.MediaModelStore;
import app.media.MediaRepository;
import app.media.VidMediaKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoServiceImpl implements IVideoService {
    @Override
    public void playVideoFullScreenByMediaKey(@NotNull ModelAiComm$MediaKey mediaKey, @NotNull String coverImage,
            @NotNull String videoTitle, boolean closeByVoice) {
        // The application context works here only because createIntent adds
        // FLAG_ACTIVITY_NEW_TASK.
        FullScreenVideoActivity.Companion.launchWithMediaKey(
                BaseApplication.Companion.getInstance(),
                videoTitle,
                mediaKey,
                coverImage,
                closeByVoice);
    }

    @Override
    public void playVideoFullScreenByVideoUrl(@NotNull String videoUrl, @NotNull String coverImage,
            @NotNull String videoTitle, boolean closeByVoice) {
        FullScreenVideoActivity.Companion.launchWithUrl(
                BaseApplication.Companion.getInstance(),
                videoTitle,
                videoUrl,
                coverImage,
                closeByVoice);
    }

    @Override
    public void prefetchVideoData(@Nullable String vid, @Nullable ModelAiComm$MediaKey mediaKey) {
        // The two keys are independent: passing both prefetches both, and passing neither does
        // nothing.
        if (vid != null) {
            MediaModelStore.INSTANCE.prefetch(new VidMediaKey(vid));
        }
        if (mediaKey != null) {
            MediaModelStore.INSTANCE.prefetch(new MediaRepository(mediaKey));
        }
    }

    @Override
    public void playVideoFullScreenByVideoModel(@NotNull String viewModelStr, @NotNull String coverImage,
            @NotNull String videoTitle, boolean closeByVoice) {
        // The string becomes the video-model extra, which onCreate plays at once with no fetch.
        FullScreenVideoActivity.Companion.launchWithVideoModel(
                BaseApplication.Companion.getInstance(), videoTitle, viewModelStr, coverImage, closeByVoice);
    }

    @Override
    public void playVideoFullScreenByVid(@NotNull String vid, @NotNull String coverImage,
            @NotNull String videoTitle, boolean closeByVoice) {
        // A vid leads the activity down the fetch path, where it waits for the view model's Loaded
        // state before playing.
        FullScreenVideoActivity.Companion.launchWithVid(
                BaseApplication.Companion.getInstance(), videoTitle, vid, coverImage, closeByVoice);
    }
}
