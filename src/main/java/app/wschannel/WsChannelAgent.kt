/*
 * Wraps a websocket channel service for the app. After init creates the manager, processor and
 * dispatcher, callers register per-channel listeners and connect, reconnect or close channels;
 * each request becomes a typed ServerItem that is enqueued on the manager. Inbound data and
 * socket-state changes arrive through the listener callbacks and go to the message processor.
 * Processed items come back through onDispatched and are passed to the dispatcher, which shares
 * the listener map with this class. Connection infos are cached by channel id, so a repeat connect
 * is sent as a parameter change instead of a new registration.
 */
package app.wschannel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import channel.common.AppInfo
import channel.common.ChannelListener
import app.wschannel.dispatch.WsChannelDispatcher
import app.wschannel.dispatch.WsDispatchItem
import app.wschannel.dispatch.WsMessageProcessor
import app.wschannel.dispatch.WsSocketListener
import ws.listener.ServerItem
import ws.listener.SocketListener
import ws.listener.WsChannelManager
import channel.proto.ChannelInfoImpl
import app.wschannel.util.ProcessUtils
import base.util.StringUtils
import com.bytedance.common.wschannel.model.SocketState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * websocket 业务逻辑封装类
 */
class WsChannelAgent : WsSocketListener, SocketListener, WsLifecycleCallbacks.LifecycleListener {
    /**
     * Volatile so that a check from another thread sees the flag once init sets it; several public
     * methods fail through ensureInited until then.
     */
    @Volatile
    private var initialized = false
    /**
     * Listeners per channel id. The same map instance is handed to the dispatcher. The
     * copy-on-write sets ignore duplicate listeners and allow iteration while listeners change.
     */
    private val channelListeners = ConcurrentHashMap<Int, CopyOnWriteArraySet<ChannelListener>>()
    /**
     * Last connect info per channel id. Its presence decides whether connect registers the app or
     * sends a parameter change, and closeChannel removes it.
     */
    private val connectInfos = ConcurrentHashMap<Int, WsChannelInfo>()
    /**
     * Serializes building a request, caching the info and enqueuing it, so two connect or
     * reconnect calls cannot interleave those steps.
     */
    private val lock = Object()
    lateinit var wsMessageProcessor: WsMessageProcessor
    lateinit var wsChannelManager: WsChannelManager
    lateinit var wsChannelDispatcher: WsChannelDispatcher

    fun init(application: Application) {
        //avoid dup init
        if (initialized){
            return
        }
        //check process name
        if (!ProcessUtils.isTargetProcess(application, ProcessUtils.getProcessName(application))) {
            return
        }
        initialized = true
        WsChannelLogger.i("WsChannelInternal.init")
        //init socket connection
        wsChannelManager = WsChannelManager(application, this)
        //new message processor
        wsMessageProcessor = WsMessageProcessor(this)
        //dispatcher
        wsChannelDispatcher = WsChannelDispatcher(channelListeners)
        // Lifecycle callbacks are registered only after the manager exists, because foreground and
        // background events lead to sendAppState, which enqueues on it.
        val callback = WsLifecycleCallbacks()
        callback.setListener(this)
        application.registerActivityLifecycleCallbacks(callback)
        //sync socket state
        syncSocketState()
    }

    fun registerListener(channelId: Int, listener: ChannelListener?) {
        ensureInited()
        if (listener == null) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("channelId", channelId)
        WsChannelLogger.i(">>>WsChannelInternal.registerLister", bundle)
        // The set for a channel is created on its first registration.
        val set = channelListeners.getOrPut(channelId) { CopyOnWriteArraySet<ChannelListener>() }
        set.add(listener)
    }

    fun unregisterListener(channelId: Int, listener: ChannelListener?) {
        ensureInited()
        if (listener == null) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("channelId", channelId)
        WsChannelLogger.i(">>>WsChannelInternal.unregisterLister", bundle)
        // An unknown channel id is a no-op, and an emptied set stays in the map.
        val set = channelListeners.get(channelId)
        if (set != null) {
            set.remove(listener)
        }

    }

    fun sendAppState(state: Int) {
        // Only states 1 to 3 are sent; for example, 0 or 4 returns without logging. The lifecycle
        // callbacks below send 2 for background and 1 for foreground.
        if (state <= 0 || state > 3) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("appState", state)
        WsChannelLogger.i("WsChannelInternal.sendAppState()", bundle)
        val item = ServerItem(2)
        item.setAppState(state)
        wsChannelManager.enqueue(item)
    }

    /**
     * Has no range check and no ensureInited; the value goes out as the network state on a type 3
     * item.
     */
    fun sendCommand(state: Int) {
        val item = ServerItem(3)
        item.setNetworkState(state)
        wsChannelManager.enqueue(item)
    }

    fun closeChannel(channelId: Int) {
        ensureInited()
        // Local state is dropped before the close request is queued, so a later connect for this
        // id goes through registerApp again instead of a parameter change.
        SocketRegistry.removeChannelState(channelId)
        connectInfos.remove(channelId)
        SocketRegistry.removeSocketState(channelId)
        val item = ServerItem(1)
        item.setIndex(channelId)
        wsChannelManager.enqueue(item)
    }

    override fun onEnterToBackground() {
        sendAppState(2)
    }

    override fun onEnterToForeground() {
        sendAppState(1)
    }

    fun isConnected(channelId: Int): Boolean {
        ensureInited()
        // Dispatches a fresh state snapshot to listeners before answering from SocketRegistry.
        syncSocketState()
        return SocketRegistry.isChannelConnected(channelId)
    }

