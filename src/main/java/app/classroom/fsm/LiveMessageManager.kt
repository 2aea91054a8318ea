/*
 * Connects the classroom's channel to the message bus. onStateChanged reads the channel config
 * from the room snapshot, builds a request and starts the shared ApplicationInitializer. It then
 * registers a listener that forwards each incoming message to the injected ChatBus, logs
 * connection states and records channel-switch events in switchPriorityPoll. When tokens are
 * enabled, each token emission reconnects the channel. stopRecognition undoes these steps in turn:
 * it removes the listener, stops the channel, disposes the token subscription and releases the
 * bus.
 */
package app.classroom.fsm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.channel.setup.ApplicationInitializer
import app.channel.ChannelListener
import app.channel.ChannelRequest
import app.channel.codec.ProtobufMessageCodec
import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import com.edu.classroom.channel.core.ChannelSwitchEvent
import app.room.manager.VoiceResultHandler
import room.model.RoomInfoProvider
import room.model.RoomSnapshot
import com.edu.classroom.base.authorization.AuthorizationManager
import com.edu.classroom.base.authorization.impl.AuthorizationLog
import com.edu.classroom.base.di.ClassroomScope
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * 直播间消息管理
 *
 */
@ClassroomScope
class LiveMessageManager @Inject constructor(private val dispatcher: ChatBus) : ChatComponent,
        VoiceResultHandler {

    /**
     * Set in onStateChanged only when tokens are enabled, and disposed in stopRecognition under
     * the same check.
     */
    private var wsSubscription: Disposable? = null

    override fun getBus() = dispatcher


    private val messageListener = object : ChannelListener {
        override fun onMessage(classroomMessage: ClassroomMessage) {
            getBus().publish(classroomMessage)
        }

        override fun onConnectState(state: Int) {

            val bundle = Bundle().apply {
                putInt("state", state)
            }
            AppLogger.i("ws_state", bundle)
        }

        override fun onChannelSwitch(dispatchEvent: ChannelSwitchEvent) {
            // Becomes true only for SwitchPriorityPoll, and any other switch event sets false;
            // assigning value directly relies on this callback running on the main thread, as
            // LiveData requires.
            switchPriorityPoll.value = (dispatchEvent == ChannelSwitchEvent.SwitchPriorityPoll)
        }
    }

    override fun onStateChanged(result: RoomInfoProvider): Completable {

        // Throws ClassCastException if the provider passed in is not a RoomSnapshot.
        val channelConfig = (result as RoomSnapshot).channelConfig
        val pollList = ArrayList<String>()
        var pollUrl = ""

        // The first URL becomes the primary poll URL and the rest go to the backup list, so [a, b,
        // c] gives pollUrl a and pollList [b, c]; an empty list leaves pollUrl as "" and pollList
        // empty.
        channelConfig.short_poll_url.forEachIndexed { index, url ->
            if (index == 0) pollUrl = url else pollList.add(url)
        }

        AppLogger.i("init")

        val builder = ChannelRequest.Builder.newBuilder()
        builder.frontierUrl(channelConfig.frontier_url)
        builder.backupFrontierUrl(channelConfig.backup_frontier_url)
        builder.pollUrl(pollUrl)
        builder.pollUrls(pollList)
        builder.codec(ProtobufMessageCodec())
        val channelRequestInfo = builder.build()

        ApplicationInitializer.start(channelRequestInfo)

        // The listener is added after start, so it is registered against a channel already started
        // with this request.
        ApplicationInitializer.addListener(messageListener)

        // 如果Token接口可用，监听Token变化，token变化后，重连一次长链
        if (AuthorizationManager.INSTANCE.inst().isTokenEnable) {
            // Every token emission triggers one reconnect. The error handler is empty, so a token
            // stream error ends the subscription without reconnecting.
            wsSubscription = AuthorizationManager.INSTANCE.inst().tokenObservable.subscribe({
                AuthorizationLog.i("token_update_reconnectWsChannel")
                ApplicationInitializer.reconnect()
            }, {
                // token errors are ignored
            })
        }


        // All setup above runs synchronously, so the returned Completable is already complete.
        return Completable.complete()

    }

    override fun stopRecognition(): Completable {


        // Removing the listener before stopping means later channel callbacks are no longer
        // forwarded to the bus that is released below.
        ApplicationInitializer.removeListener(messageListener)

        ApplicationInitializer.stop()

        if (AuthorizationManager.INSTANCE.inst().isTokenEnable) {
            wsSubscription?.dispose()
        }

        // The bus is released last, after the channel has stopped producing messages for it.
        getBus().release()

        AppLogger.i("LiveMessageManager.onExitRoom")

        return Completable.complete()
    }

    /**
     * Holds null until the first channel-switch event arrives.
     */
    val switchPriorityPoll = MutableLiveData<Boolean>()


}
