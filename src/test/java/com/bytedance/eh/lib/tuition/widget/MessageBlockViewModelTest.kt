/*
 * Starts a local HTTP server that answers the chat service's ban status and quick word requests,
 * and points the classroom config's network host at it. It then resets the classroom settings and
 * builds the components before obtaining a MessageBlockViewModel. Tests push room messages of type
 * chat or fsm through the config store, or send a stage request through the model's message
 * manager, then poll until the model's live data changes. The ban status behaves as a bit set: the
 * user ban answered by the service gives BAN_FLAG_USER, and a room state with the chat switched
 * off adds BAN_FLAG_GLOBAL on top.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.channel.message.model.ClassroomMessage
import app.chat.ImManagerBase
import app.chat.PlaybackChatManager
import app.classroom.settings.ClassroomSettingsManager
import app.di.component.AppComponent
import app.settings3.IndividualSettingsManager
import app.tuition.message.RequestUpstageMessage
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.edu.classroom.core.Scene
import com.sun.net.httpserver.HttpServer
import edu.drariza.chat.ChatBanStatus
import edu.drariza.chat.ChatChannelMessage
import edu.drariza.chat.ChatItem
import edu.drariza.chat.GetQuickWordListResponse
import edu.drariza.chat.GetUserBanStatusResponse
import edu.drariza.chat.QuickWord
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.TalsaVio
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room's chat, made as TuitionRoomManager makes it: what the room pushes and the chat service answers reaches the chat's view model. */
@RunWith(RobolectricTestRunner::class)
class MessageBlockViewModelTest {

    /**
     * Bound and started in setUp, stopped in tearDown after each test.
     */
    private lateinit var server: HttpServer
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var model: MessageBlockViewModel

