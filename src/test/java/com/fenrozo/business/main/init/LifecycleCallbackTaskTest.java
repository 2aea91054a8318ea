package com.fenrozo.business.main.init;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class LifecycleCallbackTaskTest {

    @Test
    public void startedActivityIsTheTrackedTopActivity() {
        // EiApplication runs InitLifecycleCallbackTask while it is created, which registers ActivityTracker's callbacks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ActivityTracker.getTopActivity());
    }
}
