/*
 * Drives the tuition room's teacher video end to end under Robolectric. setUp serves the
 * enter-room answer from a local HTTP server and points the classroom config's network host at it.
 * It then builds the classroom and UI components that the view-model factory draws on. The test
 * obtains the room control and teacher view models from one store owner and feeds frames through
 * the handler of the SDK that ProxyLoader exposes. waitFor is the only pacing between steps: it
 * polls a condition while draining the main looper, so work posted back to it gets to run.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import android.view.TextureView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.di.component.AppComponent
import app.rtc.engine.state.ConnectionState
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.edu.classroom.compat.StandInOnerSDK
import com.edu.classroom.core.Scene
import com.sun.net.httpserver.HttpServer
import edu.drariza.common.ChannelConfig
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.RoomInfo
import edu.drariza.common.RtcConfig
import edu.drariza.room.EnterRoomResponse
import oner.sdk.ProxyLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * The tuition room's teacher video, made as TuitionRoomManager makes it: the room is entered (the classroom server,
 * local here, answers with the room's RTC channel and its teacher), the RTC manager joins the channel, and once the
 * teacher's stream comes, the stream manager pulls it and the aperture hands its view to the teacher's page.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherVideoDisplayViewModelTest {

    /**
     * Bound in setUp to a port the system picks and stopped in tearDown; that port becomes the
     * classroom network host.
     */
    private lateinit var server: HttpServer
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var factory: TuitionRoomVMInjectedFactory
    /**
     * A single ViewModelStore that lives as long as the test, passed to each obtain call.
     */
    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    @Before
    fun setUp() {
        // The enter-room answer gives room 7 taught by t1, the RTC channel rtc-7, and a state
        // machine already in teaching. The test later checks that the SDK joined exactly rtc-7 and
        // that t1's stream is the one pulled.
        val enter = EnterRoomResponse.Builder()
            .room_info(RoomInfo.Builder().room_id("7").teacher_id("t1").build())
            .channel_conf(ChannelConfig.Builder().build())
            .rtc_conf(RtcConfig.Builder().rtc_app_id("rtc-app").rtc_room_id("rtc-7").rtc_uid("u42").rtc_token("rtc-token").build())
            .fsm(Fsm.Builder().seq_id(1L).room_status(Fsm.RoomStatus.DuringTeaching).build())
            .build()
        // Port 0 makes the system choose a free port, and backlog 0 takes the default queue
        // length.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            // Only the enter-room path gets a body, which is the encoded response; every other
            // request is answered 200 with no body.
            val body = if (exchange.requestURI.path == "/classroom/room/v1/enter_room/") EnterRoomResponse.ADAPTER.encode(enter) else ByteArray(0)
            // A length of -1 tells HttpServer that no body follows, while 0 would mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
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
            // The client reaches the local server through this host, using the port the system
            // picked.
            it.host = "localhost:" + server.address.port
            it.setDebug(true)
        }
        // The config is installed globally before the Dagger components below are built.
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
        server.stop(0)
    }

    /**
     * Polls done up to 500 times, sleeping 10 ms and then running pending main-looper work each
     * round, so it waits about five seconds at most. On timeout it returns quietly and leaves the
     * assertions that follow to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theTeachersVideoShowsOnceTheTeachersStreamComes() {
        // The room view model is obtained first, and the test waits until it reports the room
        // entered, which needs the local server's answer.
        val room = RoomControlViewModel.obtain(owner, factory, "l1")
        waitFor { room.enterRoomDoneLiveData.value == true }
        val rtc = classroomComponent.player
        // Waiting for StartSuccess makes sure the channel join has run before the SDK's channel is
        // read.
        waitFor { rtc.connectionStateLiveData.value?.first == ConnectionState.StartSuccess }
        // The room's RTC channel was joined.
        val sdk = ProxyLoader.proxy as StandInOnerSDK
        assertEquals("rtc-7", sdk.channel)

        val teacher = TeacherVideoDisplayViewModel.obtain(owner, factory)
        teacher.bind("t1", "avatar")
        // The teacher is bound but has no stream yet, so no view is offered.
        assertNull(teacher.videoViewLiveData.value)

        // The SDK hears the teacher's and another user's streams.
        sdk.handler.onLocalVideoFrame("rtc-7", "t1", 640, 360, 0)
        // A frame from a second user, s-2, checks that only the bound teacher's stream is pulled.
        sdk.handler.onLocalVideoFrame("rtc-7", "s-2", 640, 360, 0)
        waitFor { teacher.videoViewLiveData.value != null }

        assertTrue(teacher.videoViewLiveData.value is TextureView)
        // remoteVideoMuted records per user whether remote video was muted: t1 is unmuted because
        // it is pulled, and s-2 is muted.
        assertEquals(false, sdk.remoteVideoMuted["t1"])
        assertEquals(true, sdk.remoteVideoMuted["s-2"])
        // The aperture answers the pages: whose streams are there, whose are pulled.
        assertEquals(setOf("t1", "s-2"), classroomComponent.environment.streamUids.value)
        // Only t1 is granted access to rtc-7.
        assertTrue(classroomComponent.registry.checkRoomAccess("rtc-7", "t1", 1))
        assertFalse(classroomComponent.registry.checkRoomAccess("rtc-7", "s-2", 1))
    }
}
