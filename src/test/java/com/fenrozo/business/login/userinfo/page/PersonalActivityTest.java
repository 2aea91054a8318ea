package com.fenrozo.business.login.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /** Opens the profile page the way the mine tab does: the //mine/profile_edit route. */
    private PersonalActivity openProfile() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.route(app, "//mine/profile_edit").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void profileRouteShowsTheDetailPage() {
        PersonalActivity screen = openProfile();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.personal_container);
        assertTrue(shown instanceof PersonalDetailFragment);
        // Nobody is signed in: no grade chosen, so the grade row says so.
        TextView grade = screen.findViewById(R.id.tv_grade);
        assertEquals(screen.getString(R.string.login_account_grade_unspecified), grade.getText().toString());
    }

    @Test
    public void backWithNothingChangedClosesThePage() {
        PersonalActivity screen = openProfile();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
