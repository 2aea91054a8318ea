/*
 * Opens the no-result container fragment from a BehaviorConfig. The host activity is not finishing
 * after the fragment opens; a click on the retake button must finish it.
 */
package com.cyrerio.photosearchbiz.pagesearch.questioncard.container;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cyrerio.photosearchbiz.pagesearch.questioncard.behavior.BehaviorConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoResultContainerFragmentTest {

    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The Material Components theme is set so the fragment's Material views can inflate in
        // this plain activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        return activity;
    }

    @Test
    public void opensWithItsConfigAndRetakeFinishesTheHost() {
        FragmentActivity activity = host();
        // All eight arguments are positional, including the collapsed bottom-sheet state and the
        // float values 0.3, 0.5 and 0.9. The test only checks that the fragment opens with them.
        BehaviorConfig config = new BehaviorConfig(true, BottomSheetBehavior.STATE_COLLAPSED, 0.3f, 0.5f, 0.9f, false, true, true);
        NoResultContainerFragment page = NoResultContainerFragment.Companion.newInstance(config);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        // performClick returns true only when a click listener ran, so this assertion also checks
        // that the retake view has a listener.
        assertTrue(page.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_tv_retake).performClick());
        assertTrue(activity.isFinishing());
    }
}
