package app.channel

import app.channel.message.model.ClassroomMessage
import com.edu.classroom.channel.core.ChannelSwitchEvent

/**
 * What ChannelManager tells each registered listener: the priority channel's connection state, every
 * routed message and the channel switches.
 */
interface ChannelListener {
    fun onConnectState(state: Int)

    fun onMessage(classroomMessage: ClassroomMessage)

    fun onChannelSwitch(event: ChannelSwitchEvent)
}
