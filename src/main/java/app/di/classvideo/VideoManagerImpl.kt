/*
 * Drives a video player from the classroom's video state. init registers forever-observers on two
 * LiveData streams from videoMessageHelper: one carries player state with media data, the other
 * carries playback progress. A state update must pass a dirty-data check and shouldUpdateMedia,
 * which compares it with the remembered currentMedia. A media status code from 1 to 5 then chooses
 * preload, stop, play, delayed play with progress, or delayed play without it on videoHelper.
 * Progress updates reposition the player only when it has drifted by more than 3000; pause and
 * prepare reuse the remembered media, and release undoes init and resets the state.
 */
package app.di.classvideo

import android.text.TextUtils
import androidx.lifecycle.LiveData
import classvideo.media.MediaStatusPublisher
import classvideo.media.VideoInfo2
import classvideo.media.VideoLifecycle
import classvideo.media.VideoPlayerController
import classvideo.media.VideoStateProvider
import app.listener.RoomListener
import app.selnemex.SourceTagWrapper
import com.edu.classroom.classvideo.api.FSMMediaData
import edu.drariza.classvideo.MediaStatus
import edu.drariza.classvideo.PlayerData
import edu.drariza.common.TalsaVio
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoManagerImpl @Inject constructor() : VideoLifecycle {

    private val TAG = "VideoManagerImpl"

    @Inject
    lateinit var videoMessageHelper: VideoStateProvider

    @Inject
    lateinit var videoHelper: VideoPlayerController

    @Inject
    lateinit var playStatusHandler: RoomListener

    /**
     * Last accepted media data; it stays null until a valid PlayerOn state is accepted and becomes
     * null again after PlayerOff or release. Its status is mutated in place when 3 is switched to
     * 4.
     */
    private var currentMedia: FSMMediaData? = null
    private var currentStatus: TalsaVio.FieldStatus? = null

    /**
     * True while a video is considered on; progress updates are applied when this is set even if
     * the incoming status is not playing.
     */
    private var isPlayerOn = false
    private var shouldSwitchStatus = false
    private var isDataReady = false

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private val playStatusListener = object : SourceTagWrapper() {}

    private val mediaDataObserver = androidx.lifecycle.Observer<FSMMediaData> {
        onReceiveProgressData(it)
    }

    private val stateObserver = androidx.lifecycle.Observer<VideoInfo2> {
        onReceiveStateData(it)
    }

    /**
     * Returns false while nothing is remembered, so the first state is logged only if its player
     * status differs from currentStatus.
     */
    private fun isMediaChanged(mediaFsmData: FSMMediaData): Boolean {
        return if (currentMedia == null) {
            false
        } else {
            mediaFsmData.mediaStatus != currentMedia?.mediaStatus ||
                    mediaFsmData.identifier != currentMedia?.identifier ||
                    (mediaFsmData.mediaType != currentMedia?.mediaType ||
                            mediaFsmData.values != currentMedia?.values)
        }
    }

    private fun isStatusChanged(playerStatus: TalsaVio.FieldStatus?): Boolean {
        return currentStatus != playerStatus
    }

    private fun onReceiveProgressData(mediaFsmData: FSMMediaData) {
        if (mediaFsmData.mediaStatus == MediaStatus.Status_Playing.value
            || isPlayerOn
        ) {
            val newPosition = mediaFsmData.playProgress
            val vid = mediaFsmData.identifier
            val currentPosition = videoHelper!!.position
            // Seeks only when drift exceeds 3000: with the player at 10000, progress 12500 is
            // ignored, while 14000 triggers playFrom.
            if (Math.abs(newPosition - currentPosition) > 3000) {
                videoHelper!!.playFrom(vid, newPosition)
            }
        } else {
            MediaStatusPublisher.instance.i(
                TAG + " onReceiveProgressData mediaFsmData : " + mediaFsmData
                        + " isPlayerOn " + isPlayerOn
            )
        }
    }

    private fun onReceiveStateData(videoInfo: VideoInfo2) {
        if (isMediaChanged(videoInfo.videoData) or isStatusChanged(videoInfo.playerStatus)) {
            MediaStatusPublisher.instance.i(
                TAG + " onReceiveStateData mediaFsmData : " + videoInfo
                        + "  currentMedia : " + currentMedia
            )
            currentStatus = videoInfo.playerStatus
        }
        if (videoInfo.playerStatus == TalsaVio.FieldStatus.PlayerOn) {
            // Rejects data with an empty identifier or mediaId or with the default status, leaving
            // all remembered state unchanged.
            if (videoInfo.videoData.identifier == ""
                || videoInfo.videoData.mediaId == ""
                || videoInfo.videoData.mediaStatus == PlayerData.DEFAULT_MEDIA_STATUS.value
            ) {
                MediaStatusPublisher.instance.i(TAG + " dirty data")
                return
            }
            // Must run before currentMedia is replaced, because shouldUpdateMedia compares against
            // the previous value.
            if (!shouldUpdateMedia(videoInfo.videoData)) {
                return
            }
            isDataReady = true
            currentMedia = videoInfo.videoData
            isPlayerOn = true
            var newStatus: Int = videoInfo.videoData.mediaStatus
            // When shouldSwitchStatus is set, playing (3) becomes 4 and is also written into
            // currentMedia, so pause and prepare no longer treat it as playing.
            if (shouldSwitchStatus && videoInfo.videoData.mediaStatus == 3) {
                newStatus = 4
                currentMedia?.mediaStatus = newStatus
            }
            //切换状态码

            MediaStatusPublisher.instance.i(TAG + " mediaStatus " + currentMedia?.mediaStatus)
            MediaStatusPublisher.instance.i(TAG + " newStatus : " + newStatus + " ")

            when (newStatus) {
                1 -> videoHelper.preload(videoInfo.videoData.identifier)
                2 -> {
                    videoHelper.statusLiveData.postValue(false)
                    isPlayerOn = false
                    videoHelper.stop()
                }
                3 -> {
                    videoHelper.play(videoInfo.videoData.identifier)
                    videoHelper.statusLiveData.postValue(false)
                }
                4 -> {
                    isPlayerOn = false
                    videoHelper.statusLiveData.postValue(false)
                    videoHelper.playDelayed(videoInfo.videoData.identifier, videoInfo.videoData.playProgress)
                }
                5 -> {
                    videoHelper.statusLiveData.postValue(true)
                    videoHelper.playDelayed(videoInfo.videoData.identifier, null)
                }
            }
        } else if (videoInfo.playerStatus == TalsaVio.FieldStatus.PlayerOff) {
            // Clearing the media makes the next PlayerOn state count as a change in
            // shouldUpdateMedia.
            isPlayerOn = false
            videoHelper.stop()
            currentMedia = null
        }
    }

    /**
     * Follows the room's video state and progress; its factory calls it once the helpers are set (release stops it).
     */
    fun init() {
        getStateLiveData().observeForever(stateObserver)
        getMediaLiveData().observeForever(mediaDataObserver)
    }

    /**
     * observeForever observers stay registered until removed, so release must undo both
     * registrations made in init.
     */
    override fun release() {
        getStateLiveData().removeObserver(stateObserver)
        getMediaLiveData().removeObserver(mediaDataObserver)
        videoHelper.release()
        videoMessageHelper.release()
        playStatusHandler.onEnter(playStatusListener)
        disposables.dispose()
        currentMedia = null
        isPlayerOn = false
    }

    fun getMediaLiveData(): LiveData<FSMMediaData> {
        return videoMessageHelper.getMediaDataLiveData()
    }

    fun getStateLiveData(): LiveData<VideoInfo2> {
        return videoMessageHelper.getVideoInfoLiveData()
    }

    override fun pause() {
        // Acts only after a valid state was accepted and only while the remembered media is
        // playing (3), handing it to playDelayed without a position.
        if (!TextUtils.isEmpty(currentMedia?.identifier) && isDataReady) {
            if (currentMedia?.mediaStatus == 3) {
                currentMedia?.identifier?.let { videoHelper.playDelayed(it,null) }
            }
        }
    }


    override fun prepare() {
        if (!TextUtils.isEmpty(currentMedia?.identifier) && isDataReady) {
            // Resumes the remembered media only if it is still playing (3) and the player is on.
            if (currentMedia?.mediaStatus == 3 && isPlayerOn) {
                currentMedia?.identifier?.let { videoHelper.play(it) }
            }
        }
    }

    /**
     * Compares incoming data with the previous currentMedia. Example: same identifier and status
     * Pausing, but progress 5000 versus 8000, sets isSeek; nothing is published and the result
     * rests on the type check at the end.
     */
    private fun shouldUpdateMedia(data: FSMMediaData): Boolean {
        var isSeek = false
        //相同是否seek到当前进度的时间
        if (data.mediaStatus == MediaStatus.Status_Pausing.value) {
            isSeek = currentMedia == null || currentMedia!!.playProgress != data.playProgress
        }

        val mediaIdChanged = currentMedia?.identifier != data.identifier
        var statusChanged = true
        if (currentMedia != null) {
            statusChanged = currentMedia!!.mediaStatus != data.mediaStatus
        }
        //判断状态是否有无变化
        if (statusChanged or mediaIdChanged) {
            // Published whenever status or identifier differs, even if the type check below then
            // returns false.
            MediaStatusPublisher.instance.publishMediaStatus(
                data.mediaStatus,
                data.identifier
            )
        }

        //判断是否要进行更新状态类型
        if (!statusChanged && !isSeek && !mediaIdChanged) {
            return false
        }
        //判断当前状态是否是播放中类型
        return data.mediaType == 2 && data.mediaStatus != 0
    }
}
