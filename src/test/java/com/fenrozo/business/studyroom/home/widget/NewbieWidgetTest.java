package com.fenrozo.business.studyroom.home.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The newbie card on the study room home: its enter button opens the newbie room through the
 * router, telling it where the user came from.
 */
@RunWith(RobolectricTestRunner.class)
public class NewbieWidgetTest {

    @Test
    public void enterOpensTheNewbieRoomWithItsSource() {
        Application app = RuntimeEnvironment.getApplication();
        NewbieWidget widget = new NewbieWidget(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light), null, 0);
        widget.setSource("home");

        widget.findViewById(R.id.btn_enter).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", started.getComponent().getClassName());
        assertEquals("home", started.getStringExtra("extra_from_source"));
    }
}
