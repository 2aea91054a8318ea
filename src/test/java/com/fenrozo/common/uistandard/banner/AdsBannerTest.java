/*
 * Checks, under Robolectric, how AdsBanner wraps a PagerSource in its SafeViewPager and its
 * indicator row. With several ads, the pager holds a copy of the last ad before the first and a
 * copy of the first ad after the last. It opens on the first real ad and gets one indicator dot
 * per ad. A single ad gets no copies and no dots. Each test builds a fresh banner on the
 * application context and reads the pager and the indicator row back by resource id.
 */
package com.fenrozo.common.uistandard.banner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.uistandard.viewpager.SafeViewPager;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.antishake.pager.PagerSource;

@RunWith(RobolectricTestRunner.class)
public class AdsBannerTest {

    /**
     * Builds a source of count TextViews whose text carries their position, so a page shows which
     * ad it is. The destroy and select callbacks do nothing, because the tests only read counts
     * and positions.
     */
    private static PagerSource ads(Context context, int count) {
        return new PagerSource() {
            @NotNull
            @Override
            public View createView(int position) {
                TextView view = new TextView(context);
                view.setText("ad " + position);
                return view;
            }

            @Override
            public void destroyView(@NotNull ViewGroup container, int position) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public int getCount() {
                return count;
            }
        };
    }

    @Test
    public void severalAdsLoopWithACopyAtEachEndAndOneDotEach() {
        Context context = RuntimeEnvironment.getApplication();
        AdsBanner banner = new AdsBanner(context);
        banner.setAdapter(ads(context, 3));

        // For 3 ads the pager count is 3 + 2 copies = 5, and current item 1 maps back to real
        // position 0.
        SafeViewPager pager = banner.findViewById(R.id.view_pager);
        // [ad 2, ad 0, ad 1, ad 2, ad 0]: the pager starts on the first real ad.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, banner.getCurRealPosition());
        assertEquals(3, ((LinearLayout) banner.findViewById(R.id.ll_indicator)).getChildCount());
    }

    @Test
    public void eachPagerPageGivesItsOwnAdIndex() {
        Context context = RuntimeEnvironment.getApplication();
        AdsBanner banner = new AdsBanner(context);
        banner.setAdapter(ads(context, 3));

        // [ad 2, ad 0, ad 1, ad 2, ad 0]: the page at index 2 shows ad 1, its leading copy ad 2.
        SafeViewPager pager = banner.findViewById(R.id.view_pager);
        // Passing false moves the pager at once without a scroll animation, so getCurRealPosition
        // can be read right after each call.
        pager.setCurrentItem(2, false);
        assertEquals(1, banner.getCurRealPosition());
        pager.setCurrentItem(0, false);
        // Index 0 is the leading copy of the last ad, so its real position is count - 1 = 2.
        assertEquals(2, banner.getCurRealPosition());
    }

    @Test
    public void aSingleAdHasNoCopiesAndNoDots() {
        Context context = RuntimeEnvironment.getApplication();
        AdsBanner banner = new AdsBanner(context);
        banner.setAdapter(ads(context, 1));

        // With a single ad the pager count equals the ad count, 1, and the indicator row stays
        // empty.
        SafeViewPager pager = banner.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, ((LinearLayout) banner.findViewById(R.id.ll_indicator)).getChildCount());
    }
}