    fun reconnect(info: WsChannelInfo) {
        var nInfo = info
        val bundle = Bundle()
        bundle.putString("wsRequestInfo", nInfo.toString())
        WsChannelLogger.i("WsChannelInternal.reconnect()", bundle)
        // buildRequest runs first and throws on invalid info, so the cache is updated and the
        // change is sent only for info that passes validation.
        synchronized(lock) {
            //build aid info
            val config = buildRequest(nInfo)
            //update cache
            connectInfos[nInfo.channelId] = nInfo
            //send parameter change
            sendParameterChange(config)
        }
    }

    fun syncSocketState() {
        WsChannelLogger.d("WsChannelInternal.syncSocketState()")
        // The registry's state values are copied into a new list, so the dispatched item holds the
        // states as they were at this moment.
        val item = WsDispatchItem("edu.drariza.wschannel.syncconnectstate")
        item.setSocketStates(ArrayList(SocketRegistry.getSocketStates().values))
        wsChannelDispatcher.dispatch(item)
    }

    fun registerApp(config: AppInfo?) {
        if (config == null) {
            return
        }
        val bundle = Bundle()
        bundle.putString("wsApp", config.toString())
        WsChannelLogger.i("WsChannelInternal.sendRegisterApp()", bundle)
        // Type code 0 registers the app config.
        val item = ServerItem(0)
        item.setConfig(config)
        wsChannelManager.enqueue(item)
    }

    fun connect(info: WsChannelInfo) {
        ensureInited()
        WsChannelLogger.d(">>>WsChannelInternal.connect()")
        //check if channel info is cached
        if (connectInfos.containsKey(info.channelId)) {
            //try update connect info
            reconnect(info)
            return
        }
        // Reached only for a channel id not yet cached; the id is cached and registered with a
        // type 0 item, while a cached id went to reconnect and a type 4 item.
        synchronized(lock) {
            //build aid info
            val config = buildRequest(info)
            //update cache
            connectInfos[info.channelId] = info
            //send app info
            registerApp(config)
        }
    }

    /**
     * Validates the info and copies it into a ChannelInfoImpl. It throws IllegalArgumentException
     * at the first missing or non-positive field, checking appId, deviceId, sessionId,
     * protocolVersion, appKey, appVersion and channelId in that order. appKey becomes the
     * websocket URL, the channel type is fixed at 0, and the params map is flattened into the
     * extra string.
     */
    fun buildRequest(info: WsChannelInfo): ChannelInfoImpl {
        val headers = info.params
        val params = mutableListOf<String>()
        // Each entry becomes key=value with no escaping; for example, params a=1 and b=2 give the
        // extra string a=1&b=2, in map iteration order.
        for ((k, v) in headers) {
            params.add("$k=$v")
        }
        val sdkAppId = info.appId
        if (sdkAppId <= 0) {
            throw IllegalArgumentException("aid == 0 ,please set aid first")
        }
        val deviceId = info.deviceId
        if (StringUtils.isEmpty(deviceId)) {
            throw IllegalArgumentException("deviceId is empty ,please set deviceId first")
        }
        val installId = info.sessionId
        if (StringUtils.isEmpty(installId)) {
            throw IllegalArgumentException("installId is empty ,please set installId first")
        }
        val fpid = info.protocolVersion
        if (fpid <= 0) {
            throw IllegalArgumentException("fpid <= 0 ,please set fpid first")
        }
        val url = info.appKey
        if (StringUtils.isEmpty(url)) {
            throw IllegalArgumentException("appKey is empty,please set appKey first")
        }
        val appVersion = info.appVersion
        if (appVersion <= 0) {
            throw IllegalArgumentException("appVersion <= 0 ,please set appVersion first")
        }
        val channelId = info.channelId
        if (channelId <= 0) {
            throw IllegalArgumentException("channelId <= 0 ,please set channelId first")
        }
        //build aid info
        val builder = ChannelInfoImpl.Builder()
        builder.setAppId(sdkAppId)
        builder.setDeviceId(deviceId)
        builder.setSessionId(installId)
        builder.setProtocolVersion(fpid)
        builder.setWsUrl(url)
        builder.setUrls(info.urls)
        builder.setAppVersion(appVersion)
        builder.setChannelType(0)
        builder.setChannelId(channelId)
        builder.setHeaders(info.headers)
        builder.setExtra(TextUtils.join("&", params.toTypedArray()))
        return builder.build()
    }

    fun disconnect(channelId: Int) {
        WsChannelLogger.i(">>>WsChannelInternal.disconnect()")
        // Behaves the same as closeChannel, with an extra log line.
        closeChannel(channelId)
    }


    /**
     * Inbound bytes go to the processor; items it produces return through onDispatched.
     */
    override fun onMessage(channelId: Int, data: ByteArray?) {
        wsMessageProcessor.processMessage(channelId, data)
    }

    override fun onSocketStateChanged(socketState: SocketState) {
        wsMessageProcessor.processSocketState(socketState)
    }

    override fun onDispatched(processedItem: WsDispatchItem) {
        wsChannelDispatcher.dispatch(processedItem)
    }

    /**
     * Type code 4 carries the new config for a channel that is already cached; a null config is
     * ignored.
     */
    fun sendParameterChange(config: AppInfo?) {
        if (config == null) {
            return
        }
        WsChannelLogger.d("WsChannelInternal.sendParameterChange()")
        val item = ServerItem(4)
        item.setConfig(config)
        wsChannelManager.enqueue(item)
    }


    /**
     * Throws IllegalStateException when init has not completed in this process, for example after
     * it returned early on the process check.
     */
    fun ensureInited() {
        check(initialized) { "please init WsChannelAgent first" }
    }
}
