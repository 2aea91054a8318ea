/*
 * Drives one Player for class videos. preload, play, playDelayed and playFrom go through
 * switchVideoIfNeeded and switchVid, which build the player on demand with initPlayer and
 * createEngine, point it at a vid and publish a new TextureView through LiveData. The stream
 * subscriptions made in initPlayer update the loading and seekCompleted LiveData, emit PlayInfo
 * and LogInfo on BehaviorSubjects, and feed onPlaybackStateChanged, which runs a deferred pause
 * and times pauses for the watch-duration report. currentVid and the timing fields are shared
 * between the public calls and those callbacks, and resetPlayState clears the timing fields on a
 * vid change or an error. After release, player is null and currentVid is empty, so the next play
 * or preload builds a new player.
 */
package app.di.classvideo

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import classroom.config.ClassroomConfig
import app.classroom.settings.ClassroomSettingsManager.INSTANCE as ClassroomSettingsManager
import player.impl.FetcherDataSource
import player.impl.Player
import player.impl.PlayerException
import player.impl.PlayerImpl
import player.impl.VideoStateException
import classvideo.media.MediaStatusPublisher
import classvideo.media.VideoPlayerController
import classroom.report.VideoReporter
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

/**
 * The injected VideoReporter receives every log line, plus the first-frame, play-status and
 * play-duration reports.
 */
class VideoHelperImpl @Inject constructor(private val logger: VideoReporter) : VideoPlayerController {
    /**
     * Builds the player if needed and loads the vid without starting it. Because currentVid is set
     * here, a later play with the same vid makes switchVideoIfNeeded return false and only calls
     * start. The cast on the last line requires the player to be a PlayerImpl.
     */
    override fun preload(vid: String) {
        logger.getEventModule().info("$TAG prepare: vid $vid currentPlayVid $currentVid  player ${player}")
        if (player == null) {
            initPlayer()
        }
        switchVid(vid)
        player?.setUrl(vid)
        player?.setDataSource(FetcherDataSource(vid))
        textureView.postValue(createTextureView(player as PlayerImpl, ClassroomConfig.getInstance().appContext))
    }

    /**
     * Stays null until initPlayer runs and becomes null again after release. Every use goes
     * through ?., so calls made while it is null do nothing.
     */
    private var player: Player? = null
    /**
     * An empty value means no video is bound. switchVideoIfNeeded uses this to decide whether to
     * create the player and load a source.
     */
    private var currentVid = ""

    /**
     * The value is in milliseconds. For a 60000 ms video, a seek target later than 58800 is
     * clamped to 58800.
     */
    private val SEEK_THRESHOLD = 1200 * 1 // 1.2s
    private val TAG = "VideoHelperImpl"
    private val textureView = MutableLiveData<TextureView>()
    private val loading = MutableLiveData<Boolean>()
    private val seekCompleted = MutableLiveData<Boolean>()
    private val disposables by lazy { CompositeDisposable() }
    /**
     * A BehaviorSubject replays its latest value to new subscribers. playInfoSubject carries the
     * first-frame result or an error that arrives before the first frame. seekPlayInfoSubject
     * carries errors that arrive after the first frame.
     */
    private val playInfoSubject: BehaviorSubject<PlayInfo> = BehaviorSubject.create()
    private val seekPlayInfoSubject: BehaviorSubject<PlayInfo> = BehaviorSubject.create()
    private val logSubject: BehaviorSubject<LogInfo> = BehaviorSubject.create()
    /**
     * Decides which subject an error is sent to. It is set only when the first frame arrives after
     * a start.
     */
    private var firstFrameShown = false
    /**
     * Wall-clock time of the last start. It stays 0 until play or playDelayed starts playback, and
     * while it is 0 the first-frame and duration reports are skipped.
     */
    private var startTime: Long = 0

    /**
     * Milliseconds spent paused, subtracted from the elapsed time when state 0 reports.
     * pauseStartTime is non-zero while a pause is being timed, and hasPlayed gates the report.
     */
    private var playedDuration: Long = 0
    private var pauseStartTime: Long = 0
    private var hasPlayed = false

