/*
 * Drives the search-mode chooser through its setters and its view pager. A mode set from code
 * moves the pager and reaches the listener once, a locked chooser takes no touch, and a second
 * list rebinds pages already built. The first two tests use a detached view that is measured and
 * laid out by hand. The third puts the view in an activity window and drains the main looper so
 * the pager builds its pages.
 */
package com.bytedance.uikit.choosemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.search.mode.SearchType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseSearchModeViewTest {

    private ChooseSearchModeView modeView() {
        // The AppCompat light theme wraps the application context so the view's themed attributes
        // resolve. The three items take pager positions 0, 1 and 2 in list order, so PAGE_CORRECT
        // is position 2.
        ChooseSearchModeView view = new ChooseSearchModeView(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        view.setData(Arrays.asList(
                new ChooseSearchModeView.ModeItem(SearchType.PAGE_SEARCH, "page", true),
                new ChooseSearchModeView.ModeItem(SearchType.ITEM_SEARCH, "item", false),
                new ChooseSearchModeView.ModeItem(SearchType.PAGE_CORRECT, "correct", false)));
        // An exact 900 by 200 measure and layout gives the pager a size without a window, so it
        // can take page changes and touch events.
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 900, 200);
        return view;
    }

    @Test
    public void choosingAModeMovesThePagerAndTellsTheListener() {
        ChooseSearchModeView view = modeView();
        List<SearchType> chosen = new ArrayList<>();
        view.setModeSelectListener((i, item) -> chosen.add(item.getMode()));

        view.setSearchMode(SearchType.PAGE_CORRECT);

        assertEquals(2, view.viewPager.getCurrentItem());
        // The page change reports the mode once.
        assertEquals(Arrays.asList(SearchType.PAGE_CORRECT), chosen);
    }

    @Test
    public void aLockedPagerTakesNoSwipe() {
        ChooseSearchModeView view = modeView();
        view.setModeLocked(true);

        // A down event at the centre of the 900 by 200 view, (450, 100). Both the pager's touch
        // path and its intercept path must return false while the chooser is locked.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 450, 100, 0);
        assertFalse(view.viewPager.onTouchEvent(down));
        assertFalse(view.viewPager.onInterceptTouchEvent(down));
    }

    @Test
    public void aSecondListReplacesTheTextAndBadgeOfPagesAlreadyShown() {
        // The pager builds its pages only once it is in a window.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChooseSearchModeView view = new ChooseSearchModeView(activity);
        activity.setContentView(view);
        view.setData(Arrays.asList(
                new ChooseSearchModeView.ModeItem(SearchType.PAGE_SEARCH, "page", true),
                new ChooseSearchModeView.ModeItem(SearchType.ITEM_SEARCH, "item", false)));
        shadowOf(Looper.getMainLooper()).idle();

        view.setData(Arrays.asList(
                new ChooseSearchModeView.ModeItem(SearchType.ITEM_SEARCH, "item", false),
                new ChooseSearchModeView.ModeItem(SearchType.PAGE_SEARCH, "page", true)));
        shadowOf(Looper.getMainLooper()).idle();

        // Pages are looked up by their position tag. Position 0 showed "page" after the first list
        // and must show the second list's text once the rebind has run.
        BadgeTextView first = (BadgeTextView) view.viewPager.findViewWithTag(Integer.valueOf(0));
        assertEquals("item", first.getText().toString());
        assertTrue(first.getShowBadge());
    }
}
