package com.belnodex.edu.ei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

/** The feedback page opens from the mine tab, counts the typed words and refuses too short a text. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void tooShortFeedbackIsNotSent() {
        EventHostPrefs.INSTANCE.putBoolean("ei:key_skip_select_grade", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvMineFeedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
        assertEquals(R.id.feedbackFragment, nav.getCurrentDestination().getId());

        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.toast_feedback_is_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.etFeedback)).setText("不好");
        assertEquals("2/200", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());
        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.toast_feedback_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.feedbackFragment, nav.getCurrentDestination().getId());
    }
}