    fun getPlayInfoSubject(): BehaviorSubject<PlayInfo> {
        return playInfoSubject
    }

    fun getLogSubject(): BehaviorSubject<LogInfo> {
        return logSubject
    }

    fun getSeekPlayInfoSubject(): BehaviorSubject<PlayInfo> {
        return seekPlayInfoSubject
    }

    /**
     * Set by playDelayed and consumed by onPlaybackStateChanged at the next state 1. Only
     * pendingPlay is cleared afterwards.
     */
    private var pausePosition: Int? = null
    private var pendingPlay = false

    /**
     * Returns the player's getBufferedPercent value, or 0 when there is no player.
     */
    override fun getPosition(): Int {
        return player?.getBufferedPercent() ?: 0
    }

    override fun getStatusLiveData(): MutableLiveData<Boolean> {
        return loading
    }

    fun getLogger(): VideoReporter {
        return logger
    }

    fun getTag(): String {
        return TAG
    }

    fun getSeekCompleted(): MutableLiveData<Boolean> {
        return seekCompleted
    }

    fun getPlayer(): Player? {
        return player
    }

    /**
     * Replaces the reference only. It neither subscribes the new player's streams nor stops or
     * releases the previous one.
     */
    fun setPlayer(newPlayer: Player?) {
        player = newPlayer
    }

    /**
     * With currentVid "a": switchVid("b") resets the timing and stores "b", switchVid("a") does
     * nothing, and switchVid("") stores "" without a reset.
     */
    fun switchVid(vid: String) {
        if (TextUtils.isEmpty(currentVid) || currentVid != vid) {
            if (!TextUtils.isEmpty(vid)) {
                resetPlayState()
            }
            currentVid = vid
        }
    }

    /**
     * startTime is taken right after start, so the first-frame report measures from this point.
     */
    override fun play(vid: String) {
        logger.getEventModule().info("$TAG start: vid $vid currentPlayVid $currentVid  player ${player}")
        switchVideoIfNeeded(vid)
        player?.start()
        startTime = System.currentTimeMillis()
    }

    /**
     * Despite the name, this pauses. A null pauseAt pauses in place. If the vid had to be loaded
     * and pauseAt is greater than 0, playback starts and the pause is deferred. For example,
     * playDelayed("b", 5000) while "a" is loaded switches to "b", starts, and at state 1 pauses
     * and seeks to 5000. Otherwise pauseAt runs at once.
     */
    override fun playDelayed(vid: String, pauseAt: Int?) {
        logger.getEventModule().info("$TAG pause: vid $vid currentPlayVid $currentVid position $pauseAt player ${player}")

        // Unless a vid change clears it inside switchVideoIfNeeded, the next state 1 adds the time
        // since this call to playedDuration.
        pauseStartTime = System.currentTimeMillis()


        if (pauseAt == null) {
            pauseAt(pauseAt)
        } else {
            if (switchVideoIfNeeded(vid) && pauseAt > 0) {
                pausePosition = pauseAt
                pendingPlay = true
                player?.start()
                startTime = System.currentTimeMillis()
            } else {
                pauseAt(pauseAt)
            }
        }
    }

