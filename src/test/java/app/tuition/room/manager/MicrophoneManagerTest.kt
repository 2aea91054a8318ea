/*
 * Builds the classroom dependency graph by hand, creates a microphone display view model for one
 * seat, and feeds the seat's controller two stage rotations. The ClassroomConfig instance is set
 * first, then the app, classroom and UI components are built on top of one another. The first
 * rotation puts user u9 on the top stage, and the seat is expected to show u9. The second rotation
 * names u9 with no new stage info and the old info as previous, and that must clear the seat.
 */
package app.tuition.room.manager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.DaggerClassroomComponent
import app.di.component.AppComponent
import app.rtc.oner.StageRotateListener
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel
import com.edu.classroom.core.Scene
import edu.drariza.common.ClientType
import edu.drariza.common.UserStageStatus
import edu.drariza.stage.UserStageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tuition room's microphone seats follow the stage rotation. */
@RunWith(RobolectricTestRunner::class)
class MicrophoneManagerTest {

    @Test
    fun aUserLeavingTheStageLeavesItsSeat() {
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
        ClassroomConfig.instance = builder.build()
        val appComponent = AppComponent.holder.component
        val classroomComponent = DaggerClassroomComponent.builder().apply {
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
        // A bare ViewModelStoreOwner with its own store holds the view model outside any activity,
        // for this test only.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The view model is created through the factory injected from the UI component, with the
        // string seat1 as its last argument.
        val seat = MicrophoneDisplayViewModel.Companion.create(owner, TuitionRoomVMInjectedFactory(component), "seat1")
        seat.setDisplayState(1)
        // The seat's microphoneController is the manager under test, and the rotations passed to
        // it update this seat.
        val manager = seat.microphoneController

        val onStage = UserStageInfo.Builder().user_id("u9").serial_number(1)
            .status(UserStageStatus.UserStageStatusOnTopStage).build()
        // UserRotateStageInfo carries the uid, the new stage info and the previous one. Here the
        // new info has status OnTopStage and serial number 1, so u9 takes the seat.
        manager.onRotation(listOf(StageRotateListener.UserRotateStageInfo("u9", onStage, null)))
        assertEquals("u9", seat.currentUserId)

        // the user has left the room: the rotation names only the uid and the last stage info
        manager.onRotation(listOf(StageRotateListener.UserRotateStageInfo("u9", null, onStage)))
        // A cleared seat reports the empty string as its user id, not null.
        assertEquals("", seat.currentUserId)
    }
}
