/*
 * Tests SharePosterViewModel for the source types this file uses: type 0 reads a saved poster
 * file, type 1 fetches by request, and type 2 starts no load. state idles the main looper and
 * returns the current state flow value; loaded also sleeps while the state still reports loading,
 * for up to 300 rounds of 20 ms. The request test points ServiceFactory at StandInServer's url,
 * and the After method sets the base url back to null so later tests don't reach it. The last test
 * covers tryBeginLoad and resetLoadStarted, which let only one load begin until reset.
 */
package com.fenrozo.business.share.poster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.poster.SharePosterState;
import app.storage.StorageUtils;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SharePosterViewModelTest {

    /**
     * The same file name is used for saving and loading, so the type-0 model reads exactly what
     * the test wrote.
     */
    private static final String FILE = "share_poster_activity_image.jpeg";

    private SharePosterState state(SharePosterViewModel viewModel) {
        ShadowLooper.idleMainLooper();
        return viewModel.getStateFlow().getValue();
    }

    /** The way SharePosterActivity.startWithBitmap hands a poster over: saved first, then read back (type 0). */
    @Test
    public void aSavedPosterIsShownFromTheLocalFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap poster = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        // saveBitmap must report success, or a later missing poster would fail for the wrong
        // reason.
        assertTrue(StorageUtils.instance.saveBitmap(app, FILE, poster, 0));

        // The model is built only after the file exists; nothing but its constructor is called
        // before the state is read, so that is where the load starts.
        SharePosterState state = state(new SharePosterViewModel(0, FILE, null));
        assertNotNull(state.getSharePoster());
        assertFalse(state.isLoading());
    }

    @Test
    public void aMissingFileOrRequestEndsTheLoadWithoutPoster() {
        // A file that was never written yields no poster, yet the loading flag is still cleared.
        SharePosterState fromFile = state(new SharePosterViewModel(0, "no_such_poster.jpeg", null));
        assertNull(fromFile.getSharePoster());
        assertFalse(fromFile.isLoading());

        // type 1 fetches by request; without one it fails at once
        SharePosterState fromRequest = state(new SharePosterViewModel(1, FILE, null));
        assertNull(fromRequest.getSharePoster());
        assertFalse(fromRequest.isLoading());
    }

    @After
    public void reset() {
        ServiceFactory.setBaseUrl(null);
    }

    private static PB_Ehs_StudyRoom$GetTorneLorSharePosterReq report(long lectureId) {
        PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req = new PB_Ehs_StudyRoom$GetTorneLorSharePosterReq();
        req.lectureId = lectureId;
        req.studyTime = 1800;
        req.posterType = 1;
        return req;
    }

    private SharePosterState loaded(SharePosterViewModel viewModel) throws InterruptedException {
        // 300 × 20 ms gives the request about six seconds; each check goes through state, so the
        // looper is idled between sleeps.
        for (int i = 0; i < 300 && state(viewModel).isLoading(); i++) {
            Thread.sleep(20);
        }
        return state(viewModel);
    }

    /** The study report's 分享报告 (type 1): the stand-in server's poster for a study room's lecture shows; another gets none. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStudyReportsPosterIsFetchedForItsLecture() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        SharePosterState poster = loaded(new SharePosterViewModel(1, FILE, report(201)));
        assertFalse(poster.isLoading());
        assertNotNull(poster.getSharePoster());

        // The server returns no poster for lecture 999, and the state still ends not loading.
        SharePosterState none = loaded(new SharePosterViewModel(1, FILE, report(999)));
        assertFalse(none.isLoading());
        assertNull(none.getSharePoster());
    }

    @Test
    public void oneShareAtATime() {
        SharePosterViewModel viewModel = new SharePosterViewModel(2, FILE, null);
        // an unknown source type starts no load
        assertTrue(state(viewModel).isLoading());
        // The first call claims the load and the second finds it taken and returns false;
        // resetLoadStarted frees it again.
        assertTrue(viewModel.tryBeginLoad());
        assertFalse(viewModel.tryBeginLoad());
        viewModel.resetLoadStarted();
        assertTrue(viewModel.tryBeginLoad());
    }
}
