/*
 * Runs the sign-in, profile, follow, study room invite and home start-up flows against
 * StandInServer through view models, repositories and one activity. Most tests begin with signIn,
 * which requests a code, reads the code back from the server's log and logs in. Results arrive
 * from background work, so await polls a condition while idling the main looper. @Before points
 * ServiceFactory at the server and sets the ei.server property, and @After undoes both and clears
 * the static in-memory user.
 */
package com.fenrozo.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.ClassmateListActivity;

import com.fenrozo.business.FriendSearchViewModel;
import com.fenrozo.business.home.HomeViewModel;
import com.fenrozo.business.login.viewmodel.LoginViewModel;
import com.fenrozo.business.profile.setting.ProfileSettingsVieMode;
import com.fenrozo.business.profile.userinfo.UserInfoViewModel;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel.RefreshState;
import com.fenrozo.business.viewmodel.ClassmateListViewModel;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$HaveBoughtCoursesReq;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.welsato.h.user.proto.PB_User$LoadUserV2Req;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.albedor.EventBuilder;
import app.args.holder.TextOptionArgs;
import app.classmate2.ClassmateRepository;
import app.albedor.EventHandler;
import app.cache.dao.UserEntity;
import app.classroom.config.ClassroomConfig;
import app.follow2.FollowListFetcher;
import app.model.home.HomeBanner;
import app.model.home.HomeJinGang;
import app.prefs.store.LoginPrefs;
import app.service.locator.ServiceLocator;
import app.router.Router;
import app.startup.RouteInterceptor;
import app.startup2.FetchOperationTask;
import app.startup2.StartUpManager;
import app.user.UserRepository;
import ehs.rpc.EhsApi;
import k.c0.a.k.login.LoginStatus;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;
import user.auth.rpc.UserApi2;

