/*
 * Tracks the study time for a room. observeRoom watches room info forever, and each change resets
 * startRealtime, restarts a one-second ticker, and sets elapsed from the room's real begin
 * timestamp. Each tick adds 1000 ms to elapsed and posts it to timerLive, and it posts the time
 * since startRealtime to sessionRealtimeLive. create calls neither observeRoom nor startTimer, so
 * the caller must start it. onCleared removes the observer and disposes the ticker.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.logging2.Logger2
import app.room.manager.RoomRepository
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import edu.drariza.common.RoomInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StudyTimerViewModel : BaseTuitionRoomViewModel(), Observer<RoomInfo?> {

    @Inject
    lateinit var roomManager: RoomRepository

    var timerDisposable: Disposable? = null
    var sessionRealtimeLive = MutableLiveData<Long>()

    var timerLive = MutableLiveData<Long>()
    private var beginTimeMs = System.currentTimeMillis()
    var elapsed = 0L
    var startRealtime = SystemClock.elapsedRealtime()
        private set

    val logger get() = Logger2("StudyTimerViewModel")

    companion object Factory {
        fun create(storeOwner: ViewModelStoreOwner, injectedFactory: TuitionRoomVMInjectedFactory): StudyTimerViewModel {
            val model = ViewModelProvider(storeOwner, injectedFactory).get(StudyTimerViewModel::class.java)
            return model
        }
    }

    fun startTimer() {
        // Disposing the old ticker first means only one runs; the new handle is stored in
        // onSubscribe.
        timerDisposable?.dispose()
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(object : io.reactivex.Observer<Long> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                timerDisposable = (d)
            }

            override fun onNext(t: Long) {
                // Shares the view-model lock with onChanged, so a tick cannot interleave with
                // elapsed being reset.
                synchronized(this@StudyTimerViewModel) {
                    elapsed += 1000
                    timerLive.postValue(elapsed)
                }
                sessionRealtimeLive.postValue(SystemClock.elapsedRealtime() - startRealtime)
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    override fun onCleared() {
        super.onCleared()
        roomManager.roomInfo.removeObserver(this)
        timerDisposable?.dispose()
    }

    fun observeRoom() {
        roomManager.roomInfo.observeForever(this)
    }

    override fun onChanged(t: RoomInfo?) {
        // The session clock restarts even when the room info is null.
        startRealtime = SystemClock.elapsedRealtime()
        logger.info("StudyTimerViewModel onChanged: timeStart: $startRealtime")
        synchronized(this) {
            startTimer()
            t?.let {
                // The begin time is scaled from seconds to milliseconds. For example, a begin of
                // 100 s and a current time of 160000 ms give 60000. The ticker's first tick fires
                // at once but waits for this lock, then raises elapsed to 61000.
                beginTimeMs = it.real_begin_ts * 1000
                elapsed = System.currentTimeMillis() - beginTimeMs
                // Clamps to 0 when the begin time is at or after the current clock.
                if (elapsed <= 0) {
                    elapsed = 0
                }
            }
        }
    }
}
