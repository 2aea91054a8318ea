/*
 * Drives PRDownloaderManager against a local HTTP server and listens for its PRDownloadInfo events
 * on the default EventBus. In the first test, a zip served at a URL is downloaded and unzipped
 * under the folder named by `AppSettings.userName`, ending in state 4. In the second, the server
 * answers the book's JSON request with an error body, and the download ends in state 5. Both tests
 * must init LocalDataManager and PRDownloaderManager and register for events before starting a
 * download. `tearDown` then unregisters and stops the server.
 */
package com.velvalix.frame.jalvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.PRDownloadInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.jalvonia.sdk.core.data.LocalDataManager;
import app.settings4.AppSettings;

/** A book's zip comes from the book server and is unzipped into the reader's folder; the page hears each step. */
@RunWith(RobolectricTestRunner.class)
public class PRDownloaderManagerTest {
    /**
     * Started by each test on a free loopback port and stopped in `tearDown`.
     */
    private HttpServer server;
    /**
     * Released once, by the first event in a final state, so each test can wait on it.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * The latest event seen, read after the wait to check the final state.
     */
    private PRDownloadInfo last;

    @Subscribe
    public void onDownload(PRDownloadInfo info) {
        last = info;
        // State 4 is the success end and 5 the failure end, as the two tests assert, so either
        // ends the wait.
        if (info.state == 4 || info.state == 5) done.countDown();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The null check covers a test that failed before creating its server.
        if (server != null) server.stop(0);
    }

    @Test
    public void downloadsAndUnzipsTheBook() throws Exception {
        // Builds the book's zip in memory: one entry whose path is where the unzipped file must
        // appear.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("pub_cloud/52/b7/b7.pdf"));
            out.write("%PDF-1.4".getBytes());
        }
        // Port 0 lets the system pick a free port, which is then read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/b7.zip", exchange -> {
            // The exact body length is sent, so the client knows where the download ends.
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        server.start();
        File base = Files.createTempDirectory("books").toFile();
        // The test expects the zip's entries under this folder, so pointing it at a temporary
        // folder keeps output out of shared paths.
        AppSettings.userName = base.getPath();
        LocalDataManager.getInstance().init(RuntimeEnvironment.getApplication());
        PRDownloaderManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Registering before the download starts means no event is missed.
        EventBus.getDefault().register(this);
        BookList.TextbooksBean book = new BookList.TextbooksBean();
        book.book_id = "b7";

        PRDownloaderManager.getInstance().startZipDownload(book, "http://127.0.0.1:" + server.getAddress().getPort() + "/b7.zip");

        // Up to 10 s for a final state; false here means no state 4 or 5 event arrived.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(4, last.state);
        // The entry's bytes must appear at the same relative path under the temporary folder.
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(new File(base, "pub_cloud/52/b7/b7.pdf").toPath())));
    }

    @Test
    public void aBookTheServerAnswersWithAnErrorEndsTheDownloadAsFailed() throws Exception {
        // The server answers with HTTP 200, but the JSON body carries an error code, so failure
        // must come from reading the body.
        byte[] reply = "{\"errcode\":404,\"errmsg\":\"no such book\"}".getBytes();
        // A one-element array so the handler lambda can record the requested path.
        String[] asked = {null};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches any path, so the test sees what the manager asked for.
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().getPath();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        // The "ei.server" property points requests at the local server and is cleared in
        // `finally`.
        System.setProperty("ei.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // `platformName` is saved so it can be restored after the test.
        String platform = AppSettings.platformName;
        AppSettings.platformName = "pr_android";
        try {
            LocalDataManager.getInstance().init(RuntimeEnvironment.getApplication());
            PRDownloaderManager.getInstance().init(RuntimeEnvironment.getApplication());
            EventBus.getDefault().register(this);

            PRDownloaderManager.getInstance().download("no-such-book");

            // the reply comes back on the main looper
            for (int i = 0; i < 100 && done.getCount() > 0; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            System.clearProperty("ei.server");
            AppSettings.platformName = platform;
        }
        // The book id becomes a ".json" path on the server.
        assertTrue(asked[0].endsWith("/no-such-book.json"));
        assertEquals(0, done.getCount());
        assertEquals(5, last.state);
    }
}
