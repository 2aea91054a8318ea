/*
 * Plays videos full screen or inline. The full-screen model path forwards all of its arguments to
 * FullScreenVideoActivity with the application context, while initVideoView builds a play config
 * from the model string and attaches logging and playback listeners that share the same tracker,
 * video type and extra params.
 */
package com.fenrozo.business.videoplay

import com.fenrozo.common.video.view.LegendVideoView
import com.fenrozo.commonbusiness.service.video.IVideoService
import lib.app.base.media.player.VideoPlayCallback
import lib.app.base.util.context.AppContextHolder
import lib.app.business.video.PlayInfoFactory
import lib.app.business.video.TrackingLogListener
import lib.app.business.video.TrackingPlayListener
import lib.track.event.core.EventHandler
import lib.track.event.core.EventParams

class VideoServiceImp : IVideoService {
    override fun playVideoFullScreenByVid(
        vid: String,
        coverImage: String,
        videoTitle: String,
        autoPlay: Boolean,
        startPosition: Int,
        videoType: String,
        extraEventPrams: EventParams
    ) {
    }

    override fun playVideoFullScreenByVideoModel(
        viewModelStr: String,
        coverImage: String,
        videoTitle: String,
        autoPlay: Boolean,
        startPosition: Int,
        videoType: String,
        extraEventPrams: EventParams
    ) {
        FullScreenVideoActivity.start(
            AppContextHolder.getContext(), autoPlay, videoTitle,
            viewModelStr, coverImage, startPosition, videoType, extraEventPrams
        )
    }

    override fun initVideoView(
        videoView: LegendVideoView,
        videoModelStr: String,
        startPosition: Int,
        videoType: String,
        playListener: VideoPlayCallback?,
        tracker: EventHandler,
        extraEventPrams: EventParams
    ) {

        val playInfo =
            PlayInfoFactory.create(videoModelStr, tracker, videoType, extraEventPrams)
        // Only a positive start position overrides the factory's value; zero or a negative number
        // leaves it as created.
        if (startPosition > 0) {
            playInfo.startPosition = startPosition.toLong()
        }
        // Autoplay is forced on for inline views, whatever the caller wants.
        playInfo.autoPlay = true

        videoView.setTextureLayout(0)
        videoView.setPlayConfig(playInfo)
        videoView.setVideoLogListener(
            TrackingLogListener(
                tracker,
                videoType,
                extraEventPrams
            )
        )
        // The play listener wraps the caller's callback, which may be null, and gets the model's
        // video id, or an empty string when the model or its reference is missing.
        videoView.setVideoPlayListener(
            TrackingPlayListener(
                playListener,
                playInfo.videoModel?.videoRef?.mVideoId ?: "",
                tracker,
                videoType,
                extraEventPrams
            )
        )

    }
}
