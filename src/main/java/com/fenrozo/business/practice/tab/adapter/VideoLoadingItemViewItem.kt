/*
 * List entry with no data that stands for a loading row; its companion creator supplies the
 * loading layout and builds a VideoLoadingHolder for it.
 */
package com.fenrozo.business.practice.tab.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.belnodex.edu.ei.R
import app.module.business.practice.tab.holder.VideoLoadingHolder
import app.module.framework.list.item.PresenterCreator
import app.module.framework.list.item.ViewItem
import app.module.framework.list.item.presenter.PresenterHolder

class VideoLoadingItemViewItem : ViewItem(){
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<VideoLoadingItemViewItem> = object : PresenterCreator<VideoLoadingItemViewItem> {
            override fun getLayoutId(): Int = R.layout.practice_cn_layout_loading

            override fun createPresenter(view: View): PresenterHolder<VideoLoadingItemViewItem> = VideoLoadingHolder(view)

            override fun createView(parentViewGroup: ViewGroup): View? = null
        }
    }

    /**
     * The item has no fields, so the result depends only on whether other is a
     * VideoLoadingItemViewItem equal to this.
     */
    override fun sameAs(other: Any?): Boolean = other as? VideoLoadingItemViewItem == this
}
