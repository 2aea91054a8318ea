/*
 * Robolectric tests that drive the real MainActivity to the feedback page and check its submit
 * rules, its character counter and its image grid. The shared entry point is openFeedback. It sets
 * the skip-grade flag, builds the activity, selects the tab at index 2 and clicks the feedback
 * row. It then asserts that the NavController is on feedbackFragment, and it leaves main and nav
 * set for the test. The main looper is idled after each UI step so that posted navigation and list
 * updates run before the assertions.
 */
package com.belnodex.edu.ei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.utils.EventHostPrefs;
import com.belnodex.edu.ei.views.GridImagePicker;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The feedback page opens from the mine tab, counts the typed words and refuses too short a text. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    /**
     * Both fields are filled only by openFeedback, so every test has to call it first.
     */
    private MainActivity main;
    private NavController nav;

    private void openFeedback() {
        // The flag is written before the activity is built, so setup already sees it. The profile
        // test that leaves this step out has to pick a grade first.
        EventHostPrefs.INSTANCE.putBoolean("ei:key_skip_select_grade", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(2).select();
        // Idling runs the tab switch's pending work before tvMineFeedback is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvMineFeedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tests read the destination from the NavHostFragment in ftNavHost rather than from
        // the visible views. The title check then confirms that the page itself is showing.
        nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
        assertEquals(R.id.feedbackFragment, nav.getCurrentDestination().getId());
        assertEquals("意见反馈", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void tooShortFeedbackIsNotSent() {
        openFeedback();

        // With nothing typed, the submit button shows the empty toast. getTextOfLatestToast
        // reports only the most recent toast.
        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.toast_feedback_is_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.etFeedback)).setText("不好");
        // The two typed characters show as "2/200". The counter updates on setText alone, with no
        // looper idle needed.
        assertEquals("2/200", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());
        main.findViewById(R.id.btnSubmit).performClick();
        // The text is not empty but is still too short, so it gets its own toast and is not sent.
        assertEquals(main.getString(R.string.toast_feedback_too_short), ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the page on feedbackFragment.
        assertEquals(R.id.feedbackFragment, nav.getCurrentDestination().getId());
    }
    @Test
    public void aPictureChosenInThePickerShowsInTheGrid() throws Exception {
        openFeedback();
        // A real 64x48 JPEG is written to the cache so that the grid's stored image has a byte
        // length to compare against.
        File photo = new File(main.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridImagePicker grid = main.findViewById(R.id.imageGrid);
        // While the grid holds no images, position 0 is the add cell.
        RecyclerView.ViewHolder addMore = grid.findViewHolderForAdapterPosition(0);

        // The add cell opens the picker screen, which asks the system's chooser; the user chooses the photo.
        addMore.itemView.performClick();
        // getNextStartedActivity takes the intent that the add cell started. The picker class is
        // then loaded by its component name, so the test never names that class.
        Intent toPicker = shadowOf(main).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(toPicker.getComponent().getClassName()).asSubclass(Activity.class), toPicker).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        // The chooser's request is answered with RESULT_OK and a file Uri of the photo. The picker
        // is expected to finish on this answer.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to main together with the original
        // intent, as onActivityResult would receive them.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, grid.getAllImages().size());
        // The stored path points to a file of the same length as the photo.
        assertEquals(photo.length(), new File(grid.getAllImages().get(0)).length());
        // Two adapter items: the single image plus the add cell.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aSecondTapOnTheDeleteCrossWhileTheCellIsLeavingRemovesNothingMore() {
        openFeedback();
        GridImagePicker grid = main.findViewById(R.id.imageGrid);
        // The files are never written. Only their paths go into the grid.
        grid.addImage(new File(main.getCacheDir(), "a.jpg").getPath());
        grid.addImage(new File(main.getCacheDir(), "b.jpg").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        View delete = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete);

        // Both clicks land before the looper runs. The second one hits a cell that is already
        // being removed and must not take the next image as well, which is why one of the two
        // images remains.
        delete.performClick();
        delete.performClick();

        assertEquals(1, grid.getAllImages().size());
    }
}
