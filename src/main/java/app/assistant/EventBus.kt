/*
 * Delivers assistant events to the single shared unbuffered channel, launching one coroutine per
 * post so that the caller never suspends.
 */
package app.assistant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object EventBus {

    // 无缓冲的Channel，发送方会等待接收方取走事件
    val events = Channel<AssistantEvent>()

    fun post(event: AssistantEvent) {
        GlobalScope.launch(Dispatchers.Default) {
            events.send(event)
        }
    }
}
