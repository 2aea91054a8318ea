package app.channel.setup

import android.app.Application
import app.channel.ChannelListener
import app.channel.ChannelManager
import app.channel.ChannelRequest

/**
 * The classroom message channel's entry point: ClassroomInit calls init once per process, a room
 * starts and stops the channels and registers its listeners here; all of it goes to the one
 * ChannelManager.
 */
object ApplicationInitializer {
    private val channelManager = ChannelManager()

    @JvmStatic
    fun init(application: Application?) {
        channelManager.init(application)
    }

    @JvmStatic
    fun start(channelRequest: ChannelRequest) {
        channelManager.startChannel(channelRequest)
    }

    @JvmStatic
    fun stop() {
        channelManager.stopChannel()
    }

    @JvmStatic
    fun addListener(listener: ChannelListener?) {
        channelManager.registerChannelListener(listener)
    }

    @JvmStatic
    fun removeListener(listener: ChannelListener?) {
        channelManager.unregisterChannelListener(listener)
    }

    @JvmStatic
    fun reconnect() {
        channelManager.connectPriorityChannel()
    }
}
