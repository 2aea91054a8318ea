/*
 * Wraps a TTVideoEngine instance and exposes its callbacks as RxJava streams alongside imperative
 * playback controls. The constructor configures the engine from classroom settings and installs
 * one VideoEngineListener that pushes engine callbacks into subjects, which the observe methods
 * hand out directly. Calls to start, pause and stop record a target state that onPrepared
 * consults, and start also tracks a time window after which the stored video id is applied again.
 * Seeks are serialized through a volatile flag, and progress is polled on an interval on the main
 * thread. release tears down the engine, the surface and bound subscriptions.
 */
package player.impl

import android.text.TextUtils
import android.view.Surface
import app.classroom.settings.ClassroomSettingsManager.INSTANCE as ClassroomSettingsManager
import app.logging2.Logger2
import com.edu.classroom.base.settings.ClassroomCoreSettings
import com.ss.ttvideoengine.DataSource
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import com.ss.ttvideoengine.utils.TimeService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlayerImpl constructor(
    val log: Logger2,
    val player: TTVideoEngine,
    private val tag: String
) : Player {

    /**
     * Non-null engine errors are pushed here whether or not the player is preparing; as a
     * PublishSubject it delivers only to subscribers present at that moment.
     */
    private val eventSubject = PublishSubject.create<PlayerException>()
    /**
     * Completes on onPrepared, or fails on an error during preparation or on a video status
     * exception; a CompletableSubject keeps only its first terminal event, so later completes or
     * errors are dropped.
     */
    private val completionSignalSubject = CompletableSubject.create()
    private val completedSubject = PublishSubject.create<Boolean>()
    /**
     * Emits each seek outcome; as a BehaviorSubject it hands a new subscriber the last outcome at
     * once, which may belong to an earlier seek.
     */
    private val seekResultSubject = BehaviorSubject.create<Boolean>()
    /**
     * Seeded with the stopped state so subscribers get a value before the engine reports any
     * change.
     */
    private val playbackStateSubject = BehaviorSubject.createDefault(PLAYBACK_STATE_STOPPED)
    private val loadingSubject = BehaviorSubject.create<Boolean>()
    private val bufferingSubject = BehaviorSubject.create<Int>()
    private val seekPositionSubject = BehaviorSubject.create<Pair<Boolean, Long>>()
    /**
     * Built on the first observeProgress call and returned to every later caller.
     */
    private lateinit var positionObservable: Observable<Int>
    private val renderStartSubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()

    private var surface: Surface? = null
    private var videoId = ""
    /**
     * Gates seekTo and decides whether an error also fails the preparation signal; onError resets
     * it to false.
     */
    private var preparing = false
    /**
     * Volatile because the seek completion callback clears it and the progress filter reads it,
     * possibly from threads other than the one that called seekTo.
     */
    @Volatile
    private var seeking = false

    /**
     * 0 after stop, 1 after start, 2 after pause; onPrepared starts playback only when it is 1.
     */
    private var targetState = 0
    /**
     * startTime is set on the first start after a stop or completion; expirationTime is the
     * wall-clock limit start compares against, and stop and onCompletion both reset the two to 0.
     */
    private var startTime: Long = 0L
    private var expirationTime: Long = 0L
    init {
        val settings: ClassroomCoreSettings = ClassroomSettingsManager.getClassroomCoreSettings()
        // Each engine option is enabled only when its matching flag in the core settings is on.
        if (settings.ttPlayerSettings().isIntOption312Enabled()) {
            player.setIntOption(312, 1)
        }
        if (settings.ttPlayerSettings().isIntOption313Enabled()) {
            player.setIntOption(313, 1)
        }
        if (settings.ttPlayerSettings().isIntOptions17And33Enabled()) {
            player.setIntOption(17, 1)
            player.setIntOption(33, 1)
        }
        TTVideoEngine.setTTDNSServerHost("dns.example")
        TTVideoEngine.configBoeSuffix("suffix.example")
        TimeService.setForceUseLocalTime(false, "time.example")
        // Engine console output is forwarded to the debug log.
        TTVideoEngineLog.setListener(object: TTVideoEngineLogListener {
            override fun consoleLog(msg: String) {
                log.d("TTVideoEngineLog $msg")
            }

        })
        player.setTag(tag)
        player.setListener(object : VideoEngineListener {
            override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {
                bufferingSubject.onNext(percent)
            }

            override fun onCompletion(engine: TTVideoEngine?) {
                log.i("PlayerImpl-onCompletion")
                startTime = 0L
                expirationTime = 0L
                completedSubject.onNext(true)
            }

            // A null error builds no exception, so nothing is emitted on either subject; only the
            // log line and the reset of preparing happen.
            override fun onError(error: Error?) {
                val playerError = error?.let {
                    PlayerException(error.code, error.internalCode, error.description)
                }
                log.e("PlayerImpl-Error:\t code = ${error?.code}, des = ${error?.description}")
                if (preparing && playerError != null) {
                    completionSignalSubject.onError(playerError)
                }
                if (playerError != null) {
                    eventSubject.onNext(playerError)
                }
                preparing = false
            }

            override fun onLoadStateChanged(engine: TTVideoEngine?, state: Int) {
                // Only load state 2 counts as loading; every other state emits false.
                loadingSubject.onNext(state == 2)
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine?, state: Int) {
                log.i("PlayerImpl-onPlaybackStateChanged:\t state = $state")
                playbackStateSubject.onNext(state)
            }

            override fun onPrepare(engine: TTVideoEngine?) {
                log.i("PlayerImpl-onPrepare:\t Started to prepare.")
            }

            override fun onPrepared(engine: TTVideoEngine?) {
                log.i("PlayerImpl-onPrepared:\t Prepare finish. Duration = ${player.duration} resoulation ${player.currentResolution}")
                completionSignalSubject.onComplete()
                // Honors a start requested before preparation finished; after a pause or stop the
                // prepared engine stays idle.
                if (targetState == 1) {
                    start()
                }
            }

            override fun onRenderStart(engine: TTVideoEngine?) {
                log.i("PlayerImpl-onRenderStart:\t First frame come. player.duration ${player.duration}")
                // Adds the media duration on every first frame, so each render start pushes the
                // limit further out. Example: a start at 1,000,000 ms sets the limit to 4,600,000;
                // a duration of 120,000 raises it to 4,720,000.
                expirationTime += player.duration
                log.i("PlayerImpl-onRenderStart:\t expirationTime $expirationTime")

                renderStartSubject.onNext(true)
            }

            override fun onVideoStatusException(status: Int) {
                log.i("PlayerImpl-onVideoStatusException:\t $status")
                // Fails the preparation signal unless it has already terminated.
                completionSignalSubject.onError(VideoStateException(status))
            }

            override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {}

            override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {}
        })
    }

    private fun setSeeking(seeking: Boolean) {
        this.seeking = seeking
    }

    override fun observeErrors(): Observable<PlayerException> = eventSubject

    override fun observeReady(): Observable<Boolean> = renderStartSubject

    override fun getCurrentPosition(): Int = player.playbackState

    override fun observeCurrentPosition(): Observable<Int> = playbackStateSubject

    override fun getDuration(): Int = player.duration

    override fun getBufferedPercent(): Int = player.currentPlaybackTime

    override fun getStateSubject(): CompletableSubject = completionSignalSubject

    override fun observeSeekResult(): Observable<Pair<Boolean, Long>> = seekPositionSubject

    override fun observeCompletion(): Observable<Boolean> = loadingSubject

    override fun observePlaying(): Observable<Boolean> = completedSubject

    override fun observeBufferingProgress(): Observable<Int> = bufferingSubject

    override fun isPlaying(): Boolean {
        return player.playbackState == 1
    }
    fun isSeeking(): Boolean {
        return seeking
    }

    override fun pause() {
        log.i("PlayerImpl-pause")
        targetState = 2
        player.pause()
    }

    /**
     * The engine is released asynchronously on the main dispatcher, while the surface and the
     * bound subscriptions are released right away on the calling thread.
     */
    override fun release() {
        log.i("PlayerImpl-release")
        CoroutineScope(Dispatchers.Main).launch {
            player.releaseAsync()
        }
        surface?.release()
        dispose()
    }

    override fun setSurface(surface: Surface) {
        // The previous surface is released before the new one reaches the engine; the player then
        // owns the new surface and releases it in release.
        this.surface?.release()
        player.setSurface(surface)
        this.surface = surface
    }

    override fun start() {
        log.i("PlayerImpl-play")
        // The window opens only when no start is in effect: the current time plus one hour is
        // added to expirationTime, which stop and completion keep at 0 in between.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
            expirationTime += startTime + (60 * 60 * 1000)
            log.i("PlayerImpl-play startTime == 0")
        }

        log.i("PlayerImpl-play vid ${videoId}")
        // Once the expiration time has passed, the video id is applied again before playing
        if (System.currentTimeMillis() - expirationTime > 0 && !TextUtils.isEmpty(videoId)) {
                player.setVideoID(videoId)
                log.i("PlayerImpl-play Time expiration")
        }

        // targetState is set before play so that an onPrepared arriving later calls start again.
        targetState = 1
        player.play()
    }

    override fun stop() {
        log.i("PlayerImpl-stop")
        targetState = 0
        player.stop()
        // Clearing both times makes the next start open a fresh window.
        startTime = 0
        expirationTime = 0L
    }

    override fun setUrl(url: String) {
        // The id is kept so start can apply it again once the window has expired; setDataSource
        // does not change it.
        videoId = url
        player.setVideoID(url)
    }

    override fun setDataSource(source: DataSource) {
        player.setDataSource(source)
    }

    override fun seekTo(position: Int, time: Long): Observable<Boolean> {

        log.i("player seek to $position vid: $videoId" + " " +
                " preparing: $preparing" + " " +
                " isSeeking : $seeking")

        // While preparing no seek is issued and the caller gets the subject, which replays the
        // previous result if one exists.
        if (preparing) {
            return seekResultSubject
        }
        // A seek requested while another is running is dropped; the caller still gets the shared
        // subject and so sees the running seek's outcome.
        if (!seeking) {
            seeking = true
            player.seekTo(position,
                object : SeekCompletionListener {
                    override fun onCompletion(success: Boolean) {
                        log.i("PlayerImpl-player seek '${if (success) "success" else "fail"}' msec $position")
                        // The position is reported before seeking is cleared, and seeking is
                        // cleared before the result is emitted, so result subscribers already see
                        // the player as not seeking.
                        seekPositionSubject.onNext(Pair(success, position.toLong()))
                        setSeeking(false)
                        seekResultSubject.onNext(success)
                    }
                })
        }

        return seekResultSubject
    }

    override fun observeProgress(interval: Long, timeUnit: TimeUnit): Observable<Int> {
        // interval and timeUnit take effect only on the first call; later calls get the stream
        // built then.
        if (!this::positionObservable.isInitialized) {
            // Ticks move to the main thread, are skipped while not playing or while seeking,
            // become the current playback time, and then lose negative values and consecutive
            // repeats.
            positionObservable = Observable.interval(interval, timeUnit)
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .filter(Predicate<Long> { isPlaying() && !isSeeking() })
                .map(Function<Long, Int> { player.currentPlaybackTime })
                .filter(NonNegativeFilter)
                .distinctUntilChanged()
        }
        return positionObservable
    }

    override fun bindDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun dispose() {
        // clear disposes the bound subscriptions but, unlike dispose on the container, still lets
        // bindDisposable add new ones afterwards.
        disposables.clear()
    }

    /**
     * Drops negative playback times before they reach progress subscribers.
     */
    private object NonNegativeFilter : Predicate<Int> {
        override fun test(progress: Int): Boolean {
            return progress >= 0
        }
    }

    companion object {
        /**
         * Initial value of playbackStateSubject.
         */
        private const val PLAYBACK_STATE_STOPPED = 0
    }
}
