/*
 * Shows page-mode question-card results by making one of four containers visible per state
 * (loading shimmer, card pager, error, no result) and hiding the rest. initWidget binds the views.
 * initViewCreated then passes the operation-container position and the search result to the view
 * model before it builds the pager. Page changes in the pager flow back into the view model's
 * resultCount. The tab strip is tied to the pager and scrolled to the initially selected index
 * once it has a valid layout.
 */
package com.cyrerio.photosearchbiz.pagesearch.questioncard.result

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.common4.AppUtils2
import app.common4.isVisible
import app.common4.ViewUtilsKt.setGone
import app.common4.ViewUtilsKt.setInvisible
import app.common4.ViewUtilsKt.setVisible
import app.search.mode.SearchMode
import app.search.track.SearchTracker
import app.util4.ScreenUtils
import com.bytedance.uikit.viewpager.SafeViewPager
import io.supercharge.shimmerlayout.ShimmerLayout
import com.bytedance.uikit.widgetlayout.layout.PageScrollTab
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.questioncard.result.BaseCardFragment

class PageResultFragment: BaseCardFragment(){

    override fun getLayoutId(): Int {
        return R.layout.page_fragment_page_result_card
    }

    override fun initWidget() {
        scrollTab = requireView().findViewById<PageScrollTab>(R.id.page_card_scroll_tab)
        questionItemViewPager = requireView().findViewById<SafeViewPager>(R.id.page_card_viewpager_card_container)
        cardContainer = requireView().findViewById<LinearLayout>(R.id.page_card_ll_root_container)
        loadingContainer = requireView().findViewById<ShimmerLayout>(R.id.page_loading_root_container)
        errorContainer = requireView().findViewById<FrameLayout>(R.id.page_error_fl_root_container)
        noResultContainer = requireView().findViewById<NestedScrollView>(R.id.page_no_result_scroll_root_container)
    }

    override fun onDestroyView() {
        // Clears the view models in this fragment's own store before the base teardown runs, so
        // they are released with the view instead of surviving into a later view of the same
        // fragment.
        viewModelStore.clear()
        super.onDestroyView()
    }

    /**
     * Stretches the error container from its current on-screen top to the bottom of the screen.
     * For example, a 2400 px screen with the container starting at y = 600 gives it a height of
     * 1800. It reads the live position, so the container must already be visible, as showFailUI
     * arranges.
     */
    private fun adjustFailedUiPosition() {
        val location = IntArray(2)
        errorContainer.getLocationOnScreen(location)
        val top = location[1]
        val screenHeight = ScreenUtils.getScreenHeight(AppUtils2.getAppContext())
        val params = errorContainer.layoutParams
        params.height = screenHeight - top
        errorContainer.layoutParams = params
    }

    override fun showFailUI() {
        setGone(loadingContainer)
        setGone(cardContainer)
        setGone(noResultContainer)
        setVisible(errorContainer)
        adjustFailedUiPosition()
    }

    override fun showContent() {
        setGone(loadingContainer)
        setVisible(cardContainer)
        setGone(noResultContainer)
        setGone(errorContainer)
    }

    override fun showNoResultUI() {
        setGone(loadingContainer)
        setGone(cardContainer)
        setVisible(noResultContainer)
        setGone(errorContainer)
    }

    /**
     * Only its first value of 0 sends the render event, so the question-card render is tracked at
     * most once per fragment instance.
     */
    var logCount = 0
    override fun showLoading() {
        if (logCount == 0) {
            logCount++
            SearchTracker.INSTANCE.onQuestionCardRender(SearchMode.PAGE_CORRECT)
        }
        // If loading is already shown, the visibility changes are skipped, so repeated calls do
        // nothing further.
        if (loadingContainer.isVisible()) {
            return
        }
        setVisible(loadingContainer)
        // INVISIBLE rather than GONE keeps the card container measured and holding its space while
        // loading is shown.
        setInvisible(cardContainer)
        setGone(errorContainer)
        setGone(noResultContainer)
    }

    /**
     * Applies the same loading layout as showLoading but never sends the render tracking event.
     */
    override fun showLoadingDataSuccess() {
        if (loadingContainer.isVisible()) {
            return
        }
        setVisible(loadingContainer)
        setInvisible(cardContainer)
        setGone(noResultContainer)
        setGone(errorContainer)
    }

    private fun initViewModel() {
        // Publishes the operation container view paired with its id, then feeds the search result
        // to the view model; initViewCreated runs both before initViewPager creates the adapter.
        questionCardService.layoutPositions.value =
            requireView().findViewById<FrameLayout>(R.id.page_card_fl_operation_container) to R.id.page_card_fl_operation_container
        questionCardViewModel.onSearchResult(imageSearchResultExtra)
    }

    private fun initViewPager() {
        questionItemAdapter = PageItemAdapter(
            childFragmentManager,
            fragments
        )
        questionItemAdapter.selectPage(initSelectedIndex)
        // Mirrors the selected page into resultCount, writing only when it is unset or holds a
        // different page.
        questionItemAdapter.setPageChangeListener { page: Int ->
            val cur = questionCardViewModel.resultCount.value
            if (cur == null || cur != page)
                questionCardViewModel.resultCount.value = page
        }
        questionItemViewPager.adapter = questionItemAdapter
        scrollTab.setViewPager(questionItemViewPager)
        // Automatic scrolling is turned off, and the initial index is scrolled to explicitly
        // below.
        scrollTab.enableAutoScrollToTarget = false
        // If the tab strip already has a valid layout, it scrolls now; otherwise the scroll waits
        // for its next layout pass.
        if (ViewCompat.isLaidOut(scrollTab) && !scrollTab.isLayoutRequested) {
            scrollTab.scrollToTarget(initSelectedIndex, -1, true)
        } else {
            scrollTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the initial scroll runs only once, on
                    // the first layout change.
                    view?.removeOnLayoutChangeListener(this)
                    scrollTab.scrollToTarget(initSelectedIndex, -1, true)
                }
            })
        }
    }

    override fun initViewCreated() {
        initViewModel()
        initViewPager()
    }


    companion object {
        const val TAG = "RenderTag_PageResultFragment"
        /**
         * Stores the result both in the arguments bundle and directly on the new instance, so the
         * instance has it without reading the bundle back.
         */
        fun newInstance(imageSearchResultExtra: ImageSearchResultExtra): PageResultFragment =
            PageResultFragment().apply {
                arguments = createArguments(imageSearchResultExtra)
                this.imageSearchResultExtra = imageSearchResultExtra
            }

        fun createArguments(imageSearchResultExtra: ImageSearchResultExtra): Bundle {
            return BaseCardFragment.buildArguments(imageSearchResultExtra)
        }
    }

}
