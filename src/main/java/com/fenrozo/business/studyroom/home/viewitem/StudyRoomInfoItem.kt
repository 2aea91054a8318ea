/*
 * Renders the study room summary row from the StudyRoomInfo set as this item's data: days, minutes
 * and the formatted count of classes left. Tapping the more button starts the action view model
 * found in the item context and keeps its Disposable so onPause can cancel it. The same tap sends
 * a room_more_click event to the hosting fragment. matchesContent decides whether a list update
 * rebinds this row.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import common.core.business.studyroom.home.action.ActionViewModel
import common.core.business.studyroom.home.holder.InfoViewHolder
import common.core.business.studyroom.home.model.StudyRoomInfo
import common.core.ui.list.item.PresenterCreator
import common.core.ui.list.item.ViewItem
import common.tracker.event.page.Event
import common.tracker.event.page.EventHandler
import common.util.android.ext.activity.bindClick
import common.util.android.ext.activity.sendEvent
import io.reactivex.disposables.Disposable

/**
 * 学习室信息ViewItem
 */
class StudyRoomInfoItem : ViewItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<StudyRoomInfoItem> = PresenterCreator.create(
            { view: View -> InfoViewHolder(view) },
            @Suppress("unused") {
                R.layout.studyroom_home_info_item
            }
        )
    }

    private var disposable: Disposable? = null

    override fun bindView(pos: Int) {
        val info = getData() as? StudyRoomInfo
        // If the data is not StudyRoomInfo or has no stats, the views keep whatever they showed
        // before.
        val stats = info?.stats ?: return
        getItemView()?.let {
            it.findViewById<TextView>(R.id.info_days_text)?.apply {
                text = stats.days.toString()
            }
            it.findViewById<TextView>(R.id.info_minutes_text)?.apply {
                text = stats.minutes.toString()
            }
            it.findViewById<TextView>(R.id.info_class_text)?.apply {
                // leftClass fills the format argument of studyroom_home_info_left_class, which is
                // read through the application context rather than the item's own context.
                text = AppContextHolder.getContext().getString(R.string.studyroom_home_info_left_class,stats.leftClass)
            }
            it.findViewById<View>(R.id.info_class_more)?.let { it1 ->
                it1.bindClick {
                    // The action starts only when the item context holds both an activity and an
                    // ActionViewModel under action_view_model; the click is reported either way.
                    val activity = getItemContext()?.activity
                    val actionViewModel = getItemContext()?.get("action_view_model") as? ActionViewModel
                    if (activity != null && actionViewModel != null) {
                        disposable = actionViewModel.start(
                            activity,
                            getItemContext()?.fragment as? EventHandler
                        )
                    }
                    reportMoreClick()
                }
            }
        }
    }

    override fun onPause() {
        // Only a subscription that is still running is disposed, so repeated pauses or an already
        // finished action are skipped.
        disposable?.takeIf { !it.isDisposed }?.apply {
            dispose()
            Logger.d("StudyRoomInfoItem", "onPause dispose")
        }
    }

    override fun matchesItem(target: Any?): Boolean {
        return true
    }

    override fun matchesContent(target: Any?): Boolean {
        // Content counts as unchanged only when both items carry StudyRoomInfo with the same id
        // and equal stats. Missing data on either side returns false, which forces a rebind.
        val old = target as? StudyRoomInfoItem
        val data = old?.getData() as? StudyRoomInfo
        val info = getData() as? StudyRoomInfo
        if (data != null && info != null) {
            return data.id == info.id && data.stats == info.stats
        }
        return false
    }

    /**
     * The event goes to the item context's fragment cast to EventHandler, the same handler that
     * the click passes to the action.
     */
    fun reportMoreClick() {
        (getItemContext()?.fragment as? EventHandler).sendEvent(
            Event.create("room_more_click")
        )
    }
}
