/*
 * Keeps a pair of tab layouts in step with the scroll position of a scroll view that pins a
 * mounted view at its top. bindTabLayouts copies the hidden layout's tabs into the mounted one and
 * mounts the views. When there is more than one tab, it links both layouts to a list of anchor
 * views, one per tab index. Once linked, picking a tab smooth-scrolls its anchor to just below the
 * mounted view, and scrolling selects the tab whose anchor crosses the mounted view's bottom edge.
 * A change in the mounted view's visibility copies the selection to the layout that scrolling will
 * update next, and reset undoes the whole binding before reuse.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import com.fenrozo.business.valnetro.widget.detailcard.DictionaryDetailCard;
import com.fenrozo.common.utility.context.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mount DetailCard to ScrollView and lock DetailCard when show to top of screen.
 * <p>Bind external TabLayout handles it's mount and unmount behavior.
 */
public final class TabMountedScrollView extends MountedScrollView {
    /**
     * Set only by linkTabLayouts and nulled by reset, so it stays null while the layouts are
     * unlinked.
     */
    public DictionaryTabLayout mountedTabLayout;
    public DictionaryTabLayout hiddenTabLayout;
    /**
     * Gates scroll-driven tab selection and visibility syncing; it is set only after both layouts
     * and the anchors are in place.
     */
    public boolean tabsLinked;
    /**
     * Parallel to the tab indexes: anchorViews.get(i) is the section that tab i scrolls to and
     * that selects tab i when visible.
     */
    public final List<View> anchorViews = new ArrayList<>();
    /**
     * One listener instance is shared by both layouts, so a tab picked on either one scrolls the
     * same content. Reselecting scrolls again, and an index with no anchor is passed on as null,
     * which scrollToView ignores.
     */
    public final DictionaryTabLayout.OnTabChangeListener tabListener = new DictionaryTabLayout.OnTabChangeListener() {
        @Override
        public void onTabUnselected(@NotNull DictionaryTab tab, int index) {
        }

        @Override
        public void onTabReselected(@NotNull DictionaryTab tab, int index) {
            onTabSelected(tab, index);
        }

        @Override
        public void onTabSelected(@NotNull DictionaryTab tab, int index) {
            scrollToView(index >= 0 && index < anchorViews.size() ? anchorViews.get(index) : null);
        }
    };

