/*
 * Wraps one improve course and a callback taking no arguments as a list item, and exposes through
 * a kept static field the layout id and the ImproveCourseHolder presenter that render it.
 */
package com.fenrozo.business.practice.course

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning
import com.belnodex.edu.ei.R
import shared.app.business.practice.course.ImproveCourseHolder
import shared.app.common.list.adapter.PresenterCreator
import shared.app.common.list.adapter.ViewItem
import shared.app.common.list.adapter.holder.PresenterHolder

class CourseItemViewItem(val improveCourse: PB_Ehs_Learning.ImproveCourse, val callback: () -> Unit): ViewItem() {

    /**
     * Matches only another CourseItemViewItem equal to this one; any other type casts to null, so
     * the comparison yields false.
     */
    override fun isContentSame(other: Any?): Boolean = other as? CourseItemViewItem == this

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<CourseItemViewItem>{
            override fun getLayoutId(): Int = R.layout.practice_course_item_layout

            override fun createView(parentViewGroup: ViewGroup): View? = null

            override fun createPresenter(view: View): PresenterHolder<CourseItemViewItem> {
                return ImproveCourseHolder(view)
            }
        }

    }

}
