/*
 * Starts a local HTTP server for the classroom's enter, exit and room data upload requests and for
 * the tuition room's detail, recording each decoded request. The classroom and UI components are
 * built on a config whose network host is that server. The first test obtains a
 * RoomControlViewModel at RTC level l1 and follows the whole entry: the enter request, the room
 * info, the RTC connection state, the enter upload and a late listener's replay. It then pushes a
 * closing room state that must reach the listener and send an exit request. The second test runs
 * TuitionRoomManager.enterRoomReal on the main dispatcher and checks that the room is entered and
 * its detail read. tearDown undoes the base URL and stops the server.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.ClassroomComponent
import app.classroom.config.TuitionRoomManager
import app.bootstrap.DaggerClassroomComponent
import app.channel.message.model.ClassroomMessage
import app.di.component.AppComponent
import app.room.manager.LiveRoomManager
import app.room.manager.RoomEventListener
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.rpc.serialize.WireSerializeFactory
import com.edu.classroom.core.Scene
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetRoomTokenResp` as GetRoomTokenResp
import com.welsato.h.model_tuition_room.proto.`Model_Tuition_Room$TuitionRoom` as TuitionRoom
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$GetTuitionRoomDetailResp` as GetTuitionRoomDetailResp
import com.sun.net.httpserver.HttpServer
import edu.drariza.common.ChannelConfig
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.FsmCloseInfoData
import edu.drariza.common.FsmCloseRoomType
import edu.drariza.common.RoomInfo
import edu.drariza.common.RtcConfig
import edu.drariza.common.TalsaVio
import edu.drariza.room.EnterRoomRequest
import edu.drariza.room.EnterRoomResponse
import edu.drariza.room.ExitRoomRequest
import edu.drariza.room.ExitRoomResponse
import edu.drariza.room.RoomDataEventType
import edu.drariza.room.RoomDataUploadRequest
import edu.drariza.room.RoomDataUploadResponse
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import room.model.CloseReason
import room.model.RoomExitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.rpc.core.meta.RequestMeta
import rpc.core.ServiceFactory
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The tuition room's entry, made as TuitionRoomManager makes it: the room control view model enters the room through
 * the component's room manager, the classroom server (local here) answers, and the room's listeners see the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomControlViewModelTest {

    private lateinit var server: HttpServer
    /**
     * Copy-on-write lists, since the server's handlers add to them on its own thread while the
     * test thread reads them.
     */
    private val enterRequests = CopyOnWriteArrayList<EnterRoomRequest>()
    private val exitRequests = CopyOnWriteArrayList<ExitRoomRequest>()
    private val uploads = CopyOnWriteArrayList<RoomDataUploadRequest>()

    private lateinit var classroomComponent: ClassroomComponent
    /**
     * Kept instead of a model so each test can choose its own owner.
     */
    private lateinit var factory: TuitionRoomVMInjectedFactory

    /**
     * A close info field with the given status, null allowed, whose data is an encoded
     * FsmCloseInfoData with empty ids and the unknown close type; the entry uses it with no status
     * and the closing state with CloseInfoForce.
     */
    private fun closeInfo(status: TalsaVio.FieldStatus?) = TalsaVio.Builder()
        .status(status)
        .data(ByteString.of(*FsmCloseInfoData.ADAPTER.encode(FsmCloseInfoData("", "", FsmCloseRoomType.FsmCloseRoomTypeUnknown))))
        .build()

    @Before
    fun setUp() {
        // The classroom server: the room is in class, the teacher is t1.
        val enter = EnterRoomResponse.Builder()
            .room_info(RoomInfo.Builder().room_id("7").teacher_id("t1").build())
            .channel_conf(ChannelConfig.Builder().build())
            .rtc_conf(RtcConfig.Builder().build())
            .fsm(Fsm.Builder().seq_id(1L).room_status(Fsm.RoomStatus.DuringTeaching).close_info(closeInfo(null)).build())
            .build()
        // Port 0 lets the system pick a free port, which the config and the base URL read back
        // from server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Each enter request is decoded and kept before the fixed answer goes out, so the test can
        // check its room id, client type and RTC level.
        server.createContext("/classroom/room/v1/enter_room/") { exchange ->
            enterRequests.add(EnterRoomRequest.ADAPTER.decode(exchange.requestBody.readBytes()))
            val body = EnterRoomResponse.ADAPTER.encode(enter)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Exit requests are kept the same way; their count shows whether closing the room left it
        // at the server.
        server.createContext("/classroom/room/v1/exit_room/") { exchange ->
            exitRequests.add(ExitRoomRequest.ADAPTER.decode(exchange.requestBody.readBytes()))
            val body = ExitRoomResponse.ADAPTER.encode(ExitRoomResponse())
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Uploads are kept so the test can find the enter event the room data reporter sends.
        server.createContext("/classroom/tools/room_data/v1/upload/") { exchange ->
            uploads.add(RoomDataUploadRequest.ADAPTER.decode(exchange.requestBody.readBytes()))
            val body = RoomDataUploadResponse.ADAPTER.encode(RoomDataUploadResponse(30))
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The study room server's room detail (the tuition room's own service, asked once the room is entered).
        server.createContext("/h_cloud/client/tuition_room/get_detail") { exchange ->
            val detail = GetTuitionRoomDetailResp()
            detail.room = TuitionRoom()
            detail.room.roomId = 7L
            detail.room.roomName = "room seven"
            // The detail goes out serialized through WireSerializeFactory with RequestMeta.PB
            // rather than through a generated adapter like the answers above.
            val body = WireSerializeFactory().getSerializer(detail, RequestMeta.PB).serialize()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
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
            // The classroom requests go to the local server through this host and its bound port.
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
    }

    @After
    fun tearDown() {
        // The base URL set by the second test is reset so it does not carry into other tests.
        ServiceFactory.setBaseUrl(null)
        server.stop(0)
    }

    /** The requests run on the io pool; their results reach the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // At most 500 rounds of 10 ms; it returns early once done holds and quietly on timeout.
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theRoomIsEnteredAndItsListenersFollowTheRoomsStatus() {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Obtaining the model starts the entry; the test only waits for it.
        val model = RoomControlViewModel.obtain(owner, factory, "l1")
        waitFor { model.enterRoomDoneLiveData.value == true }

        // The room was asked for by its id, as a student, at the page's RTC level.
        assertEquals(true, model.enterRoomDoneLiveData.value)
        assertEquals(1, enterRequests.size)
        assertEquals("7", enterRequests[0].room_id)
        assertEquals(ClientType.ClientTypeStudentNormal, enterRequests[0].client_type)
        assertEquals("l1", enterRequests[0].rtc_level)

        val room = classroomComponent.eventBus
        assertTrue(room is LiveRoomManager)
        // The teacher id comes from the room info in the server's enter answer.
        assertEquals("t1", room.getRoomInfo().value?.teacher_id)

        // The RTC manager, a priority listener of the room, was handed the room's RTC channel to join.
        waitFor { classroomComponent.player.connectionStateLiveData.value != null }
        assertNotNull(classroomComponent.player.connectionStateLiveData.value)

        // The room data reporter told the statistics service that this user entered.
        waitFor { uploads.isNotEmpty() }
        // The first upload is the enter event for room 7.
        assertEquals(RoomDataEventType.RoomDataEventTypeEnterRoom, uploads[0].event_type)
        assertEquals("7", uploads[0].room_id)

        // A listener added now hears the result of the entry, then the status changes the room state brings.
        val frames = CopyOnWriteArrayList<RoomExitEvent>()
        val results = CopyOnWriteArrayList<Any>()
        // Added after the entry is done, the listener is called back at once, since the assertion
        // below follows without waiting.
        room.addEventListener(object : RoomEventListener {
            override fun onMessage(message: Any) {}
            override fun onFrame(roomExitEvent: RoomExitEvent) {
                frames.add(roomExitEvent)
            }
            override fun onClose(event: Any) {
                results.add(event)
            }
        })
        assertEquals(1, results.size)
        // The replayed result is a successful Result wrapping the room manager's current room
        // info.
        assertEquals(Result.success(room.getRoomInfo().value), results[0])

        // The teacher closes the room: the listener sees it closed, and the room is left at the server.
        val closed = Fsm.Builder().seq_id(2L).room_status(Fsm.RoomStatus.Close)
            .close_info(closeInfo(TalsaVio.FieldStatus.CloseInfoForce)).build()
        val message = ClassroomMessage()
        message.msgType = "fsm"
        message.payloadPb = Fsm.ADAPTER.encode(closed)
        classroomComponent.configStore.publish(message)

        // The listener's frame and the exit request arrive separately, so the wait covers both.
        waitFor { frames.isNotEmpty() && exitRequests.isNotEmpty() }
        assertTrue(frames.last() is RoomExitEvent.ClosedEvent)
        // CloseInfoForce in the close info shows up as the ForceClose reason.
        assertEquals(CloseReason.ForceClose, (frames.last() as RoomExitEvent.ClosedEvent).reason)
        assertEquals(1, exitRequests.size)
        assertEquals("7", exitRequests[0].room_id)
    }

    @Test
    fun theTuitionRoomEntersTheRoomItsTokenNames() {
        // The tuition service's requests, the detail request among them, go to the local server
        // under this base URL.
        ServiceFactory.setBaseUrl("http://localhost:" + server.address.port + "/")
        // A token for room 7; enterRoomReal enters the room it names.
        val token = GetRoomTokenResp()
        token.roomId = 7L
        token.token = "token-7"
        token.odinId = 42L

        // As the room page does once it has the room's token: the room is entered, then its detail is asked for.
        var result: TuitionRoomManager.EnterRoomResult? = null
        // Launched on the main dispatcher, so it runs while waitFor idles the main looper; first
        // takes the flow's first result and ends the collection.
        GlobalScope.launch(Dispatchers.Main) {
            result = TuitionRoomManager.enterRoomReal(token, 0L).first()
        }
        waitFor { result != null }

        // The result's text is the failure message, so a failed entry shows why.
        assertTrue(result.toString(), result is TuitionRoomManager.EnterRoomResult.Success)
        val entry = (result as TuitionRoomManager.EnterRoomResult.Success).entryData
        // The room name comes from the detail answer, so a success here means the detail was
        // requested and decoded.
        assertEquals("room seven", entry.tuitionRoom.roomName)
        assertEquals(1, enterRequests.size)
        assertEquals("7", enterRequests[0].room_id)
        // TuitionRoomManager keeps the room control view model it made, and that model's entry is
        // done.
        assertEquals(true, TuitionRoomManager.roomControlViewModel?.enterRoomDoneLiveData?.value)
        // Clears the room TuitionRoomManager holds so it does not remain for later tests.
        TuitionRoomManager.clearRoom()
    }
}
