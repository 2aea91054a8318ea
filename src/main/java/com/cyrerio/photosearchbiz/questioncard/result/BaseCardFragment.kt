/*
 * Shows the question cards of one image search result in a pager with a scroll tab, and switches
 * between loading, no-result, failure and content views. On attach it takes the current search
 * extra from a shared holder and gets the card service and view model. If no extra is there, it
 * finishes the activity. After subclasses bind their views, it observes the view model. Each
 * search result rebuilds the item fragments from the first page, and each item fragment writes its
 * render state back into the view model's load state. That state drives the UI and the service's
 * result state. Page changes publish the selected item to the service's card action.
 */
package com.cyrerio.photosearchbiz.questioncard.result

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.common4.AppUtils2
import app.common4.isHasResult
import app.common4.isScreenPortrait
import k.q0.c.b.config.PhotoSearch
import app.feedback.callback.CurrentSearchResult
import app.feedback.callback.ResultListener
import app.gallery.thumb.TransitionMode
import app.gallery.thumb.ViewRectResolver
import app.questioncard.ui.QuestionCardFactory
import app.search.mode.SearchMode
import app.search.perf.ErrorType
import app.search.perf.PerfReporter
import app.search.result.SearchResult
import app.search.track.SearchTracker
import app.util4.AppLogger
import app.util4.ImageLoader
import app.util4.NetworkUtils
import com.bytedance.uikit.viewpager.SafeViewPager
import com.bytedance.uikit.widgetlayout.layout.PageScrollTab
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchItemV2` as ImageSearchItemV2
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchResult` as ImageSearchResult
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseFragment
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.questioncard.core.QuestionCardImpl
import com.cyrerio.photosearchbiz.questioncard.item.QuestionItemFragment
import com.cyrerio.photosearchbiz.questioncard.prview.PreviewActivity
import search.questioncard.status.LoadState
import search.questioncard.status.RenderState
import java.io.File

abstract class BaseCardFragment : BaseFragment() {

    /**
     * setSelectIndex checks whether this pager is initialized, so it can be called before the view
     * exists.
     */
    lateinit var questionItemViewPager: SafeViewPager
    lateinit var scrollTab: PageScrollTab
    /**
     * Rebuilt from scratch on every search result and read by pager position to find the selected
     * item. It is cleared in onDestroy.
     */
    val fragments = ArrayList<QuestionItemFragment>()
    lateinit var noResultContainer: View
    lateinit var loadingContainer: View
    lateinit var errorContainer: View
    /**
     * Set only by SUCCESS_LOAD_URL_FAIL and cleared by FAIL. It decides whether loadRetry reloads
     * the item web views or repeats the whole search.
     */
    private var questionDataLoadSuccessButWebLoadFail: Boolean = false
    var isScreenPortrait = true
    var initSelectedIndex = 0

    /**
     * Keeps RENDER_SUCCESS from reporting the render and publishing the page event more than once
     * per load. LOADING, SUCCESS_NO_RESULT and both failure states reset it.
     */
    private var isHasShowedContent = false

    lateinit var cardContainer: View

    lateinit var questionItemAdapter: QuestionItemAdapter

    /**
     * Replaced in initData by the shared extra. This default stays only when no extra was stored,
     * and in that case the activity is finishing.
     */
    var imageSearchResultExtra = ImageSearchResultExtra()
    private var fromSource: SearchMode = SearchMode.ITEM_SEARCH

