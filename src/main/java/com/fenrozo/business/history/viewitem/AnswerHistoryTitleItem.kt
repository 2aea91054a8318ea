/*
 * Shows a title row in the history list. PRESENTER_CREATOR pairs HistoryTitlePresenter with the
 * title layout, and the list's diffing calls isSameItem and isSameContent to decide whether a row
 * can be reused and whether bindData must run again.
 */
package com.fenrozo.business.history.viewitem

import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.core.business.history.model.AnswerHistoryTitleModel
import app.core.business.history.presenter.HistoryTitlePresenter
import app.core.common.list.item.PresenterCreator
import app.core.common.list.item.ViewItem
import com.belnodex.edu.ei.R

class AnswerHistoryTitleItem : ViewItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<AnswerHistoryTitleItem> =
            PresenterCreator.create({ view: View ->
                HistoryTitlePresenter(view)
            }, {
                R.layout.history_cn_search_history_item_title_view
            })
    }

    override fun isSameItem(newData: Any?): Boolean {
        val newItem = newData as? AnswerHistoryTitleItem ?: return false
        return newItem.getData() == getData()
    }

    override fun isSameContent(newData: Any?): Boolean {
        val newItem = newData as? AnswerHistoryTitleItem ?: return false
        // Content matches only when both items are valid and their models share id and title. A
        // model of any other type counts as changed.
        val oldModel = newItem.getData() as? AnswerHistoryTitleModel ?: return false
        val newModel = getData() as? AnswerHistoryTitleModel ?: return false
        return newItem.isValid() &&
                isValid() &&
                oldModel.id == newModel.id &&
                oldModel.title == newModel.title
    }

    override fun bindData(index: Int) {
        val model = getData() as? AnswerHistoryTitleModel ?: return
        (getItemView() as? TextView)?.run {
            // A null title shows as empty text instead of leaving a previous row's text in a
            // reused view.
            val title = model.title ?: ""
            text = title
        }
    }
}
