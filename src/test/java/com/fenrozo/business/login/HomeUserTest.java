package com.fenrozo.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.ClassmateListActivity;

import com.fenrozo.business.FriendSearchViewModel;
import com.fenrozo.business.login.viewmodel.LoginViewModel;
import com.fenrozo.business.viewmodel.ClassmateListViewModel;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.cache.dao.UserEntity;
import app.follow2.FollowListFetcher;
import app.prefs.store.LoginPrefs;
import app.user.UserRepository;
import k.c0.a.k.login.LoginStatus;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

/**
 * The second home's sign-in (through the account SDK stand-in), its user and its classmates, through the pages'
 * view models, the friend list page and the user repository, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUserTest {

    @Before
    public void pointAtTheStandInServer() {
        System.setProperty("ei.server", "local");
        ServiceFactory.setBaseUrl(StandInServer.get().url());
    }

    @After
    public void reset() {
        System.clearProperty("ei.server");
        ServiceFactory.setBaseUrl(null);
    }

    @Test
    public void aNewUserSignsInWithTheLoggedCodeAndSavesNicknameAndGrade() throws Exception {
        LoginViewModel login = new LoginViewModel(new NoTracking());
        login.sendVerificationCode("13900001234");
        await(() -> Integer.valueOf(1).equals(login.getCountdownLiveData().getValue()));
        String code = loggedCode("13900001234");

        login.normalLogin("13900001234", code.equals("0000") ? "1111" : "0000", "", "");
        await(() -> login.getStateLiveData().getValue() == LoginStatus.FAIL);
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
        UserRepository.INSTANCE.saveUserData(edit, done -> saved[0] = true, error -> { }, 3000);
        await(() -> saved[0]);
        UserEntity[] loaded = new UserEntity[1];
        UserRepository.INSTANCE.fetchUserData(user -> loaded[0] = user, error -> { });
        await(() -> loaded[0] != null);
        assertEquals("小红", loaded[0].getNickName());
        assertEquals(5, loaded[0].getGrade());
    }

    @Test
    public void aClassmateOfTheDataFileIsFoundByShortIdFollowedAndListedUntilUnfollowed() throws Exception {
        signIn("13900004321");
        FriendSearchViewModel search = new FriendSearchViewModel();
        search.searchByCode("999999");
        await(() -> search.getState().getValue() == FriendSearchViewModel.LoadState.SUCCESS);
        assertTrue(search.getResults().getValue().isEmpty());
        search.searchByCode("520002");
        await(() -> search.getState().getValue() == FriendSearchViewModel.LoadState.SUCCESS
                && !search.getResults().getValue().isEmpty());
        PB_Follow$FollowUser found = search.getResults().getValue().get(0);
        assertEquals("陈一鸣", found.userInfo.nickName);
        assertEquals(0, found.direction);

        search.followUser(found.userInfo.userId);
        ClassmateListViewModel following = new ClassmateListViewModel(new FollowListFetcher());
        refreshUntil(following, () -> following.getClassmates().getValue() != null && !following.getClassmates().getValue().isEmpty());
        assertEquals(900002L, following.getClassmates().getValue().get(0).userInfo.userId);
        assertEquals(1, following.getClassmates().getValue().get(0).direction);
        assertEquals(1L, following.getFollowingNum());

        following.unFollowClassmate(900002L);
        await(() -> following.getUnFollowState().getValue() instanceof ClassmateListViewModel.UnFollowState.UnFollowSuccess);
        refreshUntil(following, () -> following.getRefreshState().getValue() == ClassmateListViewModel.RefreshState.RefreshEmpty.INSTANCE);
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

        ClassmateListActivity page = Robolectric.buildActivity(ClassmateListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_classmate_list);
        await(() -> page.getViewModel().getRefreshState().getValue() instanceof ClassmateListViewModel.RefreshState.RefreshSuccess);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(900002L, page.adapter.getData().get(0).userInfo.userId);
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null
                    && ((DialogFragment) shown).getDialog().isShowing());
        }
    }

    /** Refreshes the following list (the follow or unfollow runs in the background) until it shows what is awaited. */
    private static void refreshUntil(ClassmateListViewModel following, BooleanSupplier shown) throws InterruptedException {
        await(() -> {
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
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandInServer")) {
            if (item.msg.startsWith("verification code for " + phone + ": ")) {
                code = item.msg.substring(item.msg.length() - 4);
            }
        }
        return code;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, () -> "in time");
    }

    private static void await(BooleanSupplier done, Supplier<String> state) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(state.get(), done.getAsBoolean());
    }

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
