/*
 * Runs the chat side of one classroom room. It loads the ban status, quick words and chat wall
 * over the network, and listens on the message bus for chat, call-one, wall-chat and attention
 * messages. Incoming chat items pass through showChatList into chatCache and then into
 * messageProcessor, whose subscription buffers them for 500 ms and posts each listener its
 * filtered batch on the main thread. Ban status is a four-bit set in a LiveData, changed by the
 * network fetch, by the quiz and chat field states, and by system event messages. init relies on
 * the injected lateinit fields, and release undoes what init sets up.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.core.ChatController
import app.chat.core.ChatItemPredicate
import app.chat.core.ChatLogger.INSTANCE as ChatLogger
import app.chat.core.OperatorListener
import app.chat.lifecycle.ChatControl
import app.chat.lifecycle.ChatLifecycle
import app.chat.fielddata.ChatFieldData as StageChat
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.FieldGroupSource
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.fsm.field.CommonFieldData as StageQuiz
import app.classroom.settings.ClassroomSettingsManager
import app.listener.RoomListener
import app.network3.ServiceFactory
import app.room.manager.RoomRepository
import app.room.manager.VoiceResultHandler
import app.ntp.SntpClient
import classroom.config.ClassroomConfig
import com.edu.classroom.im.api.Operator
import com.edu.classroom.im.api.provider.apiservice.ImApiService2
import com.edu.classroom.im.provider.ImPrivateApiService
import com.belnodex.edu.ei.R
import edu.drariza.chat.Attention2Student
import edu.drariza.chat.CallOneInfo
import edu.drariza.chat.ChatBanStatus
import edu.drariza.chat.ChatChannelMessage
import edu.drariza.chat.ChatItem
import edu.drariza.chat.GetQuickWordListRequest
import edu.drariza.chat.GetQuickWordListResponse
import edu.drariza.chat.GetUserBanStatusRequest
import edu.drariza.chat.GetUserBanStatusResponse
import edu.drariza.chat.GetWallChatListRequest
import edu.drariza.chat.GetWallChatListResponse
import edu.drariza.chat.QuickWord
import edu.drariza.chat.WallChatList
import edu.drariza.common.TalsaVio
import edu.drariza.common.InteractiveScene
import edu.drariza.common.UserRoomRole
import edu.drariza.quiz.QuizData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import room.model.RoomInfoProvider

/**
 * Subclasses supply scene and may override the caches, message limit, listener removal and
 * dispatch; the MainScope delegation gives the class a coroutine scope on the main dispatcher.
 */
