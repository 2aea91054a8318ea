/*
 * Acts as the hub between the classroom channels and their listeners. init builds the priority
 * manager, the general poll channel and the message router, each handed this object as its
 * callback; startChannel registers the decoder and starts every channel, and stopChannel stops
 * them. Messages from the receive callbacks go through the router, and only
 * onRouterMessageReceived passes messages on to the ChannelListeners; connect-state and
 * channel-switch events go straight to them. init must come first: startChannel and stopChannel
 * check for it and throw if it is missing.
 */
package app.channel

import android.app.Application
import android.os.Bundle
import com.edu.classroom.channel.core.AppLogger
import com.edu.classroom.channel.core.ChannelCallback
import com.edu.classroom.channel.core.ChannelSwitchEvent
import com.edu.classroom.channel.core.ChannelSwitchListener
import com.edu.classroom.channel.core.MessageDecoderRegistry
import com.edu.classroom.channel.core.PriorityChannelManager
import com.edu.classroom.channel.core.poll.GeneralPollChannel
import com.edu.classroom.channel.core.poll.MessageReceiver2
import com.edu.classroom.channel.core.poll.PollChannel
import com.edu.classroom.channel.message.listener.MessageListener
import app.channel.message.model.ClassroomMessage
import app.channel.monitor.ChannelQualityMonitor
import java.util.concurrent.CopyOnWriteArraySet

class ChannelManager : ChannelCallback, MessageReceiver2, ChannelSwitchListener, MessageListener {

    /**
     * All the lateinit fields are assigned only in init, so reading them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priorityChannelManager: PriorityChannelManager
    private lateinit var generalPollChannel: GeneralPollChannel
    /**
     * Holds the extra poll channels built by startChannel; calling startChannel twice without
     * stopChannel appends a second set.
     */
    private val pollChannels: MutableList<PollChannel> = mutableListOf()
    /**
     * Loops iterate over a snapshot, so listeners may register or unregister during a dispatch
     * without a ConcurrentModificationException, and adding the same listener twice keeps one
     * entry.
     */
    private val listeners = CopyOnWriteArraySet<ChannelListener>()
    private lateinit var messageRouter: MessageRouter

    /**
     * Volatile so that a flag set by init on one thread is seen by checkInit on another.
     */
    @Volatile
    var initialized = false

    fun init(application: Application?) {
        initialized = true
        AppLogger.i(">>>ChannelManagerInternal.init()")
        // This object fills two callback roles of the priority manager, so its events come back
        // through the overrides below.
        priorityChannelManager = PriorityChannelManager(application, this, this)
        generalPollChannel = GeneralPollChannel(this)
        messageRouter = MessageRouter(this)
    }

    /**
     * A null listener is silently ignored.
     */
    fun registerChannelListener(listener: ChannelListener?) {
        if (listener == null) {
            return
        }
        AppLogger.i("ChannelManagerInternal.registerConnectStateListener()", Bundle().apply {
            putString("listener", listener.toString())
        })
        listeners.add(listener)
    }

    fun unregisterChannelListener(listener: ChannelListener?) {
        if (listener == null) {
            return
        }
        AppLogger.i("ChannelManagerInternal.unregisterChannelLister()", Bundle().apply {
            putString("listener", listener.toString())
        })
        // With two listeners, only the second removal flushes the quality buffer. Removing any
        // listener while the set is already empty also flushes, and sendQualityLog returns at once
        // if no acks are pending.
        listeners.remove(listener)
        // The last listener is gone: flush what the quality monitor still holds
        if (listeners.size == 0) {
            AppLogger.i("ChannelManagerInternal.release")
            ChannelQualityMonitor.sendQualityLog()
        }
    }

    /**
     * Throws IllegalStateException from checkInit when init has not run.
     */
    fun startChannel(channelRequestInfo: ChannelRequest) {
        checkInit()
        AppLogger.i("ChannelManagerInternal.startChannel()", Bundle().apply {
            putString("frontierUrl", channelRequestInfo.frontierUrl)
            putString("priorityUrl", channelRequestInfo.priorityUrl)
            putString("generalUrl", channelRequestInfo.generalUrl)
        })
        val decode = channelRequestInfo.messageDecoder
        // The decoder is registered before any channel is started.
        MessageDecoderRegistry.register(decode)
        priorityChannelManager.start(channelRequestInfo.frontierUrl, channelRequestInfo.priorityUrl)
        generalPollChannel.start(channelRequestInfo.generalUrl)
        // One extra poll channel per additional URL
        for (url in channelRequestInfo.pollUrls) {
            // For example, three pollUrls create three PollChannels, each started and then kept in
            // pollChannels.
            val pollChannel = PollChannel(this)
            pollChannel.start(url)
            pollChannels.add(pollChannel)
        }
    }

    fun connectPriorityChannel() {
        // No checkInit here, so a call before init fails on the uninitialized lateinit field.
        priorityChannelManager.connect()
    }

    fun stopChannel() {
        checkInit()
        AppLogger.i("ChannelManagerInternal.stopChannel()")
        generalPollChannel.stop()
        priorityChannelManager.stop()
        for (pollChannel in pollChannels) {
            pollChannel.stop()
        }
        // Cleared so that the next startChannel begins with an empty list.
        pollChannels.clear()
    }


    fun checkInit() {
        if (!initialized) {
            AppLogger.e("ChannelManagerInternal.checkInit")
            throw IllegalStateException("please init ChannelManagerAgent first")
        }
    }

    override fun onPriorityMessageReceived(classroomMessage: ClassroomMessage) {
        AppLogger.d("ChannelManagerInternal.onPriorityMessageReceived()")
        // Priority and general messages share one router; this method does not use any result from
        // it.
        messageRouter.route(classroomMessage)
    }

    override fun onGeneralMessageReceived(classroomMessage: ClassroomMessage) {
        AppLogger.d("ChannelManagerInternal.onGeneralMessageReceived()")
        messageRouter.route(classroomMessage)
    }

    override fun onPriorityChannelConnectStateReceive(i: Int) {
        AppLogger.d("ChannelManagerInternal.onPriorityChannelConnectStateReceive()")
        // Every connect-state code reaches every listener registered at the start of the loop.
        for (listener in listeners) {
            listener?.onConnectState(i)
        }
    }

    override fun onRouterMessageReceived(classroomMessage: ClassroomMessage) {
        AppLogger.d("ChannelManagerInternal.onRouterMessageReceived()")
        for (listener in listeners) {
            listener?.onMessage(classroomMessage)
        }
    }

    override fun onChannelSwitchEvent(dispatchEvent: ChannelSwitchEvent) {
        AppLogger.d("ChannelManagerInternal.onChannelSwitchEvent()")
        for (listener in listeners) {
            listener?.onChannelSwitch(dispatchEvent)
        }
    }

}
