/*
 * Tests that SearchResultNavigator.navigateToPageCorrect opens PageCorrectActivity only when the
 * search has a child. setUp installs a PhotoSearchConfig in PhotoSearchConfigHolder before each
 * test, giving the application context, its preferences and a LogConfigImpl logger, with no app
 * info. The positive test builds a PageSearchResp whose result holds one page with an empty item
 * list and attaches it to a SearchInfo with one child photo. It launches from a plain
 * FragmentActivity, builds the activity from the captured intent, and checks that the page
 * resumed, kept its from-page value and holds both fragments. The second test passes a SearchInfo
 * with no children and expects nothing to start.
 */
package com.fenrozo.business.solution.questioncard.correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.pagesearch.correct.PageCorrectFragment;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;

import java.util.ArrayList;
import java.util.Collections;

import app.sdkimpl.LogConfigImpl;
import app.search.ChildSearchInfo;
import app.search.ImageStatus;
import app.search.SearchInfo;
import app.search.SearchStatus;
import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;
import solution.navigation.SearchResultNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The page-correct card, opened as the photo search page does when a page search answers. */
@RunWith(RobolectricTestRunner.class)
public class PageCorrectActivityTest {

    /** The host's photo search config, as SdkInitializer hands it over at start. */
    @Before
    public void setUp() {
        // The holder is set again before every test, since PhotoSearchConfigHolder.INSTANCE is
        // shared across the run.
        PhotoSearchConfigHolder.INSTANCE.setConfig(new PhotoSearchConfig() {
            @Override
            public AppInfo getAppInfo() {
                // No app info is given; the pages under test open with it null.
                return null;
            }

            @Override
            public StatsLogger getLogger() {
                // Supplies LogConfigImpl as the stats logger for the pages opened below.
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
    public void aPageSearchResultOpensTheCorrectCard() {
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        // itemV2S is set to an empty list rather than left at its default.
        page.itemV2S = new ArrayList<>();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = Collections.singletonList(page);
        Pb_SEARCH_SDK$PageSearchResp resp = new Pb_SEARCH_SDK$PageSearchResp();
        // The response nests the search result two levels deep, as resp.result.result.
        resp.result = new Pb_SEARCH_SDK$ImageSearchCommResp();
        resp.result.result = result;
        // One child with status INIT and a file path; the second test shows that without a child
        // the navigator starts nothing.
        ChildSearchInfo child = new ChildSearchInfo(0, ImageStatus.INIT);
        child.setFilePath("/sdcard/photo/page1.jpg");
        SearchInfo searchInfo = new SearchInfo(SearchStatus.QUERY_SUCCESS_HAS_RESULT, Collections.singletonList(child));
        searchInfo.setResult(resp);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The boolean and null arguments are passed as given; "page_scan" comes back below as the
        // activity's fromPage.
        SearchResultNavigator.INSTANCE.navigateToPageCorrect(host, "page_scan", false, null, searchInfo);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(PageCorrectActivity.class.getName(), started.getComponent().getClassName());

        PageCorrectActivity activity = Robolectric.buildActivity(PageCorrectActivity.class, started).setup().get();
        // Idling runs posted fragment transactions, so both fragments are attached before the
        // lookups.
        ShadowLooper.idleMainLooper();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals("page_scan", activity.fromPage);
        // The card sits in its container and the card view's container holds the middle part.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pagecorrect_fl_container) instanceof PageCorrectFragment);
        boolean middle = false;
        // The middle fragment is not looked up by container id, so every fragment in the
        // activity's manager is scanned for it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            middle |= f instanceof PageCorrectMiddleFragment;
        }
        assertTrue(middle);
    }

    @Test
    public void aPageResultWithNoChildOpensNothing() {
        Pb_SEARCH_SDK$PageSearchResp resp = new Pb_SEARCH_SDK$PageSearchResp();
        resp.result = new Pb_SEARCH_SDK$ImageSearchCommResp();
        resp.result.result = new Pb_SEARCH_SDK$ImageSearchResult();
        // The explicit type argument makes the empty list a List<ChildSearchInfo> for the
        // constructor.
        SearchInfo searchInfo = new SearchInfo(SearchStatus.QUERY_SUCCESS_HAS_RESULT, Collections.<ChildSearchInfo>emptyList());
        searchInfo.setResult(resp);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchResultNavigator.INSTANCE.navigateToPageCorrect(host, "page_scan", false, null, searchInfo);
        // null means the host recorded no activity start.
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
    }
}
