/*
 * The fragment observes two LiveData of the activity-scoped BookAddingViewModel. Load states fill
 * the adapter's own copy of the series list and set the hasMore flag, which gates paging on
 * scroll, while selection changes only redraw rows. A click goes through the view model, and the
 * next step opens only if the view model's current step then holds the clicked series.
 */
package com.fenrozo.business.bralarix.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.BookListState
import app.bookshelf.BookSeriesSelectBean
import com.belnodex.edu.ei.R
import com.fenrozo.business.bralarix.viewmodel.BookAddingViewModel
import com.fenrozo.commonbusiness.context.BaseFragment

/**
 * The first page of BookAddingDialogActivity: the book series to choose from, loaded through the
 * activity's BookAddingViewModel (the first page when shown, the next one when the list is
 * scrolled to its end). Choosing a series selects it and goes on to the detailed book selection.
 */
class BookSeriesSelectFragment : BaseFragment() {

    companion object {
        fun newInstance(): BookSeriesSelectFragment = BookSeriesSelectFragment()
    }

    /**
     * Scoped to the activity, so this page and the later selection step share one view model.
     */
    private val viewModel by activityViewModels<BookAddingViewModel>()

    /**
     * The adapter keeps its own list, changed only by the load-state observer below.
     */
    private val adapter = SeriesAdapter()

    /**
     * Stays false until a refresh or a further page succeeds, so scrolling asks for nothing before
     * the first data, and a failed refresh sets it back to false.
     */
    private var hasMore = false

    override fun getLayoutId(): Int = R.layout.bralarix_fragment_book_series_select

    override fun initViews(view: View) {
        super.initViews(view)
        view.findViewById<View>(R.id.iv_book_adding_close).setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.tv_book_series_retry).setOnClickListener {
            // The retry view shows only after RefreshFailed. It calls the same loader as the
            // initial load in initData, but with false as the second argument.
            viewModel.loadBookSeriesData(true, false)
        }
        val list = view.findViewById<RecyclerView>(R.id.rv_book_series)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // This runs on every scroll event while the last row is visible. For example, with
                // 10 rows and row 9 on screen, 9 >= 9 holds and the next page is asked for.
                if (hasMore && manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadBookSeriesData(false, false)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.bookSeriesLoadState.observe(viewLifecycleOwner) { state ->
            val retry = view?.findViewById<TextView>(R.id.tv_book_series_retry)
            retry?.visibility = if (state.state == BookListState.RefreshFailed) View.VISIBLE else View.GONE
            when (state.state) {
                // A refresh replaces the whole list; a null list counts as empty.
                BookListState.RefreshSuccess -> {
                    adapter.series.clear()
                    adapter.series.addAll(state.seriesList ?: emptyList())
                    adapter.notifyDataSetChanged()
                    hasMore = state.isHasMore
                }
                BookListState.LoadMoreSuccess -> {
                    // The old size is read before adding, so with 20 rows and 10 new ones the
                    // range announced is 20 to 29.
                    val start = adapter.series.size
                    val more = state.seriesList ?: emptyList()
                    adapter.series.addAll(more)
                    adapter.notifyItemRangeInserted(start, more.size)
                    hasMore = state.isHasMore
                }
                // A failed refresh empties the list and stops paging until a later load succeeds.
                BookListState.RefreshFailed -> {
                    adapter.series.clear()
                    adapter.notifyDataSetChanged()
                    hasMore = false
                }
                else -> Unit
            }
        }
        // The series chosen before is shown unselected again.
        viewModel.selectedPosition.observe(viewLifecycleOwner) { position ->
            adapter.notifyItemChanged(position)
        }
        // The observers are attached before this first load, so its states reach them.
        viewModel.loadBookSeriesData(true, true)
    }

    private fun onSeriesClick(position: Int) {
        viewModel.onBookSeriesSelected(position)
        // If the view model has no current step, or its bean is not the clicked series, the click
        // ends here with no redraw or next step.
        val chosen = viewModel.curStep.value?.bean ?: return
        if (chosen == viewModel.getBookSeries(position)) {
            adapter.notifyItemChanged(position)
            viewModel.showDetailedBookSelect()
        }
    }

    private inner class SeriesAdapter : RecyclerView.Adapter<SeriesViewHolder>() {
        val series = ArrayList<BookSeriesSelectBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder =
            SeriesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bralarix_item_book_series, parent, false))

        override fun getItemCount(): Int = series.size

        override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
            val bean = series[position]
            holder.name.text = bean.info.name ?: ""
            holder.itemView.isSelected = bean.isSelected
            // A series with access status 3 can't be chosen.
            holder.itemView.isEnabled = bean.info.accessStatus != 3
            // The position is read at click time rather than at bind time, so it stays right after
            // rows are inserted above.
            holder.itemView.setOnClickListener { onSeriesClick(holder.bindingAdapterPosition) }
        }
    }

    private class SeriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_book_series_name)
    }
}
