/*
 * Shows the search history list with sticky headers and pull-to-refresh. onCreateView inflates the
 * binding and attaches the view model, which onViewCreated reads back through binding.viewModel,
 * so that order must hold. Each list emission feeds the adapter, and the refresh gesture asks the
 * view model to reload.
 */
package com.belnodex.edu.ei.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.databinding.SearchHistoryBinding
import com.belnodex.edu.ei.viewmodel.SearchHistoryViewModel
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.views.stickyheader.StickyHeadersLinearLayoutManager

class SearchHistoryFragment : BaseFragment() {

    private lateinit var binding: SearchHistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchHistoryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this // 使 LiveData 与 Fragment 生命周期绑定
        // ViewModelProvider scopes the view model to this fragment, so the same instance is
        // returned for this owner.
        binding.viewModel = ViewModelProvider(this).get(SearchHistoryViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setBackClickCallback {
            navigateBack()
        }
        binding.rvHistory.layoutManager = StickyHeadersLinearLayoutManager<HistoryAdapter>(requireContext())
        val adapter = HistoryAdapter(requireContext())
        binding.rvHistory.adapter = adapter
        // The non-null assertion relies on onCreateView having set viewModel first.
        binding.viewModel!!.historyList().observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
            // Only an emission that arrives during a pull-to-refresh stops the spinner and calls
            // notifyChanged; other emissions just replace the items.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.setRefreshing(false)
                adapter.notifyChanged()
            }
        })
        binding.refreshLayout.setOnRefreshListener() {
            ToastHelper.show(requireContext(), "刷新记录")
            (binding.viewModel as SearchHistoryViewModel).refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
