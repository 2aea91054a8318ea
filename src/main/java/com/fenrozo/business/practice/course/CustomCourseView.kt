/*
 * Shows a horizontal row of improve courses under a view-all link, or hides itself when there are
 * none. bindData stores grade, term and edition, rebuilds the item list and sets the point node.
 * The link's click handler reads those same fields to report the click and open the course list,
 * so it does nothing until a bind has stored a point.
 */
package com.fenrozo.business.practice.course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager
import com.belnodex.edu.ei.R
import shared.app.base.view.bindClick
import shared.app.business.practice.course.ImproveCourseCallback
import shared.app.business.practice.home.ReportTracker
import shared.app.business.practice.navigation.CourseNavigator
import shared.app.common.list.adapter.ViewItemAdapter
import java.util.ArrayList

class CustomCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val adapter = ViewItemAdapter()
    private var pointNode: PB_Ehs_Learning.PointNode? = null
    var grade = 0
    var edition = 0
    var term = 0
    var tracker: ReportTracker? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.practice_cn_course_item, this, true)
        findViewById<TextView>(R.id.tv_improve_see_all).bindClick {
            pointNode?.also {
                tracker?.trackClick(grade, edition, term, "view_all")
                CourseNavigator.navigateToCourses(context, it, grade, edition, term)
            }
        }
    }

    fun bindData(improveList: List<PB_Ehs_Learning.ImproveCourse>, point: PB_Ehs_Learning.PointNode, grade: Int, term: Int, edition: Int) {
        // An empty list hides the view and returns early, leaving the previous grade, term,
        // edition and point node in place.
        if (improveList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.grade = grade
        this.term = term
        this.edition = edition
        findViewById<RecyclerView>(R.id.rv_course).also {
            it.adapter = adapter
            it.layoutManager = PagingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false, 6)
        }
        // each callback receives the list of items being built here
        val items = ArrayList<CourseItemViewItem>()
        // The list is filled through mapTo, so each callback holds the same list that ends up
        // containing every item.
        improveList.mapTo(items) { CourseItemViewItem(it, ImproveCourseCallback(it, this@CustomCourseView, items)) }
        adapter.setItems(items)
        this.pointNode = point
    }
}
