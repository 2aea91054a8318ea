package player.impl

import android.view.Surface
import com.ss.ttvideoengine.DataSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit

/**
 * A video player of the classroom: plays one url or data source on a surface and reports its
 * state as streams. PlayerImpl drives the video engine behind it.
 */
interface Player {
    fun observeErrors(): Observable<PlayerException>

    fun observeReady(): Observable<Boolean>

    fun getCurrentPosition(): Int

    fun observeCurrentPosition(): Observable<Int>

    fun getDuration(): Int

    fun getBufferedPercent(): Int

    fun getStateSubject(): CompletableSubject

    fun observeSeekResult(): Observable<Pair<Boolean, Long>>

    fun observeCompletion(): Observable<Boolean>

    fun observePlaying(): Observable<Boolean>

    fun observeBufferingProgress(): Observable<Int>

    fun isPlaying(): Boolean

    fun pause()

    fun release()

    fun setSurface(surface: Surface)

    fun start()

    fun stop()

    fun setUrl(url: String)

    fun setDataSource(source: DataSource)

    fun seekTo(position: Int, time: Long): Observable<Boolean>

    fun observeProgress(interval: Long, timeUnit: TimeUnit): Observable<Int>

    fun bindDisposable(disposable: Disposable)

    fun dispose()
}
