/*
 * A Robolectric test that builds the tuition classroom's dependency graph by hand and follows a
 * teacher's stroke into the board's operations. setUp installs ClassroomConfig, initializes the
 * settings and builds the classroom and UI components on top of AppComponent. It then creates
 * CourseWareViewModel through TuitionRoomVMInjectedFactory. The test starts the room through the
 * board manager and publishes a page state that names board b, then waits for that board to exist.
 * Finally it publishes the stroke and polls until an operation appears.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.board.convert.ActionConverterKt
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.channel.message.model.ClassroomMessage
import app.classroom.settings.ClassroomSettingsManager
import app.di.component.AppComponent
import app.doodle.action.StrokeAction
import board.core.ViewEventListener
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.edu.classroom.core.Scene
import com.edu.classroom.doodle.out.DoodleViewContainer
import doodle.callback.DoodleMarker
import doodle.draw.DoodleManager
import edu.drariza.board.Action
import edu.drariza.board.EditState
import edu.drariza.board.Packet
import edu.drariza.board.PacketList
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.RoomInfo
import edu.drariza.common.RoomUserBaseInfo
import edu.drariza.common.TalsaVio
import edu.drariza.page.BoardData
import edu.drariza.page.PageData
import java.time.Duration
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import room.model.RoomInfoProvider

/**
 * The tuition room's board, made as TuitionRoomManager makes the classroom: the courseware page's view model holds
 * the board service; when the room starts, the board's view reaches the page, the shown page's board comes from the
 * room state and the teacher's stroke from the "board" message is drawn on it.
 */
@RunWith(RobolectricTestRunner::class)
class CourseWareBoardTest {

    /**
     * Kept as a field so that publish can reach its configStore after setUp has finished.
     */
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var model: CourseWareViewModel

    @Before
    fun setUp() {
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
        // The config is installed and the settings initialized before either component builder
        // runs.
        ClassroomConfig.instance = builder.build()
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
        // The UI component uses classroomComponent as its host, so the view model's services and
        // publish share one graph.
        val component = ClassroomUiComponentImpl.builder().apply {
            appComponent(appComponent)
            hostComponent(classroomComponent)
            roomId("7")
            classroomId("7")
        }.build()
        // A bare owner with its own ViewModelStore lets the view model exist without an activity
        // or fragment.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        model = CourseWareViewModel.create(owner, TuitionRoomVMInjectedFactory(component))
    }

    /**
     * Builds a stroke with two points and an end point at ts, ts+5 and ts+10. Both seq_id and ts
     * are set as text, giving "1000" for 1000L. The encoded action becomes the only action of a
     * packet for board "b" by "teacher", and that packet is the only entry in the returned
     * PacketList.
     */
    private fun teacherStroke(ts: Long): ByteArray {
        val stroke = StrokeAction()
        stroke.color = "FF0000"
        stroke.width = 2f
        stroke.brushName = "pen"
        stroke.addPoint(StrokeAction.TracePoint(10f, 20f, ts, 0.5f, 0f, 0f, 1))
        stroke.addPoint(StrokeAction.TracePoint(30f, 40f, ts + 5, 0.5f, 0f, 0f, 2))
        stroke.endPoint = StrokeAction.TracePoint(35f, 45f, ts + 10, 0.5f, 0f, 0f, 2)
        // toProtoAction returns a nullable value, so !! makes the test fail if the conversion
        // gives nothing.
        val action = ActionConverterKt.toProtoAction(stroke)!!.newBuilder()
            .seq_id(ts.toString()).ts(ts.toString()).edit_state(EditState.EditState_Unknown).build()
        val packet = Packet.Builder().board_id("b").packet_id(1).operator_id("teacher").version(2)
            .actions(listOf(ByteString.of(*Action.ADAPTER.encode(action)))).operator_name("teacher").build()
        return PacketList.ADAPTER.encode(PacketList.Builder().packet_list(listOf(packet)).build())
    }

    /**
     * The payload is sent as raw protobuf bytes, and msgType selects how the message is handled,
     * such as "fsm" or "board".
     */
    private fun publish(type: String, payload: ByteArray) {
        val message = ClassroomMessage()
        message.msgType = type
        message.payloadPb = payload
        classroomComponent.configStore.publish(message)
    }

    @Test
    fun theTeachersStrokeFromTheBoardMessageIsDrawnOnThePagesBoard() {
        val bound = mutableListOf<View>()
        model.boardManager.onBoardEvent(object : ViewEventListener {
            override fun onViewBound(id: String, boardView: View, doodleAction: DoodleMarker) {
                bound.add(boardView)
            }
        })
        // the room's entry tells its listeners that the room is there
        model.boardManager.onStateChanged(object : RoomInfoProvider {
            override fun getRoomInfo(): RoomInfo = RoomInfo.Builder().build()
            override fun getUserInfo(): RoomUserBaseInfo? = null
        }).blockingAwait()
        assertEquals(1, bound.size)
        val view = bound[0] as DoodleViewContainer

        // The page names board "b", the same id that the stroke's packet and the polling below
        // use.
        val page = PageData.Builder().courseware_id("c").page_id("p")
            .board_data(BoardData.Builder().board_id("b").build()).build()
        val fsm = Fsm.Builder().seq_id(3L)
            .page(TalsaVio.Builder().status(TalsaVio.FieldStatus.FieldStatusUnknown).data(ByteString.of(*PageData.ADAPTER.encode(page))).build())
            .build()
        publish("fsm", Fsm.ADAPTER.encode(fsm))
        // Reading value creates the lazy DoodleManager if it does not exist yet.
        val manager = view.doodleManagerLazy.value as DoodleManager
        // Waits up to 200 x 10 ms so that the stroke is published only once board "b" exists.
        for (i in 0 until 200) {
            if (manager.getBoardData("b") != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        publish("board", teacherStroke(1000L))

        var drawn = emptyList<String>()
        // Each round idles 50 ms of looper time so that delayed drawing work runs, then collects
        // the operator names.
        for (i in 0 until 200) {
            drawn = manager.getBoardData("b")?.getOperations()?.map { it.operator } ?: emptyList()
            if (drawn.isNotEmpty()) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(listOf("teacher"), drawn)
        // Identity check: the component's logger and the view model's board manager are the same
        // object.
        assertTrue(classroomComponent.logger === model.boardManager)
    }
}
