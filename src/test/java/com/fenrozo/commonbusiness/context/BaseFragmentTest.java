/*
 * Adds a minimal BaseFragment to a FragmentActivity and checks its disposable bookkeeping. Adding
 * a disposable under a key that is already taken disposes the earlier one. Stopping the activity
 * disposes those still held, keyed or with an empty key. It also checks that requireLoad throws
 * when no load target view is supplied.
 */
package com.fenrozo.commonbusiness.context;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class PlainPage extends BaseFragment {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void keyedDisposableReplacesTheLastOneAndStopDisposesTheRest() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PlainPage page = new PlainPage();
        // commitNow runs the transaction synchronously, so the page is attached and created before
        // requireLoad runs.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        try {
            page.requireLoad();
            fail("a page without a load target view has no load view");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("obtainLoadTargetView"));
        }

        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        Disposable unkeyed = Disposables.empty();
        page.addDisposable("load", first);
        // Same key as first, so first is disposed as soon as second replaces it.
        page.addDisposable("load", second);
        // An empty key is accepted too; the test only checks that stopping disposes it.
        page.addDisposable("", unkeyed);
        assertTrue(first.isDisposed());
        assertFalse(second.isDisposed());

        // The page follows the activity to stop, and by then both disposables still held must be
        // disposed.
        controller.pause().stop();
        assertTrue(second.isDisposed());
        assertTrue(unkeyed.isDisposed());
    }
}
