/*
 * Drives the home screen under Robolectric. Each test marks the privacy agreement as given, opens
 * the //home/home_main route, reads the started intent from the application's shadow, builds
 * HomeActivity from it and idles the main looper so posted work runs. The last two tests start a
 * local HttpServer on a free port and point ServiceFactory's base URL at it, so matching requests
 * are recorded there and answered with 404; tearDown resets the URL and stops the server. The
 * helpers findText and find search the view tree and nested fragment managers depth-first.
 */
package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.solution.search.main.search.PhotoSearchActivity;
import com.fenrozo.business.studyroom.home.page.HomeRoomListFragment;

import k.c0.c.m.searchmode.SearchMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorRoomListReq;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.commonbiz.imgselector.model.ImageModel;
import com.cyrerio.commonbiz.imgselector.ui.AlbumFragment;
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity;

import app.imageselector.model.ImageAlbum;
import app.rpc.transport.BodySource;
import app.user.LoginOptions;
import rpc.core.ServiceFactory;

import app.prefs.store.LaunchPrefs;
import app.router.Router;

/** After the privacy agreement, the home route opens the home screen with the study room list on its first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Set only by the tests that need a stub backend; JUnit makes a new instance per test, so it
     * stays null for the others, which tearDown checks.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Runs before the server stops, so the base URL pointing at this test's port is replaced
        // first.
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    @Test
    public void theHomeRouteOpensTheHomeScreenWithTheRoomList() {
        Application app = RuntimeEnvironment.getApplication();
        // The home route depends on this flag; PrivacyActivityTest shows that without it
        // HomeActivity finishes and starts the privacy page instead.
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        // open() only records the start; the intent is read back from the application's shadow on
        // the next line.
        assertTrue(Router.build(app, "//home/home_main").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        // setup() runs create, start and resume and makes the activity visible; the looper idle
        // then flushes work posted during those steps.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        // The search descends into child fragment managers, so a list held inside a tab's fragment
        // is found too.
        HomeRoomListFragment list = find(home.getSupportFragmentManager());
        // A non-null view model shows that the fragment got as far as building its data, not only
        // that it was attached.
        assertTrue(list != null && list.getRoomHomeListViewModel() != null);
    }

    @Test
    public void theCenterTabOpensThePhotoCheckCamera() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        assertTrue(Router.build(app, "//home/home_main").open());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The intent is read from the home activity's shadow because the tab's click starts the
        // page from the activity.
        home.findViewById(R.id.fl_center_tab).performClick();
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoSearchActivity.class.getName(), check.getComponent().getClassName());
        // Together with the next assert, checks the extras that tell the search page where it came
        // from and which search mode to use.
        assertEquals("home_page", check.getStringExtra("from_page"));
        // The default of -1 makes a missing extra fail the assert instead of matching by chance.
        assertEquals(SearchMode.ONLY_PAGE_CORRECT.getValue(), check.getIntExtra("choose_config_type", -1));
        PhotoSearchActivity camera = Robolectric.buildActivity(PhotoSearchActivity.class, check).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isFinishing());
        // The camera view must be visible, so the page opened in camera mode and did not close at
        // once.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_camera_view).getVisibility());
    }

    @Test
    public void theGradePickedOnFirstStartShowsInTheHeaderAndTheRoomListAsksForIt() throws Exception {
        // Written on the server's thread and read on the test thread, hence a thread-safe list.
        List<Integer> askedGrades = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, read back through getAddress() when the base
        // URL is built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only the room-list path has a handler; requests to other paths get the server's default
        // not-found answer.
        server.createContext("/h_cloud/ehs/self_learning_v2/self_learning_room_list_v2", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            try {
                // Decodes the body with WireSerializeFactory through an anonymous BodySource that
                // replays the bytes and content type read above, and keeps only the grade field.
                askedGrades.add(((PB_Ehs_StudyRoom$GetTorneLorRoomListReq) new WireSerializeFactory().getDeserializer(new BodySource() {
                    public String getContentType() { return type; }
                    public InputStream openStream() { return new ByteArrayInputStream(body); }
                    public long getContentLength() { return body.length; }
                }, PB_Ehs_StudyRoom$GetTorneLorRoomListReq.class).deserialize()).grade);
            } catch (Exception e) {
                // The handler lambda cannot throw checked exceptions; a decode failure leaves the
                // grade unrecorded, so the final assert fails.
                throw new RuntimeException(e);
            }
            // The test needs only the request, not the answer; a length of -1 means the 404
            // carries no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        assertTrue(Router.build(app, "//home/home_main").open());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No grade yet: the home opens the grade picker; the user picks grade 3.
        Dialog picker = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog shown in this test, which must still be on
        // screen after the idle.
        assertTrue(picker != null && picker.isShowing());
        // The label comes from LoginOptions' grade-name resource, so the test matches whatever
        // text the app shows for grade 3.
        String third = app.getString(LoginOptions.getGradeName(3));
        View item = findText(picker.getWindow().getDecorView(), third);
        // The label itself is not clicked: its parent, the view clicked next, is.
        assertNotNull(item);
        ((View) item.getParent()).performClick();
        // 300 ms of simulated main-looper time lets delayed steps after the pick run before the
        // wait for the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The request goes out on real threads, so the loop waits in real time, up to 100 × 50 ms
        // = 5 s. It idles the looper each round so main-thread callbacks keep running, and stops
        // as soon as grade 3 has been recorded.
        for (int i = 0; i < 100 && !askedGrades.contains(3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Checked after the wait, when the picker has closed and the header shows the grade 3
        // label.
        assertTrue(!picker.isShowing());
        assertEquals(third, ((TextView) home.findViewById(R.id.tv_grade)).getText().toString());
        // The recorded list is the failure message, so a miss shows which grades were requested
        // instead.
        assertTrue(askedGrades.toString(), askedGrades.contains(3));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumPictureOfThePageCheckReachesThePhotoSearch() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/image_search/auth/upload", exchange -> {
            // Recording the path is enough: the test checks only that an upload request arrived.
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before any page that reads the photo is opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 900 × 1200 bitmap saved as JPEG at quality 90; the same size goes into the
            // ImageModel below.
            Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        assertTrue(Router.build(app, "//home/home_main").open());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.fl_center_tab).performClick();
        // Built from the center tab's intent as in the previous test, without checking its extras
        // here.
        PhotoSearchActivity camera = Robolectric.buildActivity(PhotoSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The album button opens the album; the user picks the photo.
        camera.findViewById(R.id.take_business_iv_album).performClick();
        // The album button's intent starts the image selector, read from the camera page's shadow.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The album fragment is taken from the selector's content container; the cast fails if
        // another fragment sits there.
        AlbumFragment album = (AlbumFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Built by hand from the file's path, its 900 × 1200 size and byte length.
        ImageModel model = new ImageModel(photo.getPath(), 900, 1200, photo.length(), 1, "image/jpeg", 0L, false, true);
        List<ImageModel> images = new ArrayList<>(Collections.singletonList(model));
        // The hand-built list is fed in through loadComplete: one image and one album named Camera
        // whose cover is that image's URL.
        album.loadComplete(images, Collections.singletonList(new ImageAlbum("Camera", model.getUrl(), images)));
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle the grid has laid out its single item, so the holder at position 0
        // exists.
        RecyclerView grid = album.requireView().findViewById(R.id.rv_image);
        // Clicking the item's check area picks the photo; the assert below expects the camera page
        // to be loading right after.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_check).performClick();
        // The camera page spins while the picture is searched.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_business_loading_view).getVisibility());
        // Allows up to 200 × 50 ms = 10 s of real time for the upload request to reach the stub
        // server, idling the looper each round.
        for (int i = 0; i < 200 && asked.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The page search uploads the picture: its upload asks for its token first.
        assertFalse(asked.isEmpty());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when nothing matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static HomeRoomListFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // Checks each fragment and otherwise descends into its child manager, so a list nested
            // at any depth is found; the first match in fragment order wins.
            HomeRoomListFragment found = f instanceof HomeRoomListFragment ? (HomeRoomListFragment) f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
