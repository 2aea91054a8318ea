/*
 * Follows the book-adding dialog from the shelf. The companion start method launches it from a
 * BookshelfActivity, and the test builds the dialog from that started intent. It then checks that
 * the series-selection fragment is attached under the "book_series_select" tag. Finally it waits
 * for the series load to end in RefreshFailed and checks that the retry text is visible.
 */
package com.fenrozo.business.bralarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.bralarix.fragment.BookSeriesSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bookshelf.BookListState;

@RunWith(RobolectricTestRunner.class)
public class BookAddingDialogActivityTest {

    @Test
    public void shelfStartsTheDialogAndItsSeriesListFailsToRetry() throws Exception {
        // The shelf opens the dialog for a result, the way its empty state's add button does.
        BookshelfActivity shelf = Robolectric.buildActivity(BookshelfActivity.class).setup().get();
        // 1001 is the request code. The start goes through the shelf activity, so the intent is
        // read from that activity's shadow.
        BookAddingDialogActivity.Companion.start(shelf, 1001);
        Intent started = shadowOf(shelf).getNextStartedActivity();
        assertEquals(BookAddingDialogActivity.class.getName(), started.getComponent().getClassName());

        // The intent is passed to buildActivity so the dialog sees the same extras the shelf gave
        // it.
        BookAddingDialogActivity dialog = Robolectric.buildActivity(BookAddingDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getSupportFragmentManager().findFragmentByTag("book_series_select") instanceof BookSeriesSelectFragment);

        // With no server the series list fails; the page then offers a retry.
        for (int i = 0; i < 100 && dialog.getViewModel().getBookSeriesLoadState().getValue().getState() != BookListState.RefreshFailed; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BookListState.RefreshFailed, dialog.getViewModel().getBookSeriesLoadState().getValue().getState());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_book_series_retry).getVisibility());
    }
}