abstract class ImManagerBase(
    private val roomManager: RoomRepository,
    val roomId: String,
    private val historyManager: ChatLifecycle
) : ChatController, ChatControl, CoroutineScope by MainScope() {
    /**
     * Used to move listener callbacks onto the main thread; release removes every callback still
     * pending on it.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first use from the injected retrofit, so any fetch before injection fails on the
     * uninitialized lateinit field.
     */
    val imApiService by lazy {
        retrofit.createService(ImApiService2::class.java)
    }
    private val imPrivateApiService by lazy {
        retrofit.createService(ImPrivateApiService::class.java)
    }

    /**
     * The playback scene makes fetchChatWallList return without a request.
     */
    abstract val scene: InteractiveScene

    protected val logTag: String = "ImManagerImpl"
    /**
     * Holds the chat items accepted by showChatList; dispatchOperator filters it for Reload, and
     * trimMessages keeps it within maxMessageCount.
     */
    open val chatCache = ChatItemStore()
    /**
     * Cleared on every dispatchOperator call and on release.
     */
    open val systemCache = ChatItemStore()
    /**
     * Receives one wrapper per new chat item; the subscription made by subscribeMessageDebounce
     * turns these into buffered batches.
     */
    protected var messageProcessor = PublishProcessor.create<ChatItemWrapper>()
    /**
     * Maps each registered listener to the predicate that filters its batches and reloads;
     * dispatchOperator fills it, removeListener and release empty it.
     */
    protected val listenerConditions = hashMapOf<OperatorListener, ChatItemPredicate>()
    /**
     * Starts at 0, meaning no ban flag is set.
     */
    private val banStatusLiveData = MutableLiveData<Int>().apply {
        value = BAN_STATUS_INIT
    }
    /**
     * JvmName renames the Java getter to banStatusLiveData(), so it does not clash with the
     * getBanStatus() override, which returns the same LiveData.
     */
    @get:JvmName("banStatusLiveData")
    val banStatus: MutableLiveData<Int>
        get() = banStatusLiveData
    override fun getBanStatus() = banStatusLiveData
    /**
     * A value in maxMessagesOverride wins over the settings value; with a limit of 200, trimming
     * starts once the cache holds 201 items.
     */
    open val maxMessageCount: Int
        get() = maxMessagesOverride ?: ClassroomSettingsManager.instance.classroomCoreSettings.classImSettings().maxCommentMsgs

    /**
     * Holds the chat wall request and the current chat subscription; once release disposes it,
     * RxJava disposes anything added later at once.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var messageDispatcher: ChatBus
    @Inject
    internal lateinit var groupStateManager: FieldGroupSource
    @Inject
    internal lateinit var fsmManager: FsmSubscriber
    @Inject
    lateinit var context: Context
    @Inject
    internal lateinit var retrofit: ServiceFactory
    @Inject
    internal lateinit var roomListener: RoomListener

    /**
     * Filled from the call_one bus topic.
     */
    open val callOneLiveData = MutableLiveData<CallOneInfo?>()
    /**
     * Set to the fetched list, or to null when the response has none or the request fails.
     */
    open val quickWordsLiveData = MutableLiveData<List<QuickWord>?>()
    /**
     * Fed by the chat wall request and by the wall_chat_list bus topic.
     */
    open val chatItemsLiveData = MutableLiveData<List<ChatItem>?>()
    open val attentionLiveData = MutableLiveData<Attention2Student>()

    private lateinit var msgObserver: ValueCallback2<ChatChannelMessage?>
    private var chatSubscription: Disposable? = null
    private var quizSubscription: Disposable? = null
    /**
     * The listener last passed to setOperatorListener, kept so a later call can unregister it.
     */
    var listener: OperatorListener? = null
    /**
     * Left null here, so maxMessageCount reads the settings value unless a subclass sets it.
     */
    protected var maxMessagesOverride: Int? = null
    /**
     * Mirrors groupStateManager.groupId through groupIdObserver from init until release.
     */
    var groupId: String? = null
    private var messageCondition: ChatItemPredicate? = null
    /**
     * The last status that was logged, so the observer logs only real changes.
     */
    private var lastBanStatus = BAN_STATUS_INIT
    /**
     * Set once a system ban or lift event has been applied; from then on fetchBanStatus ignores
     * its responses, so a late network reply cannot undo a live event.
     */
    private var chatBanned = false

    /**
     * Falls back to ChatItemPredicate.DEFAULT when messageCondition is null.
     */
    open val currentCondition: ChatItemPredicate
        get() = messageCondition ?: ChatItemPredicate.DEFAULT

    private val groupIdObserver = object : Observer<String?> {
        override fun onChanged(id: String?) {
            groupId = id
        }
    }

    /**
     * Logs the status only when it differs from the last one logged; repeated equal values are
     * skipped.
     */
    private val banStatusObserver = object : Observer<Int> {
        override fun onChanged(status: Int) {
            if (status != lastBanStatus) {
                lastBanStatus = status
                ChatLogger.onBanStatusChanged(status)
            }
        }
    }

    private lateinit var callOneObserver: ValueCallback2<CallOneInfo?>
    private lateinit var chatWallObserver: ValueCallback2<WallChatList?>
    private lateinit var attentionObserver: ValueCallback2<Attention2Student?>
    /**
     * Becomes true once the bus has delivered a non-empty wall list; after that the result of
     * fetchChatWallList is dropped.
     */
    private var wallChatLoaded = false

    /**
     * Registered with roomManager in init; stopRecognition releases this whole manager, while
     * onStateChanged does nothing and completes.
     */
    private val roomLifecycleCallback = object : VoiceResultHandler {
        override fun onStateChanged(result: RoomInfoProvider): Completable {
            return Completable.complete()
        }

        override fun stopRecognition(): Completable {
            release()
            return Completable.complete()
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        banStatusLiveData.observeForever(banStatusObserver)
        fetchBanStatus()
        fetchQuickWords()
        fetchChatWallList()
        mainHandler.post {
            listenerConditions.forEach {
                it.key.onOperatorEvent(Operator.Clear.INSTANCE)
            }
        }
        groupStateManager.groupId.observeForever(groupIdObserver)
        msgObserver = object : ValueCallback2<ChatChannelMessage?> {
            override fun accept(message: ChatChannelMessage?) {
                message?.let { handleChatMessage(it) }
            }
        }
        callOneObserver = object : ValueCallback2<CallOneInfo?> {
            override fun accept(info: CallOneInfo?) {
                callOneLiveData.postValue(info)
            }
        }
        subscribeMessageDebounce()
        messageDispatcher.subscribe("chat", msgObserver)
        // Acts only when both the quiz and chat fields are present: QuizOn and QuizOff set or
        // clear the quiz flag, ChatOff and ChatOn set or clear the global flag, and any other
        // status leaves the flags as they are.
        quizSubscription = fsmManager.subscribePair(logTag, "quiz", "chat") { quiz: StageQuiz<QuizData>?, chat: StageChat? ->
            if (quiz != null && chat != null) {
                when (quiz.status) {
                    TalsaVio.FieldStatus.QuizOn -> addBanFlag(BAN_FLAG_QUIZ)
                    TalsaVio.FieldStatus.QuizOff -> clearBanFlag(BAN_FLAG_QUIZ)
                    else -> {}
                }
                when (chat.status) {
                    TalsaVio.FieldStatus.ChatOff -> addBanFlag(BAN_FLAG_GLOBAL)
                    TalsaVio.FieldStatus.ChatOn -> clearBanFlag(BAN_FLAG_GLOBAL)
                    else -> {}
                }
            }
        }
        callOneObserver = object : ValueCallback2<CallOneInfo?> {
            override fun accept(info: CallOneInfo?) {
                callOneLiveData.setValue(info)
            }
        }
        chatWallObserver = object : ValueCallback2<WallChatList?> {
            override fun accept(list: WallChatList?) {
                // The loaded mark is set on the first non-empty list, but every list, even null or
                // empty, is still pushed to chatItemsLiveData.
                if (!wallChatLoaded && list?.chat_items?.isNotEmpty() == true) {
                    wallChatLoaded = true
                }
                chatItemsLiveData.setValue(list?.chat_items)
            }
        }
        attentionObserver = object : ValueCallback2<Attention2Student?> {
            override fun accept(student: Attention2Student?) {
                // postValue lets this callback run off the main thread; the value reaches
                // observers on the main thread.
                attentionLiveData.postValue(student)
            }
        }
        subscribeMessageDebounce()
        messageDispatcher.subscribe("chat", msgObserver)
        messageDispatcher.subscribe("call_one", callOneObserver)
        messageDispatcher.subscribe("wall_chat_list", chatWallObserver)
        messageDispatcher.subscribe("attention_student_v2", attentionObserver)
        // After this call, a stopRecognition from the room triggers release.
        roomManager.addSpeechListener(roomLifecycleCallback)
        // Paired with historyManager.release in release.
        historyManager.init()
    }

    // Ban status is a bit set of the BAN_FLAG_* values.
    fun clearBanFlag(flag: Int) {
        val status = banStatus.value ?: BAN_STATUS_INIT
        // The flag is cut to its low four bits, inverted and ANDed with the status: clearing
        // BAN_FLAG_QUIZ (0b0100) from 0b0110 leaves 0b0010. Assigning value uses LiveData
        // setValue, which must run on the main thread.
        banStatus.value = (flag and 0xf).inv() and status
    }

    fun addBanFlag(flag: Int) {
        val status = banStatus.value ?: BAN_STATUS_INIT
        // The status is cut to its low four bits and the flag is ORed in: adding BAN_FLAG_USER
        // (0b0001) to 0b0010 gives 0b0011. Same main-thread rule as clearBanFlag.
        banStatus.value = flag or (status and 0xf)
    }

    override fun setOperatorListener(operatorListener: OperatorListener?) {
        // Passing null or a different listener drops the previous listener's registration. A
        // non-null listener is registered with currentCondition and receives no event.
        if (operatorListener != listener) {
            listener?.let { removeListener(it) }
        }
        operatorListener?.let {
            // With a null operator class, dispatchOperator only clears systemCache, records the
            // condition and trims the cache without notifying anyone.
            dispatchOperator(null, currentCondition, it)
        }
        listener = operatorListener
    }

    /**
     * The listener stops getting batches and reloads; listener itself is left unchanged.
     */
    open fun removeListener(listener: OperatorListener) {
        listenerConditions.remove(listener)
    }

    fun fetchChatWallList() {
        // The response is applied only while wallChatLoaded is false, so a bus list that arrived
        // first is never overwritten; errors are only printed.
        if (scene == InteractiveScene.InteractiveScenePlayback) return
        disposables.add(imApiService.getChatWallList(GetWallChatListRequest.Builder()
                .room_id(roomId)
                .scene(scene)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<GetWallChatListResponse> {
                    override fun accept(response: GetWallChatListResponse?) {
                        if (!wallChatLoaded) {
                            chatItemsLiveData.setValue(response?.wall_chat_list?.chat_items)
                        }
                    }
                }, ErrorPrinter))
    }

    @SuppressLint("CheckResult")
    fun fetchQuickWords() {
        // A response without a list and a failed request both post null, so observers see the same
        // value in both cases.
        imApiService.getQuickWordList(
                GetQuickWordListRequest.Builder()
                        .room_id(roomId)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<GetQuickWordListResponse> {
                    override fun accept(response: GetQuickWordListResponse) {
                        response.quick_word_list?.let {
                            quickWordsLiveData.postValue(it)
                        } ?: quickWordsLiveData.postValue(null)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        quickWordsLiveData.postValue(null)
                        ChatLogger.e("Get Quick Word status has exception. ${error.message}", error)
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun fetchBanStatus() {
        imApiService.getUserBanStatus(
                GetUserBanStatusRequest.Builder()
                        .room_id(roomId)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<GetUserBanStatusResponse> {
                    // Ignored as a whole once chatBanned is set. A missing user_status clears the
                    // user flag, and any group_status other than Banned clears the group flag.
                    override fun accept(response: GetUserBanStatusResponse) {
                        if (!chatBanned) {
                            response.user_status?.let {
                                when (it) {
                                    ChatBanStatus.ChatBanStatus_Banned -> addBanFlag(BAN_FLAG_USER)
                                    else -> clearBanFlag(BAN_FLAG_USER)
                                }
                            } ?: clearBanFlag(BAN_FLAG_USER)
                            if (response.group_status == ChatBanStatus.ChatBanStatus_Banned) {
                                addBanFlag(BAN_FLAG_GROUP)
                            } else {
                                clearBanFlag(BAN_FLAG_GROUP)
                            }
                        }
                    }
                }, BanStatusErrorLogger)
    }

    /**
     * Pending main-thread posts are removed before the subscriptions are torn down, so no Clear,
     * Append or Reload runs after release; disposing disposables also ends the chat subscription.
     */
    override fun release() {
        chatCache.clear()
        systemCache.clear()
        mainHandler.removeCallbacksAndMessages(null)
        groupStateManager.groupId.removeObserver(groupIdObserver)
        disposables.dispose()
        messageDispatcher.unsubscribe(msgObserver)
        if (quizSubscription?.isDisposed != true) {
            quizSubscription?.dispose()
        }
        messageDispatcher.unsubscribe(callOneObserver)
        messageDispatcher.unsubscribe(chatWallObserver)
        messageDispatcher.unsubscribe(attentionObserver)
        banStatus.removeObserver(banStatusObserver)
        listenerConditions.clear()
        historyManager.release()
    }

    /**
     * Reload sends the cache filtered by the condition, and Clear sends a Clear event; both then
     * restart the chat subscription, which discards the items in the open 500 ms buffer. Any other
     * class only records the condition. Each path ends with a trim that does not notify.
     */
    open fun dispatchOperator(operatorClass: Class<out Operator>?, condition: ChatItemPredicate, listener: OperatorListener) {
        systemCache.clear()
        listenerConditions[listener] = condition
        if (operatorClass == Operator.Reload::class.java) {
            chatCache.filterItems(condition).apply {
                listener.onOperatorEvent(Operator.Reload(this))
            }
            subscribeMessageDebounce()
        } else if (operatorClass == Operator.Clear::class.java) {
            listener.onOperatorEvent(Operator.Clear.INSTANCE)
            subscribeMessageDebounce()
        }
        trimMessages(false)
    }

    /**
     * Messages that are null or have no chat_data are ignored.
     */
    protected fun handleChatMessage(message: ChatChannelMessage?) {
        message?.chat_data?.let {
            ChatLogger.logBeforeSdk(it)
            showChatList(it)
        }
    }

    /**
     * System items get the im_sys_msg name, and unknown items also get the unsupported text as
     * content. isLocalSend decides whether modifyInfo keeps the rest of the sender's user info.
     */
    protected fun showChatList(list: List<ChatItem>?, isLocalSend: Boolean = false) {
        val chatItemList = arrayListOf<ChatItem>().apply {
            list?.forEach { item ->
                var result = item
                item.chat_type?.let {
                    when (it) {
                        ChatItem.ChatType.ChatTypeSystem -> {
                            result = modifyInfo(item, isLocalSend, context.resources.getString(R.string.im_sys_msg))
                        }
                        ChatItem.ChatType.ChatTypeUnknown -> {
                            result = modifyInfo(item, isLocalSend, context.resources.getString(R.string.im_sys_msg),
                                    context.resources.getString(R.string.im_sys_msg_unsupport))
                        }
                        else -> {}
                    }
                }
                add(result)
            }
        }
        // Only the items returned by addItems move on to the ban check and the listeners.
        val newItems = chatCache.addItems(chatItemList, null)
        // System messages that target everyone or the current user may change the ban status.
        val systemMsg = arrayListOf<ChatItem>().apply {
            newItems.forEach { item ->
                val isSysMsg = item.chat_type == ChatItem.ChatType.ChatTypeSystem
                // When uid_list is null, emptyUidList is false but currentUserInUidList is true,
                // because isEmpty() != false holds for null; a system item with no list is
                // therefore still handled.
                val emptyUidList = item.rich_text_info?.event_msg?.uid_list?.isEmpty() == true
                val currentUserInUidList = item.rich_text_info?.event_msg?.uid_list?.isEmpty() != false ||
                        item.rich_text_info?.event_msg?.uid_list?.any { it.user_id == ClassroomConfig.instance.accountInfo.userIdProvider.invoke() } ?: false
                if (isSysMsg && (emptyUidList || currentUserInUidList)) {
                    add(item)
                }
            }
        }
        // The four ban and lift event types change their flag and set chatBanned; any other event
        // type, or none, leaves both unchanged.
        systemMsg.forEach { item ->
            val handled = when (item.rich_text_info?.event_msg?.event_type) {
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBanUser -> {
                    addBanFlag(BAN_FLAG_USER)
                    true
                }
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeLiftUser -> {
                    clearBanFlag(BAN_FLAG_USER)
                    true
                }
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBanGroup -> {
                    addBanFlag(BAN_FLAG_GROUP)
                    true
                }
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeLiftGroup -> {
                    clearBanFlag(BAN_FLAG_GROUP)
                    true
                }
                else -> false
            }
            if (handled) {
                chatBanned = true
            }
        }
        // The wrapper carries isLocalSend, so the consumer shows local items even when a
        // listener's predicate would reject them.
        newItems.map { ChatItemWrapper(it, isLocalSend) }.forEach {
            messageProcessor.onNext(it)
        }
        ChatLogger.logAfterSdk(newItems)
    }

    /**
     * Builds a local system item whose sender and whose only uid_list entry is the current user,
     * with content as its text. Appending six zeros to the SNTP millisecond time multiplies it by
     * one million.
     */
    override fun setRoomId(content: String) {
        val sysMsgUserInfo = ChatItem.ChatUserInfo.Builder()
                .user_id(ClassroomConfig.instance.accountInfo.userIdProvider.invoke())
                .user_name(ClassroomConfig.instance.accountInfo.nameProvider.invoke())
                .user_role(UserRoomRole.UserRoomRoleStudent)
                .build()
        val systemEventMsg = ChatItem.RichTextInfo.SystemEventMsg.Builder()
                .uid_list(listOf(sysMsgUserInfo)).build()
        val roomIdChatItem = ChatItem.Builder()
                .msg_id(System.currentTimeMillis().toString())
                .user_info(sysMsgUserInfo)
                .rich_text_info(ChatItem.RichTextInfo.Builder()
                        .event_msg(systemEventMsg)
                        .build())
                .content(content)
                .chat_type(ChatItem.ChatType.ChatTypeSystem)
                .chat_timestamp(SntpClient.getRealTimeMillis().toString() + "000000")
                .build()
        // Passed as local, so the sender's user info is kept; with no event type set, the item
        // changes no ban flag.
        showChatList(listOf(roomIdChatItem), true)
    }

    /**
     * keepUserInfo true starts from a copy of the item's user info, and false starts from an empty
     * one. The name and content are replaced only when the matching argument is non-null; for a
     * non-local system item, the only user info left is the name.
     */
    protected fun modifyInfo(item: ChatItem, keepUserInfo: Boolean, userName: String? = null, content: String? = null): ChatItem {
        var origUserInfo: ChatItem.ChatUserInfo.Builder
        if (keepUserInfo) {
            origUserInfo = item.user_info?.newBuilder() ?: ChatItem.ChatUserInfo.Builder()
        } else {
            origUserInfo = ChatItem.ChatUserInfo.Builder()
        }
        return item.newBuilder().user_info(origUserInfo.user_name(userName ?: item.user_info?.user_name).build()).content(content ?: item.content).build()
    }

    // When the cache outgrows the limit, only the newest half of the limit is kept.
    open fun trimMessages(notifyListeners: Boolean) {
        // With a limit of 200 and 250 cached items, halfSize is 100 and keepRange gets 150 and
        // 250.
        if (chatCache.size() > maxMessageCount) {
            val halfSize = maxMessageCount / 2
            chatCache.keepRange(chatCache.size() - halfSize, chatCache.size())
            if (notifyListeners) {
                // Each listener gets a Reload of the trimmed cache, filtered by its own predicate.
                mainHandler.post {
                    listenerConditions.forEach {
                        it.key?.onOperatorEvent(Operator.Reload(chatCache.filterItems(it.value)))
                    }
                }
            }
        }
    }

    /**
     * The previous subscription is disposed first, so only one ever drains messageProcessor. Items
     * are collected on the io scheduler in 500 ms windows, and empty windows are dropped. On an
     * error the stream subscribes again, then prints the error.
     */
    private fun subscribeMessageDebounce() {
        chatSubscription?.let { it.dispose() }
        chatSubscription = messageProcessor.observeOn(Schedulers.io())
                .buffer(500, TimeUnit.MILLISECONDS)
                .filter(NonEmptyChatListPredicate)
                .subscribe(ChatMessageListConsumer(), object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        subscribeMessageDebounce()
                        error.printStackTrace()
                    }
                })
        disposables.add(chatSubscription!!)
    }

    /**
     * Sends one batch to one listener as an Append event, then as an Insert event at position -1,
     * both with the same list.
     */
    private class MessageAppendTask(val list: List<ChatItem>, val entry: Map.Entry<OperatorListener, ChatItemPredicate>) : Runnable {
        override fun run() {
            entry.key.onOperatorEvent(Operator.Append(list))
            entry.key?.onOperatorEvent(Operator.Insert(list, -1))
        }
    }

    private inner class ChatMessageListConsumer : Consumer<List<ChatItemWrapper>> {
        override fun accept(messages: List<ChatItemWrapper>) {
            // This runs on the io thread. Delivery to the listeners is posted to the main thread.
            // A listener still gets a delivery even when its filtered batch is empty.
            mainHandler.post {
                // Each listener gets its own filtered copy of the batch, and MessageAppendTask
                // runs directly here on the main thread.
                listenerConditions.forEach { entry ->
                    messages.filter { item ->
                        item.isLocalSend || entry.value.shouldDisplay(item.item) == true
                    }.map {
                        it.item
                    }.let { chatList ->
                        MessageAppendTask(chatList, entry).run()
                    }
                }
            }
        }
    }

    /**
     * Each ban flag is one of the low four bits, so the 0xf masks in addBanFlag and clearBanFlag
     * cover them all.
     */
    companion object {
        const val BAN_STATUS_INIT = 0
        const val BAN_FLAG_USER = 0b0001
        const val BAN_FLAG_GLOBAL = 0b0010
        const val BAN_FLAG_QUIZ = 0b0100
        const val BAN_FLAG_GROUP = 0b1000

        /**
         * Stops windows in which nothing arrived from reaching ChatMessageListConsumer.
         */
        val NonEmptyChatListPredicate: Predicate<List<ChatItemWrapper>> =
                object : Predicate<List<ChatItemWrapper>> {
                    override fun test(list: List<ChatItemWrapper>): Boolean {
                        return list.isNotEmpty()
                    }
                }

        /**
         * Used by fetchChatWallList, where a failure leaves chatItemsLiveData as it was.
         */
        val ErrorPrinter = object : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                error.printStackTrace()
            }
        }

        /**
         * On failure the ban status is only logged, and the flags are left unchanged.
         */
        val BanStatusErrorLogger = object : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                ChatLogger.e("Get user ban status has exception. ${error.message}", error)
            }
        }
    }
}
