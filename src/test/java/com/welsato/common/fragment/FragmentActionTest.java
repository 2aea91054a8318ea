/*
 * Tests the Kotlin fragment(activity) builder from Java: a fragment set on the action is committed
 * into the activity's content container and returned, and a second request for the same fragment
 * name too soon after the first is reported to ErrorDispatcher's handlers rather than committed.
 * The recorder is added to that static handler list only by the test that needs it, and tearDown
 * takes it out so it cannot collect errors in later tests.
 */
package com.welsato.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.fragment.commit.ErrorDispatcher;
import app.fragment.commit.ErrorHandler;
import app.fragment.commit.FragmentActionsKt;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FragmentActionTest {

    private final List<FragmentException> errors = new ArrayList<>();
    /**
     * Records each FragmentException it is given and returns true.
     */
    private final ErrorHandler recorder = error -> {
        errors.add(error);
        return true;
    };

    @After
    public void tearDown() {
        ErrorDispatcher.handlers.remove(recorder);
    }

    /**
     * Java lambdas for the Kotlin builder block must return Unit.INSTANCE explicitly.
     */
    private static Fragment show(FragmentActivity activity, Fragment fragment) {
        return FragmentActionsKt.fragment(activity, action -> {
            action.setFragment(fragment);
            return Unit.INSTANCE;
        });
    }

    /**
     * Names the fragment by class name instead of passing an instance, which is the path the
     * repeat check is tested on.
     */
    private static Fragment showByName(FragmentActivity activity, String fragmentName) {
        return FragmentActionsKt.fragment(activity, action -> {
            action.setFragmentName(fragmentName);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void fragmentActionCommitsTheFragmentIntoTheActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();

        Fragment shown = show(activity, home);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(home, shown);
        // The fragment lands in android.R.id.content, the activity's root content view.
        assertSame(home, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertTrue(home.isAdded());
    }

    @Test
    public void sameFragmentAgainTooSoonIsReportedAndNotCommittedTwice() {
        ErrorDispatcher.handlers.add(recorder);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment first = showByName(activity, Fragment.class.getName());
        shadowOf(Looper.getMainLooper()).idle();

        // Within 350 ms the same fragment is not committed again; the caller gets the first one.
        Fragment second = showByName(activity, Fragment.class.getName());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof FragmentRepeatException);
        assertSame(first, second);
        // Only the first commit reached the fragment manager.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
