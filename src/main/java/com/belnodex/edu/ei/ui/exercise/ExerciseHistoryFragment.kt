/*
 * Lists the user's past exercise records with pull-to-refresh, an empty view and an error view,
 * all driven by LiveData from ExerciseHistoryViewModel. createBinding creates the binding and view
 * model and links them, initView sets up the list, adapter and refresh gesture, and onViewCreated
 * subscribes to the view model. The observers use the adapter that initView creates, so initView
 * must have run before any value arrives.
 */
package com.belnodex.edu.ei.ui.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.edu.em.lib.internal.component.event.EventTracker
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.adapter.ExerciseHistoryAdapter
import com.belnodex.edu.ei.databinding.FragmentExerciseHistoryBinding
import com.belnodex.edu.ei.viewmodel.ExerciseHistoryViewModel
import edu.core.common.app.base.fragment.BaseBindingFragment

class ExerciseHistoryFragment : BaseBindingFragment<FragmentExerciseHistoryBinding>() {
    private lateinit var viewModel: ExerciseHistoryViewModel

    private lateinit var adapter: ExerciseHistoryAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.historyList.observe(viewLifecycleOwner, { list ->
            adapter.submitList(list)
        })

        viewModel.loadStatus.observe(viewLifecycleOwner, { status ->
            val refreshLayout = binding.refreshLayout
            // Pull-to-refresh shows its own indicator
            if (refreshLayout.isRefreshing) {
                return@observe
            }
            // While a pull-to-refresh is running the status is dropped, not queued, so the adapter
            // keeps its previous status until a later one arrives.
            adapter.setLoadStatus(status)
        })

        viewModel.isRefreshing.observe(viewLifecycleOwner, { refreshing ->
            binding.refreshLayout.setRefreshing(refreshing)
        })

        viewModel.showEmpty.observe(viewLifecycleOwner, { show ->
            binding.emptyContainer.visibility = if (show) View.VISIBLE else View.GONE
        })

        viewModel.showError.observe(viewLifecycleOwner, { show ->
            if (show) {
                binding.errorContainer.visibility = View.VISIBLE
                // The listener is set again each time the error view is shown, and retry calls the
                // same refresh as the pull gesture.
                binding.errorContainer.findViewById<Button>(R.id.retry_button).setOnClickListener {
                    viewModel.refresh()
                }
            } else {
                binding.errorContainer.visibility = View.GONE
            }
        })

        // This runs on every onViewCreated, so the enter event is logged again whenever the view
        // is recreated, always with "practice_tab" as its source.
        EventTracker.onEvent("question_record_enter", Bundle().apply {
            putString("page", "question_record")
            putString("from_page", "practice_tab")
        })
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.titleBar.setBackClickCallback { onBackClick() }
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())

        adapter = ExerciseHistoryAdapter(requireContext())

        binding.rvHistory.adapter = adapter
        binding.refreshLayout.setColorSchemeResources(2131099716)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The adapter is reset to load status 0 at once, before the view model reports any
            // status for the new load.
            adapter.setLoadStatus(0)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExerciseHistoryBinding {
        binding = FragmentExerciseHistoryBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        // The view model is created here, so initView and onViewCreated can use it, and
        // setViewModel lets the layout's binding expressions read it.
        viewModel = ViewModelProvider(this).get(ExerciseHistoryViewModel::class.java)
        binding.setViewModel(viewModel)
        return binding
    }
}