    @Before
    fun setUp() {
        // The room's chat service: this user is banned, the group is not; the room has two quick words.
        val banStatus = GetUserBanStatusResponse.ADAPTER.encode(
            GetUserBanStatusResponse(ChatBanStatus.ChatBanStatus_Banned, ChatBanStatus.ChatBanStatus_Normal)
        )
        // Two empty quick words; only their count is checked.
        val quickWords = GetQuickWordListResponse.ADAPTER.encode(GetQuickWordListResponse(listOf(QuickWord(), QuickWord())))
        // Port 0 lets the system pick a free port, read back later from server.address; backlog 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Each path answers status 200 with its fixed body and that body's byte length as the
        // content length; a context matches any request path that starts with it.
        for ((path, body) in listOf("/classroom/chat/v1/get_user_ban_status/" to banStatus, "/classroom/chat/v1/get_quick_word_list/" to quickWords)) {
            server.createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.size.toLong())
                // Closing the response body ends the exchange.
                exchange.responseBody.use { it.write(body) }
            }
        }
        server.start()

        val builder = ClassroomConfig.Builder(RuntimeEnvironment.getApplication())
        builder.configureAccount { it.setUserId { "u42" } }
        builder.configureAppProperty {
            it.setAppId(1128)
            it.setDeviceIdProvider { "d1" }
            it.setInstallIdProvider { "i1" }
            it.setAppVersion(682)
            it.setAppKey("key")
            it.setFpid(6)
            it.setChannel("test")
        }
        builder.configureNetwork {
            // The host carries the bound port, so the chat requests go to the local server.
            it.host = "localhost:" + server.address.port
            it.setDebug(true)
        }
        ClassroomConfig.instance = builder.build()
        // The classroom's settings, set going at the app's start (ClassroomInit).
        ClassroomSettingsManager.individualManager = null
        // Both static holders are cleared first so initialize starts from nothing instead of
        // keeping what an earlier test in the same process set up.
        IndividualSettingsManager.instances.clear()
        ClassroomSettingsManager.INSTANCE.initialize()

        val appComponent = AppComponent.holder.component
        classroomComponent = DaggerClassroomComponent.builder().apply {
            setRoomConfig(appComponent)
            setUserId("7")
            setAppId("token-7")
            setToken("eh")
            setClientType(ClientType.ClientTypeStudentNormal)
            setScene(Scene.Live)
        }.build()
        val component = ClassroomUiComponentImpl.builder().apply {
            appComponent(appComponent)
            hostComponent(classroomComponent)
            roomId("7")
            classroomId("7")
        }.build()
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        model = MessageBlockViewModel.obtain(owner, TuitionRoomVMInjectedFactory(component))
    }

    @After
    fun tearDown() {
        // Stops at once, without waiting for exchanges still open.
        server.stop(0)
    }

    /** Requests and decoding run off the main thread; the chat hands its batches on on it. */
    private fun waitFor(done: () -> Boolean) {
        // At most 500 rounds of 10 ms, about 5 seconds; it returns without failing on timeout, and
        // the assertions that follow then fail.
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aChatMessageOfTheRoomShowsInTheChat() {
        // With this component the chat manager the model gets is a PlaybackChatManager.
        assertTrue(model.imManager is PlaybackChatManager)

        val item = ChatItem.Builder()
            .msg_id("m1")
            .user_info(ChatItem.ChatUserInfo.Builder().user_id("u7").user_name("Lily").avatar_url("lily.png").build())
            .content("hello")
            .build()
        val message = ClassroomMessage()
        message.msgType = "chat"
        message.payloadPb = ChatChannelMessage.ADAPTER.encode(ChatChannelMessage(listOf(item)))
        classroomComponent.configStore.publish(message)

        waitFor { model.messages.value?.isNotEmpty() == true }
        val shown = model.messages.value!!
        // Exactly one message shows, its content and owner name taken from the chat item's content
        // and user name.
        assertEquals(1, shown.size)
        assertEquals("hello", shown[0].messageContent)
        assertEquals("Lily", shown[0].ownerName)
    }

    @Test
    fun theChatServicesAnswersSetTheBanStatusAndTheQuickWords() {
        val chat = model.imManager as ImManagerBase

        // Waits for both answers: the ban status leaving its initial value and the quick word list
        // arriving.
        waitFor { chat.banStatus.value != ImManagerBase.BAN_STATUS_INIT && chat.quickWordsLiveData.value != null }
        // The user is banned and the group is not, so only the user flag is set.
        assertEquals(ImManagerBase.BAN_FLAG_USER, model.imManager.banStatus.value)
        assertEquals(2, chat.quickWordsLiveData.value?.size)
    }

    @Test
    fun theTeacherTurningTheChatOffInTheRoomStateBansTheChat() {
        val chat = model.imManager as ImManagerBase
        // Waiting for the service's answer first means the room state's flag is added to a settled
        // status, so the final check can expect both flags.
        waitFor { chat.banStatus.value == ImManagerBase.BAN_FLAG_USER }

        // The room state: no quiz going on, the chat switched off.
        val fsm = Fsm.Builder()
            .seq_id(4L)
            .quiz(TalsaVio.Builder().status(TalsaVio.FieldStatus.QuizOff).build())
            .chat(TalsaVio.Builder().status(TalsaVio.FieldStatus.ChatOff).build())
            .build()
        val message = ClassroomMessage()
        message.msgType = "fsm"
        message.payloadPb = Fsm.ADAPTER.encode(fsm)
        classroomComponent.configStore.publish(message)

        // Waits until the global flag is set, whatever else the status holds.
        waitFor { chat.banStatus.value!! and ImManagerBase.BAN_FLAG_GLOBAL != 0 }
        // The global ban is added to the user ban, not put in its place.
        assertEquals(ImManagerBase.BAN_FLAG_USER or ImManagerBase.BAN_FLAG_GLOBAL, chat.banStatus.value)
    }

    @Test
    fun aStageRequestSentThroughTheChatShowsAsThisUsersMessage() {
        model.messageManager.sendRequestUpStageMessage()

        waitFor { model.messages.value?.isNotEmpty() == true }
        // single also fails if more than one message shows.
        assertTrue(model.messages.value!!.single() is RequestUpstageMessage)
    }
}
