package com.belnodex.edu.ei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.utils.EventHostPrefs;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile page from the mine tab: avatar toast, grade picker, nickname editor and logout to login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private MainActivity main;

    private NavController openProfile() {
        EventHostPrefs.INSTANCE.putBoolean("ei:key_skip_select_grade", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvMineProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
        assertEquals(R.id.profileFragment, nav.getCurrentDestination().getId());
        return nav;
    }

    @Test
    public void avatarAndGradeRows() {
        openProfile();
        main.findViewById(R.id.ivAvatar).performClick();
        // The page names this toast by its number, which the resources keep.
        assertEquals("暂不支持修改头像", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.layoutGrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost);
        Fragment profile = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(profile.getChildFragmentManager().findFragmentByTag(AvatarPickerDialog.TAG));
    }

    @Test
    public void nicknameEditorSavesOnlyANonEmptyName() {
        NavController nav = openProfile();
        main.findViewById(R.id.layoutNickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.modifyNicknameFragment, nav.getCurrentDestination().getId());
        assertFalse(main.findViewById(R.id.btnSave).isEnabled());
        ((EditText) main.findViewById(R.id.etNickname)).setText("小明");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.btnSave).isEnabled());
        main.findViewById(R.id.ivClear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void logoutGoesToLogin() {
        NavController nav = openProfile();
        EventHostPrefs.INSTANCE.putString("ei:key_session", "s1");
        main.findViewById(R.id.btnLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertEquals("", EventHostPrefs.INSTANCE.getString("ei:key_session", "none"));
    }
    @Test
    public void aFailedNicknameSaveToastsTheFailure() throws Exception {
        NavController nav = openProfile();
        main.findViewById(R.id.layoutNickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) main.findViewById(R.id.etNickname)).setText("小明");
        shadowOf(Looper.getMainLooper()).idle();

        // No server answers: the save fails without a message of the server's own.
        main.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(main.getString(R.string.toast_modify_nickname_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.modifyNicknameFragment, nav.getCurrentDestination().getId());
    }
}
