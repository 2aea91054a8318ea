/*
 * Builds the grade and volume choice rows from the lists in the activity-shared
 * BookAddingViewModel and reflects the view model's state back into the page. initViews seeds a
 * selection when both lists have entries, marks the matching beans and draws each row. A tap hands
 * its option to the view model, and the row's marks move only if that call returns true. initData
 * observes the selected book, which sets the name text and the confirm button's text and enabled
 * state, and observes the add state, which finishes the activity or shows a toast.
 */
package com.fenrozo.business.bralarix.fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.bookshelf.BookAddingState
import app.bookshelf.DetailedBookAttrBean
import app.toast.ToastUtil
import com.belnodex.edu.ei.R
import com.fenrozo.business.bralarix.viewmodel.BookAddingViewModel
import com.fenrozo.commonbusiness.context.BaseFragment

/**
 * The second page of BookAddingDialogActivity: the chosen series' grades and volumes, the book
 * they pick out (the first grade and volume at first) and its confirm button, which puts the book
 * on the shelf. Once added, the activity closes with RESULT_OK so the shelf loads again.
 */
class DetailedBookSelectFragment : BaseFragment() {

    companion object {
        fun newInstance(): DetailedBookSelectFragment = DetailedBookSelectFragment()
    }

    /**
     * Scoped to the hosting activity, so the series step set on the previous page (curStep) and
     * the current selection are shared with it.
     */
    private val viewModel by activityViewModels<BookAddingViewModel>()

    /**
     * The option beans drawn in the rows; their isSelected flags record which option is marked and
     * are read when each item view is built.
     */
    private var grades: List<DetailedBookAttrBean> = emptyList()
    private var volumes: List<DetailedBookAttrBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.bralarix_fragment_detailed_book_select

    override fun initViews(view: View) {
        super.initViews(view)
        // Goes back to the previous page on this fragment manager's back stack.
        view.findViewById<View>(R.id.iv_detailed_book_back).setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.tv_detailed_book_confirm).setOnClickListener { viewModel.addSelectedBookToShelf() }
        // Shows an empty name when there is no step, bean or info.
        view.findViewById<TextView>(R.id.tv_detailed_book_series).text = viewModel.curStep.value?.bean?.info?.name ?: ""
        grades = viewModel.gradeOptions
        volumes = viewModel.volumeOptions
        // With either list empty no book is seeded and no option is marked, so both rows show
        // unmarked.
        if (grades.isNotEmpty() && volumes.isNotEmpty()) {
            viewModel.initSelectedDetailedBookIfNull(grades[0], volumes[0])
            // A book kept from before the view was recreated keeps its grade and volume marked.
            val book = viewModel.selectedDetailedBook.value
            (grades.firstOrNull { book != null && it.attrInfo.id == book.authorName } ?: grades[0]).isSelected = true
            (volumes.firstOrNull { book != null && it.attrInfo.id == book.tipText } ?: volumes[0]).isSelected = true
        }
        // The view model's Boolean answer decides the marking: false leaves the row as it was.
        showOptions(view.findViewById(R.id.ll_detailed_book_grades), grades) { viewModel.onGradeSelected(it) }
        showOptions(view.findViewById(R.id.ll_detailed_book_volumes), volumes) { viewModel.onVolumeSelected(it) }
    }

    override fun initData() {
        super.initData()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // with a new view.
        viewModel.selectedDetailedBook.observe(viewLifecycleOwner) { book ->
            val root = view ?: return@observe
            val confirm = root.findViewById<TextView>(R.id.tv_detailed_book_confirm)
            // Joins title, bookName and statusText with single spaces; empty while no book is
            // selected.
            root.findViewById<TextView>(R.id.tv_detailed_book_name).text =
                if (book == null) "" else "${book.title} ${book.bookName} ${book.statusText}"
            // Falls back to the default confirm string when there is no book or it has no button
            // text.
            confirm.text = book?.confirmBtnText ?: getString(R.string.bralarix_confirm)
            // Enabled only when confirmable is exactly true; a null book disables it.
            confirm.isEnabled = book?.confirmable == true
        }
        viewModel.addState.observe(viewLifecycleOwner) { state ->
            when (state) {
                BookAddingState.Success -> {
                    // RESULT_OK tells the caller that a book was added before the activity closes.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                // Every other state, including the one before any request, changes nothing here.
                BookAddingState.Failed -> ToastUtil.showShortRes(R.string.bralarix_book_adding_failed)
                else -> Unit
            }
        }
    }

    /** One row of choices; a tap picks the value when the series has a book for it. */
    private fun showOptions(row: LinearLayout, options: List<DetailedBookAttrBean>, select: (DetailedBookAttrBean) -> Boolean) {
        // Clearing first keeps a second call from adding a duplicate set of items.
        row.removeAllViews()
        options.forEach { option ->
            val item = layoutInflater.inflate(R.layout.bralarix_item_book_attr, row, false) as TextView
            item.text = option.attrInfo.name ?: ""
            item.isSelected = option.isSelected
            item.setOnClickListener {
                if (select(option)) {
                    // Compared by identity, so exactly one option stays marked even if two beans
                    // are equal.
                    options.forEach { it.isSelected = it === option }
                    // Child i matches options[i] only because one child is added per option, in
                    // order, to a row that was emptied first.
                    for (i in 0 until row.childCount) {
                        row.getChildAt(i).isSelected = options[i].isSelected
                    }
                }
            }
            row.addView(item)
        }
    }
}
