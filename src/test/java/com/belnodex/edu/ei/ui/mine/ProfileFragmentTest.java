/*
 * Robolectric tests of the profile page reached from the mine tab and of the nickname editor it
 * opens. openProfile builds MainActivity with grade selection skipped, opens the profile and
 * returns the NavController, leaving main set for the test. The grade-and-nickname test and the
 * failed-save test also poll with Thread.sleep, because their results come from requests that run
 * off the main thread. signIn, awaitText and the inline loops each try up to 100 times at 50 ms,
 * about five seconds, before they assert.
 */
package com.belnodex.edu.ei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.utils.EventHostPrefs;
import com.belnodex.edu.ei.viewmodel.CaptchaViewModel;
import com.belnodex.edu.ei.viewmodel.LoginViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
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

        // The grade row shows AvatarPickerDialog rather than navigating. The dialog is found by
        // its TAG in the profile fragment's child manager.
        main.findViewById(R.id.layoutGrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost);
        // The profile fragment is the primary navigation fragment of the nav host's child fragment
        // manager.
        Fragment profile = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(profile.getChildFragmentManager().findFragmentByTag(AvatarPickerDialog.TAG));
    }

    @Test
    public void nicknameEditorSavesOnlyANonEmptyName() {
        NavController nav = openProfile();
        main.findViewById(R.id.layoutNickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.modifyNicknameFragment, nav.getCurrentDestination().getId());
        assertEquals("修改昵称", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        // Save starts disabled while the field is empty. It turns on for "小明" once the looper has
        // idled, and turns off again when ivClear empties the field.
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
        // The session is stored after the page opens, so logout has a value to clear.
        EventHostPrefs.INSTANCE.putString("ei:key_session", "s1");
        main.findViewById(R.id.btnLogout).performClick();
        // The logout confirmation is the latest dialog shown, and only its positive button goes on
        // to log out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertEquals("登录", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        // The key still holds an empty string rather than being removed, since the "none" default
        // is not returned.
        assertEquals("", EventHostPrefs.INSTANCE.getString("ei:key_session", "none"));
        // The signed-out profile is off the back stack: Back from login returns to the tabs.
        assertEquals(R.id.splashFragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    /**
     * Against the stand-in server: the grade picked at first start becomes the new user's grade once
     * signed in, and a saved nickname shows on the profile it returns to.
     */
    @Test
    public void theGradePickedAtFirstStartAndASavedNicknameShowOnTheProfile() throws Exception {
        // ei.server=local sends the app's requests to the local server. The finally block clears
        // the property so later tests run without it.
        System.setProperty("ei.server", "local");
        try {
            // No skip flag is set here, so the first-start grade buttons appear. btnPrimarySchool3
            // is the grade that later shows as "三年级".
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.btnPrimarySchool3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Signing in only after the grade pick lets the new user take that grade.
            signIn("13800004321");
            ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.tvMineProfile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TextView grade = main.findViewById(R.id.tvGrade);
            awaitText(grade, "三年级");
            assertEquals("个人资料", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());

            main.findViewById(R.id.layoutNickname).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) main.findViewById(R.id.etNickname)).setText("小明同学");
            main.findViewById(R.id.btnSave).performClick();
            // This loop waits until the editor has returned to the profile, where tvNickname
            // exists again.
            for (int i = 0; i < 100 && main.findViewById(R.id.tvNickname) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            awaitText(main.findViewById(R.id.tvNickname), "小明同学");
            // The grade is unchanged after the nickname save, so the save did not touch it.
            assertEquals("三年级", ((TextView) main.findViewById(R.id.tvGrade)).getText().toString());
        } finally {
            System.clearProperty("ei.server");
        }
    }

    /** Signs in with the code the stand-in server logs for the number, as the SMS login does. */
    private void signIn(String phone) throws Exception {
        // The second argument is passed as null. The code is then read from the "StandInServer"
        // log entry for this phone number.
        new LoginViewModel(main.getApplication()).sendCode(phone, null);
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandInServer")) {
                if (item.msg.startsWith("verification code for " + phone + ": ")) {
                    // The code is the last four characters of the message. For example,
                    // "...13800004321: 1234" gives "1234". A later match overwrites an earlier
                    // one.
                    code = item.msg.substring(item.msg.length() - 4);
                }
            }
        }
        CaptchaViewModel captcha = new CaptchaViewModel(main.getApplication());
        captcha.verifyCode(phone, code);
        // The loop waits while the login state is unset or 1 (running). State 2 is then asserted
        // as signed in.
        for (int i = 0; i < 100 && (captcha.loginState().getValue() == null || captcha.loginState().getValue().getState() == 1); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, captcha.loginState().getValue().getState());
    }

    /**
     * Polls until the text matches, then asserts. On a timeout, the failure message shows the
     * expected and the actual text.
     */
    private static void awaitText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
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
        // The loop waits for any toast at all, since Robolectric resets toasts between tests.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(main.getString(R.string.toast_modify_nickname_failed), ShadowToast.getTextOfLatestToast());
        // A failed save keeps the editor open on modifyNicknameFragment.
        assertEquals(R.id.modifyNicknameFragment, nav.getCurrentDestination().getId());
    }
}
