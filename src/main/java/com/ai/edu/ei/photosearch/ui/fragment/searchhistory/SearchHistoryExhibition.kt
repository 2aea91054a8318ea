/*
 * Shows the user's search history as a swipe-to-refresh list that pages in more entries.
 * onViewCreated gets a SearchHistoryViewModel, binds its LiveData to the RecyclerView adapter, the
 * refresh spinner and the empty and network-error views, and routes swipe, retry and load-more
 * events back to the view model. The adapter must exist before the observers fire. When the
 * history is reported not ready, an upload is started and the screen closes.
 */
package com.ai.edu.ei.photosearch.ui.fragment.searchhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ai.edu.ei.photosearch.R
import com.ai.edu.ei.photosearch.databinding.SearchHistoryExhibitionBinding
import com.ai.edu.ei.photosearch.ui.fragment.BaseFragment
import com.ai.edu.ei.photosearch.util.ViewClickUtils
import com.ai.edu.ei.photosearch.util.ViewUtils
import com.ai.edu.ei.photosearch.viewmodel.SearchHistoryViewModel
import com.ai.edu.ei.photosearch.background.SearchHistoryUpload
import com.ai.edu.ei.view.TitleBar
import com.bumptech.glide.Glide

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchHistoryExhibition : BaseFragment<SearchHistoryExhibitionBinding>() {
    /**
     * Both fields are set in onViewCreated; using them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SearchHistoryViewModel
    private lateinit var adapter: SearchHistoryAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SearchHistoryExhibitionBinding {
        return SearchHistoryExhibitionBinding.inflate(inflater, container, false)
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
    }



    override fun onDestroy() {
        super.onDestroy()
        // Brings back the bottom bar for the screens behind this one.
        ViewUtils.showBottomBar(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the context and clearing the loading flag happen before any observer is
        // registered, so the first values seen are from the attached model.
        viewModel = ViewModelProvider(this).get(SearchHistoryViewModel::class.java).apply {
            attach(requireContext())
            setLoading(false)
        }
        adapter = SearchHistoryAdapter(
            requireContext(),
            Glide.with(requireContext())
        )
        // The adapter is set on the list before observing historyList, so the first emitted list
        // has somewhere to go.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        viewModel.historyList().observe(viewLifecycleOwner, Observer {
            adapter.updateItem(it)
        })
        viewModel.refreshing().observe(
            viewLifecycleOwner,
            Observer {
                requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = it
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).apply {
            setColorSchemeResources(R.color.colorPrimaryDark)
            // A swipe reloads the history and resets the adapter's refresh position to 0.
            setOnRefreshListener {
                viewModel.refresh()
                adapter.refreshPosition(0)
            }
        }
        viewModel.updatedPosition().observe(viewLifecycleOwner, Observer {
            // Single-position updates are skipped while a swipe refresh is in progress, since that
            // refresh already resets the adapter to position 0.
            if (!requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing)
                adapter.refreshPosition(it)
        })
        requireView().findViewById<TitleBar>(R.id.mTitleBar).setBackClickCallback {
            navigateBack()
        }
        adapter.setLoadMoreListener {
            viewModel.loadMore()
        }
        // A true value hides the list and shows the empty view; a false value leaves both views as
        // they are.
        viewModel.empty().observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<LinearLayout>(R.id.mSearchEmpty).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).visibility = View.GONE
            }
        })
        viewModel.historyReady().observe(viewLifecycleOwner, Observer {
            // False means the history is not available yet: an upload starts in the background, a
            // long toast asks the user to check later, and the screen closes.
            if (!it) {
                GlobalScope.launch {
                    SearchHistoryUpload.postPhotos()
                }
                Toast.makeText(requireContext(), "数据正在同步，请稍后查看", Toast.LENGTH_LONG).show()
                navigateBack()
            }
        })
        viewModel.networkError().observe(viewLifecycleOwner, Observer {
            if (it) {
                // net error
                ViewUtils.show(requireView().findViewById<LinearLayout>(R.id.mNetworkError))
            } else {
                ViewUtils.hide(requireView().findViewById<LinearLayout>(R.id.mNetworkError))
            }
        })
        // The retry button runs the same reload as a swipe.
        ViewClickUtils.setClickListener(requireView().findViewById<Button>(R.id.mTryAgain)) {
            viewModel.refresh()
        }
    }


}
