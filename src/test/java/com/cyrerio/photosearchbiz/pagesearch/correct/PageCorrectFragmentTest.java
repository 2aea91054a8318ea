/*
 * Opens the page-correct fragment in a Robolectric activity and checks what it does with the
 * search result given to it. An empty first page sets the question card's status to no-result. The
 * card container is shown with a child fragment when answers are enabled and is gone when they are
 * not. A fragment with no result at all finishes its activity. Each test builds a fresh activity,
 * and setUp installs a photo search config before any fragment is made.
 */
package com.cyrerio.photosearchbiz.pagesearch.correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.cyrerio.photosearchbiz.questioncard.core.QuestionCardImpl;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;

import java.util.ArrayList;
import java.util.Collections;

import app.feedback.callback.CurrentSearchResult;
import app.sdkimpl.LogConfigImpl;
import app.search.mode.SearchMode;
import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;
import search.questioncard.status.ResultStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The page-correct card over a page search that found nothing: no-result status, the answer card shown or hidden. */
@RunWith(RobolectricTestRunner.class)
public class PageCorrectFragmentTest {

    /** The host's photo search config, as SdkInitializer hands it over at start (app context and its logger). */
    @Before
    public void setUp() {
        // The holder is a singleton, so this config is in place for every fragment the tests
        // create. getAppInfo returns null; the context, the logger and shared preferences all come
        // from the test application.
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

    /**
     * The single page carries an empty item list, which is what the no-result tests rely on. The
     * extra is created for PAGE_CORRECT with an empty image path.
     */
    private static ImageSearchResultExtra emptyPageResult() {
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.itemV2S = new ArrayList<>();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = Collections.singletonList(page);
        return ImageSearchResultExtra.CREATOR.create(SearchMode.PAGE_CORRECT, "", result);
    }

    /** A search whose first page came back with no item list, which counts as a result. */
    private static ImageSearchResultExtra pageResultWithAnswer() {
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = Collections.singletonList(page);
        return ImageSearchResultExtra.CREATOR.create(SearchMode.PAGE_CORRECT, "", result);
    }

    private static PageCorrectFragment open(FragmentActivity activity, boolean enableAnswer) {
        // The search result goes in first and the answer switch last; the two middle arguments are
        // null in these tests.
        PageCorrectFragment page = PageCorrectFragment.Companion.newInstance(emptyPageResult(), null, null, enableAnswer);
        // commitNow attaches the fragment at once, and idling the main looper lets any posted work
        // run before the assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void noResultPageShowsTheAnswerCard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageCorrectFragment page = open(activity, true);

        // The status is read through QuestionCardImpl.obtain on the same activity the fragment is
        // attached to.
        assertEquals(ResultStatus.NO_RESULT, QuestionCardImpl.companion.obtain(activity).getCardData().getValue());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.pagecorrect_fl_card_container).getVisibility());
        assertNotNull(page.getChildFragmentManager().findFragmentById(R.id.pagecorrect_fl_card_container));
    }

    @Test
    public void aPageShowsItsOwnResultNotTheOneMadeAfterIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageCorrectFragment page = PageCorrectFragment.Companion.newInstance(emptyPageResult(), null, null, true);
        // Another page is made before the first one is shown.
        PageCorrectFragment.Companion.newInstance(pageResultWithAnswer(), null, null, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals(ResultStatus.NO_RESULT, QuestionCardImpl.companion.obtain(activity).getCardData().getValue());
    }

    @Test
    public void aPageWithNoResultAtAllClosesTheScreen() {
        // As after the process was restarted: the page is rebuilt bare and nothing is stored.
        CurrentSearchResult.extra = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The no-argument constructor gives a fragment with no arguments and no stored result, so
        // once attached it must finish the activity.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PageCorrectFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerDisabledHidesTheCard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageCorrectFragment page = open(activity, false);

        // With answers disabled the container is GONE rather than INVISIBLE, so it takes no layout
        // space.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.pagecorrect_fl_card_container).getVisibility());
    }
}
