/*
 * Starts a local HTTP server answering the classroom's enter, exit and upload requests with fixed
 * bodies, and builds the components on a config pointing at it. As enterRoomReal does, it hands
 * the room manager to the UI component's stage model. The test obtains a RoomControlViewModel,
 * waits for the entry, and reads the self-on-stage live data of the room manager's message
 * manager. It then publishes two room states whose stage field lists this user: first on the top
 * stage with sequence 2, then off the stage with sequence 3. After each push it waits for the live
 * data to follow.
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
import app.tuition.room.manager.SelfOnStageController
import com.edu.classroom.core.Scene
import com.sun.net.httpserver.HttpServer
import edu.drariza.common.ChannelConfig
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.RoomInfo
import edu.drariza.common.RoomUserBaseInfo
import edu.drariza.common.RtcConfig
import edu.drariza.common.TalsaVio
import edu.drariza.common.UserStageStatus
import edu.drariza.room.EnterRoomResponse
import edu.drariza.room.ExitRoomResponse
import edu.drariza.room.RoomDataUploadResponse
import edu.drariza.stage.Stage
import edu.drariza.stage.UserStageInfo
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * The tuition room's stage, as TuitionRoomManager makes the room: once the room is entered (local classroom server),
 * the stage field of the room state puts this user on the stage and takes them off, as the room's page shows it.
 */
@RunWith(RobolectricTestRunner::class)
class StageRotationTest {

    /**
     * Stopped in tearDown after each test.
     */
    private lateinit var server: HttpServer
    private lateinit var classroomComponent: ClassroomComponent
    /**
     * Kept so the test can obtain a room control view model from its own owner.
     */
    private lateinit var factory: TuitionRoomVMInjectedFactory

    @Before
    fun setUp() {
        // The classroom server: the room is in class, the teacher is t1, this user is u42.
        val enter = EnterRoomResponse.Builder()
            .room_info(RoomInfo.Builder().room_id("7").teacher_id("t1").teacher_name("Ms Wu").build())
            .channel_conf(ChannelConfig.Builder().build())
            .rtc_conf(RtcConfig.Builder().build())
            .fsm(Fsm.Builder().seq_id(1L).room_status(Fsm.RoomStatus.DuringTeaching)
                .stage(TalsaVio.Builder().seq_id(1L).data(ByteString.of(*Stage.ADAPTER.encode(Stage.Builder().build()))).build()).build())
            .user_info(RoomUserBaseInfo.Builder().user_id("u42").user_name("Lin").build())
            .build()
        // Port 0 lets the system pick a free port, which the network host reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The enter answer's room state holds an empty stage with sequence 1, and its user info
        // names u42, the account id this config sets, so the entry alone puts no one on the stage.
        answer("/classroom/room/v1/enter_room/", EnterRoomResponse.ADAPTER.encode(enter))
        answer("/classroom/room/v1/exit_room/", ExitRoomResponse.ADAPTER.encode(ExitRoomResponse()))
        answer("/classroom/tools/room_data/v1/upload/", RoomDataUploadResponse.ADAPTER.encode(RoomDataUploadResponse(30)))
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
            it.host = "localhost:" + server.address.port
            it.setDebug(true)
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
        factory = TuitionRoomVMInjectedFactory(component)
        // As TuitionRoomManager.enterRoomReal: the room's stage model gets its page parts.
        component.onStageModelChanged(component.roomManager())
    }

    /**
     * Registers a handler that reads and discards the request body, then answers status 200 with
     * the same body every time.
     */
    private fun answer(path: String, body: ByteArray) {
        server.createContext(path) { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * At most 500 rounds of 10 ms, sleeping for the background work and idling the main looper for
     * its results; it returns quietly on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The room pushes its state with this user's stage status. */
    private fun pushStage(seqId: Long, status: UserStageStatus) {
        // The stage lists only this user, u42, with the given status; the same seqId goes on both
        // the room state and its stage field, and each push in the test uses a higher number than
        // the one before.
        val stage = Stage.Builder().users(listOf(UserStageInfo.Builder().user_id("u42").user_name("Lin").status(status).build())).build()
        val fsm = Fsm.Builder().seq_id(seqId).room_status(Fsm.RoomStatus.DuringTeaching)
            .stage(TalsaVio.Builder().seq_id(seqId).data(ByteString.of(*Stage.ADAPTER.encode(stage))).build())
            .build()
        val message = ClassroomMessage()
        message.msgType = "fsm"
        message.payloadPb = Fsm.ADAPTER.encode(fsm)
        classroomComponent.configStore.publish(message)
    }

    @Test
    fun theStageFieldPutsThisUserOnTheStageAndTakesThemOff() {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Obtaining the model starts the entry at RTC level l1.
        val model = RoomControlViewModel.obtain(owner, factory, "l1")
        waitFor { model.enterRoomDoneLiveData.value == true }
        assertEquals(true, model.enterRoomDoneLiveData.value)
        // The self-on-stage state is read from the message manager of the model's room manager.
        val page = model.tuitionRoomManager.messageManager
        // The empty stage of the entry leaves it unset.
        assertNull(page.selfOnStageLiveData.value)

        // The teacher puts this user on the stage.
        pushStage(2L, UserStageStatus.UserStageStatusOnTopStage)
        waitFor { page.selfOnStageLiveData.value != null }
        // Being put on the top stage is expected as SelfOnStageModel(true, false).
        assertEquals(SelfOnStageController.SelfOnStageModel(true, false), page.selfOnStageLiveData.value)

        // The teacher takes this user off the stage again (not at this user's request).
        pushStage(3L, UserStageStatus.UserStageStatusOffStage)
        // The wait keys on isUpStage turning false, since the live data already holds a value from
        // the first push.
        waitFor { page.selfOnStageLiveData.value?.isUpStage == false }
        // Leaving the stage is expected as SelfOnStageModel(false, false).
        assertEquals(SelfOnStageController.SelfOnStageModel(false, false), page.selfOnStageLiveData.value)
    }
}
