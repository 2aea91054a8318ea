/*
 * Walks the friends flow from end to end. The router starts the list activity, a tap on its search
 * button starts the search activity, and a code search there ends in the FAIL state. Each activity
 * is built by Robolectric from the intent the previous step started. The main looper is idled
 * after each step so posted UI work has run before the asserts.
 */
package com.fenrozo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

/** The friends pages: the list (//classmate/classmate_list_activity) and the search it opens. */
@RunWith(RobolectricTestRunner.class)
public class ClassmateRoutesTest {

    @Test
    public void theListOpensTheSearchWhichShowsItsFooterWhenNoServerAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // open() returns true when the route resolves. The router was given the application, so
        // the started intent is read from the application's shadow rather than from an activity's.
        assertTrue(Router.build(app, "//classmate/classmate_list_activity").open());
        Intent listIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassmateListActivity.class.getName(), listIntent.getComponent().getClassName());
        ClassmateListActivity list = Robolectric.buildActivity(ClassmateListActivity.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        list.findViewById(R.id.fbtn_search_short_id).performClick();
        Intent searchIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FriendSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        // The search page receives the list route as its origin in the "from_page" extra.
        assertEquals("//classmate/classmate_list_activity", searchIntent.getStringExtra("from_page"));

        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class, searchIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = search.findViewById(R.id.friend_get_hint);
        // The hint shows before any search; the later check that it is GONE proves the failed
        // search hid it.
        assertEquals(View.VISIBLE, hint.getVisibility());
        ((EditText) search.findViewById(R.id.et_shortid_input)).setText("12345");
        search.findViewById(R.id.tv_find_shortid).performClick();
        // The search runs off the main thread; no server answers it, so it fails.
        for (int i = 0; i < 100 && search.getViewModel().getState().getValue() != FriendSearchViewModel.LoadState.FAIL; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FriendSearchViewModel.LoadState.FAIL, search.getViewModel().getState().getValue());
        assertEquals(View.GONE, hint.getVisibility());
        RecyclerView results = search.findViewById(R.id.rv_friend_list);
        // The failure is shown as a footer on the results adapter; the cast relies on the list
        // using a BaseQuickAdapter.
        assertTrue(((BaseQuickAdapter<?, ?>) results.getAdapter()).hasFooterLayout());
    }
}
