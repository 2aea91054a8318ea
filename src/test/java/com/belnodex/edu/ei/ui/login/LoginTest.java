/*
 * openLogin walks the shared path: it skips the grade page, selects the mine tab, taps login,
 * checks the one-key page and moves on to the number page. It returns the activity, and the tests
 * continue from there. The nav helper looks up the nav controller on each call. One test checks
 * the two toasts for an empty and a short number and that no navigation follows. The other
 * navigates straight to the code page and advances the clock through the resend countdown.
 */
package com.belnodex.edu.ei.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The login: the mine tab opens the one-key page, which leads to the SMS login; the number is checked, the code page counts down to resend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MainActivity openLogin() {
        // The skip flag keeps the grade page from opening over the tabs.
        EventHostPrefs.INSTANCE.putBoolean("ei:key_skip_select_grade", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvMineLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The one-key page comes first; with no carrier answering, it offers only the other login.
        assertEquals(R.id.loginFragment, nav(main).getCurrentDestination().getId());
        // The one-key block must be hidden, leaving btnOtherLogin as the only way on.
        assertEquals(View.GONE, main.findViewById(R.id.llOnekeyLogin).getVisibility());
        assertEquals("登录", title(main));
        main.findViewById(R.id.btnOtherLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tvTitle)).getText().toString();
    }

    private NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
    }

    @Test
    public void shortNumberIsRefusedBeforeAnyRequest() {
        MainActivity main = openLogin();
        assertEquals(R.id.quickLoginFragment, nav(main).getCurrentDestination().getId());
        assertEquals("手机号登录", title(main));

        // With the field still empty, the tap only shows the input hint toast.
        main.findViewById(R.id.btnCode).performClick();
        assertEquals(main.getString(R.string.ei_phone_input_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.etPhone)).setText("1380013800");
        main.findViewById(R.id.btnCode).performClick();
        assertEquals(main.getString(R.string.ei_phone_illegal), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.quickLoginFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void codePageCountsDownThenOffersResend() {
        MainActivity main = openLogin();
        // Navigating straight through the generated directions reaches the code page without
        // sending a code request.
        nav(main).navigate(QuickLoginFragmentDirections.Companion.actionQuickLoginToCaptcha("13800138000"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("输入验证码", title(main));
        assertEquals(main.getString(R.string.login_captcha_hint, "13800138000"),
                ((TextView) main.findViewById(R.id.tvHint)).getText().toString());
        TextView retry = main.findViewById(R.id.tvRetry);
        // The countdown text starts at 60.
        assertEquals(main.getString(R.string.login_next_captcha, 60), retry.getText().toString());

        // 61 s of looper time is one second past the 60 s countdown, so the last tick has run and
        // the resend text shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(main.getString(R.string.login_resend_captcha), retry.getText().toString());

        // Back leaves the code page for the number page.
        main.findViewById(R.id.tvBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.quickLoginFragment, nav(main).getCurrentDestination().getId());
    }
}