/**
 * The second home's sign-in (through the account SDK stand-in), its user and its classmates, through the pages'
 * view models, the friend list page and the user repository, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUserTest {

    @Before
    public void pointAtTheStandInServer() {
        // A process-wide system property, cleared in reset so that it does not leak into other
        // tests.
        System.setProperty("ei.server", "local");
        ServiceFactory.setBaseUrl(StandInServer.get().url());
    }

    @After
    public void reset() {
        System.clearProperty("ei.server");
        ServiceFactory.setBaseUrl(null);
        // The signed-in user stays in memory, a static that outlives this test's application.
        UserRepository.INSTANCE.clearMem();
    }

    @Test
    public void aNewUserSignsInWithTheLoggedCodeAndSavesNicknameAndGrade() throws Exception {
        // NoTracking drops every track event and has no next handler.
        LoginViewModel login = new LoginViewModel(new NoTracking());
        login.sendVerificationCode("13900001234");
        // Waits for the countdown LiveData to hold 1, the point this test takes as the code having
        // been sent and logged.
        await(() -> Integer.valueOf(1).equals(login.getCountdownLiveData().getValue()));
        String code = loggedCode("13900001234");

        // Sends whichever of 0000 and 1111 differs from the logged code, so this attempt must
        // fail: a logged 0000 sends 1111.
        login.normalLogin("13900001234", code.equals("0000") ? "1111" : "0000", "", "");
        await(() -> login.getStateLiveData().getValue() == LoginStatus.FAIL);
        // A failed attempt must leave no login behind.
        assertFalse(LoginPrefs.INSTANCE.isLogin());
        login.normalLogin("13900001234", code, "", "");
        await(() -> login.getStateLiveData().getValue() == LoginStatus.SUCCESS);
        assertTrue(LoginPrefs.INSTANCE.isLogin());
        // The new user's profile was loaded at the login.
        assertEquals("用户1234", UserRepository.INSTANCE.getMemUserEntity().getNickName());

        UserEntity edit = new UserEntity();
        edit.setNickName("小红");
        edit.setGrade(5);
        boolean[] saved = new boolean[1];
        // The error callback ignores failures, so a failed save shows up only as the await timing
        // out.
        UserRepository.INSTANCE.saveUserData(edit, done -> saved[0] = true, error -> { }, 3000);
        await(() -> saved[0]);
        UserEntity[] loaded = new UserEntity[1];
        // Reads the user back only after the save callback has fired.
        UserRepository.INSTANCE.fetchUserData(user -> loaded[0] = user, error -> { });
        await(() -> loaded[0] != null);
        assertEquals("小红", loaded[0].getNickName());
        assertEquals(5, loaded[0].getGrade());
    }

    @Test
    public void aClassmateOfTheDataFileIsFoundByShortIdFollowedAndListedUntilUnfollowed() throws Exception {
        signIn("13900004321");
        FriendSearchViewModel search = new FriendSearchViewModel();
        // An unknown short id ends in SUCCESS with an empty result rather than in an error state.
        search.searchByCode("999999");
        await(() -> search.getState().getValue() == FriendSearchViewModel.LoadState.SUCCESS);
        assertTrue(search.getResults().getValue().isEmpty());
        search.searchByCode("520002");
        // Also waits for a non-empty result, since SUCCESS alone may still be the previous empty
        // search.
        await(() -> search.getState().getValue() == FriendSearchViewModel.LoadState.SUCCESS
                && !search.getResults().getValue().isEmpty());
        PB_Follow$FollowUser found = search.getResults().getValue().get(0);
        assertEquals("陈一鸣", found.userInfo.nickName);
        // Direction is 0 before the follow; after it, the following list shows 1.
        assertEquals(0, found.direction);

        search.followUser(found.userInfo.userId);
        ClassmateListViewModel following = new ClassmateListViewModel(new FollowListFetcher());
        // followUser runs in the background, so the list is refreshed until the new classmate
        // appears.
        refreshUntil(following, () -> following.getClassmates().getValue() != null && !following.getClassmates().getValue().isEmpty());
        assertEquals(900002L, following.getClassmates().getValue().get(0).userInfo.userId);
        assertEquals(1, following.getClassmates().getValue().get(0).direction);
        // The following count must agree with the single listed user.
        assertEquals(1L, following.getFollowingNum());

        following.unFollowClassmate(900002L);
        // UnFollowSuccess is a subtype of UnFollowState, hence the instanceof check.
        await(() -> following.getUnFollowState().getValue() instanceof ClassmateListViewModel.UnFollowState.UnFollowSuccess);
        // After the unfollow, refreshes until the list reports itself empty.
        refreshUntil(following, () -> following.getRefreshState().getValue() == ClassmateListViewModel.RefreshState.RefreshEmpty.INSTANCE);
    }

    @Test
    public void theSignedInUserHasTheLoginsIdAndItsShortIdIsAsked() throws Exception {
        signIn("13900005678");
        long userId = LoginPrefs.INSTANCE.getUserId();
        // A 0 would mean that no user id was stored at login.
        assertNotEquals(0L, userId);
        assertEquals(userId, ServiceLocator.getService(IUserService.class).getCurrentUser().getUserId());
        // The classroom (the tutor room's Uid) takes the id the account SDK handed over at the login.
        assertEquals(String.valueOf(userId), ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.UserIdProvider.INSTANCE.invoke());

        // The 我的 page's user view model asks the server for the short id, which it had not yet.
        UserInfoViewModel userInfo = new UserInfoViewModel();
        await(() -> userInfo.getShortIdLive().getValue() != null);
        // The expected short id is the digit 6 followed by the user id's digits: user id 1234
        // gives 61234.
        assertEquals(Long.valueOf("6" + userId), userInfo.getShortIdLive().getValue());
    }

    @Test
    public void theNextProfilePageShowsTheShortIdTheUserAlreadyHas() throws Exception {
        signIn("13900005682");
        long userId = LoginPrefs.INSTANCE.getUserId();
        UserInfoViewModel first = new UserInfoViewModel();
        await(() -> first.getShortIdLive().getValue() != null);
        // The id is kept with the user, so the next 我的 page takes it from there without asking.
        UserInfoViewModel next = new UserInfoViewModel();
        // Read at once, with no await, so the value must already be present and not fetched.
        assertEquals(Long.valueOf("6" + userId), next.getShortIdLive().getValue());
    }

    @Test
    public void theSettingsPagesDebugInfoGivesTheSignedInUsersId() throws Exception {
        signIn("13900005679");
        long userId = LoginPrefs.INSTANCE.getUserId();
        ProfileSettingsVieMode settings = new ProfileSettingsVieMode();
        // The fetch is asynchronous, and 0 means not loaded yet.
        settings.fetchOdinId();
        await(() -> settings.getOdinId() != 0);
        assertEquals(userId, settings.getOdinId());
    }

    @Test
    public void theSignedInTuitionUserHasBoughtTheCourseThatThePadsEntryAsksFor() throws Exception {
        signIn("13900005680");
        // As the pad's entry (CheckBoughtCourseJob) asks: the data file's online class counts the user as a tuition user.
        assertTrue(EhsApi.haveBoughtCourses(new PB_Ehs_StudyRoom$HaveBoughtCoursesReq()).haveBought);
    }

    @Test
    public void aLogoutForgetsTheSessionAndTheUserAndTellsThePages() throws Exception {
        signIn("13900008765");
        LogoutEvents events = new LogoutEvents();
        // Registered just before the logout and unregistered in finally, so the subscriber never
        // outlives the test even if logout throws.
        EventBus.getDefault().register(events);
        try {
            ServiceLocator.getService(ILoginService.class).logout(RuntimeEnvironment.getApplication());
            // Delivers anything the logout posted to the main thread before the count is read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Exactly one TextOptionArgs event per logout.
        assertEquals(1, events.count);
        assertFalse(LoginPrefs.INSTANCE.isLogin());
        assertEquals("", LoginPrefs.INSTANCE.getSessionKey());
        // The in-memory user is reset to empty values (id 0, blank nickname) and is not null.
        assertEquals(0L, UserRepository.INSTANCE.getMemUserEntity().getUserId());
        assertEquals("", UserRepository.INSTANCE.getMemUserEntity().getNickName());
        // The session went with the logout: the server no longer knows the caller.
        assertEquals(1, UserApi2.loadUser(new PB_User$LoadUserV2Req()).blockingFirst().baseResp.error.code);
    }

    /**
     * EventBus subscriber that counts TextOptionArgs events. The count is read only after
     * unregistering.
     */
    public static final class LogoutEvents {
        int count;

        @Subscribe
        public void onLogout(TextOptionArgs event) {
            count++;
        }
    }

    /** The study room's 邀请同学 drawer lists the followed user first, then the data file's other classmates. */
    @Test
    public void theRoomsInviteDrawerListsTheFollowedUserFirstThenTheDataFilesClassmates() throws Exception {
        signIn("13900007788");
        FriendSearchViewModel search = new FriendSearchViewModel();
        search.searchByCode("520003");
        await(() -> search.getState().getValue() == FriendSearchViewModel.LoadState.SUCCESS
                && !search.getResults().getValue().isEmpty());
        // Following this result gives the drawer a followed user to list first.
        search.followUser(search.getResults().getValue().get(0).userInfo.userId);
        ClassmateListViewModel following = new ClassmateListViewModel(new FollowListFetcher());
        refreshUntil(following, () -> following.getClassmates().getValue() != null && !following.getClassmates().getValue().isEmpty());

        // Written out in full because the imported ClassmateListViewModel is the following list's
        // class.
        com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel drawer =
                new com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel(new ClassmateRepository());
        drawer.refreshClassmates();
        // The second supplier puts the drawer's state in the failure message.
        await(() -> drawer.getRefreshState().getValue() instanceof RefreshState.RefreshSuccess,
                () -> String.valueOf(drawer.getRefreshState().getValue()));
        List<String> names = new ArrayList<>();
        drawer.getClassmates().getValue().forEach(classmate -> names.add(classmate.userInfo.nickName));
        // Order matters: the followed user first, then the other classmates.
        assertEquals(List.of("周可欣", "林小雨", "陈一鸣"), names);
        // Status is 0 before any invitation; the invite below turns the first classmate to 2.
        assertEquals(0, drawer.getClassmates().getValue().get(0).status);
        assertFalse(((RefreshState.RefreshSuccess) drawer.getRefreshState().getValue()).getHasMore());

        // 邀请 on the first: the invitation is kept, and the drawer lists that classmate as invited (status 2).
        boolean[] invited = new boolean[1];
        // The callback records only success, so a fail or an error leaves the await to time out.
        drawer.inviteClassmate(drawer.getClassmates().getValue().get(0).userInfo.userId,
                new com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel.Callback() {
                    @Override
                    public void onSuccess() {
                        invited[0] = true;
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }

                    @Override
                    public void onError(Throwable exception) {
                    }
                });
        await(() -> invited[0]);
        // Refreshes so that the drawer reads the invitation's status again.
        drawer.refreshClassmates();
        await(() -> drawer.getRefreshState().getValue() instanceof RefreshState.RefreshSuccess
                && drawer.getClassmates().getValue().get(0).status == 2);
        // Only the invited classmate changes; the second stays at 0.
        assertEquals(0, drawer.getClassmates().getValue().get(1).status);
    }

    /**
     * The home's function entries and the room list's banner cards: what the start-up fetch (run at every resume of the
     * home) gets from the stand-in server for the signed-in user's grade and role, each opening a page of the app.
     */
    @Test
    public void theHomesEntriesAndBannerCardsAreTheOperationSlotsForTheUsersGrade() throws Exception {
        signIn("13900005678");
        HomeViewModel home = new HomeViewModel();
        // The home's login check finds the session holding.
        home.checkLoginStatus();
        // The login check's outcome is seen only through its log line, so the test waits on that
        // message.
        await(() -> ShadowLog.getLogsForTag("HomeViewModel").stream().anyMatch(item -> item.msg.contains("checkLoginStatus logId")));
        // Subscribes the home to start-up results before any fetch runs.
        home.subscribeHomeStartUp();
        // Grade 2 with role 1 is saved before the fetch, which depends on grade and role.
        saveGrade(2);
        FetchOperationTask.INSTANCE.run();
        await(() -> entries(home).contains("点读书架"), () -> String.valueOf(entries(home)));
        // The exact entries and their order for grade 2.
        assertEquals(Arrays.asList("点读书架", "消息中心", "新手自习室", "在线课堂"), entries(home));
        for (HomeJinGang entry : home.getHomeStartUpRes().getValue()) {
            // The online class entrance is taken by the app's route interceptor (it joins today's course).
            assertTrue(entry.getAction(), Router.canHandle(entry.getAction()) || RouteInterceptor.ALLOWED_PATHS.contains(
                    RouteInterceptor.INSTANCE.buildRoutePath(Uri.parse(entry.getAction()))));
        }
        // Banners are read from the start-up subject, not from the home view model.
        List<HomeBanner> cards = StartUpManager.INSTANCE.getStartUpSubject().getValue().getBanners();
        assertEquals("hsnapsolve://tap_read/book_list?init_tab=book", cards.get(0).getUrl());
        // Image URIs are built on StandInServer's URL.
        assertEquals(StandInServer.get().url() + "files/banner-bookshelf.png", cards.get(0).getImageUri());

        // A middle school grade has no bookshelf entry (the shelf's books are primary school's).
        saveGrade(8);
        FetchOperationTask.INSTANCE.run();
        // Waits for the entry to disappear, because the earlier list stays in the LiveData until
        // the new fetch lands.
        await(() -> !entries(home).contains("点读书架"), () -> String.valueOf(entries(home)));
        assertEquals(Arrays.asList("消息中心", "新手自习室", "在线课堂"), entries(home));
    }

    /**
     * Returns the titles of the current entries in order, or an empty list before the first
     * result, so await can poll safely.
     */
    private static List<String> entries(HomeViewModel home) {
        List<String> titles = new ArrayList<>();
        if (home.getHomeStartUpRes().getValue() != null) {
            for (HomeJinGang entry : home.getHomeStartUpRes().getValue()) {
                titles.add(entry.getTitle());
            }
        }
        return titles;
    }

    /** Saves the signed-in user as a student (role 1) of the grade. */
    private static void saveGrade(int grade) throws InterruptedException {
        UserEntity edit = new UserEntity();
        edit.setRole(1);
        edit.setGrade(grade);
        boolean[] saved = new boolean[1];
        UserRepository.INSTANCE.saveUserData(edit, done -> saved[0] = true, error -> { }, 3000);
        // Waits until the in-memory user also shows the grade, not only until the save callback
        // fires.
        await(() -> saved[0] && UserRepository.INSTANCE.getMemUserEntity().getGrade() == grade);
    }

    /**
     * The friend list page (查看我的好友) shows the followed classmate, and the loading it showed while it refreshed is
     * closed: no dialog stays over the list.
     */
    @Test
    public void theFriendListPageShowsTheFollowedClassmateWithItsLoadingClosed() throws Exception {
        signIn("13900005678");
        FriendSearchViewModel search = new FriendSearchViewModel();
        search.searchByCode("520002");
        await(() -> search.getState().getValue() == FriendSearchViewModel.LoadState.SUCCESS
                && !search.getResults().getValue().isEmpty());
        search.followUser(search.getResults().getValue().get(0).userInfo.userId);
        ClassmateListViewModel following = new ClassmateListViewModel(new FollowListFetcher());
        refreshUntil(following, () -> following.getClassmates().getValue() != null && !following.getClassmates().getValue().isEmpty());

        // Built after the follow, so its first refresh already finds the classmate.
        ClassmateListActivity page = Robolectric.buildActivity(ClassmateListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_classmate_list);
        // Awaiting RefreshSuccess lets any loading shown during the refresh close before the
        // dialogs are checked.
        await(() -> page.getViewModel().getRefreshState().getValue() instanceof ClassmateListViewModel.RefreshState.RefreshSuccess);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(900002L, page.adapter.getData().get(0).userInfo.userId);
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            // A dialog fragment may remain in the manager; only one whose dialog is showing fails
            // the test.
            assertFalse(shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null
                    && ((DialogFragment) shown).getDialog().isShowing());
        }
    }

    /** Refreshes the following list (the follow or unfollow runs in the background) until it shows what is awaited. */
    private static void refreshUntil(ClassmateListViewModel following, BooleanSupplier shown) throws InterruptedException {
        await(() -> {
            // A new refresh starts only when none is active, and the result counts only when none
            // is active, so a refresh still in progress is never read.
            boolean refreshing = following.getRefreshJob() != null && following.getRefreshJob().isActive();
            if (!refreshing && shown.getAsBoolean()) {
                return true;
            }
            if (!refreshing) {
                following.refreshClassmateList();
            }
            return false;
        }, () -> following.getRefreshState().getValue() + " " + following.getClassmates().getValue());
    }

    private static void signIn(String phone) throws Exception {
        LoginViewModel login = new LoginViewModel(new NoTracking());
        login.sendVerificationCode(phone);
        await(() -> Integer.valueOf(1).equals(login.getCountdownLiveData().getValue()));
        login.normalLogin(phone, loggedCode(phone), "", "");
        await(() -> login.getStateLiveData().getValue() == LoginStatus.SUCCESS);
    }

    private static String loggedCode(String phone) {
        // Keeps the last matching line, so a later code request for the same phone wins; the
        // result is null if none was logged.
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandInServer")) {
            if (item.msg.startsWith("verification code for " + phone + ": ")) {
                // The code is the last four characters: a line ending ": 4821" gives 4821.
                code = item.msg.substring(item.msg.length() - 4);
            }
        }
        return code;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, () -> "in time");
    }

    private static void await(BooleanSupplier done, Supplier<String> state) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, idling the main looper each round so
        // LiveData posts and callbacks run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop and fails with the state text if the condition never
        // held.
        assertTrue(state.get(), done.getAsBoolean());
    }

    /**
     * An EventHandler that drops every event and ends the chain.
     */
    private static final class NoTracking implements EventHandler {
        @Override
        public EventHandler getNextHandler() {
            return null;
        }

        @Override
        public void setNextHandler(EventHandler handler) {
        }

        @Override
        public void handleTrackEvent(EventBuilder builder) {
        }
    }
}
