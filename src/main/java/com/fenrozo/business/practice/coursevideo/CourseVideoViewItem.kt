/*
 * Represents one video in the course video grid with its position, selection flag and video data,
 * plus a click handler that receives the item itself; the companion exposes the layout id and
 * VideoItemHolder presenter through a kept static field.
 */
package com.fenrozo.business.practice.coursevideo

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning
import com.belnodex.edu.ei.R
import shared.app.business.practice.coursevideo.VideoItemHolder
import shared.app.common.list.adapter.PresenterCreator
import shared.app.common.list.adapter.ViewItem
import shared.app.common.list.adapter.holder.PresenterHolder

/**
 * selected is mutable, unlike the other fields; the completion listener in CourseVideoActivity
 * finds the current video by it.
 */
class CourseVideoViewItem(val position: Int, var selected: Boolean, val videoInfo: PB_Ehs_Learning.PointVideo, val onClick: (CourseVideoViewItem) -> Unit)
    : ViewItem() {

    override fun isContentSame(other: Any?): Boolean = other as? CourseVideoViewItem == this

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<CourseVideoViewItem> {
            override fun getLayoutId(): Int = R.layout.practice_cn_item_course_video

            override fun createView(parentViewGroup: ViewGroup): View? = null

            override fun createPresenter(view: View): PresenterHolder<CourseVideoViewItem> {
                return VideoItemHolder(view)
            }
        }

    }

}
