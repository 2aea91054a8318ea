/*
 * Opens the external direct-search route with a small PNG file, follows the started intent into
 * ExternalActivity, and waits on the main looper until its view model stops searching. It then
 * checks that the page shows its scan view and holds the given image path, and that it started no
 * further page once the search ended.
 */
package com.fenrozo.business.solution.search.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.photosearch.core.scan.PhotoScanView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class ExternalActivityRouteTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void directSearchRouteOpensThePageWhichSearchesTheGivenImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the route opens, so the page starts with
        // them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = folder.newFile("page.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40×30 PNG at full quality, so the path passed in the route points at a file
            // that decodes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // open() must return true, and the started intent is read from the application's shadow,
        // not from an activity.
        assertTrue(Router.build(app, "//photosearch/external/direct_search?image_path=" + image.getAbsolutePath()
                + "&search_scene=page_correct").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExternalActivity.class.getName(), started.getComponent().getClassName());

        ExternalActivity page = Robolectric.buildActivity(ExternalActivity.class, started).setup().get();
        // The search fails on a worker thread; under load its answer may come after the first idle.
        for (int i = 0; i < 200 && ExternalActivity.getViewModel(page).getSearching().getValue(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle delivers anything posted after the final check of the loop.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(page.findViewById(R.id.psv_scan_view));
        assertTrue(page.findViewById(R.id.psv_scan_view) instanceof PhotoScanView);
        assertEquals(image.getAbsolutePath(), ExternalActivity.getViewModel(page).getImage().path);
        // With no search server the picture's upload fails: the page stops searching and opens no
        // result page.
        assertFalse(ExternalActivity.getViewModel(page).getSearching().getValue());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
