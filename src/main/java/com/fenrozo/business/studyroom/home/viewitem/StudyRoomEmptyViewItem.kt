/*
 * Supplies the study room home list with an empty-state row that inflates
 * studyroom_home_list_empty_view into an EmptyViewHolder.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.view.View
import androidx.annotation.Keep
import com.belnodex.edu.ei.R
import common.core.business.studyroom.home.holder.EmptyViewHolder
import common.core.ui.list.item.PresenterCreator
import common.core.ui.list.item.ViewItem

/**
 * 空页面ViewItem
 */
class StudyRoomEmptyViewItem : ViewItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<StudyRoomEmptyViewItem> = PresenterCreator.create(
            { view: View -> EmptyViewHolder(view) },
            @Suppress("unused") {
                R.layout.studyroom_home_list_empty_view
            }
        )
    }

    /**
     * Both checks return true for any target, so a list diff treats any two empty rows as the same
     * unchanged item and skips rebinding.
     */
    override fun matchesItem(target: Any?): Boolean {
        return true
    }

    override fun matchesContent(target: Any?): Boolean {
        return true
    }
}
