/*
 * Runs the courseware path end to end against a local HttpServer with two routes: one answers the
 * get_room_courseware call with courseware c1 holding page p1, and one serves that page's image
 * while counting fetches. setUp points ClassroomConfig at the server, gives the StatFs shadow free
 * space for downloads, builds the Dagger classroom component and the UI component, and creates the
 * CourseWareViewModel. The test waits for the courseware request, attaches and lays out the
 * keynote view, publishes an fsm message whose page field names c1/p1, and then waits in turn for
 * the shown page and for the loaded status. idleUntil does every wait by sleeping for real and
 * moving the main looper's clock, since the server answers on its own thread.
 */
package courseware.manager

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.channel.message.model.ClassroomMessage
import app.classroom.settings.ClassroomSettingsManager
import app.di.component.AppComponent
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.belnodex.edu.ei.R
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel
import com.edu.classroom.core.Scene
import com.edu.classroom.courseware.api.provider.keynote.normal.KeynoteStaticView
import com.sun.net.httpserver.HttpServer
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.TalsaVio
import edu.drariza.page.Courseware
import edu.drariza.page.File
import edu.drariza.page.FileContent
import edu.drariza.page.FileData
import edu.drariza.page.FileSource
import edu.drariza.page.FileType
import edu.drariza.page.GetRoomCoursewareRequest
import edu.drariza.page.GetRoomCoursewareResponse
import edu.drariza.page.Page
import edu.drariza.page.PageData
import edu.drariza.page.UrlInfo
import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The tuition room's courseware page, made as TuitionRoomManager makes the classroom: the component's courseware
 * manager fetches the room's courseware from the room's server (local here), and the page the room state's "page"
 * field names becomes the page the courseware view model shows in its keynote view.
 */
@RunWith(RobolectricTestRunner::class)
class CoursewareManagerTest {

