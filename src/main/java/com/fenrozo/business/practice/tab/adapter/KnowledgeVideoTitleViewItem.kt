/*
 * List entry that carries one title string; its companion creator gives the title layout and
 * builds a KnowledgeVideoTitleHolder, which can read the text through getContent.
 */
package com.fenrozo.business.practice.tab.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.belnodex.edu.ei.R
import app.module.business.practice.tab.holder.KnowledgeVideoTitleHolder
import app.module.framework.list.item.PresenterCreator
import app.module.framework.list.item.ViewItem
import app.module.framework.list.item.presenter.PresenterHolder

class KnowledgeVideoTitleViewItem(private val content: String) : ViewItem() {

    companion object {
        /**
         * The two annotations expose the creator as a static field and keep it from being removed
         * or renamed by shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<KnowledgeVideoTitleViewItem> = object : PresenterCreator<KnowledgeVideoTitleViewItem> {
            override fun getLayoutId(): Int {
                return R.layout.practice_cn_knowledge_video_title_layout
            }

            override fun createPresenter(view: View): PresenterHolder<KnowledgeVideoTitleViewItem> {
                return KnowledgeVideoTitleHolder(view)
            }

            override fun createView(parentViewGroup: ViewGroup): View? {
                return null
            }

        }
    }

    fun getContent(): String {
        return content
    }

    /**
     * Matches only another KnowledgeVideoTitleViewItem equal to this; null or any other type gives
     * false through as?.
     */
    override fun sameAs(other: Any?): Boolean {
        return other as? KnowledgeVideoTitleViewItem == this
    }
}