    override fun playFrom(vid: String, position: Int) {
        logger.getEventModule().info("$TAG seekTo: vid $currentVid  player ${player} loadingValue ${loading.value}")
        // The seek is ignored while loading is true, when there is no player, or for a vid other
        // than currentVid. This call never switches videos.
        if (loading.value != true && TextUtils.equals(vid, currentVid) && player != null) {
            player?.apply {
                // The player's getBufferedPercent value serves as the old position for both the
                // distance and the end checks.
                val oldPosition = getBufferedPercent()
                val positionDistance = Math.abs(oldPosition - position)
                val videoDuration = getDuration()
                logger.getEventModule().info("$TAG seekTo oldPosition $oldPosition  positionDistance $positionDistance videoDuration $videoDuration")
                // Example: with duration 60000, old position 59500 and target 59000, both gaps
                // (500 and 1000) are under 1200, so no seek happens.
                if ((videoDuration - position < SEEK_THRESHOLD) && (videoDuration - oldPosition) < SEEK_THRESHOLD) {
                    logger.getEventModule().info("$TAG Seek from the $position in to last $SEEK_THRESHOLD. So don't seek.")
                    return@apply
                }
                // Jumps of 3000 or less are ignored. From 10000 to 12000 the distance is 2000, so
                // no seek.
                if (positionDistance > 3000) {
                    logger.getEventModule().info("$TAG Distance big enough, $positionDistance > 3000, So seek.")

                    SystemClock.elapsedRealtime()
                    // Example: with duration 60000, old position 30000 and target 59500, the seek
                    // goes to 58800.
                    val realPosition =
                        if (position > videoDuration - SEEK_THRESHOLD) videoDuration - SEEK_THRESHOLD else position
                    logger.getEventModule().info("$TAG realSeekPosition $realPosition")
                    seekTo(realPosition, 0L)
                }
            }
        }
    }

