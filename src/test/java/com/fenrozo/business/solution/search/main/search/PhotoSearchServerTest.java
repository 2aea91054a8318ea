/*
 * Drives a full album photo search through real pages. The search page opens the image selector, a
 * picture is fed into its album fragment and tapped, and the test waits for the search page to
 * start the no-result page. setUp points both the service factory and the ei.server property at
 * StandInServer. tearDown undoes both and resets the upload token and upload time kept in
 * UploadPrefs, so later tests start without them. waitFor polls while idling the main looper, so
 * results from worker threads reach the pages.
 */
package com.fenrozo.business.solution.search.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.model.ImageModel;
import com.cyrerio.commonbiz.imgselector.ui.AlbumFragment;
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity;
import com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.imageselector.model.ImageAlbum;
import app.router.Router;
import app.search.prefs.UploadPrefs;
import base.upload.SearchUploadConfig;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

/** A photo search with a picture from the album, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSearchServerTest {

    @Before
    public void setUp() {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        // The upload gateway too (HostSetting), as the start command points it.
        System.setProperty("ei.server", StandInServer.get().url());
        // Camera and storage permissions are granted so the permission checks in these pages pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        System.clearProperty("ei.server");
        // The token this upload fetched is kept app-wide (UploadPrefs): it goes with the server it came from.
        SearchUploadConfig upload = new SearchUploadConfig();
        // The keys come from a fresh SearchUploadConfig, so they are the same names the upload
        // stored its token and time under.
        UploadPrefs.INSTANCE.setTosToken(upload.getTosTokenName(), "");
        UploadPrefs.INSTANCE.setUploadTime(upload.getToolName(), 0L);
    }

    /**
     * Tries up to 1000 times, 10 ms apart (about 10 s). On a timeout it returns quietly and leaves
     * the failure to the assertions that follow.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A photo of a question: black lines on white. */
    private static File question() throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // Six black lines, 6 px wide, are drawn at y = 60, 120, …, 360, spanning x = 40 to 560 on
        // white.
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        ink.setStrokeWidth(6);
        Canvas canvas = new Canvas(photo);
        for (int y = 60; y < 400; y += 60) {
            canvas.drawLine(40, y, 560, y, ink);
        }
        // Saved as a JPEG at quality 90 in the app cache dir; the 600×400 size is checked again
        // later as a 3:2 ratio on the no-result page.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void anAlbumPictureThatFindsNothingEndsOnTheNoResultPageShowingIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = question();
        Router.build(app, "//photo_search").open();
        // The router's started intent is replayed into a real PhotoSearchActivity, and the idle
        // lets its startup posts run.
        Activity search = Robolectric.buildActivity(PhotoSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        search.findViewById(R.id.take_business_iv_album).performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The album fragment sits in the picker's fl_content container and is filled below with a
        // one-picture album.
        AlbumFragment album = (AlbumFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The album holds the one picture.
        ImageModel photo = new ImageModel(picture.getPath(), 600, 400, picture.length(), 1, "image/jpeg", 0L, false, true);
        List<ImageModel> images = Collections.singletonList(photo);
        album.loadComplete(images, Collections.singletonList(new ImageAlbum("Camera", photo.getUrl(), images)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = album.requireView().findViewById(R.id.rv_image);
        // Tapping the only grid cell picks the picture. The work that follows runs off the main
        // thread, hence the wait below.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Uploaded, searched and found nothing: the no-result page shows the picture.
        Intent[] next = new Intent[1];
        // An array holds the intent because a lambda may only capture effectively final locals;
        // each poll stores its result there.
        waitFor(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(PageNoResultActivity.class.getName(), next[0].getComponent().getClassName());
        PageNoResultActivity noResult = Robolectric.buildActivity(PageNoResultActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Drawable shown = ((ImageView) noResult.findViewById(R.id.no_result_iv_question)).getDrawable();
        assertNotNull(shown);
        // 3/2f is 1.5, and the shown drawable's width/height must lie within 0.05 of it. For
        // example, 600/400 = 1.5 passes, while a square image (1.0) would fail.
        assertEquals(3 / 2f, shown.getIntrinsicWidth() / (float) shown.getIntrinsicHeight(), 0.05f);
    }
}
