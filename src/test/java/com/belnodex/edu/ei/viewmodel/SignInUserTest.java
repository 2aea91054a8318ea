/*
 * One end-to-end Robolectric test runs the sign-in and user view models against the server
 * selected by ei.server=local, which is set before each test and cleared after it. The steps run
 * in a fixed order. First a signed-out loadUser fails, then sendCode logs a code, a wrong code is
 * refused and the logged one is accepted. Next the nickname and grade are changed, a fresh
 * UserViewModel reads them back, and finally feedback is sent. Each step waits through await.
 */
package com.belnodex.edu.ei.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.belnodex.edu.ei.model.RequestState;
import com.belnodex.edu.ei.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The launcher's sign-in and user pages' view models through ApiClient, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInUserTest {
    private static final String PHONE = "13800005678";

    @Before
    public void pointAtTheStandInServer() {
        System.setProperty("ei.server", "local");
    }

    @After
    public void reset() {
        System.clearProperty("ei.server");
    }

    @Test
    public void aNewUserSignsInWithTheLoggedCodeThenChangesNicknameAndGradeAndSendsFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserViewModel user = new UserViewModel();
        // Without a session the server knows no user.
        user.loadUser(false);
        // State -1 is the ended-with-failure value, which here means there is no session yet.
        assertEquals(-1, await(user.getLoadingState()).getState());

        LoginViewModel login = new LoginViewModel(app);
        login.sendCode(PHONE, null);
        assertEquals(2, await(login.getRequestState()).getState());
        String code = loggedCode();

        CaptchaViewModel captcha = new CaptchaViewModel(app);
        // The wrong code always differs from the logged one: "1111" when the logged code is
        // "0000", and "0000" otherwise.
        captcha.verifyCode(PHONE, code.equals("0000") ? "1111" : "0000");
        RequestState refused = await(captcha.loginState());
        assertEquals(-1, refused.getState());
        // The refusal carries the server's message as its payload.
        assertEquals("验证码错误，请重新输入", refused.getPayload());
        captcha.verifyCode(PHONE, code);
        assertEquals(2, await(captcha.loginState()).getState());

        ModifyNicknameViewModel nickname = new ModifyNicknameViewModel();
        nickname.modifyNickname("小明");
        assertEquals(2, await(nickname.getRequestState()).getState());
        user.setGrade(8);
        // setGrade reports through the same loading state that loadUser uses.
        assertEquals(2, await(user.getLoadingState()).getState());

        // A new UserViewModel shows that the nickname and grade come back from the server and not
        // from the first model's state.
        UserViewModel shown = new UserViewModel();
        shown.loadUser(false);
        assertEquals(2, await(shown.getLoadingState()).getState());
        User loaded = shown.getUser().getValue();
        assertEquals("小明", loaded.getNickname());
        // Grade 8, set above, comes back from getGradeInt unchanged.
        assertEquals(8, loaded.getGradeInt());
        assertEquals(PHONE, loaded.getMobile());

        FeedbackViewModel feedback = new FeedbackViewModel();
        feedback.submit(Collections.emptyList(), "题目加载有点慢");
        assertEquals(2, await(feedback.getRequestState()).getState());
    }

    /**
     * Returns the last four characters of the last matching log message, or null when no message
     * names this phone.
     */
    private static String loggedCode() {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandInServer")) {
            if (item.msg.startsWith("verification code for " + PHONE + ": ")) {
                code = item.msg.substring(item.msg.length() - 4);
            }
        }
        return code;
    }

    /** The state once the request has ended (not 1, running). */
    private static RequestState await(LiveData<RequestState> state) throws InterruptedException {
        // Tries up to 500 times at 20 ms, about ten seconds. After a timeout it returns whatever
        // value is present, which may still be null or 1, and the caller's assertion then fails.
        for (int i = 0; i < 500 && (state.getValue() == null || state.getValue().getState() == 1); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return state.getValue();
    }
}
