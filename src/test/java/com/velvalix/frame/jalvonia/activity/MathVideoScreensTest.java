/*
 * Exercises the knowledge video screens through Robolectric. The first test follows the path from
 * the caller to the list page, then to a row, then to the player, checking the title, url and type
 * that each intent carries. The second test pauses the list page twice and checks that time
 * counted by DurationUtil is not counted twice.
 */
package com.velvalix.frame.jalvonia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.Knowledges;

import app.jalvonia.core.base.util.DurationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MathVideoScreensTest {

    /** The click-read page's knowledge button opens the list (launch), a row click opens the player (start2). */
    @Test
    public void theKnowledgeListOpensAndItsRowOpensThePlayer() {
        // The click-read page (an activity) is the caller.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // One knowledge item whose name becomes the player title and whose resource becomes the
        // player url.
        ArrayList<Knowledges> list = new ArrayList<>();
        Knowledges k = new Knowledges();
        k.setName("认识图形");
        k.setResource("video-42");
        list.add(k);
        // `launch` only starts the list page from the caller; the started intent is taken from the
        // caller's shadow below.
        MathVideoListActivity.launch(app, list, "知识讲解", 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MathVideoListActivity.class.getName(), started.getComponent().getClassName());

        // Building the page from the started intent passes the title, list and type extras on to
        // it.
        MathVideoListActivity page = Robolectric.buildActivity(MathVideoListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, page.getLifecycle().getCurrentState());
        assertEquals("知识讲解", page.titleView.getText().toString());
        // The RecyclerView only creates row views once measured and laid out; without this,
        // `getChildAt(0)` would be null.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        page.recyclerView.getChildAt(0).findViewById(R.id.iv_video_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent player = shadowOf(page).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(PRPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player's "url" extra is the knowledge resource, and its "type" is the 1 passed to
        // `launch`.
        assertEquals("video-42", player.getStringExtra("url"));
        assertEquals(1, player.getIntExtra("type", -1));

        ActivityController<PRPlayerActivity> controller = Robolectric.buildActivity(PRPlayerActivity.class, player).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PRPlayerActivity playerPage = controller.get();
        assertEquals(Lifecycle.State.RESUMED, playerPage.getLifecycle().getCurrentState());
        // The player title is the knowledge name from the list row.
        assertEquals("认识图形", playerPage.title);
        assertNotNull(playerPage.videoPlayer);
        // Runs the player through pause, stop and destroy so its video player is torn down at the
        // end.
        controller.pause().stop().destroy();
    }

    /** A pause counts the time since the latest resume, so a second pause adds only what followed it. */
    @Test
    public void aSecondPauseAddsOnlyTheTimeSinceTheLastResume() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MathVideoListActivity.launch(app, new ArrayList<>(), "知识讲解", 1);
        ActivityController<MathVideoListActivity> controller = Robolectric.buildActivity(MathVideoListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Moving `resumeTime` back 10 000 ms makes the page seem to have been resumed 10 s ago.
        controller.get().resumeTime -= 10_000;
        controller.pause().resume().pause();
        // The first pause adds about 10 000 ms and the second adds only the short time since the
        // resume. If the second also counted from the old resume, the total would be at least 20
        // 000, so the 15 000 limit catches it.
        assertTrue(DurationUtil.get(controller.get()) < 15_000);
    }
}
