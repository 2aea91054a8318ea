package com.fenrozo.business.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.login.LoginActivity;

import app.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login page's phone number field, which spaces the number as 3-4-4 while it is typed. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumInputFragmentTest {

    @Test
    public void aSpaceTypedAfterTheFirstGroupIsDropped() {
        // A route that needs a login opens the login page, which starts on the phone number.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Router.buildRoute(page, "//home/home_main?need_login=1").open();
        Intent login = shadowOf(page).getNextStartedActivity();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText phone = screen.findViewById(R.id.et_phone_number);
        phone.getText().append("1381");
        assertEquals("138 1", phone.getText().toString());
        phone.getText().delete(4, 5);
        assertEquals("138 ", phone.getText().toString());
        phone.getText().append(" ");
        assertEquals("138 ", phone.getText().toString());
        assertEquals(4, phone.getSelectionEnd());
    }
}
