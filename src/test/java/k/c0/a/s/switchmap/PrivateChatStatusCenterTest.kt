package k.c0.a.s.switchmap

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.albedor.EventBuilder
import app.albedor.EventHandler
import com.belnodex.edu.ei.R
import com.fenrozo.business.studyroom.privatechat.PrivateChatToolsContainer
import k.c0.a.s.track.RoomTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The private chat's status center switches the page between the teacher's video and the
 * whiteboard (the tool bar offers the camera switch only with the teacher's video), and ends the
 * chat once when the teacher closes it: the toast says so, the containers are emptied and the
 * page is told to close.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateChatStatusCenterTest {

    private object NoHandler : EventHandler {
        override fun getNextHandler(): EventHandler? = null
        override fun setNextHandler(handler: EventHandler) {}
        override fun handleTrackEvent(builder: EventBuilder) {}
    }

    @Test
    fun switchesModesAndEndsTheChatOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val tools = PrivateChatToolsContainer(activity)
        val teacher = FrameLayout(activity)
        val whiteboard = FrameLayout(activity)
        val keynote = FrameLayout(activity)
        val small = FrameLayout(activity).apply { addView(View(activity)) }
        var closed = 0
        val center = PrivateChatStatusCenter(
            activity, RoomTracker(NoHandler), "room-1", tools, teacher, whiteboard, keynote, small
        ) { closed++ }

        var switches = 0
        var photos = 0
        tools.setOnSwitchCameraClickListener { switches++ }
        tools.setOnTakePhotoClickListener { photos++ }

        center.switchVideoMode(false)
        assertEquals(View.GONE, teacher.visibility)
        assertEquals(View.VISIBLE, whiteboard.visibility)
        assertEquals(View.VISIBLE, keynote.visibility)
        tools.findViewById<View>(R.id.priv_chat_switch_camera_btn).performClick()
        assertEquals(0, switches)

        center.switchVideoMode(true)
        assertEquals(View.VISIBLE, teacher.visibility)
        assertEquals(View.GONE, whiteboard.visibility)
        tools.findViewById<View>(R.id.priv_chat_switch_camera_btn).performClick()
        assertEquals(1, switches)

        // A photo being submitted keeps the bar up; a second click starts no second submit.
        tools.findViewById<View>(R.id.priv_chat_take_photo_btn).performClick()
        tools.findViewById<View>(R.id.priv_chat_take_photo_btn).performClick()
        assertEquals(1, photos)
        assertTrue(tools.isLoading)
        center.handleSubmitFailure()
        assertFalse(tools.isLoading)

        center.forceExitPrivateChat()
        center.forceExitPrivateChat()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertEquals(0, small.childCount)
        assertEquals(
            activity.getString(R.string.studyroom_teacher_exit_priv_chat),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString()
        )
    }
}
