/*
 * Shows a loading spinner row: the indicator in loading_view runs while the row is bound or
 * visible and stops on unbind or recycle. Both sameness checks return true, so any two loading
 * rows count as identical.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.view.View

import androidx.annotation.Keep

import com.fenrozo.common.list.item.PresenterCreator
import com.fenrozo.common.list.item.ViewItem
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.belnodex.edu.ei.R

class StudyRoomLoadingItem : ViewItem() {
    override fun onBecomeVisible() {
        super.onBecomeVisible()
        setLoading(true)
    }

    override fun onUnbind() {
        super.onUnbind()
        setLoading(false)
    }

    override fun onRecycle() {
        super.onRecycle()
        setLoading(false)
    }

    /**
     * Starting on bind as well means the spinner runs even before onBecomeVisible is called.
     */
    override fun onBind(position: Int) {
        setLoading(true)
    }

    /**
     * Does nothing when the row has no view or the layout has no loading_view.
     */
    fun setLoading(loading: Boolean) {
        getView()?.findViewById<CommonLoadingView>(R.id.loading_view)?.showLoading(loading)
    }

    override fun isItemSame(other: Any?): Boolean = true
    override fun isContentSame(other: Any?): Boolean = true

    companion object {

        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<StudyRoomLoadingItem> = PresenterCreator.create(
            LoadingViewHolderFactory,
            LoadingLayoutIdProvider
        )

        private object LoadingViewHolderFactory : (View) -> StudyRoomLoadingViewHolder {
            override fun invoke(view: View): StudyRoomLoadingViewHolder = StudyRoomLoadingViewHolder(view)
        }

        private object LoadingLayoutIdProvider : () -> Int {
            override fun invoke(): Int = R.layout.studyroom_home_loading_item
        }
    }
}
