/*
 * Builds the classroom and UI components, obtains a PrivateChatViewModel through the injected
 * factory, and publishes a room state whose private chat field is open. That field carries an
 * encoded invitation from teacher-1 to u42. The test then polls the main looper until the model's
 * status appears and checks that the chat is open with teacher-1 as the sender.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.channel.message.model.ClassroomMessage
import app.di.component.AppComponent
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.edu.classroom.core.Scene
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.TalsaVio
import edu.drariza.stage.PrivateChatData
import edu.drariza.stage.PrivateChatUser
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.privatechat2.PrivateChatState

/** The tuition room's private chat, made as TuitionRoomManager makes it: the teacher's call in the room state reaches it. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatViewModelTest {

    /**
     * Kept as a field so the test can publish on its config store.
     */
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var model: PrivateChatViewModel

    @Before
    fun setUp() {
        val builder = ClassroomConfig.Builder(RuntimeEnvironment.getApplication())
        // The account's user id u42 is the target of the invitation below, while the classroom
        // component is built with user id 7.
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
        ClassroomConfig.instance = builder.build()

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
        model = PrivateChatViewModel.create(owner, TuitionRoomVMInjectedFactory(component))
    }

    @Test
    fun theTeachersCallToThisUserOpensThePrivateChat() {
        // No room state has been published, so the status has no value yet.
        assertNull(model.statusLiveData.value)

        // The invitation runs from teacher-1 to u42 and expires after 60_000 ms, that is 60
        // seconds.
        val chat = PrivateChatData.Builder()
            .uniq_id("chat-1")
            .initiator(PrivateChatUser("teacher-1"))
            .target(PrivateChatUser("u42"))
            .invite_expire_time_ms(60_000L)
            .build()
        // The invitation is encoded into the private chat field's data with status
        // PrivateChatOpen, inside a room state with sequence number 9.
        val fsm = Fsm.Builder()
            .seq_id(9L)
            .private_chat(
                TalsaVio.Builder()
                    .status(TalsaVio.FieldStatus.PrivateChatOpen)
                    .data(ByteString.of(*PrivateChatData.ADAPTER.encode(chat)))
                    .build()
            )
            .build()
        val message = ClassroomMessage()
        message.msgType = "fsm"
        message.payloadPb = Fsm.ADAPTER.encode(fsm)
        classroomComponent.configStore.publish(message)

        // Decoding runs off the main thread; the chat reaches the model on it.
        for (i in 0 until 200) {
            // At most 200 rounds of 10 ms; a timeout is not an error here, and the assertions
            // below then fail.
            if (model.statusLiveData.value != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(PrivateChatState.Open, model.statusLiveData.value)
        // The sender of the model's message is the invitation's initiator.
        assertEquals("teacher-1", model.messages.value?.senderUid)
    }
}