    @JvmOverloads
    public TabMountedScrollView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public TabMountedScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public TabMountedScrollView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The setFillViewport override below forces true whatever value is passed.
        setFillViewport(true);
    }

    /**
     * Mount {@code mountedView} and bind correlated TabLayouts, the standard is:
     * - {@code mountedTabLayout} copied from {@code hiddenTabLayout}
     *
     * @param mountedView view to mount
     * @param mountedTabLayout corresponding TabLayout to {@code hiddenTabLayout}
     * @param hiddenTabLayout corresponding TabLayout to {@code mountedView}
     * @param anchorViewList anchor views to locate dicts
     */
    public final void bindTabLayouts(
            @NotNull View mountedView,
            @NotNull View hiddenView,
            @NotNull DictionaryTabLayout mountedTabLayout,
            @NotNull DictionaryTabLayout hiddenTabLayout,
            @NotNull List<? extends View> anchorViewList) {
        // Tabs are copied before linking so both layouts have the same tab count and indexes line
        // up with anchorViewList. With zero or one tab nothing is linked: no listener is added and
        // scrolling never changes the selection.
        mountedTabLayout.copyTabsFrom(hiddenTabLayout);
        mount(mountedView, hiddenView);
        if (hiddenTabLayout.getTabCount() > 1) {
            linkTabLayouts(mountedTabLayout, hiddenTabLayout, anchorViewList);
        }
        // Posted rather than called directly because padDetailCard reads getHeight() values, which
        // are zero before layout; if every child height is still zero it returns without changing
        // anything.
        post(() -> padDetailCard());
    }

    @Override
    public void reset() {
        super.reset();
        // Listeners and tabs are removed while the fields still point at the layouts; the fields
        // are nulled only afterwards.
        resetTabLayout(mountedTabLayout);
        resetTabLayout(hiddenTabLayout);
        mountedTabLayout = null;
        this.hiddenTabLayout = null;
        anchorViews.clear();
        tabsLinked = false;
    }

    @Override
    public void onMountedVisibilityChanged() {
        super.onMountedVisibilityChanged();
        if (tabsLinked) {
            // The source is the layout that scrolling kept up to date before the change: once the
            // mounted view is shown, the hidden layout. Otherwise the mounted layout.
            if (isMountedShown()) {
                copySelectedTab(hiddenTabLayout, mountedTabLayout);
            } else {
                copySelectedTab(mountedTabLayout, hiddenTabLayout);
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tabsLinked) {
            // Runs on every scroll step, so the highlighted tab follows the content continuously.
            selectVisibleTab();
        }
    }

    public final void linkTabLayouts(
            DictionaryTabLayout mountedTabLayout,
            DictionaryTabLayout hiddenTabLayout,
            List<? extends View> anchorViewList) {
        this.mountedTabLayout = mountedTabLayout;
        // Each layout is initialised right after it is stored. tabsLinked is set last, so scroll
        // callbacks never see it true while a layout or the anchors are missing.
        initTabLayout(mountedTabLayout);
        this.hiddenTabLayout = hiddenTabLayout;
        initTabLayout(hiddenTabLayout);
        setAnchorViews(anchorViewList);
        tabsLinked = true;
    }

    public final void initTabLayout(DictionaryTabLayout tabLayout) {
        // Removing before adding keeps a repeated link from registering tabListener twice.
        // selectTab(0) then starts the layout on its first tab.
        tabLayout.removeTabListener(tabListener);
        tabLayout.addTabListener(tabListener);
        tabLayout.selectTab(0);
    }

    public final void resetTabLayout(DictionaryTabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.removeTabListener(tabListener);
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
    }

    public final void setAnchorViews(List<? extends View> list) {
        anchorViews.clear();
        anchorViews.addAll(list);
    }

    /**
     * Scans the anchors in tab order and selects the first one that isAnchorVisible reports, on
     * whichever layout is currently active. If no anchor crosses the line, the current selection
     * is left unchanged.
     */
    public final void selectVisibleTab() {
        int size = anchorViews.size();
        for (int index = 0; index < size; index++) {
            if (isAnchorVisible(anchorViews.get(index))) {
                if (isMountedShown()) {
                    if (mountedTabLayout != null) {
                        mountedTabLayout.selectTab(index);
                    }
                } else {
                    if (hiddenTabLayout != null) {
                        hiddenTabLayout.selectTab(index);
                    }
                }
                return;
            }
        }
    }

    /**
     * An anchor counts as visible when the bottom edge of the mounted view falls within its
     * vertical span, top inclusive and bottom exclusive. For example, with that edge at y=300, an
     * anchor at 250 with height 100 matches (250 <= 300 < 350), but one starting at 310 does not.
     */
    public final boolean isAnchorVisible(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        if (getMountedViewAbsoluteY() + getMountedViewHeight() >= location[1]) {
            int[] locationAgain = new int[2];
            anchorView.getLocationInWindow(locationAgain);
            return getMountedViewAbsoluteY() + getMountedViewHeight() < locationAgain[1] + anchorView.getHeight();
        }
        return false;
    }

    public final void copySelectedTab(
            DictionaryTabLayout sourceTabLayout,
            DictionaryTabLayout replaceTabLayout) {
        // A null layout or an index of -1 (nothing selected) leaves the target untouched.
        // Otherwise both the selected index and the tab strip's own scroll offset are carried
        // over, so the two layouts look the same.
        Integer currTabIdx = sourceTabLayout != null ? sourceTabLayout.getCurrSelectedTabIdx() : null;
        if (currTabIdx != null && currTabIdx != -1) {
            int scrollX = sourceTabLayout.getScrollX();
            int scrollY = sourceTabLayout.getScrollY();
            if (replaceTabLayout != null) {
                replaceTabLayout.selectTab(currTabIdx);
                replaceTabLayout.scrollTo(scrollX, scrollY);
            }
        }
    }

    public final void scrollToView(View view) {
        if (view == null) return;
        smoothScrollTo(0, computeScrollOffset(view));
    }

    /**
     * Returns the scrollY that places the view's top just under the mounted view. For example, a
     * view at window y 900, this view at 100, mounted height 120 and scrollY 200 give 900 - 100 -
     * 120 + 200 = 880.
     */
    public final int computeScrollOffset(View view) {
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        int[] selfLocation = new int[2];
        getLocationInWindow(selfLocation);
        return viewLocation[1] - selfLocation[1] - getMountedViewHeight() + getScrollY();
    }

    @Override
    public void setFillViewport(boolean fillViewport) {
        super.setFillViewport(true);
    }

    /**
     * Works only when the first child is a ViewGroup whose last child is a DictionaryDetailCard;
     * any other structure returns early. Bottom padding is never set below 40dp.
     */
    public final void padDetailCard() {
        View firstChild = getChildAt(0);
        ViewGroup mountId = firstChild instanceof ViewGroup ? (ViewGroup) firstChild : null;
        if (mountId == null) return;
        View lastChild = mountId.getChildAt(mountId.getChildCount() - 1);
        DictionaryDetailCard card = lastChild instanceof DictionaryDetailCard ? (DictionaryDetailCard) lastChild : null;
        if (card == null) return;
        // 当卡片外内容不超过一屏高度或者只有一个tab时，来完成padding的计算
        // 只考虑单个tab的卡片高度
        int tabCount = card.getTabLayout().getTabCount();
        if (tabCount == 0 || tabCount == 1) {
            int childCount = mountId.getChildCount();
            int totalHeight = 0;
            for (int i = 0; i < childCount; i++) {
                totalHeight += ViewGroupKt.get(mountId, i).getHeight();
            }
            // A total of zero means no child has been laid out yet, so no padding is computed.
            if (totalHeight == 0) return;
            // The shortfall is added to the card's existing bottom padding. For example, height
            // 1000, children totalling 800 and padding 16 give 16 + 200 = 216.
            int lastViewHeight = getHeight() > totalHeight ? getHeight() - totalHeight : 0;
            int newPadding = card.getPaddingBottom() + lastViewHeight;
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            card.setPadding(
                    card.getPaddingLeft(),
                    card.getPaddingTop(),
                    card.getPaddingRight(),
                    Math.max(
                            newPadding,
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    40f,
                                    resources.getDisplayMetrics())));
        } else {
            ArrayList<View> dictionaryItemList = card.getItemViewList();
            if (dictionaryItemList.isEmpty()) return;
            View lastItem = dictionaryItemList.get(dictionaryItemList.size() - 1);
            if (lastItem == null) return;
            // With several tabs the padding is replaced, not added to, so the last item can scroll
            // up to just under the mounted view. For example, 1000 - 300 for the item - 120 for
            // the mounted view gives 580; a negative result is clamped to 0.
            int lastViewHeight = getHeight() - lastItem.getHeight();
            View mountedView = getMountedView();
            if (mountedView != null) {
                lastViewHeight -= mountedView.getHeight();
            }

            lastViewHeight = Math.max(lastViewHeight, 0);

            Resources resources = BaseApplication.Companion.getInstance().getResources();
            card.setPadding(
                    card.getPaddingLeft(),
                    card.getPaddingTop(),
                    card.getPaddingRight(),
                    Math.max(
                            lastViewHeight,
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    40f,
                                    resources.getDisplayMetrics())));
        }
    }
}
