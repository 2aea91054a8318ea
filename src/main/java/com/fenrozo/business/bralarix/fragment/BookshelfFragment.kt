package com.fenrozo.business.bralarix.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf2.BookShelfRepository
import app.emptystate.EmptyStatusProvider
import app.toast.ToastUtil
import com.belnodex.edu.ei.R
import com.fenrozo.business.bralarix.activity.BookAddingDialogActivity
import com.fenrozo.business.bralarix.viewmodel.BookshelfViewModel
import com.fenrozo.business.bralarix.viewmodel.BookshelfViewModel.DeleteState
import com.fenrozo.business.bralarix.viewmodel.BookshelfViewModel.LoadMoreState
import com.fenrozo.business.bralarix.viewmodel.BookshelfViewModel.RefreshState
import com.fenrozo.business.bralarix.viewmodel.RJSdkViewStoreOwner
import com.fenrozo.business.bralarix.viewmodel.SdkViewModel
import com.fenrozo.commonbusiness.context.BaseFragment
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ShelfBookInfo` as ShelfBookInfo

/**
 * The book tab of BookshelfActivity: the user's shelf as a list, loaded through BookshelfViewModel
 * (the first page when the tab first shows, the next one when the list is scrolled to its end).
 * The activity's edit button toggles the edit mode, in which each book shows a delete button; a
 * tap on a book outside it reports the book as read (the shelf moves it to the front) and opens it
 * in the click-read reader through SdkViewModel, which lives in the process-wide RJSdkViewStoreOwner
 * (cleared when this activity really goes away) so the reader's events reach it. An
 * empty shelf shows EmptyStatusProvider, whose button opens the add-book dialog.
 */
class BookshelfFragment : BaseFragment() {

    companion object {
        /** The request code of the add-book dialog. */
        const val REQUEST_ADD_BOOK = 1001

        fun newInstance(): BookshelfFragment = BookshelfFragment()
    }

    val viewModel: BookshelfViewModel by viewModels { BookshelfViewModelFactory }

    private val adapter = ShelfAdapter()

    private var hasMore = false

    override fun getLayoutId(): Int = R.layout.bralarix_fragment_bookshelf

    override fun obtainLoadTargetView(): View? = view?.findViewById(R.id.rv_bookshelf)

    override fun initViews(view: View) {
        super.initViews(view)
        // An empty shelf shows the empty state, whose button adds a book.
        requireLoad().setEmptyStatus(EmptyStatusProvider(object : EmptyStatusProvider.AddBookListener {
            override fun onAddBook() {
                openBookAdding()
            }
        }))
        val list = view.findViewById<RecyclerView>(R.id.rv_bookshelf)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last book is on screen and the server said more follow.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (hasMore && manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMore()
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.resetStates()
        viewModel.bookList.observe(viewLifecycleOwner) { books ->
            adapter.books = books ?: mutableListOf()
            adapter.notifyDataSetChanged()
            showEmpty()
        }
        viewModel.editing.observe(viewLifecycleOwner) { editing ->
            adapter.editing = editing == true
            adapter.notifyDataSetChanged()
        }
        viewModel.refreshState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RefreshState.RefreshSuccess -> hasMore = state.hasMore
                is RefreshState.RefreshFailed, is RefreshState.RefreshError -> ToastUtil.showShortRes(R.string.bralarix_bookshelf_load_failed)
                else -> Unit
            }
            showEmpty()
        }
        viewModel.loadMoreState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadMoreState.LoadMoreSuccess -> hasMore = state.hasMore
                // A failed page is asked for again on the next scroll to the end.
                is LoadMoreState.LoadMoreFailed, is LoadMoreState.LoadMoreError -> ToastUtil.showShortRes(R.string.bralarix_bookshelf_load_failed)
                else -> Unit
            }
        }
        viewModel.deleteState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DeleteState.DeleteSuccess -> {
                    // The view model leaves its list as it is and names the position to take out.
                    val books = viewModel.bookList.value
                    if (books != null && state.position in books.indices) {
                        books.removeAt(state.position)
                        adapter.notifyItemRemoved(state.position)
                    }
                    showEmpty()
                }
                is DeleteState.DeleteFailed, is DeleteState.DeleteError -> ToastUtil.showShortRes(R.string.bralarix_bookshelf_delete_failed)
                else -> Unit
            }
        }
        viewModel.adjustEvent.observe(viewLifecycleOwner) { event ->
            // The book just read moves to the front of the shelf.
            val books = viewModel.bookList.value ?: return@observe
            if (event.index in books.indices && books[event.index].bookId == event.bookId) {
                books.add(0, books.removeAt(event.index))
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.firstLoad) {
            viewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelJobs()
    }

    override fun onReload() {
        viewModel.refresh()
    }

    private fun showEmpty() {
        if (view == null) {
            return
        }
        if (adapter.itemCount == 0 && viewModel.refreshState.value !is RefreshState.RefreshLoading) {
            requireLoad().showEmpty("")
        } else {
            requireLoad().showContent()
        }
    }

    private fun openBookAdding() {
        BookAddingDialogActivity.Companion.start(requireActivity(), REQUEST_ADD_BOOK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity hands every result to both tabs: only a book added counts here, and the
        // shelf is loaded again once the server has it.
        if (requestCode == REQUEST_ADD_BOOK && resultCode == Activity.RESULT_OK) {
            viewModel.refresh(true)
        }
    }

    private fun onBookClick(book: ShelfBookInfo, position: Int) {
        viewModel.reportReadBook(book.bookId, position)
        sdkViewModel().openBook(requireActivity(), book)
    }

    /** The reader's view model, shared with the reader's pages and the purchase dialog. */
    fun sdkViewModel(): SdkViewModel {
        requireActivity().lifecycle.addObserver(RJSdkViewStoreOwner.INSTANCE)
        return ViewModelProvider(RJSdkViewStoreOwner.INSTANCE).get(SdkViewModel::class.java)
    }

    private fun onDeleteClick(book: ShelfBookInfo, position: Int) {
        viewModel.deleteBook(book.bookId, position)
    }

    private inner class ShelfAdapter : RecyclerView.Adapter<ShelfViewHolder>() {
        var books: MutableList<ShelfBookInfo> = mutableListOf()
        var editing = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelfViewHolder =
            ShelfViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bralarix_item_shelf_book, parent, false))

        override fun getItemCount(): Int = books.size

        override fun onBindViewHolder(holder: ShelfViewHolder, position: Int) {
            val book = books[position]
            holder.name.text = book.bookName ?: ""
            holder.delete.visibility = if (editing) View.VISIBLE else View.GONE
            holder.delete.setOnClickListener { onDeleteClick(book, holder.bindingAdapterPosition) }
            holder.itemView.setOnClickListener {
                if (!editing) onBookClick(book, holder.bindingAdapterPosition)
            }
        }
    }

    private class ShelfViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_book_name)
        val delete: ImageView = view.findViewById(R.id.iv_book_delete)
    }

    /** The view model takes the shelf's repository. */
    private object BookshelfViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BookshelfViewModel(BookShelfRepository()) as T
    }
}
