/*
 * Fans each incoming speech message out to the registered subscribers, and asks a set of filters
 * whether a message should be accepted. A subscriber registered with message ids is stored inside
 * a FilteredSubscriber wrapper. Both removal and dispatch match through that wrapper. Registering
 * a subscriber first removes any earlier registration of it, so it appears in the set once.
 */
package sdk.speech.events

import com.q.speech.api.model.SpeechMessage
import java.util.concurrent.CopyOnWriteArraySet

open class MessageDispatcher : MessageSink {

    private val listeners = CopyOnWriteArraySet<MessageSubscriber>()
    private val interceptors = CopyOnWriteArraySet<MessageFilter>()

    fun addListener(sub: MessageSubscriber?, vararg filterIds: Int) {
        // 取订阅者名称（结果未使用）
        sub?.javaClass?.simpleName.isNullOrEmpty().let {
            if (it) {
                sub?.javaClass?.name
            }
        }
        sub?.let {
            // Removing first means that re-adding a subscriber with different ids replaces its old
            // registration instead of adding a second one.
            removeListener(it)
            if (filterIds.isEmpty()) {
                listeners.add(it)
            } else
                listeners.add(FilteredSubscriber(filterIds, it))
        }
    }

    fun removeListener(sub: MessageSubscriber?) {
        // 取订阅者名称（结果未使用）
        sub?.javaClass?.simpleName.isNullOrEmpty().let {
            if (it) {
                sub?.javaClass?.name
            }
        }
        sub?.let {
            var subscriber: MessageSubscriber? = null
            for (l in listeners) {
                // A wrapped entry is matched by its inner subscriber, so callers remove with the
                // same object they added.
                val found = when (l) {
                    is FilteredSubscriber -> l.isSubscriber(it)
                    else -> l == it
                }
                if (found) {
                    subscriber = l
                    break
                }
            }
            subscriber?.let {
                listeners.remove(subscriber)
            }
        }
    }

    override fun onMessage(messageId: Int, message: SpeechMessage) {
        // Dispatch runs over an array copy, so subscribers added or removed during a callback do
        // not change this round.
        val es = listeners.toTypedArray()
        es.forEach { it.onMessage(messageId, message) }
    }

    override fun accept(message: SpeechMessage): Boolean {
        var should = false
        val es = interceptors.toTypedArray()
        // Every filter is asked, even after one accepts. The result is true if any filter
        // accepted, and false for an empty set.
        es.forEach {
            if (it.accept(message)) should = true
        }
        return should
    }
}
