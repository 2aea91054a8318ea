/*
 * Uses its own layout and view cache, and replaces refreshList so a long list can be cut to its
 * first three nodes. refreshList chooses both the rows sent to the adapter and the updateFoldState
 * argument, so the fold controls and the visible rows change together.
 */
package com.fenrozo.business.practice.practice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.business.base.practice.tab.knowledge.KnowledgeNodeAdapter
import com.belnodex.edu.ei.R

/**
 * 知识点练习
 */
class KnowledgePracticeViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KnowledgePracticeViewV1(context, attrs, defStyleAttr) {

    /**
     * Read only through the override below, and kept apart from the base class's viewCache.
     */
    private var viewCache2: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if (viewCache2 == null) {
            viewCache2 = hashMapOf()
        }
        var view = viewCache2!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache2!![id] = view
        }
        return view
    }

    override fun getLayout(): Int {
        return R.layout.practice_cn_tab_practicev2
    }

    /**
     * state = null时，如果知识点的个数小于等于3，那么展开；如果大于3，不展开
     */
    override fun refreshList(isFold: Boolean?) {
        // If isFold is true, all nodes show and the fold state becomes false. If it is false,
        // three show and the state becomes true. If it is null, the count decides. Five nodes give
        // three rows and state true. Three nodes give all three rows and state null.
        when {
            isFold == true -> {
                updateFoldState(false)
                val rvKnowledgeList = findCachedView(R.id.rv_knowledge_list) as RecyclerView
                (rvKnowledgeList.adapter as? KnowledgeNodeAdapter)?.update(data, practiceTabViewModel.getConfig())
            }
            isFold == false -> {
                updateFoldState(true)
                // take(3) returns the whole list when it has three or fewer nodes.
                val data = this.data.take(3)
                val rvKnowledgeList = findCachedView(R.id.rv_knowledge_list) as RecyclerView
                (rvKnowledgeList.adapter as? KnowledgeNodeAdapter)?.update(data, practiceTabViewModel.getConfig())
            }
            // Reached only when isFold is null.
            data.size <= 3 -> {
                updateFoldState(null)
                val rvKnowledgeList = findCachedView(R.id.rv_knowledge_list) as RecyclerView
                (rvKnowledgeList.adapter as? KnowledgeNodeAdapter)?.update(data, practiceTabViewModel.getConfig())
            }
            else -> {
                updateFoldState(true)
                val data = this.data.take(3)
                val rvKnowledgeList = findCachedView(R.id.rv_knowledge_list) as RecyclerView
                (rvKnowledgeList.adapter as? KnowledgeNodeAdapter)?.update(data, practiceTabViewModel.getConfig())
            }
        }
    }
}
