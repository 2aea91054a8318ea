/*
 * Polls the server for the local user's place in the mic-applicant queue and publishes it as a
 * (rank, current applicant count) pair. Each successful reply schedules a delayed handler message
 * that repeats the request with the stored ids. Polling continues until a failed reply, a thrown
 * error or refresh() stops it.
 */
package app.classroom

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classroom.logging.ApertureReporter
import app.classroom.logging.ClassroomLogger
import app.rtc.oner.RefreshListener
import classroom.rx.schedule
import com.edu.classroom.request.IApertureRequest
import edu.drariza.common.ErrNo
import edu.drariza.stage.GetApplicantMicInfoRequest
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MicOrderPoller @Inject constructor() : RefreshListener {

    private val pollHandler = PollHandler()
    private var micOrderLiveData = MutableLiveData<Pair<Int, Int>>()

    override fun refresh() {
        // Setting the flag first makes schedulePoll ignore any reply still in flight, so a late
        // success cannot restart the loop.
        pollHandler.stopPoll = true
        pollHandler.cancelPoll()
        ApertureReporter.instance.info("stopMicOrderPoll")
    }

    fun fetchApplicantMicInfo(roomId: String, linkMicId: String): LiveData<Pair<Int, Int>> {
        pollHandler.roomId = roomId
        pollHandler.linkMicId = linkMicId
        // Each call re-arms polling, and the ids are kept so that the handler's next poll repeats
        // this same query.
        pollHandler.stopPoll = false
        IApertureRequest.get().requestMicOrder(
            GetApplicantMicInfoRequest(
                roomId,
                linkMicId
            )
        ).schedule()
            .subscribe(Consumer {
                val fetchInterval = it?.fetch_interval
                if (it != null && it.err_no == ErrNo.SUCCESS && fetchInterval != null) {
                    // The server interval is in seconds with a floor of 1, so an interval of 0
                    // waits 1000 ms and an interval of 3 waits 3000 ms.
                    pollHandler.schedulePoll(fetchInterval.coerceAtLeast(1) * 1000L)
                    // The rank is logged only when it differs from the last published pair.
                    if(micOrderLiveData.value?.first != it.rank) {
                        ClassroomLogger.instance.logLinkMicOrder(linkMicId, it.rank, true)
                    }
                    micOrderLiveData.postValue(Pair(it.rank, it.cur_apply_mic_cnt))
                } else {
                    pollHandler.cancelPoll()
                }
            }, Consumer {
                // On a thrown error the last known rank is logged and polling stops.
                val currentValue = micOrderLiveData.value

                ClassroomLogger.instance.logLinkMicOrder(linkMicId, currentValue?.first, false)
                pollHandler.cancelPoll()
            })

        // The same LiveData is returned on every call, so observers keep receiving later poll
        // results.
        return micOrderLiveData
    }

    inner class PollHandler : Handler(Looper.getMainLooper()) {
        private val pollMsg = 1
        private val stopMsg = 2

        var stopPoll = false
        var roomId = ""
        var linkMicId = ""

        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                pollMsg -> {
                    fetchApplicantMicInfo(roomId, linkMicId)
                }
                stopMsg -> {
                    removeMessages(pollMsg)
                }
                else -> {
                }
            }
        }

        fun schedulePoll(delayMillis: Long) {
            if (stopPoll) return

            pollHandler.sendEmptyMessageDelayed(pollMsg, delayMillis)
        }

        fun cancelPoll() {
            pollHandler.removeMessages(pollMsg)
            pollHandler.sendEmptyMessage(stopMsg)
        }
    }
}
