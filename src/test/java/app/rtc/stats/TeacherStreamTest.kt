package app.rtc.stats

import android.os.Looper
import android.view.TextureView
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.di.component.AppComponent
import app.rtc.engine.UserStream
import app.rtc.engine.state.ConnectionState
import app.room.manager.ResultSink
import classroom.config.ClassroomConfig
import com.edu.classroom.compat.StandInOnerSDK
import com.edu.classroom.core.Scene
import edu.drariza.common.ChannelConfig
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.RoomInfo
import edu.drariza.common.RtcConfig
import oner.sdk.ProxyLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import room.model.LiveRoomInfo

/**
 * The classroom's RTC manager and stream manager as the component makes them: entering the room joins its RTC
 * channel, and the teacher's stream, which the stream manager pulls, gets a view when it comes; a user nobody
 * tracks is not pulled.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherStreamTest {

    private lateinit var classroomComponent: ClassroomComponent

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
        ClassroomConfig.instance = builder.build()

        classroomComponent = DaggerClassroomComponent.builder().apply {
            setRoomConfig(AppComponent.holder.component)
            setUserId("7")
            setAppId("token-7")
            setToken("eh")
            setClientType(ClientType.ClientTypeStudentNormal)
            setScene(Scene.Live)
        }.build()
    }

    @Test
    fun theTeachersStreamShowsOnceItComes() {
        val rtc = classroomComponent.player
        // The teacher's page asks for the teacher's stream.
        classroomComponent.resourceLoader.updateTeacherStream(UserStream("teacher-1", true, true), "7")

        // The room is entered: its RTC channel is joined.
        val rtcConfig = RtcConfig.Builder().rtc_app_id("rtc-app").rtc_room_id("rtc-7").rtc_uid("u42").rtc_token("t").build()
        val room = LiveRoomInfo(RoomInfo.Builder().room_id("7").teacher_id("teacher-1").build(), ChannelConfig.Builder().build(),
            rtcConfig, Fsm.Builder().build(), null, null, null, null, emptyList(), emptyList(), emptyList(), null)
        (rtc as ResultSink).handleResult(room)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionState.StartSuccess, rtc.connectionStateLiveData.value?.first)

        // The SDK reports the teacher's and a student's streams.
        val sdk = ProxyLoader.proxy as StandInOnerSDK
        assertEquals("rtc-7", sdk.channel)
        sdk.handler.onLocalVideoFrame("rtc-7", "teacher-1", 640, 360, 0)
        sdk.handler.onLocalVideoFrame("rtc-7", "s-2", 640, 360, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(rtc.getUserView("teacher-1").textureViewLiveData2.value is TextureView)
        assertTrue(rtc.hasStream("rtc-7", "teacher-1", 1))
        assertEquals(setOf("teacher-1", "s-2"), rtc.userIdsLiveData.value)
        assertNull(rtc.getUserView("s-2").textureViewLiveData2.value)
        assertEquals(true, sdk.remoteVideoMuted["s-2"])
        // The views' quality info says whose video is muted.
        assertEquals("1", rtc.getUserView("s-2").extraInfo?.get("s-2")?.get("V"))
        assertEquals("0", rtc.getUserView("teacher-1").extraInfo?.get("teacher-1")?.get("V"))
    }
}
