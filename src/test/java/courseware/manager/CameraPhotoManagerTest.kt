/*
 * Runs the course camera end to end against a local HttpServer: the server decodes each upload
 * request into a list and answers with a fixed success reply, and ClassroomConfig's network host
 * points at its port. setUp also registers a front camera with ShadowCamera, builds the Dagger
 * classroom component and the UI component on top of it, and gets the RoomControlViewModel from
 * them. The test publishes capture_photo messages on the component's config store and then polls,
 * moving the main looper's clock forward, until an upload arrives.
 */
package courseware.manager

import android.hardware.Camera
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
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel
import com.edu.classroom.core.Scene
import com.sun.net.httpserver.HttpServer
import edu.drariza.common.ClientType
import edu.drariza.common.ErrNo
import edu.drariza.page.CapturePhoto
import edu.drariza.page.UploadImgRequest
import edu.drariza.page.UploadImgResponse
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/**
 * The tuition room's course camera, made as TuitionRoomManager makes it: the teacher's
 * "capture_photo" request for this user takes a photo and uploads it to the room's server (local here).
 */
@RunWith(RobolectricTestRunner::class)
class CameraPhotoManagerTest {

    private lateinit var server: HttpServer
    /**
     * Written from the server's own thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private val uploads = CopyOnWriteArrayList<UploadImgRequest>()
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var model: RoomControlViewModel

    @Before
    fun setUp() {
        // Encoded once; every upload gets the same reply with the path "img/1" and ErrNo.SUCCESS.
        val answer = UploadImgResponse.ADAPTER.encode(UploadImgResponse("img/1", ErrNo.SUCCESS, ""))
        // Port 0 lets the system pick a free port, which is read back later for the network host.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/classroom/courseware/page/v1/upload_img/") { exchange ->
            uploads.add(UploadImgRequest.ADAPTER.decode(exchange.requestBody.readBytes()))
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()

        val builder = ClassroomConfig.Builder(RuntimeEnvironment.getApplication())
        // User "u42" is the user the "seq-1" request below names, which makes that request this
        // user's.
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

        // The device has a front camera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })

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
        model = RoomControlViewModel.obtain(owner, TuitionRoomVMInjectedFactory(component))
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Camera info is static in the shadow, so it is cleared for the next test.
        ShadowCamera.clearCameraInfo()
    }

    private fun push(photo: CapturePhoto) {
        val message = ClassroomMessage()
        message.msgType = "capture_photo"
        message.payloadPb = CapturePhoto.ADAPTER.encode(photo)
        classroomComponent.configStore.publish(message)
    }

    @Test
    fun theTeachersPhotoRequestForThisUserUploadsAPhoto() {
        assertTrue(model.courseCamera is CameraPhotoManager)

        // A request for another user is not this user's to answer.
        push(CapturePhoto("seq-0", "u7"))
        // The request for this user: the photo is taken half a second later and uploaded.
        push(CapturePhoto("seq-1", "u42"))
        // Up to 500 rounds of 10 ms real sleep plus 100 ms of main-looper time: the sleep lets the
        // server and background threads work, and the looper time runs the delayed capture, up to
        // 50 s of it in all.
        for (i in 0 until 500) {
            if (uploads.isNotEmpty()) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Exactly one upload shows the "u7" request was not answered.
        assertEquals(1, uploads.size)
        assertEquals("seq-1", uploads[0].seq_id)
        assertEquals("7_seq-1.jpg", uploads[0].name)
        // The camera the photo was taken with is closed again, for the room's video.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
    }
}