    private lateinit var server: HttpServer
    /**
     * Requests and image hits are recorded on the server's thread and read on the test thread, so
     * both are thread-safe.
     */
    private val requests = CopyOnWriteArrayList<GetRoomCoursewareRequest>()
    private val images = AtomicInteger()
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var model: CourseWareViewModel

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Built from the port the system picked, so the page URLs point at this server.
        val base = "http://localhost:" + server.address.port
        // One static page whose file has file_index 3, the same index the fsm's page data gives
        // later.
        val page = Page.Builder().page_id("p1").file(
            File.Builder().file_id("f1").file_type(FileType.FileTypeStatic).file_index(3)
                .file_content(FileContent.ContentOrigin).interactive_index(0).cocos_index(0)
                .url_info(UrlInfo.Builder().img_urls(listOf("$base/p1.webp")).pdf_urls(listOf("$base/p1.pdf")).build())
                .build()
        ).build()
        val courseware = Courseware.Builder().courseware_id("c1").page_list(listOf(page)).build()
        // c1 is both the only courseware and the default one.
        val answer = GetRoomCoursewareResponse.ADAPTER.encode(
            GetRoomCoursewareResponse.Builder().default_courseware_id("c1").courseware_list(listOf(courseware)).build()
        )
        // The page's image.
        val image = ByteArrayOutputStream().also {
            // A 40x30 blue PNG; it is served at the .webp path with an image/png content type.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Each fetch is counted; the test only needs at least one, not a set number.
        server.createContext("/p1.webp") { exchange ->
            images.incrementAndGet()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, image.size.toLong())
            exchange.responseBody.use { it.write(image) }
        }
        server.createContext("/classroom/courseware/page/v1/get_room_courseware/") { exchange ->
            requests.add(GetRoomCoursewareRequest.ADAPTER.decode(exchange.requestBody.readBytes()))
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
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
            it.host = "localhost:" + server.address.port
            it.setDebug(true)
        }
        ClassroomConfig.instance = builder.build()
        ClassroomSettingsManager.INSTANCE.initialize()
        // The device has room for the page images the courseware image pipeline downloads.
        ShadowStatFs.registerStats("", 100_000, 100_000, 100_000)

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
        // The view model takes its dependencies from the UI component through the injected
        // factory; the owner's store keeps it.
        model = CourseWareViewModel.create(owner, TuitionRoomVMInjectedFactory(component))
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Stats registered on the shadow are static, so they are cleared for the next test.
        ShadowStatFs.reset()
    }

    /**
     * Up to 300 rounds of 10 ms real sleep and 50 ms of main-looper time, about 15 s of looper
     * time in all; it returns quietly when time runs out, so the assertions after it report the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun thePageTheRoomStateNamesIsShownInTheKeynoteView() {
        // The component's courseware page source is the courseware manager; it asked for the room's courseware.
        assertTrue(model.coursewareManager is CoursewareManagerImpl)
        // The same object serves as the component's perfStats.
        assertSame(model.coursewareManager, classroomComponent.perfStats)
        // The courseware fetch reaches the server off the test thread, so the test waits for it.
        idleUntil { requests.isNotEmpty() }
        // The request carries "7", the room id given in setUp.
        assertEquals("7", requests[0].room_id)

        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context).apply { layoutParams = FrameLayout.LayoutParams(400, 300) }
        model.attachKeynoteView(container)
        // Attaching the container creates the keynote view; it is non-null from here on.
        val keynoteView = model.keynoteView!!
        // Measured and laid out by hand at 400x300, since the container is not attached to any
        // window.
        keynoteView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        keynoteView.layout(0, 0, 400, 300)

        // The teacher turns to page p1 of courseware c1: the room state's "page" field.
        val pageData = PageData.Builder().courseware_id("c1").page_id("p1").version(1)
            .file_data(FileData.Builder().file_source(FileSource.SourceUnknown).file_content(FileContent.ContentOrigin)
                .file_type(FileType.FileTypeStatic).file_index(3).interactive_index(0).interactive_status_seq_id(0L)
                .cocos_index(0).cocos_status_seq_id(0L).build())
            .build()
        // seq_id 3, and the page field's data holds the encoded PageData; ByteString.of takes the
        // byte array spread as varargs.
        val fsm = Fsm.Builder().seq_id(3L)
            .page(TalsaVio.Builder().status(TalsaVio.FieldStatus.FieldStatusUnknown).data(ByteString.of(*PageData.ADAPTER.encode(pageData))).build())
            .build()
        val message = ClassroomMessage()
        // Published the same way as the camera test's messages, with "fsm" as the type and the
        // encoded Fsm as payload.
        message.msgType = "fsm"
        message.payloadPb = Fsm.ADAPTER.encode(fsm)
        classroomComponent.configStore.publish(message)
        // Waits until the page from the room state has been turned into the view model's keynote
        // page.
        idleUntil { model.keynotePage.value != null }

        val shown = model.keynotePage.value!!
        assertEquals("p1", shown.pageId)
        assertEquals("c1", shown.coursewareId)
        // Only the end is checked, as the base URL holds the port picked at run time.
        assertTrue(shown.pageWebpAddr.endsWith("/p1.webp"))
        assertEquals(FileType.FileTypeStatic, shown.pageType)
        // The keynote view shows it as a static page.
        assertSame(shown, keynoteView.keynotePage)
        // A static page is shown in the keynote_image view, which gets the same page object.
        val image = keynoteView.findViewById<KeynoteStaticView>(R.id.keynote_image)
        assertEquals(View.VISIBLE, image.visibility)
        assertSame(shown, image.keynotePage)
        // Its image comes from the room's server and is drawn: the view model hears the page is loaded.
        idleUntil { model.statusLiveData.value == CourseWareViewModel.STATUS_SUCCESS }
        // At least one image request reached the server before the status turned to success.
        assertTrue(images.get() > 0)
        assertEquals(CourseWareViewModel.STATUS_SUCCESS, model.statusLiveData.value)
        // A non-null drawable shows the fetched image was set on the view.
        assertTrue(image.drawable != null)
    }
}
