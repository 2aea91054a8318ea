/*
 * Shows one subject's search history as a paged list. A PageEngine pulls pages from a
 * fragment-scoped list view model, renders them into a PagingRecyclerView and reports progress
 * back through the PageStateView callbacks below. Those callbacks switch between loading, error,
 * empty and content states. They also set a per-subject flag in an activity-scoped view model,
 * which other screens in the same activity can share. That shared model's delete status and
 * selected count are observed for as long as the fragment's view exists.
 */
package com.fenrozo.business.history.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.common.page.bridge.PageBridgeImpl
import com.fenrozo.business.history.event.HistoryPageEvent
import com.fenrozo.business.history.listener.SearchHistoryPagingListener
import com.fenrozo.business.history.viewitem.SearchHistoryData
import com.fenrozo.business.history.viewitem.SearchHistoryItem
import com.fenrozo.business.history.viewmodel.SearchHistoryListViewModel
import com.fenrozo.business.history.viewmodel.SearchHistoryViewModel
import com.fenrozo.commonbusiness.base.fragment.BasePageFragment
import com.fenrozo.commonbusiness.feed.adapter.BaseRecyclerDelegateAdapter
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView
import com.fenrozo.commonbusiness.feed.component.PageEngine
import com.fenrozo.commonbusiness.feed.engine.PageHost
import com.fenrozo.commonbusiness.feed.engine.PageStateView
import com.lib.ui.state.ext.resourceString
import com.lib.ui.state.ext.showErrorState
import com.lib.ui.state.ext.updateLoadingState
import com.belnodex.edu.ei.R
import unnamed.IndexObserver

class SearchHistoryListFragment : BasePageFragment(), PageStateView {

    /**
     * Chosen in onActivityCreated and then fixed. It keys the engine, goes to the list view model,
     * and is the subject passed to every setItemChecked call.
     */
    var subjectId: Int = 0

    var loaded = false

    /**
     * Scoped to the activity, so any other fragment or the activity that requests this type gets
     * the same instance.
     */
    val viewModel: SearchHistoryViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It is the engine's data source and also supplies its page config
     * and initial load params.
     */
    val pageViewModel: SearchHistoryListViewModel by viewModels()

    /**
     * Stays null until onActivityCreated. Every use goes through a safe call, so earlier calls do
     * nothing.
     */
    var pageEngine: PageEngine<SearchHistoryData>?= null

    override fun getLayoutId() = R.layout.history_cn_search_history_list_fragment

    /**
     * Stores subjectId so that a recreated fragment restores it from here instead of from its
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("subject_id", subjectId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireActivity()
        // Saved state takes precedence over arguments, and a fresh fragment without arguments gets
        // 0.
        subjectId = if (savedInstanceState != null) {
            savedInstanceState.getInt("subject_id")
        } else {
            arguments?.getInt("SUBJECT_ID") ?: 0
        }
        pageViewModel.setSubjectId(subjectId)
        val speHost = PageHost(context, this)
        speHost.put("action_view_model", viewModel)
        // The engine key embeds the subject, for example subjectId 3 gives
        // "search_history_list_sub_3".
        pageEngine = PageEngine<SearchHistoryData>(
            "search_history_list_sub_" + subjectId,
            this,
            speHost,
            this,
            pageViewModel,
            pageViewModel.getPageConfig()
        ).also {
            // Loading starts as soon as the engine exists, before it is bound to the list view.
            it.load(pageViewModel.getInitialParams())
        }
        val factory = BaseRecyclerDelegateAdapter()
        val layoutManager = PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        pageEngine?.bind(requireView().findViewById<PagingRecyclerView>(R.id.prv_list), factory, layoutManager)
        view?.findViewById<PagingRecyclerView>(R.id.prv_list)?.setPagingEnabled(false, true)
        view?.findViewById<PagingRecyclerView>(R.id.prv_list)?.initPaging()
        view?.findViewById<PagingRecyclerView>(R.id.prv_list)?.setOnPagingListener(SearchHistoryPagingListener(this))
        // Dispatched once per onActivityCreated, only when a page bridge is present.
        getPageBridge()?.let {
            (it as PageBridgeImpl).dispatch(HistoryPageEvent())
        }
        // Both observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        viewModel.deleteStatus.observe(viewLifecycleOwner, IndexObserver(0, this))
        viewModel.selectedCount.observe(viewLifecycleOwner, IndexObserver(1, this))
    }

    /**
     * The subject's flag is set to false here and to true on error or empty, so it tracks whether
     * real content is being shown.
     */
    override fun reloadHistory() {
        viewModel.setItemChecked(subjectId, false)
        showContent()
    }

    override fun showLoadingView() {
        updateLoadingState()
    }

    override fun hideLoadingView() {
        updateLoadingState()
    }

    override fun showError(error: Int) {
        viewModel.setItemChecked(subjectId, true)
        showErrorState()
    }

    override fun showEmptyHistory() {
        viewModel.setItemChecked(subjectId, true)
        showEmpty(resourceString(R.string.ui_standard_text_empty_history))
    }

    /**
     * Items are updated in place: each SearchHistoryItem with SearchHistoryData gets the given
     * checked value and has deleting cleared. Items of any other kind are left alone.
     */
    fun refreshData(checked: Boolean) {
        pageEngine?.getItems()?.forEach {
            if (it is SearchHistoryItem) {
                val data = it.getData()
                if (data is SearchHistoryData) {
                    data.checked = checked
                    data.deleting = false
                }
            }
        }
        // A single change notification covers all the in-place edits, and then the list view model
        // is given the same checked value.
        pageEngine?.notifyDataChanged()
        pageViewModel.updateAllChecked(checked)
    }

    override fun onRefreshChanged(refresh: Boolean) {}

    override fun getListView(): View? {
        return view?.findViewById<PagingRecyclerView>(R.id.prv_list)
    }

    /**
     * These four footer helpers all pass 2 to the list, and do nothing once the view is gone.
     */
    override fun showLoadingMore() {
        view?.let {
            it.findViewById<PagingRecyclerView>(R.id.prv_list)?.showLoading(2)
        }
    }

    override fun hideLoadingMore() {
        view?.let {
            it.findViewById<PagingRecyclerView>(R.id.prv_list)?.hideLoading(2)
        }
    }

    override fun showPagingError() {
        view?.let {
            it.findViewById<PagingRecyclerView>(R.id.prv_list)?.showError(2)
        }
    }

    override fun hidePagingError() {
        view?.let {
            it.findViewById<PagingRecyclerView>(R.id.prv_list)?.hideError(2)
        }
    }

    override fun refreshPages() {
        // This reload calls load without the initial params used at startup.
        pageEngine?.load()
    }
}
