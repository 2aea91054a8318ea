/*
 * Runs the courseware preloader and WebResourceCache against an in-process com.sun HttpServer on a
 * free port. setUp builds a two-entry zip, serves it, two JSON data files and the protobuf
 * get_room_courseware endpoint, then points ClassroomConfig's network host at the same server. The
 * downloads run off the test thread and report through callbacks, so each test polls with await,
 * which also drains the Robolectric main looper where those callbacks can land. roomsAsked records
 * every room id the endpoint receives, letting the scheduled-end test check how many requests were
 * made. The server is stopped after each test.
 */
package app.cocos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebResourceResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.classroom.settings.ClassroomSettingsManager;
import app.task.PreloadCallback;
import classroom.config.ClassroomConfig;
import courseware.manager.CoursewareManagerImpl;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.page.CocosInfo;
import edu.drariza.page.Courseware;
import edu.drariza.page.GetRoomCoursewareRequest;
import edu.drariza.page.GetRoomCoursewareResponse;
import edu.drariza.page.InteractiveInfo;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import room.model.RoomInfoProvider;

/**
 * The courseware preloader downloads a cocos package from a (local) server and unzips it into the
 * cocos cache folder of its page url; the interactive data of the same courseware is downloaded into
 * the web resource cache, which then serves it in place of the network. A room's preload asks the
 * classroom server (local too) for the room's courseware list and does both for each courseware.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursewarePreloaderTest {
    /**
     * The version segment and file name of this url do not appear in its cache folder: the test
     * expects the path to end in Cocos/courseware.example/cocos/quiz1.
     */
    private static final String PAGE_URL = "https://courseware.example/cocos/quiz1/v1.2/index.html";
    /**
     * Body served for both JSON endpoints and compared in full with what the cache hands back.
     */
    private static final String DATA = "{\"questions\":3}";
    /**
     * Page url of the courseware that the fake room endpoint returns.
     */
    private static final String ROOM_PAGE_URL = "https://courseware.example/cocos/room1/v2/index.html";

    private HttpServer server;
    private String base;
    private Courseware roomCourseware;
    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    private final List<String> roomsAsked = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws IOException {
        // Built once per test; its length is sent as the fixed content length of the package
        // response.
        byte[] zip = zip();
        byte[] data = DATA.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default;
        // the socket is bound here, so the port is known before start.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        int port = server.getAddress().getPort();
        // Built after the port is known, because its package and data urls embed it.
        roomCourseware = new Courseware.Builder()
                .courseware_id("cw-3")
                .cocos_info(new CocosInfo.Builder()
                        .cocos_urls(Collections.singletonList(ROOM_PAGE_URL))
                        .zip_urls(Collections.singletonList("http://localhost:" + port + "/packages/quiz1.zip"))
                        .build())
                .interactive_info(new InteractiveInfo.Builder()
                        .interactive_data_urls(Collections.singletonList("http://localhost:" + port + "/data/room1.json"))
                        .build())
                .build();
        server.createContext("/packages/quiz1.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.createContext("/data/quiz1.json", exchange -> {
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.createContext("/data/room1.json", exchange -> {
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.createContext("/classroom/courseware/page/v1/get_room_courseware/", exchange -> {
            // The request body is decoded as a GetRoomCoursewareRequest only to record its
            // room_id; the reply lists roomCourseware whatever room is asked.
            roomsAsked.add(GetRoomCoursewareRequest.ADAPTER.decode(exchange.getRequestBody()).room_id);
            byte[] answer = GetRoomCoursewareResponse.ADAPTER.encode(new GetRoomCoursewareResponse("cw-3",
                    Collections.singletonList(roomCourseware)));
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(app);
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "");
            return Unit.INSTANCE;
        });
        // the classroom server (the room's courseware list) is the local server too
        builder.configureNetwork(network -> {
            // The classroom host is set to this server, so the room courseware request lands on
            // the handler above.
            network.host = "localhost:" + server.getAddress().getPort();
            network.setDebug(true);
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
        ClassroomSettingsManager.INSTANCE.initialize();

    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Two entries, index.html at the root and assets/main.js in a subfolder, so the tests can
     * check that unzipping keeps both the files and the folder layout.
     */
    private static byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html><body>quiz</body></html>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/main.js"));
            zip.write("start();".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * Polls up to 200 times with 25 ms pauses, about 5 s, idling the main looper each round; it
     * does not fail on timeout, so the assertions after it report what went missing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last drain runs callbacks posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cocosPackageIsDownloadedAndUnzippedIntoItsCacheFolder() throws InterruptedException {
        Courseware courseware = new Courseware.Builder()
                .courseware_id("cw-1")
                .cocos_info(new CocosInfo.Builder()
                        .cocos_urls(Collections.singletonList(PAGE_URL))
                        .zip_urls(Collections.singletonList(base + "/packages/quiz1.zip"))
                        .build())
                .build();
        // Synchronized because callbacks may arrive on download threads.
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        PreloadCallback callback = new PreloadCallback() {
            @Override
            public void onProgress(int resourceType, int progress) {
            }

            @Override
            public void onSuccess(int resourceType) {
                heard.add("success " + resourceType);
            }

            @Override
            public void onError(int resourceType, String reason) {
                heard.add("error " + resourceType + " " + reason);
            }
        };

        CoursewarePreloader.INSTANCE.preloadCourseware(courseware, callback, "inside");
        // Waits for resource type 1 to succeed or for any error, so a failure surfaces quickly
        // with its reason in the assertion message.
        await(() -> heard.contains("success 1") || heard.stream().anyMatch(s -> s.startsWith("error")));

        File dir = CoursewarePreloader.INSTANCE.getUrlCacheDir(PAGE_URL);
        assertTrue(heard.toString(), heard.contains("success 2"));
        assertTrue(heard.toString(), heard.contains("success 1"));
        // The cache folder comes from the page url's host and leading path: PAGE_URL maps to
        // .../Cocos/courseware.example/cocos/quiz1.
        assertTrue(dir.getPath(), dir.getPath().endsWith("Cocos/courseware.example/cocos/quiz1"));
        assertTrue(new File(dir, "index.html").isFile());
        assertEquals("start();", read(new File(dir, "assets/main.js")));

        // Asked again, the package is already in place: nothing is downloaded.
        heard.clear();
        // No await is needed: with the package already unzipped, the call reports "success 1"
        // before returning, and nothing about type 2 is heard.
        CoursewarePreloader.INSTANCE.preloadCourseware(courseware, callback, "inside");
        assertEquals(Collections.singletonList("success 1"), heard);
    }

    @Test
    public void interactiveDataIsCachedAndServedInPlaceOfTheNetwork() throws Exception {
        String url = base + "/data/quiz1.json";
        Courseware courseware = new Courseware.Builder()
                .courseware_id("cw-2")
                .interactive_info(new InteractiveInfo.Builder()
                        .interactive_data_urls(Collections.singletonList(url))
                        .build())
                .build();
        WebResourceCache cache = WebResourceCache.INSTANCE;
        // toCacheName gives the file name under the cache dir; the check before caching shows no
        // earlier test left this resource active.
        String name = cache.toCacheName(url);
        assertFalse(cache.isResourceActive(name));

        // The data download runs in the background, so the test waits until the resource becomes
        // active.
        cache.cacheCoursewareData(courseware, null);
        await(() -> cache.isResourceActive(name));

        assertTrue(new File(cache.getCacheDir2(), name).isFile());
        // The intercepted request is answered from the cached file, and its body equals DATA.
        WebResourceResponse response = cache.interceptRequest(url);
        assertNotNull(response);
        assertEquals(DATA, read(response.getData()));
    }

    @Test
    public void roomCoursewareFromTheClassroomServerIsPreloaded() throws Exception {
        // The preloader asks the local server for room-1's list and then fetches both the package
        // and the data of each courseware; the wait ends only when both are in place.
        CoursewarePreloader.INSTANCE.preloadRoomCourseware("room-1", "outside");
        File dir = CoursewarePreloader.INSTANCE.getUrlCacheDir(ROOM_PAGE_URL);
        String dataUrl = roomCourseware.interactive_info.interactive_data_urls.get(0);
        WebResourceCache cache = WebResourceCache.INSTANCE;
        await(() -> new File(dir, "index.html").isFile() && cache.isResourceActive(cache.toCacheName(dataUrl)));

        assertEquals("start();", read(new File(dir, "assets/main.js")));
        WebResourceResponse response = cache.interceptRequest(dataUrl);
        assertNotNull(response);
        assertEquals(DATA, read(response.getData()));
    }

    @Test
    public void aRoomsScheduledEndPreloadsThatRoomAtOnce() throws InterruptedException {
        CoursewareManagerImpl manager = new CoursewareManagerImpl("room-2");
        // The scheduled end is in seconds, one hour from now (currentTimeMillis / 1000 + 3600).
        RoomInfo info = new RoomInfo.Builder().scheduled_end_ts(System.currentTimeMillis() / 1000 + 3600).build();
        manager.handleScheduledEnd(new RoomInfoProvider() {
            @Override
            public RoomInfo getRoomInfo() {
                return info;
            }

            @Override
            public RoomUserBaseInfo getUserInfo() {
                return null;
            }
        });

        try {
            await(() -> roomsAsked.contains("room-2"));
            // Handling the scheduled end makes room-2 the preloader's current room and asks the
            // server for it exactly once.
            assertEquals("room-2", CoursewarePreloader.INSTANCE.getCurrentRoomId());
            assertEquals(Collections.singletonList("room-2"), roomsAsked);
        } finally {
            // The manager's timers and the singleton preloader outlive this test, so both are
            // reset in finally, even when an assertion fails.
            manager.releaseFsmTimers();
            CoursewarePreloader.INSTANCE.resumeDownloads();
        }
    }

    /**
     * Turns an IOException into an AssertionError so the callers need not declare it.
     */
    private static String read(File file) {
        try (InputStream in = new java.io.FileInputStream(file)) {
            return read(in);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Stops when read returns -1 at end of stream; with a 1024-byte buffer it does not return
        // 0.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        // Closes the stream itself, including a response stream passed in by the tests.
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
