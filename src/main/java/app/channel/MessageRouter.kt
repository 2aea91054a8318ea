package app.channel

import app.channel.message.model.ClassroomMessage
import com.edu.classroom.channel.message.listener.MessageListener

/**
 * The one way in for the messages of every channel (priority and polling): each is passed on to the
 * listener, ChannelManager, which hands it to its ChannelListeners.
 */
class MessageRouter(private val listener: MessageListener) {

    fun route(classroomMessage: ClassroomMessage) {
        listener.onRouterMessageReceived(classroomMessage)
    }
}
