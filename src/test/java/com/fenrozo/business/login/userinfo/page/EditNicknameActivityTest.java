/*
 * Drives the nickname editor as the app opens it. openEditor routes //account/edit_nickname with
 * the current name as the nickname extra, checks that the recorded intent targets
 * EditNicknameActivity, and builds the activity from that intent. Tests then set text and click
 * tv_submit. A changed, valid name finishes with RESULT_OK and the new name in the result. An
 * unchanged name finishes with RESULT_CANCELED. An empty, invalid or overweight name keeps the
 * editor open.
 */
package com.fenrozo.business.login.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class EditNicknameActivityTest {

    /** Opens the editor the way the app does: the //account/edit_nickname route with the current name. */
    private EditNicknameActivity openEditor(String nickname) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.route(app, "//account/edit_nickname").withString("nickname", nickname).open());
        // Robolectric records the started intent on the application instead of launching it, so
        // the test reads it back and builds the activity itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EditNicknameActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EditNicknameActivity.class, started).setup().get();
    }

    @Test
    public void submitReturnsTheNewNickname() {
        EditNicknameActivity screen = openEditor("小明");
        EditText input = screen.findViewById(R.id.et_nickname);
        assertEquals("小明", input.getText().toString());

        // An underscore and a digit are accepted alongside Chinese characters.
        input.setText("小红_2");
        screen.findViewById(R.id.tv_submit).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertNotNull(shadow.getResultIntent());
        assertEquals("小红_2", shadow.getResultIntent().getStringExtra("nickname"));
    }

    @Test
    public void unchangedNicknameCancels() {
        EditNicknameActivity screen = openEditor("小明");
        screen.findViewById(R.id.tv_submit).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void invalidOrTooLongNicknameKeepsTheEditorOpen() {
        EditNicknameActivity screen = openEditor("");
        EditText input = screen.findViewById(R.id.et_nickname);
        // With an empty name the submit view starts disabled.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        // A space and a '!' make the name invalid, so the click does not finish the page.
        input.setText("a b!");
        screen.findViewById(R.id.tv_submit).performClick();
        assertFalse(screen.isFinishing());

        // 9 Chinese characters weigh 18, over the limit of 16.
        input.setText("一二三四五六七八九");
        screen.findViewById(R.id.tv_submit).performClick();
        assertFalse(screen.isFinishing());
    }
}
