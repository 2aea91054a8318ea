/*
 * Defines the study room home title row and exposes its presenter creator, built from the title
 * view factory and layout provider.
 */
package com.fenrozo.business.studyroom.home.viewitem

import androidx.annotation.Keep
import lib.app.common.list.item.PresenterCreator
import lib.app.common.list.item.ViewItem

internal class StudyRoomTitleItem : ViewItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR =
            PresenterCreator.create(StudyRoomTitleItemViewFactory, StudyRoomTitleItemLayoutProvider)
    }
    /**
     * Both comparisons return true, so the list treats any previous item as this row, unchanged.
     */
    override fun isSameItem(lastItem: Any?): Boolean {
        return true
    }

    override fun isSameContent(lastItem: Any?): Boolean {
        return true
    }
}