    /**
     * Assigned in onAttach, so it is ready before any view callback uses it.
     */
    lateinit var questionCardService: QuestionCardImpl
    lateinit var questionCardViewModel: QuestionCardViewModel

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * This method must therefore run after onCreateView.
     */
    private fun listenViewModelData() {
        questionCardViewModel.loadState.observe(viewLifecycleOwner, Observer { status ->
            status?.let {
                AppLogger.INSTANCE.logDebug(TAG, "itemLoadingStatusLiveData   $it")
                when (it) {
                    RenderState.LOADING -> {
                        isHasShowedContent = false
                        showLoading()
                        onQuestionCardStateChange(LoadState.LOADING)
                    }
                    // Data has arrived but the web views have not rendered yet, so the service is
                    // still told LOADING.
                    RenderState.LOAD_DATA_SUCCESS -> {
                        showLoadingDataSuccess()
                        onQuestionCardStateChange(LoadState.LOADING)
                    }
                    // Every item fragment can report RENDER_SUCCESS. With three items, showContent
                    // runs three times, but the render report and page event run only on the first
                    // call, until a reset state arrives.
                    RenderState.RENDER_SUCCESS -> {
                        showContent()
                        if (isHasShowedContent) {
                            return@Observer
                        }
                        isHasShowedContent = true
                        SearchTracker.INSTANCE.reportQuestionCardRender(
                            imageSearchResultExtra.fromSource,
                            true,
                            imageSearchResultExtra.searchId,
                            null,
                            null
                        )
                        onQuestionCardStateChange(LoadState.SUCCESS)
                        // Announces the page that is already showing, because no page selection
                        // event occurs until the user or code changes pages.
                        onPageChangedEvent(
                            questionItemViewPager.currentItem,
                            fragments.getOrNull(questionItemViewPager.currentItem)?.getImageSearchItem()
                        )
                    }

                    RenderState.SUCCESS_NO_RESULT -> {
                        isHasShowedContent = false
                        showNoResultUI()
                        onQuestionCardStateChange(LoadState.SUCCESS_NO_RESULT)
                    }

                    // The data loaded but a card web view failed. The flag routes the next retry
                    // to reloading the web views.
                    RenderState.SUCCESS_LOAD_URL_FAIL -> {
                        isHasShowedContent = false
                        questionDataLoadSuccessButWebLoadFail = true
                        showFailUI()
                        SearchTracker.INSTANCE.reportQuestionCardRender(
                            imageSearchResultExtra.fromSource,
                            false,
                            imageSearchResultExtra.searchId,
                            "Card model error",
                            ErrorType.CARD_TEMPLATE_ERROR
                        )
                        onQuestionCardStateChange(LoadState.FAIL)
                    }

                    // A general failure clears the flag, so the next retry repeats the search
                    // instead of reloading web views.
                    RenderState.FAIL -> {
                        isHasShowedContent = false
                        questionDataLoadSuccessButWebLoadFail = false
                        SearchTracker.INSTANCE.reportQuestionCardRender(
                            imageSearchResultExtra.fromSource,
                            false,
                            imageSearchResultExtra.searchId,
                            "Card Render error",
                            ErrorType.CARD_RENDER_ERROR
                        )
                        showFailUI()
                        onQuestionCardStateChange(LoadState.FAIL)
                    }
                    else -> {
                    }
                }
            }
        })
        // A null search result is ignored. Any other value rebuilds the pages.
        questionCardViewModel.searchResult.observe(viewLifecycleOwner, Observer { searchResult ->
            searchResult?.apply {
                convertDataToItemFragment(this)
            }
        })
    }

    /**
     * Page-correct modes keep only items marked display; all other modes keep every item.
     * Afterward the adapter and tab are refreshed to match the rebuilt list.
     */
    fun convertDataToItemFragment(searchResult:ImageSearchResult){
        if (imageSearchResultExtra.fromSource == SearchMode.PAGE_CORRECT || imageSearchResultExtra.fromSource == SearchMode.PAGE_CORRECT_GUIDE) {
            convertCorrectData(searchResult)
        } else {
            convertOtherData(searchResult)
        }
        initItemFragmentListener()
        questionItemAdapter.notifyDataSetChanged()
        scrollTab.populateTabs()
    }

    /**
     * The clear in also runs even when there is no first page, so an empty result leaves an empty
     * pager. Each fragment's index is its position in itemV2S.
     */
    private fun convertOtherData(data: ImageSearchResult) {
        data.pages.getOrNull(0)
            .also { fragments.clear() }
            ?.apply {
                this.itemV2S?.forEachIndexed { index, item ->
                    fragments.add(
                        QuestionItemFragment.newInstance(
                            index,
                            item,
                            imageSearchResultExtra.fromSource.value
                        ).apply {
                            serItemListener(object : ResultListener {
                                override fun onResult(position: Int, status: RenderState) {
                                    AppLogger.INSTANCE.logDebug(
                                        TAG,
                                        "convertOtherData  itemLoadingStatusCallback: status:$status  "
                                    )
                                    // Every item writes into the same load state, so the state
                                    // shown is whichever item reported last.
                                    questionCardViewModel.loadState.value = status
                                }
                            })
                        }
                    )
                }
            }
    }

