/*
 * Routes each incoming ClassroomMessage to subscribers by message type. publish looks up a
 * transformer for the type and decodes on that transformer's coroutine context, or uses the raw
 * payload when no transformer is registered. It copies sequence and time fields from fsm and
 * user-state results back onto the message, reports the message to ChannelQualityMonitor, and then
 * calls the observers for that type. Observers under the all-type key receive a
 * DecodeResultMassage wrapper. Delivery runs in MainScope coroutines, and release clears observers
 * and cancels that scope.
 */
package app.classroom.fsm

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.channel.monitor.ChannelQualityMonitor
import com.edu.classroom.base.di.ClassroomScope
import edu.drariza.common.Fsm
import edu.drariza.common.UserState
import edu.drariza.message.DecodeResultMassage
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dispatch message and convert it by transformer
 */
@ClassroomScope
class MessageDispatcher @Inject constructor(
        val decoders: Map<String, @JvmSuppressWildcards ChatTransformer<*>>
) : ChatBus, CoroutineScope by MainScope() {

    private val fsmKey = "fsm"
    private val userStateKey = "user_state"
    /**
     * Observers subscribed under this key receive every message, wrapped with its sequence id,
     * timestamp and type.
     */
    private val allTypeKey = "message_all_type"

    /**
     * Keyed by message type; subscribe adds entries and unsubscribe removes observers from every
     * list.
     */
    private val observers = hashMapOf<String, MutableList<ValueCallback2<Any?>>>()
    private val typedObservers = hashMapOf<String, MutableList<ValueCallback2<Any?>>>()


    private val disposables = CompositeDisposable()


    /**
     * Built lazily as an insertion-ordered copy of the injected decoders on first publish.
     */
    private val decoderMap by lazy {
        linkedMapOf<String, ChatTransformer<*>>().apply {
            this.putAll(decoders)
        }
    }


    override fun publish(message: ClassroomMessage) {


        val type = message.messageType()
        val transformer = decoderMap[type]

        // An exception from a transformer or an observer reaches this handler and is logged, and
        // the observers not yet called for that message are skipped.
        launch(CoroutineExceptionHandler { _, exception ->
            AppLogger.e("message dispatch error", exception)
        }) {

            val msg = if (transformer != null) {
                // Decoding runs on the transformer's own context, and delivery then resumes on the
                // main scope.
                withContext(transformer.scope().coroutineContext) {
                    transformer.transform(message)
                }
            } else {
                // With no transformer for the type, observers receive the raw payload.
                message.payloadPb
            }

            // Runs before delivery, so the fsm seqId read for the debug wrapper below is already
            // the decoded seq_id.
            applyMessageFields(message, type, msg)

            //dispatch to specify observers
            typedObservers[type]?.forEach { it.accept(msg) }

            //dispatch allMessage
            observers[type]?.forEach { it.accept(msg) }


            //dispatch message of all type for debug
            observers[allTypeKey]?.forEach {
                // The wrapper is built per observer but from the same decoded msg.
                it.accept(DecodeResultMassage(message.seqId(), message.timestamp(), message.messageType(), msg))
            }
        }
    }

    fun reset() {
        observers.clear()
        typedObservers.clear()
        disposables.dispose()
    }


    override fun release() {
        reset()
        // Cancelling the scope stops pending deliveries, and later publish calls launch coroutines
        // that do not run.
        coroutineContext.cancel()
    }

    /**
     * A null result skips both the field copy and the quality report; non-null results of other
     * types are reported unchanged.
     */
    private fun applyMessageFields(message: ClassroomMessage, msgType: String, result: Any?) {
        if (result == null) {
            return
        }

        if (fsmKey == msgType && result is Fsm) {
            message.seqId = result.seq_id
            message.updateTime = result.update_time_ms
        }

        if (userStateKey == msgType && result is UserState) {
            message.userStateSeqId = result.seq_id
            message.updateTime = result.update_time_ms
        }

        ChannelQualityMonitor.onMessageReceived(message)
    }

    /**
     * A repeat subscription to the same type is ignored, but one observer may be registered under
     * several types.
     */
    override fun <T> subscribe(type: String, observer: ValueCallback2<T>) {
        val ob = observer as ValueCallback2<Any?>
        val list = observers[type]
        if (list == null) {
            observers[type] = mutableListOf<ValueCallback2<Any?>>(ob)
        } else if (!list.contains(ob)) {
            list.add(observer as ValueCallback2<Any?>)
        }
    }

    /**
     * The observer is removed from every type's list; emptied lists stay in the map.
     */
    override fun <T> unsubscribe(observer: ValueCallback2<T>) {

        for ((_, value) in observers) {
            value.remove(observer as ValueCallback2<Any?>)
        }
    }

}