    /**
     * Creates a new engine for each player. Later configResolution calls override earlier ones. On
     * API 24 with auto on and force off, the engine gets SuperHigh and then Auto. Before Lollipop
     * it gets Standard unless auto is on and force is off, in which case nothing is applied after
     * the first Standard.
     */
    fun createEngine(): TTVideoEngine {
        val engine = TTVideoEngine(ClassroomConfig.getInstance().appContext, 0)
        engine.setIntOption(160, 1)
        engine.setIntOption(4, 0)
        engine.setIntOption(21, 1)
        // Option 402 is set only when enableMediaCodec returns true.
        if (ClassroomConfig.getInstance().settings.enableMediaCodec.invoke()) engine.setIntOption(
            402, 1
        )

        engine.setIntOption(509, 1)
        val settings = ClassroomSettingsManager.getClassroomCoreSettings()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (settings.ttPlayerSettings().forceStandardResolution()) {
                engine.configResolution(Resolution.Standard)
            } else {
                engine.configResolution(Resolution.SuperHigh)
            }
        } else {
            engine.configResolution(Resolution.Standard)
        }
        if (settings.ttPlayerSettings().enableAutoResolution()) {
            if (settings.ttPlayerSettings().forceStandardResolution()) {
                engine.configResolution(Resolution.Standard)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                engine.configResolution(Resolution.Auto)
            }
        }
        return engine
    }

    /**
     * Each subscription is handed to this player's bindDisposable, not added to the class's
     * disposables. The handlers read the player field at the moment each value arrives.
     */
    fun initPlayer() {
        logger.getEventModule().info("$TAG newPlayer")
        player = PlayerImpl(MediaStatusPublisher.instance, createEngine(), "CLASSVIDEO")

        logSubject.onNext(LogInfo("【Start to new player.】", player as PlayerImpl))

        // region player events
        player?.getStateSubject()?.subscribe(Action
            { logSubject.onNext(LogInfo("【Player Ready.】", player as PlayerImpl)) }, Consumer
            {
                // Only VideoStateException and PlayerException are logged. Other errors on the
                // state subject pass silently. Completion emits a Player Ready log entry.
                when (it) {
                    is VideoStateException -> logger.getEventModule().info("$TAG Player Ready VideoStateException ${it.state}")
                    is PlayerException -> logger.getEventModule().info("$TAG Player Ready PlayerException ${it.code} ${it.internalCode} ")
                }
            })?.let {
                player?.bindDisposable(it)
            }
        // Each value clears loading. A preload with no start has startTime 0, so no first-frame
        // report is sent.
        player?.observeReady()?.subscribe {
            logger.getEventModule().info("$TAG 【First frame comes.】")
            loading.postValue(false)
            if (startTime > 0) {
                val duration = System.currentTimeMillis() - startTime
                firstFrameShown = true
                logger.reportFirstFrame(0, duration, currentVid)
                playInfoSubject.onNext(PlayInfo(currentVid, true, duration, 0))
                logSubject.onNext(LogInfo("【First frame comes.】", player as PlayerImpl))
            }
        }?.let {
            player?.bindDisposable(it)
        }
        // Values from observeCurrentPosition are handled as playback state codes.
        player?.observeCurrentPosition()?.subscribe {
            logSubject.onNext(LogInfo("【Player current playback state is $it】", player as PlayerImpl))
            onPlaybackStateChanged(it)
        }?.let { player?.bindDisposable(it) }
        // A value of true is logged as the start of buffering and posted as loading. While loading
        // is true, playFrom does nothing.
        player?.observeCompletion()?.subscribe {
            logSubject.onNext(LogInfo("【Player ${if (it) "start" else "stop"} buffering】", player as PlayerImpl))
            loading.postValue(it)
        }?.let { player?.bindDisposable(it) }
        // Progress is sampled every 2000 ms and logged on the main thread.
        player?.observeProgress(2000, TimeUnit.MILLISECONDS)?.subscribeOn(Schedulers.computation())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { logSubject.onNext(LogInfo("【Player current position is $it】", player as PlayerImpl)) }
            ?.let { player?.bindDisposable(it) }
        player?.observeBufferingProgress()?.subscribeOn(Schedulers.computation())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { }?.let { player?.bindDisposable(it) }
        // Example: an error before the first frame goes to playInfoSubject with success false and
        // the error code. The timing reset afterwards also clears firstFrameShown.
        player?.observeErrors()?.subscribe {
            logger.reportPlayStatus(it.code, firstFrameShown, currentVid)
            if (firstFrameShown)
                seekPlayInfoSubject.onNext(PlayInfo(currentVid, false, null, it.code))
            else
                playInfoSubject.onNext(PlayInfo(currentVid, false, null, it.code))
            resetPlayState()
        }?.let { player?.bindDisposable(it) }

        player?.observeSeekResult()?.subscribe {
            logger.getEventModule().info("$TAG SeekState ${it.first}  ${it.second}")
        }?.let { player?.bindDisposable(it) }

        // seekCompleted is posted true on every emission, not only after a seek.
        player?.observePlaying()?.subscribe {
            seekCompleted.postValue(true)
        }?.let { player?.bindDisposable(it) }
        // endregion
    }

    /**
     * Leaves startTime, currentVid, pendingPlay and pausePosition untouched.
     */
    private fun resetPlayState() {
        firstFrameShown = false
        playedDuration = 0
        pauseStartTime = 0
        hasPlayed = false
    }

    /**
     * Keeps the player, its source and currentVid, so a play with the same vid only calls start
     * again.
     */
    override fun stop() {
        logger.getEventModule().info("$TAG stop: currentPlayVid $currentVid  player ${player}")
        player?.let {
            it.stop()
        }
    }

    /**
     * Does nothing when there is no player. switchVid("") empties currentVid so the next play
     * rebuilds. disposables holds only the seek subscriptions from pauseAt.
     */
    override fun release() {
        logger.getEventModule().info("$TAG release player $player")
        player?.let {
            it.stop()
            it.release()
            player = null
            switchVid("")
            disposables.clear()
        }
    }

    /**
     * Handles three cases. A different, non-empty current vid: stop, clear the view and load the
     * new source. An empty current vid: create the player if needed and load. The same vid:
     * nothing is loaded. Returns true only when a source was loaded.
     */
    fun switchVideoIfNeeded(vid: String): Boolean {
        logger.getEventModule().info("$TAG handleSpecialCase: vid $vid currentPlayVid $currentVid")
        if (!TextUtils.isEmpty(currentVid) && !TextUtils.equals(currentVid, vid)) {
            player?.let {
                it.stop()
            }
            // Posts null before the new view is created, so observers are told the old view is
            // gone.
            textureView.postValue(null)
            player?.setUrl(vid)
            player?.setDataSource(FetcherDataSource(vid))
            textureView.postValue(createTextureView(player as PlayerImpl, ClassroomConfig.getInstance().appContext))
            switchVid(vid)
            return true
        } else if (TextUtils.isEmpty(currentVid)) {
            if (player == null) {
                initPlayer()
            }
            player?.setUrl(vid)
            player?.setDataSource(FetcherDataSource(vid))
            textureView.postValue(createTextureView(player as PlayerImpl, ClassroomConfig.getInstance().appContext))
            switchVid(vid)
            return true
        }
        switchVid(vid)
        return false
    }

    // region core methods
    private fun pauseAt(position: Int?) {
        // With a null position it pauses. If the position differs from getBufferedPercent, it
        // pauses and then seeks there. If they are equal, it pauses unless getCurrentPosition
        // already reports 2.
        logger.getEventModule().info("$TAG pausePosition $position")
        logger.getEventModule()
            .info("$TAG player?.getPlayState() ${player?.getCurrentPosition()}")
        val currentPosition = player?.getBufferedPercent()
        logger.getEventModule().info("$TAG currentPosition $currentPosition")
        if (position == null) {
            logger.getEventModule().info("$TAG position == null")
            player?.pause()
        } else if (currentPosition != position) {
            logger.getEventModule().info("$TAG pausePosition: position $position  currentPosition $currentPosition - videoDuration - ${player?.getDuration() ?: 0}")
            player?.pause()
            // Seek errors are only logged. The subscription is kept in disposables until release
            // clears it.
            player?.seekTo(position, 0L)?.let {
                disposables.add(it.subscribe(Consumer { }, Consumer {
                    logger.getEventModule().error("$TAG pausePosition seek error", it)
                }))
            }
        } else {
            // pause only if the player is not already in state 2
            if (player?.getCurrentPosition() != 2) {
                logger.getEventModule().info("$TAG pausePosition: pause")
                player?.pause()
            }
        }
    }

    private fun onPlaybackStateChanged(playbackState: Int) {
        logger.getEventModule().info("$TAG onPlaybackStateChanged $playbackState positionOfPause $pausePosition")
        // The deferred pause from playDelayed runs on the first state 1. Clearing pendingPlay
        // stops it from repeating.
        if (playbackState == 1 && pendingPlay) {
            pauseAt(pausePosition)
            pendingPlay = false
        }

        // accumulate paused time and report the watched duration once playback stops
        when (playbackState) {
            0 -> {
                pauseStartTime = 0
                if (startTime > 0 && hasPlayed) {
                    // Example: start at t=0, state 2 at 3000, state 1 at 5000 and state 0 at 10000
                    // give playedDuration 2000, so the report is 8000.
                    logger.reportPlayDuration(System.currentTimeMillis() - startTime - playedDuration, currentVid)
                    resetPlayState()
                }
            }
            1 -> {
                if (pauseStartTime > 0) {
                    // Closes an open pause interval and adds its length. The time before this was
                    // first set counts as played.
                    playedDuration += (System.currentTimeMillis() - pauseStartTime)
                    pauseStartTime = 0
                }
                hasPlayed = true
            }
            2 -> {
                // Opens a pause interval that the next state 1 closes.
                pauseStartTime = System.currentTimeMillis()
            }
            3 -> {
                // Discards an open pause interval without adding it to playedDuration.
                pauseStartTime = 0
            }
        }
    }

    // endregion

    fun createTextureView(player: Player, context: Context): TextureView {
        // Each call makes a new TextureView. The player gets a Surface only when the texture
        // becomes available, so frames cannot render before that.
        return TextureView(context).apply {
            val createdAt = System.currentTimeMillis()
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // The listener owns the Surface it creates and releases it when the texture is
                // destroyed.
                private var renderSurface: Surface? = null

                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture?,
                    width: Int,
                    height: Int
                ) {
                    logger.getEventModule().info("onSurfaceTextureAvailable $surface  time : ${System.currentTimeMillis() - createdAt}")
                    val created = Surface(surface)
                    renderSurface = created
                    player.setSurface(created)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture?,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
                    renderSurface?.release()
                    renderSurface = null
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
                }
            }
        }
    }
}
