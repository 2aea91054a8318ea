/*
 * Opens finger word pages by their routes and checks what each page starts first. The two S1 pages
 * start FingerGuidePortraitActivity for a result, with guide types 1 and 2, and the camera page
 * starts the permission activity. open resolves a route through Router and returns the intent the
 * application's shadow recorded; each test checks that intent's target and builds the page from
 * it. The main looper is idled after setup so that work posted during creation has run before the
 * started activities are read.
 */
package com.fenrozo.business.finger.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.permission.PermissionActivity;
import com.fenrozo.business.finger.guide.FingerGuidePortraitActivity;
import com.fenrozo.business.finger.word.page.FingerWordActivity;
import com.fenrozo.business.finger.word.page.S1FingerWordActivity;
import com.fenrozo.business.finger.word.side.S1FingerWordSideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.router.Router;

/** The finger word pages by their routes: a first look opens the direction guide, the camera page asks for the camera. */
@RunWith(RobolectricTestRunner.class)
public class FingerWordRoutesTest {

    private static Intent open(String route) {
        Application app = RuntimeEnvironment.getApplication();
        // Fails here if the router cannot open the route.
        assertTrue(Router.build(app, route).open());
        // The shadow application records the started intent instead of launching the page.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theS1WordPageFirstShowsTheWordGuideWhoseButtonClosesIt() {
        Intent started = open("//finger/s1/word");
        assertEquals(S1FingerWordActivity.class.getName(), started.getComponent().getClassName());
        S1FingerWordActivity page = Robolectric.buildActivity(S1FingerWordActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The guide is started for a result from the page, so it is recorded on the page's shadow.
        ShadowActivity.IntentForResult guide = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FingerGuidePortraitActivity.class.getName(), guide.intent.getComponent().getClassName());
        // extra_guide_type reads 0 when absent, so a 1 proves the page set it. The side page below
        // sets 2.
        assertEquals(1, guide.intent.getIntExtra("extra_guide_type", 0));

        FingerGuidePortraitActivity guidePage = Robolectric.buildActivity(FingerGuidePortraitActivity.class, guide.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView learn = guidePage.findViewById(R.id.videoguide_btn_learn);
        // For guide type 1 the learn button carries the word-guide hint string.
        assertEquals(guidePage.getString(R.string.finger_guide_word_hint), learn.getText().toString());
        learn.performClick();
        // Clicking the button finishes the guide page.
        assertTrue(guidePage.isFinishing());
    }

    @Test
    public void theSideWordPageShowsTheSideGuide() {
        Intent started = open("//finger/s1/side_word");
        assertEquals(S1FingerWordSideActivity.class.getName(), started.getComponent().getClassName());
        S1FingerWordSideActivity page = Robolectric.buildActivity(S1FingerWordSideActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult guide = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FingerGuidePortraitActivity.class.getName(), guide.intent.getComponent().getClassName());
        assertEquals(2, guide.intent.getIntExtra("extra_guide_type", 0));
    }

    @Test
    public void theCameraWordPageAsksForTheCamera() {
        Intent started = open("//finger/word");
        assertEquals(FingerWordActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(FingerWordActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application's shadow, where the started intent is recorded.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
    }
}
