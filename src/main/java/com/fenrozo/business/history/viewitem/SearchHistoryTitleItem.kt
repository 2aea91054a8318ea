/*
 * Binds one search-history title row: when the item's data is a SearchHistoryTitle, its text fills
 * the row's TextView. The companion's creator pairs a TitlePresenter with the row layout, and the
 * two compare methods decide whether two rows show the same entry and whether the row must be
 * rebound.
 */
package com.fenrozo.business.history.viewitem

import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.belnodex.edu.ei.R

import shared.core.history.search.model.SearchHistoryTitle
import shared.core.history.search.presenter.TitlePresenter
import shared.core.list.item.base.PresenterCreator
import shared.core.list.item.base.ViewItem

class SearchHistoryTitleItem : ViewItem() {
    override fun areItemsTheSame(other: Any?) = other is SearchHistoryTitleItem && other.getData() == getData()

    /**
     * Contents match only when both items are valid and hold SearchHistoryTitle data with equal
     * type and text; data of any other type makes them differ.
     */
    override fun areContentsTheSame(other: Any?) =
        other is SearchHistoryTitleItem && other.getData() is SearchHistoryTitle && getData() is SearchHistoryTitle && other.isValid() && isValid() && (other.getData() as SearchHistoryTitle).type == (getData() as SearchHistoryTitle).type && (other.getData() as SearchHistoryTitle).text == (getData() as SearchHistoryTitle).text

    override fun onBindView(layoutIndex: Int) {
        val title = getData() as? SearchHistoryTitle ?: return
        // Text is set only when the row view is a TextView, and a null title text shows as an
        // empty string.
        getItemView()?.let {
            (it as? TextView)?.text = title.text ?: ""
        }
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<SearchHistoryTitleItem> = PresenterCreator.create(
            { view: View -> TitlePresenter(view) },
            { R.layout.history_cn_search_history_item_title_view }
        )
    }
}
