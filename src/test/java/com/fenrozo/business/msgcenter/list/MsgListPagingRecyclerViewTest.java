/*
 * Drives the paging guard of MsgListPagingRecyclerView by calling loadMore on its adapter, which
 * after setAdapter is a PagingAdapterDecorator (hence the cast). Each direction that gets through
 * is recorded by the paging listener. list() calls setPagingState(false, true); in these tests
 * direction 1 is then ignored and direction 2 is served. onPagingFinished and onNoMore change
 * whether the next direction 2 request goes out.
 */
package com.fenrozo.business.msgcenter.list;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingAdapterDecorator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgListPagingRecyclerViewTest {

    private static MsgListPagingRecyclerView list(List<Integer> pagedDirections) {
        Application app = RuntimeEnvironment.getApplication();
        MsgListPagingRecyclerView list = new MsgListPagingRecyclerView(app);
        list.setAdapter(new MsgAdapter());
        list.setOnPagingListener((view, direction) -> pagedDirections.add(direction));
        list.setPagingState(false, true);
        // The layout pass creates the item views, so the footer can later be found through the
        // layout manager.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aPageIsAskedOnceWhileItLoadsAndAgainAfterItFinished() {
        List<Integer> paged = new ArrayList<>();
        MsgListPagingRecyclerView list = list(paged);
        PagingAdapterDecorator decorator = (PagingAdapterDecorator) list.getAdapter();

        decorator.loadMore(list, 2);
        // The second request comes while the first is still loading, so it is dropped and the
        // count stays 1.
        decorator.loadMore(list, 2);
        assertEquals(1, paged.size());

        // Finishing page 2 clears the loading state, so the next request is recorded, again as
        // direction 2.
        list.onPagingFinished(2);
        decorator.loadMore(list, 2);
        assertEquals(2, paged.size());
        assertEquals(Integer.valueOf(2), paged.get(1));
    }

    @Test
    public void upwardPagingIsOffAndNoMoreShowsTheFooterTip() {
        List<Integer> paged = new ArrayList<>();
        MsgListPagingRecyclerView list = list(paged);
        PagingAdapterDecorator decorator = (PagingAdapterDecorator) list.getAdapter();

        // Direction 1 is disabled by setPagingState(false, true) in list(), so nothing is
        // recorded.
        decorator.loadMore(list, 1);
        assertEquals(0, paged.size());

        // After onNoMore(2), direction 2 requests are dropped too.
        list.onNoMore(2);
        decorator.loadMore(list, 2);
        assertEquals(0, paged.size());
        // The footer is the decorator's last position, getItemCount() - 1. It must be visible with
        // the no-more-data tip.
        View footer = list.getLayoutManager().findViewByPosition(decorator.getItemCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feed_footer_no_more_data),
                ((TextView) footer.findViewById(R.id.tv_tip)).getText().toString());
    }
}
