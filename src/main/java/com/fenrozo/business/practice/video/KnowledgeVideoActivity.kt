/*
 * Screen listing the videos for one knowledge point. start packs the point, display names and
 * numeric ids into the intent. onCreate shows the names in headers and tags, wires two toolbars
 * and a paging list, then asks KnowledgeVideoViewModel to load with those ids and attaches
 * observers for show state and video data. onRetry repeats the same load from the same extras, and
 * onStart and onStop report page show and hide.
 */
package com.fenrozo.business.practice.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning.PointNode
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView
import com.belnodex.edu.ei.R
import app.module.business.practice.video.KnowledgeVideoAppBarLayoutRunnable
import app.module.business.practice.video.KnowledgeVideoDataObserver
import app.module.business.practice.video.KnowledgeVideoShowObserver
import app.module.business.practice.video.KnowledgeVideoViewModel
import app.module.framework.list.item.ViewItemAdapter
import com.fenrozo.commonbusiness.context.BaseActivity
import app.analytics.event.model.EventTracker
import callback.ToolBarClickListener

class KnowledgeVideoActivity : BaseActivity() {
    private val adapter = ViewItemAdapter()

    private lateinit var viewModel: KnowledgeVideoViewModel

    override fun getLayoutId(): Int = R.layout.practice_cn_activity_knowledgevideo

    override fun getPageShowEventName() = "page_show"

    override fun getContentView(): View? {
        return findViewById<PagingRecyclerView>(R.id.rv_list)
    }

    override fun getPageTracker(): EventTracker? {
        (if (getTracker() == null) this else null)?.run {
            setTracker(EventTracker.create("learning_videos_page"))
        }
        return getTracker()
    }

    override fun onRetry() {
        // The point extra must be present, since a missing one makes the cast fail; absent ints
        // default to 0, and subject defaults to 2.
        viewModel.load(
            intent.getSerializableExtra("point") as PointNode,
            intent.getIntExtra("grade", 0),
            intent.getIntExtra("term", 0),
            intent.getIntExtra("edition", 0),
            intent.getIntExtra("subject", 2)
        )
    }

    override fun onStart() {
        // onPageShow and onPageHide bracket each visible period, so coming back from another
        // screen reports a new page show.
        super.onStart()
        onPageShow()
    }

    override fun onStop() {
        super.onStop()
        onPageHide()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a knowledge_name extra, both titles are left untouched.
        intent.getStringExtra("knowledge_name")?.let {
            findViewById<TextView>(R.id.tv_knowledge_title).apply {
                text = it
            }
            findViewById<CommonToolBar>(R.id.tool_bar_white).setTitle(it)
        }
        val gradeMate = intent.getStringExtra("grade_name") ?: ""
        val termMate = intent.getStringExtra("term_name") ?: ""
        val editionMate = intent.getStringExtra("edition_name") ?: ""
        findViewById<TextView>(R.id.tag_edition).apply {
            text = editionMate
        }
        findViewById<TextView>(R.id.tag_grade).apply {
            // The names are joined with no separator: grade_name "G3" and term_name "T1" show
            // "G3T1", and a missing name adds nothing.
            text = gradeMate + termMate
        }
        findViewById<CommonToolBar>(R.id.tool_bar).apply {
            // The two toolbars' listeners differ only in their first argument, 0 here and 1 below.
            setLeftIconClick(ToolBarClickListener(0, this@KnowledgeVideoActivity))
        }

        findViewById<CommonToolBar>(R.id.tool_bar_white).apply {
            setLeftIconClick(ToolBarClickListener(1, this@KnowledgeVideoActivity))
        }

        // post runs the runnable later on the main thread rather than during onCreate.
        findViewById<AppBarLayout>(R.id.appbar).post(KnowledgeVideoAppBarLayoutRunnable(this@KnowledgeVideoActivity))

        findViewById<PagingRecyclerView>(R.id.rv_list).apply {
            // The adapter and layout manager are set before the load and the observers below.
            setAdapter(this@KnowledgeVideoActivity.adapter)
            layoutManager = PagingLinearLayoutManager(this@KnowledgeVideoActivity, RecyclerView.VERTICAL, false)
        }

        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, yet load is still called on every onCreate.
        viewModel = ViewModelProvider(this).get(KnowledgeVideoViewModel::class.java)
        viewModel.load(
            intent.getSerializableExtra("point") as PointNode,
            intent.getIntExtra("grade", 0),
            intent.getIntExtra("term", 0),
            intent.getIntExtra("edition", 0),
            intent.getIntExtra("subject", 2)
        )

        // Both observers are tied to this activity's lifecycle and receive the activity itself.
        this.viewModel.getShowState().observe(this, KnowledgeVideoShowObserver(this@KnowledgeVideoActivity))
        this.viewModel.getVideoData().observe(this, KnowledgeVideoDataObserver(this@KnowledgeVideoActivity))
    }

    companion object {

        fun start(
            activity: Activity,
            point: PointNode,
            knowledgeName: String?,
            editionName: String?,
            gradeName: String?,
            termName: String?,
            editionId: Int,
            grade_id: Int,
            term_id: Int,
            subject: Int
        ) {
            activity.startActivity(Intent(activity, KnowledgeVideoActivity::class.java).apply {
                // The extra keys here must match those read in onCreate and onRetry: point,
                // knowledge_name, the three names, grade, term, edition and subject.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("point", point)
                putExtra("knowledge_name", knowledgeName)
                putExtra("edition_name", editionName)
                putExtra("grade_name", gradeName)
                putExtra("term_name", termName)
                putExtra("edition", editionId)
                putExtra("grade", grade_id)
                putExtra("term", term_id)
                putExtra("subject", subject)

            })
        }
    }
}
