/*
 * Listens for updates to the "stopwatch" field of the classroom state machine, turns each non-null
 * update into a StopwatchData and pushes it into a conflated channel. The returned Completables do
 * nothing until subscribed, so onStateChanged must run before updates flow. stopRecognition closes
 * the channel and disposes the stored subscription. The manager's own MainScope runs the sending
 * coroutines.
 */
package stopwatch.data

import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import app.room.manager.VoiceResultHandler
import room.model.RoomInfoProvider
import com.edu.classroom.base.di.ClassroomScope
import edu.drariza.common.TalsaVio
import edu.drariza.stopwatch.StopwatchFsmData
import edu.drariza.stopwatch.StopwatchPositionPoint
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch

@ClassroomScope
class StopwatchManager @Inject constructor(
    private val fsmManager: FsmSubscriber
) :
    StopwatchControl,
    VoiceResultHandler,
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()
    /**
     * Conflated, so only the newest snapshot is kept and a send never suspends waiting for a
     * reader; created on first use through ChannelFactory.
     */
    private val dataChannel: Channel<StopwatchData> by lazy(ChannelFactory)

    private var subscription: Disposable? = null

    private val tag: String = "StopwatchManager"

    override fun onStateChanged(
        result: RoomInfoProvider
    ): Completable {
        return  Completable.fromAction {
            // Kept so stopRecognition can dispose it; a later onStateChanged call overwrites it.
            subscription = fsmManager.subscribeSingle<CommonFieldData<StopwatchFsmData>>(tag, "stopwatch") {
                if (it == null) return@subscribeSingle
                // Sending after stopRecognition has closed the channel throws
                // ClosedSendChannelException, which is caught and the update dropped.
                launch(Dispatchers.IO) {
                    try {
                        dataChannel.send(buildData(it.data, it.status))
                    } catch (e: ClosedSendChannelException) {
                        // the channel was closed by stopRecognition
                        return@launch
                    }
                }
            }
        }
    }

    override fun stopRecognition(): Completable {
        return Completable.fromAction {
            dataChannel.close()
            // Disposes unless the subscription is already disposed.
            if (subscription == null || subscription?.isDisposed == false) {
                subscription?.dispose()
            }
        }
    }

    private object ChannelFactory : () -> Channel<StopwatchData> {
        override fun invoke(): Channel<StopwatchData> {
            return Channel<StopwatchData>(Channel.CONFLATED)
        }
    }

    /**
     * Any missing field falls back to a default, so a null data still yields a complete
     * StopwatchData with zero times.
     */
    private fun buildData(data: StopwatchFsmData?, status: TalsaVio.FieldStatus): StopwatchData {
        return StopwatchData(
            status.toState(),
            data?.stopwatch_id ?: "",
            data?.begin_ts_ms ?: 0L,
            data?.duration_second ?: 0L,
            data?.position?.top_left.toPoint(),
            data?.position?.bottom_right.toPoint()
        )
    }

    /**
     * Every status other than StopwatchOn maps to OFF.
     */
    private fun TalsaVio.FieldStatus.toState(): StopwatchState = when (this) {
        TalsaVio.FieldStatus.StopwatchOn->StopwatchState.STOPWATCH_STATE_ON
        TalsaVio.FieldStatus.StopwatchOff->StopwatchState.STOPWATCH_STATE_OFF
        else->StopwatchState.STOPWATCH_STATE_OFF
    }

    /**
     * A null point becomes (0, 0, 0).
     */
    private fun StopwatchPositionPoint?.toPoint(): StopwatchPosition = StopwatchPosition(
        this?.x ?: 0,
        this?.y ?: 0,
        this?.z ?: 0
    )
}
