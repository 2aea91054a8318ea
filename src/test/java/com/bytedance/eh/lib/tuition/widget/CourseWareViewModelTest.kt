/*
 * Builds the global classroom config, the classroom component and the classroom UI component, then
 * obtains a CourseWareViewModel through TuitionRoomVMInjectedFactory before each test. One test
 * feeds keynote pages to the model. It checks that the loading status is set for a new courseware
 * id but not again for a second page of the same one. The other test attaches the model's keynote
 * view to two parents in turn, checking that it goes in at index 0 and leaves the first parent.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.DaggerClassroomComponent
import app.di.component.AppComponent
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.edu.classroom.core.Scene
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView
import edu.drariza.common.ClientType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The courseware widget of the tuition room, made and filled as TuitionRoomManager does (classroom engine: stand-in). */
@RunWith(RobolectricTestRunner::class)
class CourseWareViewModelTest {

    /**
     * Set afresh by setUp before every test from a new ViewModelStore, so no model state carries
     * from one test to the next.
     */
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
        // Installed as the global instance before any component below is built, so whatever those
        // components read from it sees these values.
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
        // A bare owner with its own store, and nothing in this class clears it.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        model = CourseWareViewModel.create(owner, TuitionRoomVMInjectedFactory(component))
    }

    @Test
    fun loadingIsPostedOnlyUntilACoursewareIdIsSeen() {
        model.onChanged(KeynotePage("p1", "c1"))
        // Runs whatever onChanged posted to the main looper, so the status below is read after it
        // lands.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CourseWareViewModel.STATUS_LOADING, model.statusLiveData.value)
        assertEquals("c1", model.pageId)

        // Marks the courseware as loaded; page p2 shares courseware id c1, so onChanged must leave
        // SUCCESS in place rather than set LOADING again.
        model.statusLiveData.value = CourseWareViewModel.STATUS_SUCCESS
        model.onChanged(KeynotePage("p2", "c1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CourseWareViewModel.STATUS_SUCCESS, model.statusLiveData.value)
    }

    @Test
    fun theKeynoteViewGoesBehindTheOtherChildrenAndIsReusedInTheNextParent() {
        val context = RuntimeEnvironment.getApplication()
        val first = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(100, 50)
            addView(FrameLayout(context))
        }
        // The keynote view goes in at index 0, behind the child already there, so first now holds
        // 2 children.
        model.attachKeynoteView(first)
        val keynoteView = model.keynoteView
        assertTrue(first.getChildAt(0) is KeynoteView)
        assertEquals(2, first.childCount)

        val second = FrameLayout(context).apply { layoutParams = FrameLayout.LayoutParams(100, 50) }
        model.attachKeynoteView(second)

        // The same instance is reused and leaves first, which falls back to its one original
        // child, so index 1 is out of range and getChildAt returns null.
        assertSame(keynoteView, second.getChildAt(0))
        assertEquals(1, first.childCount)
        assertNull(first.getChildAt(1))
    }
}