    /**
     * Indexes count only the kept items. For example, items [shown, hidden, shown] produce
     * fragments 0 and 1.
     */
    private fun convertCorrectData(data: ImageSearchResult) {
        data.pages.getOrNull(0)
            .also { fragments.clear() }
            ?.apply {
                this.itemV2S?.filter {
                    it.display
                }?.forEachIndexed { index, item ->
                    fragments.add(
                        QuestionItemFragment.newInstance(
                            index,
                            item,
                            imageSearchResultExtra.fromSource.value
                        ).apply {
                            serItemListener(object : ResultListener {
                                override fun onResult(position: Int, status: RenderState) {
                                    AppLogger.INSTANCE.logDebug(
                                        TAG,
                                        "convertCorrectData  itemLoadingStatusCallback: status:$status  "
                                    )
                                    questionCardViewModel.loadState.value = status
                                }
                            })
                        }
                    )
                }
            }
    }

    /**
     * Runs from onAttach, so the extra and fromSource are set before the view is created. Page
     * creation is tracked only when the result has content.
     */
    private fun initData() {
        isScreenPortrait = requireActivity().isScreenPortrait()

        val result = CurrentSearchResult.INSTANCE.getExtra()
        if (result == null) {
            activity?.finish()
        } else {
            imageSearchResultExtra = result
            fromSource = imageSearchResultExtra.fromSource
            if (imageSearchResultExtra.imageSearchResult.isHasResult()) {
                SearchTracker.INSTANCE.onPageCreate(fromSource)
            }
        }

    }

    /**
     * The view model is obtained from the hosting activity rather than this fragment. The card
     * service comes from the factory and is cast to the concrete implementation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        questionCardService =
            QuestionCardFactory.INSTANCE.createCard(requireActivity()) as QuestionCardImpl
        questionCardViewModel = QuestionCardViewModel.companion.obtain(requireActivity())

        initData()
    }

    abstract fun initViewCreated()

    abstract fun initWidget()

    abstract fun showLoading()

    abstract fun showFailUI()

    abstract fun showNoResultUI()

    abstract fun showContent()

    abstract fun showLoadingDataSuccess()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is not kept across configuration changes, so a new instance re-reads the
        // shared extra.
        retainInstance = false
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the returned view itself, so it must not be attached to
        // the container here.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Drops references to the item fragments built for this pager.
     */
    override fun onDestroy() {
        fragments.clear()
        super.onDestroy()
    }

    private fun initItemFragmentListener() {
    }

    /**
     * initWidget and initViewCreated must assign the pager, tab, adapter and containers first. The
     * observers and page listener that follow read those lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (imageSearchResultExtra.imageSearchResult.isHasResult()) {
            SearchTracker.INSTANCE.onPageCreateSuccess(imageSearchResultExtra.fromSource, imageSearchResultExtra.searchId)
        }
        initWidget()
        initViewCreated()
        listenViewModelData()
        initScrollTabWithViewPager()
    }

    private fun initScrollTabWithViewPager() {
        // Every tab click is handled by a listener that returns false.
        scrollTab.tabClickListener = NoopTabClickListener()
        val pageChangeListener: ViewPager.OnPageChangeListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    questionItemAdapter.selectPage(position)
                    scrollTab.populateTabs()
                    val tab = scrollTab
                    // If the tab is laid out with no pending layout, it scrolls at once. Otherwise
                    // populateTabs may have triggered a layout, so the scroll waits for the next
                    // layout pass. The listener removes itself so it runs only once.
                    if (ViewCompat.isLaidOut(tab) && !tab.isLayoutRequested) {
                        scrollTab.scrollToTarget(position, -1, true)
                    } else {
                        tab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                scrollTab.scrollToTarget(position, -1, true)
                            }
                        })
                    }

                    // On selection, currentItem equals position, so this publishes the newly
                    // selected item.
                    onPageChangedEvent(
                        questionItemViewPager.currentItem,
                        fragments.getOrNull(questionItemViewPager.currentItem)?.getImageSearchItem()
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
        questionItemViewPager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Prefers the local question image when its path is non-blank and the file exists. If the file
     * was deleted, the first page's image URL is used instead. If there are no pages, it logs an
     * unreachable-state message and returns the local path value unchanged.
     */
    fun getQuestionItemUrl(): String {
        var url = imageSearchResultExtra.questionImgPath
        if (url.isBlank() || !File(url).exists()) {
            val pages = imageSearchResultExtra.imageSearchResult.pages
            if (pages.isNotEmpty()) {
                url = imageSearchResultExtra.imageSearchResult.pages.getOrNull(0)?.image ?: ""
                ImageLoader.INSTANCE.prefetchImage(url)
            } else {
                val searchId = imageSearchResultExtra.imageSearchResult.searchId
                PhotoSearch.logger.ensureNotReachHere(
                    "QuestionCardFragment getQuestionItemUrl url is empty searchId: $searchId"
                )
            }
        } else {
            ImageLoader.INSTANCE.prefetchImage(url)
        }
        return url
    }

