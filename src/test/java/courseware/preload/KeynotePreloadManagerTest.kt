/*
 * Configures the classroom singletons and the image pipeline, serves one small PNG from a local
 * HTTP server that counts its requests, and checks that the preload manager fetches a page's image
 * only once. The test drives the main looper by hand, so results posted back by the prefetch
 * arrive only when it idles the looper. tearDown stops the server and clears the manager's record
 * of fetched pages.
 */
package courseware.preload

import android.os.Looper
import app.classroom.settings.ClassroomSettingsManager
import app.courseware.imagepipeline.CoursewareImagePipeline
import classroom.config.ClassroomConfig
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.sun.net.httpserver.HttpServer
import edu.drariza.page.Courseware
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The keynote preloader prefetches a page's image from the (local) server through the courseware image
 * pipeline; once fetched, the page is not fetched again.
 */
@RunWith(RobolectricTestRunner::class)
class KeynotePreloadManagerTest {
    private lateinit var server: HttpServer
    /**
     * Counts requests to the page path. The server handler runs on the server's own thread, so the
     * counter is atomic.
     */
    private val hits = AtomicInteger()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val builder = ClassroomConfig.Builder(app)
        builder.configureAccount { it.setUserId { "1001" } }
        builder.configureAppProperty {
            it.setAppId(1)
            it.setAppVersion(1)
            it.setAppKey("key")
            it.setFpid(1)
            it.setChannel("test")
            it.setDeviceIdProvider { "d" }
            it.setInstallIdProvider { "" }
        }
        ClassroomConfig.instance = builder.build()
        ClassroomSettingsManager.INSTANCE.initialize()
        CoursewareImagePipeline.initialize(app)
        // the pipeline checks the free space before it writes a download
        ShadowStatFs.registerStats("/", 1000, 1000, 1000)

        // An 8x6 RGB image encoded as PNG gives the pipeline a body it can really decode. The same
        // bytes are served on every request.
        val image = BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // Port 0 lets the system pick a free port, which the test later reads back from
        // server.address to build the URL.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/pages/p1.png") { exchange ->
            hits.incrementAndGet()
            exchange.responseHeaders.add("Content-Type", "image/png")
            // The body length is sent up front, so the response has a fixed length instead of
            // being chunked.
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // The manager keeps its fetched pages in static state that outlives the test. Without
        // clearing it, a later run that preloads the same page would send no request.
        KeynotePreloadManager.clearPreFetched()
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms each round, so it waits
     * about 5 seconds at most. It does not fail on timeout; the assertions after it catch a
     * condition that never came true. The final idle runs any work posted after the last check.
     */
    private fun await(done: () -> Boolean) {
        var i = 0
        while (i++ < 200 && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageImageIsPrefetchedOnce() {
        val url = "http://localhost:${server.address.port}/pages/p1.png"
        val page = KeynotePage("p1", "cw-1").apply { pageWebpAddr = url }
        val courseware = Courseware.Builder().courseware_id("cw-1").build()

        KeynotePreloadManager.startPreload(courseware, listOf(page), false)
        await { hits.get() > 0 }
        // let the prefetch's success reach the manager on the main thread
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one request shows the first start fetched the page and did not fetch it twice.
        assertEquals(1, hits.get())

        // leaving class drops the in-class tasks; the fetched page stays fetched
        KeynotePreloadManager.cancelInClassroomPreload()
        // The same page is started again after cancelling. The count staying at 1 after 200 ms
        // shows the manager skips a page it already fetched instead of requesting it again.
        KeynotePreloadManager.startPreload(courseware, listOf(page), false)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, hits.get())
    }
}
