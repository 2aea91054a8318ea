/*
 * Shows knowledge nodes in a vertical RecyclerView inside an inflated layout, with fold and unfold
 * bars wired up in the init block. Callers set practiceTabViewModel, then call updateData.
 * updateData stores the nodes and goes through refreshList, which passes them and the view model's
 * config to the KnowledgeNodeAdapter and then sets the fold controls through updateFoldState.
 * Child views are found through findCachedView.
 */
package com.fenrozo.business.practice.practice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.business.base.practice.delegate.KnowledgeItemCallback
import app.business.base.practice.tab.PracticeTabViewModel
import app.business.base.practice.tab.ReportTracker
import app.business.base.practice.tab.knowledge.KnowledgeNodeAdapter
import app.ui.kit.view.ext.visibilityGone
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning
import com.belnodex.edu.ei.R
import unnamed.FoldClickListener

/**
 * 知识点练习
 */
open class KnowledgePracticeViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var tracker: ReportTracker? = null

    /**
     * Must be assigned before updateData or refreshList runs, because both read its config;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var practiceTabViewModel: PracticeTabViewModel

    /**
     * Holds the last non-null list given to updateData, and starts empty.
     */
    var data: List<PB_Ehs_Learning.KnowledgeNode> = ArrayList()

    private var viewCache: HashMap<Int, View?>? = null

    open fun getLayout(): Int {
        return R.layout.practice_cn_tab_practicev1
    }

    // Looks up a child view by id, caching the result.
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        // A stored null looks the same as a miss, so an id with no matching view is searched again
        // on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    init {
        // Inflates the layout from getLayout into this view, so every id cast below must exist in
        // that layout or the cast throws.
        LayoutInflater.from(context).inflate(getLayout(), this, true)
        val llFold = findCachedView(R.id.ll_fold) as LinearLayout
        // The fold bar's listener is built with 0 and the unfold bar's with 1, each with this
        // view.
        llFold.setOnClickListener(FoldClickListener(0, this))
        val llUnFold = findCachedView(R.id.ll_unfold) as LinearLayout
        llUnFold.setOnClickListener(FoldClickListener(1, this))
        val rvKnowledgeList = findCachedView(R.id.rv_knowledge_list) as RecyclerView
        rvKnowledgeList.layoutManager = LinearLayoutManager(rvKnowledgeList.context, RecyclerView.VERTICAL, false)
        // The adapter starts empty, and rows arrive only through refreshList.
        rvKnowledgeList.adapter = KnowledgeNodeAdapter(ArrayList(), KnowledgeItemCallback(rvKnowledgeList, this), rvKnowledgeList.context)
    }

    fun updateData(data: List<PB_Ehs_Learning.KnowledgeNode>?) {
        // The flag is true only when data is non-null and non-empty.
        visibilityGone(this, !(data == null || data.isEmpty()))
        // A null argument keeps the previous list, and that list is still refreshed.
        if (data != null) {
            this.data = data
        }
        refreshList(null)
    }

    /**
     * This version ignores isFold. It always sends every node and resets the fold state to null.
     */
    open fun refreshList(isFold: Boolean?) {
        val rvKnowledgeList = findCachedView(R.id.rv_knowledge_list) as RecyclerView
        (rvKnowledgeList.adapter as? KnowledgeNodeAdapter)?.update(data, practiceTabViewModel.getConfig())
        updateFoldState(null)
    }

    /**
     * With null, only the footer's flag is true. With true, the fold manager and ll_unfold flags
     * are true. With false, the fold manager and ll_fold flags are true.
     */
    fun updateFoldState(isFold: Boolean?) {
        visibilityGone(findCachedView(R.id.fl_fold_manager) as FrameLayout, isFold != null)
        visibilityGone(findCachedView(R.id.view_list_footer)!!, isFold == null)
        visibilityGone(findCachedView(R.id.ll_fold) as LinearLayout, isFold == false)
        visibilityGone(findCachedView(R.id.ll_unfold) as LinearLayout, isFold == true)
    }
}
