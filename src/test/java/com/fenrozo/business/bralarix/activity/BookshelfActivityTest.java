/*
 * Opens the shelf through the "//tap_read/book_list" route and builds the activity from the
 * started intent. It waits for the fragment's first refresh to end and requires a RefreshError,
 * then checks that the empty-state title is on screen. Last, it taps the top bar's edit button and
 * expects the view model's editing flag to turn TRUE. showsText does the on-screen text check by
 * searching the fragment's view tree.
 */
package com.fenrozo.business.bralarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.bralarix.fragment.BookshelfFragment;
import com.fenrozo.business.bralarix.viewmodel.BookshelfViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class BookshelfActivityTest {

    /**
     * Depth-first search of the view tree. It returns true at the first TextView that isShown
     * (visible, with every ancestor visible and attached) and whose text equals the given string
     * exactly. For a ViewGroup it recurses into each child in index order, stopping at the first
     * match, and returns false when nothing matches. contentEquals compares against the
     * CharSequence, so styled text matches by its characters alone.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bookListRouteOpensTheShelfAndItsFirstLoadEndsEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.route(app, "//tap_read/book_list").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BookshelfActivity.class.getName(), started.getComponent().getClassName());
        BookshelfActivity screen = Robolectric.buildActivity(BookshelfActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A static accessor that takes the activity and returns the shelf fragment it hosts.
        BookshelfFragment shelf = BookshelfActivity.getBookshelfFragment(screen);
        assertTrue(shelf.isAdded());
        // With no server the first page fails; the shelf then shows its empty state.
        BookshelfViewModel model = shelf.getViewModel();
        // The wait ends on either RefreshError or RefreshFailed, so whichever state the failed
        // load produces stops the loop early. The assert below accepts only RefreshError, and its
        // message prints the actual state when that check fails.
        for (int i = 0; i < 100 && !(model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshError
                || model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshFailed); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(model.getRefreshState().getValue()),
                model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshError);
        // Searches only the fragment's view, and takes the title from the string resource so the
        // check follows whatever text the resource holds.
        assertTrue(showsText(shelf.requireView(), screen.getString(R.string.bralarix_bookshelf_empty_title)));

        // The top bar's edit button switches the shelf's edit mode.
        screen.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click is handled by the activity's top bar, but the flag checked is on the
        // fragment's view model, so the two share editing state through it.
        assertEquals(Boolean.TRUE, model.getEditing().getValue());
    }
}
