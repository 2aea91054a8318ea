/*
 * Provides the study room home list's error row, whose button on studyroom_home_list_error_view
 * runs a callback supplied by the list owner.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.view.View
import androidx.annotation.Keep
import com.belnodex.edu.ei.R
import common.core.business.studyroom.home.holder.ErrorViewHolder
import common.core.ui.list.item.PresenterCreator
import common.core.ui.list.item.ViewItem

/**
 * 错误页面ViewItem
 */
class StudyRoomErrorViewItem : ViewItem() {
    private var callback : (() -> Unit)? = null

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<StudyRoomErrorViewItem> = PresenterCreator.create(
            { view: View -> ErrorViewHolder(view) },
            @Suppress("unused") {
                R.layout.studyroom_home_list_error_view
            }
        )
    }

    /**
     * This can be set before or after binding, since the click listener reads callback only when
     * clicked.
     */
    fun setCallback(call: () -> Unit) {
        callback = call
    }

    override fun matchesItem(target: Any?): Boolean {
        return true
    }

    override fun matchesContent(target: Any?): Boolean {
        return true
    }

    /**
     * Each bind replaces the button's listener; if no callback has been set, a click does nothing.
     */
    override fun bindView(pos: Int) {
        getItemView()?.let {
            it.findViewById<View>(R.id.tv_button)?.setOnClickListener {
                callback?.invoke()
            }
        }
    }
}
