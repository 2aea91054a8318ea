/*
 * Tests SingleResultActivity as launched by SingleResultActivity.Companion.start from a plain
 * FragmentActivity, with an ImageSearchResultExtra built from a single page with no items. Each
 * test captures the started intent from the host's shadow, builds the activity from it, and idles
 * the main looper so SingleResultFragment is attached. The first test checks the title, that the
 * no-result container is shown and the loading one hidden, and that the research button finishes
 * the page. The other two tap the card's photo and follow the started intent into the question
 * card PreviewActivity, once with a server image address and an absent local file and once with a
 * PNG written to a temp file, which must be decoded and shown before back finishes the page.
 */
package com.fenrozo.business.solution.questioncard.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.cyrerio.photosearchbiz.itemsearch.SingleResultFragment;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.sdkimpl.LogConfigImpl;
import app.search.mode.SearchMode;
import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;

import org.junit.Before;
import org.junit.Test;

import com.cyrerio.photosearchbiz.questioncard.prview.PreviewActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The single-item result page, opened by its launcher with a search that found nothing. */
@RunWith(RobolectricTestRunner.class)
public class SingleResultActivityTest {

    /** The host's photo search config, as SdkInitializer hands it over at start (app context and its logger). */
    @Before
    public void setUp() {
        // Installed before each test because the pages read PhotoSearchConfigHolder.INSTANCE while
        // they start.
        PhotoSearchConfigHolder.INSTANCE.setConfig(new PhotoSearchConfig() {
            @Override
            public AppInfo getAppInfo() {
                return null;
            }

            @Override
            public StatsLogger getLogger() {
                return new LogConfigImpl();
            }

            @Override
            public Context getAppContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public SharedPreferences getPreferences(String name, int mode) {
                return RuntimeEnvironment.getApplication().getSharedPreferences(name, mode);
            }
        });
    }

    @Test
    public void emptyResultShowsTheNoResultCardAndResearchCloses() {
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        // An empty item list gives a result with nothing found, which is the case that should show
        // the no-result card.
        page.itemV2S = new ArrayList<>();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = Collections.singletonList(page);
        // The empty second argument gives the extra no local photo path.
        ImageSearchResultExtra extra = ImageSearchResultExtra.CREATOR.create(SearchMode.ITEM_SEARCH, "", result);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page is started through its launcher rather than built directly, so its intent and
        // extras are the ones the launcher writes.
        SingleResultActivity.Companion.start(host, "photo_search", false, null, extra);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SingleResultActivity.class.getName(), started.getComponent().getClassName());

        SingleResultActivity activity = Robolectric.buildActivity(SingleResultActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.solution_result_title),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        SingleResultFragment card = (SingleResultFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.single_result_fl_container);
        assertNotNull(card);
        assertEquals(View.VISIBLE, card.getNoResultContainer().getVisibility());
        // Both containers are checked, so a card still showing its loading state fails here.
        assertEquals(View.GONE, card.getLoadingContainer().getVisibility());

        // performClick is true only when the button has a listener, and the finish then happens
        // inside that listener.
        assertTrue(activity.findViewById(R.id.single_result_btn_research).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingThePhotoOnTheCardOpensItsPreview() {
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.itemV2S = new ArrayList<>();
        page.image = "https://img.example/q1.jpg"; // the photo on the server, as the local file is gone
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = Collections.singletonList(page);
        // No file exists at this path, so the preview intent is expected to carry page.image
        // instead of it.
        ImageSearchResultExtra extra = ImageSearchResultExtra.CREATOR.create(SearchMode.ITEM_SEARCH, "/sdcard/photo/q1.jpg", result);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleResultActivity.Companion.start(host, "photo_search", false, null, extra);
        SingleResultActivity activity = Robolectric.buildActivity(SingleResultActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // The photo view starts the preview from the result activity, so the intent is read from
        // that activity's shadow.
        assertTrue(activity.findViewById(R.id.single_no_result_sdv_preview).performClick());
        Intent preview = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://img.example/q1.jpg", preview.getStringExtra("extra_image_url"));
        PreviewActivity previewPage = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        ShadowLooper.idleMainLooper();
        // The preview must still be open after setup and idling.
        assertFalse(previewPage.isFinishing());
    }

    /** Native graphics, as the start command's: Fresco decodes the photo into a bitmap it reuses. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoTakenOnThisPhoneOpensInItsPreviewWhichStaysOpenUntilBack() throws Exception {
        // A real PNG on disk makes the preview use the local file instead of any server image.
        File photo = File.createTempFile("question", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bitmap is 120 × 80, and its width of 120 is checked on the shown drawable below.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.itemV2S = new ArrayList<>();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = Collections.singletonList(page);
        ImageSearchResultExtra extra = ImageSearchResultExtra.CREATOR.create(SearchMode.ITEM_SEARCH, photo.getPath(), result);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleResultActivity.Companion.start(host, "photo_search", false, null, extra);
        SingleResultActivity activity = Robolectric.buildActivity(SingleResultActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.findViewById(R.id.single_no_result_sdv_preview).performClick());
        Intent preview = Shadows.shadowOf(activity).getNextStartedActivity();
        // With an existing file, the local path itself goes into the preview intent.
        assertEquals(photo.getPath(), preview.getStringExtra("extra_image_url"));
        PreviewActivity previewPage = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        ImageView shown = previewPage.findViewById(R.id.preview_touch_imageview);
        // The photo is decoded off the main thread and shown with the enter transition.
        for (int i = 0; i < 500 && shown.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(120, shown.getDrawable().getIntrinsicWidth());
        // An alpha of 255 means the root background is fully opaque once the photo is shown.
        assertEquals(255, previewPage.findViewById(R.id.preview_fl_root).getBackground().getAlpha());
        assertFalse(previewPage.isFinishing());

        // Back finishes the page within this call, since the check follows without idling.
        previewPage.onBackPressed();
        assertTrue(previewPage.isFinishing());
    }
}
