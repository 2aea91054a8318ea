package com.bytedance.eh.onlineclass.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineHomeworkDetailRouteTest {

    @Test
    public void aHomeworkOpensItsDetailWhichShowsTheErrorWhenItCannotLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the today-homework list does for a clicked homework.
        OnlineHomeworkDetailActivity.Companion.launch(app, 42L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineHomeworkDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("extra_homework_id", 0L));
        OnlineHomeworkDetailActivity page = Robolectric.buildActivity(OnlineHomeworkDetailActivity.class, started).setup().get();
        View error = null;
        for (int i = 0; i < 100 && (error == null || error.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            error = page.findViewById(R.id.load_error_img);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_detail_loading).getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        page.findViewById(R.id.h_detail_back).performClick();
        assertEquals(true, page.isFinishing());
    }
}
