/*
 * Opens PageNoResultActivity from an intent carrying only an image path. It checks that the
 * no-result fragment is attached under the tag tag_fragment_no_result and that the back view
 * finishes the page. setUp first installs a PhotoSearchConfig that returns the application context
 * and its preferences, with null app info and a null logger.
 */
package com.fenrozo.business.solution.questioncard.noresult;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belnodex.edu.ei.R;

import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The no-result page opens with its card and closes again from the back button. */
@RunWith(RobolectricTestRunner.class)
public class PageNoResultActivityTest {

    /** The host's photo search config, as SdkInitializer hands it over at start (only the app context is read here). */
    @Before
    public void setUp() {
        // The config must be in place before the activity is built, and @Before ensures that for
        // each test.
        PhotoSearchConfigHolder.INSTANCE.setConfig(new PhotoSearchConfig() {
            @Override
            public AppInfo getAppInfo() {
                return null;
            }

            @Override
            public StatsLogger getLogger() {
                return null;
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
    public void opensWithTheCardAndBackCloses() {
        // The image_path extra is a file URI string; the test does not check what the page does
        // with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageNoResultActivity.class)
                .putExtra("image_path", "file:///sdcard/photo.jpg");
        PageNoResultActivity page = Robolectric.buildActivity(PageNoResultActivity.class, intent).setup().get();
        // Idling lets the fragment transaction commit before findFragmentByTag runs.
        ShadowLooper.idleMainLooper();

        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("tag_fragment_no_result"));
        assertFalse(page.isFinishing());
        // performClick returns true only when a click listener is attached, so this also checks
        // that the back view has one.
        assertTrue(page.findViewById(R.id.no_result_iv_back).performClick());
        assertTrue(page.isFinishing());
    }
}