    /**
     * Reloads the web views when only they failed. Otherwise it reruns the search when the network
     * is connected, or shows a toast when it is not.
     */
    fun loadRetry() {
        if (questionDataLoadSuccessButWebLoadFail) {
            SearchTracker.INSTANCE.onQuestionCardRender(imageSearchResultExtra.fromSource)
            questionItemAdapter.fragments.forEach {
                // 数据已经加载，但是 Web 渲染失败，可以走重试的方式
                (it as? QuestionItemFragment)?.retryLoadWebView()
            }
        } else {
            if (NetworkUtils.isNetworkConnected()) {
                questionCardViewModel.onSearchResult(imageSearchResultExtra)
            } else {
                AppUtils2.showToast2(AppUtils2.getAppContext().getString(R.string.rendercore_net_not_available))
            }
        }
    }

    /**
     * The clicked view is the transition source for the preview. The 8dp value is converted to
     * pixels; at density 3 it becomes 24f.
     */
    fun previewImage(view: View) {
        PreviewActivity.setImageLoader(PreviewViewProvider(view))
        PreviewActivity.start(
            requireActivity(),
            getQuestionItemUrl(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                AppUtils2.getAppContext().resources.displayMetrics
            ),
            TransitionMode.TransitionAndScale
        )
    }

    /**
     * Returns the same view for every tag.
     */
    private class PreviewViewProvider(val view: View) : ViewRectResolver() {
        override fun getView(tag: Any?): View {
            return view
        }
    }

    private class NoopTabClickListener : PageScrollTab.OnTabClickListener {
        override fun onTabClick(
            parent: PageScrollTab,
            cur: View,
            curIndex: Int,
            next: View?,
            nextIndex: Int
        ): Boolean {
            return false
        }
    }

    /**
     * Skips publishing when the current card action already points at this index, so repeated
     * calls for one page send nothing new.
     */
    fun onPageChangedEvent(
        index: Int,
        item: ImageSearchItemV2?
    ) {
        // Before any action is set, the value is null and the comparison fails, so the first call
        // always publishes.
        if ((questionCardService.cardAction.value as SearchResult?)?.itemIndex == index) {
            return
        }

        questionCardService.cardAction.value = SearchResult(
            PerfReporter.INSTANCE.getTaskId(),
            item,
            imageSearchResultExtra.fromSource,
            index,
            0
        )
    }

    /**
     * Jumps to the page without animation. If the pager is not assigned yet, this does nothing.
     */
    fun setSelectIndex(index: Int) {
        if (::questionItemViewPager.isInitialized) {
            questionItemViewPager.setCurrentItem(index, false)
        }
    }

    override fun onPause() {
        // Template data is cleared only when the activity is finishing, not on an ordinary pause.
        if ((activity != null && activity?.isFinishing == true)) {
            AppLogger.INSTANCE.logInfo(TAG, "QuestionCardFragment onPause isFinishing")
            fragments.forEach {
                it.clearTemplateData()
            }
        }
        super.onPause()
    }

    fun onQuestionCardStateChange(status: LoadState) {
        // Forwards the state to the card service, which is the channel other components read.
        questionCardService.resultState.value = status
    }

    companion object {
        @JvmField
        var TAG = "RenderTag_BaseCardFragment"

        /**
         * Stores the extra in the shared holder and returns an empty Bundle. It must be called
         * before the fragment attaches, because initData reads the extra back in onAttach.
         */
        fun buildArguments(imageSearchResultExtra: ImageSearchResultExtra): Bundle {
            CurrentSearchResult.INSTANCE.setExtra(imageSearchResultExtra)
            return Bundle()
        }
    }
}
