/*
 * Binds one study room row in the home list and reports its tracking events. onBind fills the
 * avatar, nickname and title and hides every optional view. It then shows the subscribe button and
 * time range for OFFLINE rooms, or the member stack, studying animation and full tip for ONLINE
 * ones. Subscribe taps go through the action view model, whose integer result returns to
 * subscribeStateListener, which flips room.subscribed, restyles the button, toasts and logs.
 * Impressions are gated by impressionLogged and by a companion screenRect shared by every row, and
 * lastClickTime, also shared, debounces room opens across rows.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenrozo.base.app.BaseApplication
import com.fenrozo.base.util.ToastUtil
import com.fenrozo.business.studyroom.home.model.RoomInfo
import com.fenrozo.business.studyroom.home.model.RoomItemData
import com.fenrozo.business.studyroom.home.model.RoomStatus
import com.fenrozo.business.studyroom.home.view.HomeAvatarStackView
import com.fenrozo.business.studyroom.home.viewmodel.StudyRoomActionViewModel
import com.fenrozo.business.studyroom.home.viewmodel.StudyRoomListViewModel
import com.fenrozo.common.ext.clickWithAction
import com.fenrozo.common.ext.formatDateTime
import com.fenrozo.common.ext.gone
import com.fenrozo.common.ext.logEvent
import com.fenrozo.common.ext.show
import com.fenrozo.common.ext.stringOf
import com.fenrozo.common.list.item.PresenterCreator
import com.fenrozo.common.list.item.ViewItem
import com.fenrozo.common.popqueue.PopTaskManager
import com.fenrozo.common.router.Router
import app.service.locator.ServiceLocator
import com.fenrozo.common.settings.LocalSettings
import com.fenrozo.common.track.TrackEvent
import com.fenrozo.common.track.TrackHandler
import com.fenrozo.commonbusiness.service.home.IHomeService
import com.fenrozo.commonbusiness.service.main.IMainService
import com.belnodex.edu.ei.R

import java.util.Calendar

class StudyRoomItem : ViewItem() {

    /**
     * Avatar decode size is 48dp converted to pixels and rounded half up: density 2.75 gives 48 *
     * 2.75 = 132, plus 0.5 is 132.5, truncated to 132.
     */
    var avatarSizePx = 0
    /**
     * True once logRoomImpression has run for the current binding. It is reset on init, bind and
     * unbind, and when the row is found below the visible area, so each binding can log again.
     */
    var impressionLogged = false

    override fun onInit() {
        clickEnable = true
        val resources = BaseApplication.instance.resources
        avatarSizePx = (0.5f + 48 * resources.displayMetrics.density).toInt()
        impressionLogged = false
    }

    override fun onUnbind() {
        super.onUnbind()
        impressionLogged = false
    }

    override fun onBind(position: Int) {
        impressionLogged = false
        // A row without RoomItemData, a room or a view returns here, so none of its views or
        // listeners are changed.
        val model = getData() as? RoomItemData ?: return
        val room = model.room ?: return
        val container = getView() ?: return
        val avatarView = container.findViewById<SimpleDraweeView>(R.id.item_avatar)
        val nicknameView = container.findViewById<TextView>(R.id.item_nickname)
        val titleView = container.findViewById<TextView>(R.id.item_title)
        val actionLayout = container.findViewById<FrameLayout>(R.id.item_action_layout)
        val subscribeBtn = actionLayout.findViewById<TextView>(R.id.item_action_subscribe_btn)
        val avatarListLayout = actionLayout.findViewById<HomeAvatarStackView>(R.id.item_avatar_list_layout)
        val tipText = container.findViewById<TextView>(R.id.item_tip_text)
        val descLayout = container.findViewById<FrameLayout>(R.id.item_desc_layout)
        val timeText = descLayout.findViewById<TextView>(R.id.item_time_text)
        val studyingLayout = descLayout.findViewById<LinearLayout>(R.id.item_studying_layout)
        val studyingImage = descLayout.findViewById<SimpleDraweeView>(R.id.item_studying_image)

        // Resizing to avatarSizePx makes the pipeline decode the image at the row's square size,
        // not at its full resolution.
        avatarView.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(room.avatarUrl))
                .setResizeOptions(ResizeOptions.forSquareSize(avatarSizePx)).build())
            .build()
        nicknameView.text = room.nickname
        titleView.text = room.title
        // Every optional view is reset first because rows are recycled. The status branch below
        // shows only what its state needs, so any other status leaves them all hidden.
        tipText.gone()
        subscribeBtn.gone()
        avatarListLayout.gone()
        timeText.gone()
        studyingLayout.gone()
        studyingImage.gone()

        when (room.status) {
            RoomStatus.OFFLINE -> {
                subscribeBtn.show()
                updateSubscribeButton(room.subscribed, subscribeBtn)
                subscribeBtn.clickWithAction { toggleSubscription(room) }
                // The range shows only when both times are positive, so a zero start or end keeps
                // it hidden.
                if (room.startTime > 0L && room.endTime > 0L) {
                    timeText.show()
                    timeText.text = timeRangeText(room.startTime, room.endTime)
                }
                // Offline rows get a click handler that does nothing, so tapping the row opens no
                // room.
                container.clickWithAction { NoOpClickAction.onClick(it) }
            }
            RoomStatus.ONLINE -> {
                // The room counts as full when members reach or pass the cap, e.g. 8 of 8. The
                // same test gives the "full" status in the click and impression events.
                if (room.memberCount >= room.maxMemberCount) {
                    tipText.show()
                }
                avatarListLayout.show()
                avatarListLayout.setData(room.memberCount)
                studyingLayout.show()
                studyingImage.show()
                val studyingController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.studyroom_home_item_ic_studying).build())
                    .setAutoPlayAnimations(true)
                    .build()
                // 同一图片请求时不重复设置，避免动图重新加载
                val currentController = studyingImage.controller
                if (currentController == null || !currentController.isSameImageRequest(studyingController)) {
                    studyingImage.controller = studyingController
                }
                // openLecture may drop the open because of its debounce, but the click is still
                // logged.
                container.clickWithAction {
                    openLecture(room.lectureId)
                    logRoomClick(room)
                }
            }
            else -> Unit
        }
    }

    // 开始与结束在同一天时，结束时间省略日期
    private fun timeRangeText(startTime: Long, endTime: Long): String {
        // Each formatted value is split at its first space and the parts before it are compared.
        // If, say, they format as "03-02 14:00" and "03-02 15:30", the result is "03-02 14:00 -
        // 15:30". If either value has no space, the two full strings are joined.
        val st = formatDateTime(startTime)
        val et = formatDateTime(endTime)
        val stSpace = st.indexOf(' ')
        val etSpace = et.indexOf(' ')
        return if (stSpace >= 0 && etSpace >= 0 && st.substring(0, stSpace) == et.substring(0, etSpace)) {
            "$st - ${et.substring(etSpace + 1)}"
        } else {
            "$st - $et"
        }
    }

    /**
     * The call is chosen from the room's current subscribed flag, and both calls report back
     * through subscribeStateListener. Nothing happens if the list context has no action view
     * model.
     */
    fun toggleSubscription(room: RoomInfo) {
        val viewModel = getListContext()?.getViewModel("action_view_model") as? StudyRoomActionViewModel ?: return
        if (room.subscribed) {
            viewModel.unsubscribe(room.lectureId, subscribeStateListener)
        } else {
            viewModel.subscribe(room.lectureId, subscribeStateListener)
        }
    }

    /**
     * Handles the result of a subscribe or unsubscribe call. It reads the room and button bound
     * when the result arrives, so the flag that flips belongs to the row's data at that moment.
     * Result 0 toggles room.subscribed, restyles the button, toasts and logs. Result 1 shows the
     * limit toast. Any other value shows the failure toast that matches the unchanged flag.
     */
    val subscribeStateListener = Observer<Int> { result ->
        val room = (getData() as? RoomItemData)?.room ?: return@Observer
        val subscribeBtn = getView()?.findViewById<TextView>(R.id.item_action_subscribe_btn) ?: return@Observer
        when (result) {
            0 -> {
                // The value before the toggle decides the message and the is_cancel flag: a room
                // that was subscribed has just been unsubscribed.
                val originalSubscribed = room.subscribed
                room.subscribed = !room.subscribed
                updateSubscribeButton(room.subscribed, subscribeBtn)
                if (originalSubscribed) {
                    ToastUtil.showToast(R.string.studyroom_home_item_unsubscribe_success_tip)
                    logRoomBook(room.lectureId, true)
                } else {
                    ToastUtil.showToast(R.string.studyroom_home_item_subscribe_success_tip)
                    logRoomBook(room.lectureId, false)
                }
            }
            1 -> ToastUtil.showToast(R.string.studyroom_home_item_subscribe_fail_tip_limit)
            else -> {
                if (room.subscribed) {
                    ToastUtil.showToast(R.string.studyroom_home_item_unsubscribe_fail_tip)
                } else {
                    ToastUtil.showToast(R.string.studyroom_home_item_subscribe_fail_tip)
                }
            }
        }
    }

    fun updateSubscribeButton(subscribed: Boolean, btn: TextView) {
        if (subscribed) {
            btn.text = stringOf(R.string.studyroom_home_item_subscribed)
            btn.background = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.ui_standard_bg_btn_corner_28_text04)
        } else {
            btn.text = stringOf(R.string.studyroom_home_item_subscribe)
            btn.background = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.ui_standard_bg_btn_corner_28_ripple)
        }
    }

    /**
     * An impression is logged when the row's top edge is above the bottom of screenRect. A row
     * whose top is at or below that edge only clears impressionLogged, so a later scroll retries.
     * Without a rect or a view, the impression is logged directly.
     */
    override fun onBecomeVisible() {
        super.onBecomeVisible()
        // screenRect is shared by all rows. It is built once, by the first row whose parents run
        // RecyclerView, FrameLayout, LinearLayout, CoordinatorLayout. Its right and bottom hold
        // the coordinator's right and bottom edges on screen.
        if (screenRect == null) {
            val view = getView()
            val recyclerView = view?.parent as? RecyclerView
            val frameLayout = recyclerView?.parent as? FrameLayout
            val ll = frameLayout?.parent as? LinearLayout
            val coordinatorLayout = ll?.parent as? CoordinatorLayout
            if (coordinatorLayout != null) {
                val location = intArrayOf(0, 0)
                coordinatorLayout.getLocationOnScreen(location)
                screenRect = Rect(location[0], location[1], location[0] + coordinatorLayout.width, location[1] + coordinatorLayout.height)
                Logger.d("StudyRoomItem", "coordinateLayout $screenRect")
            }
        }
        val rect = screenRect
        val view = getView()
        if (rect != null && view != null) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            // Example: with a bottom of 2200, a row top at 2150 logs, and a row top at 2200 does
            // not.
            if (location[1] < rect.bottom) {
                Logger.d("StudyRoomItem", "item on screen visible, y=${location[1]}, bottom=${rect.bottom}, log")
                logRoomImpression()
            } else {
                impressionLogged = false
            }
        } else {
            Logger.d("StudyRoomItem", "rect=$rect or view=$view invalid, log directly")
            logRoomImpression()
        }
    }

    /**
     * Each scroll re-runs the visibility check until an impression has been logged for this
     * binding, which catches rows that first appeared below screenRect.bottom.
     */
    override fun onScroll(visibleOffsetTop: Int) {
        if (!impressionLogged) {
            Logger.d("StudyRoomItem", "onScroll not logImpression, call onScrollIn")
            onBecomeVisible()
        }
    }

    /**
     * cancel is true for an unsubscribe and is sent as "1", otherwise as "0". The handler is the
     * list fragment when it implements TrackHandler, and null is passed to logEvent otherwise.
     */
    fun logRoomBook(lectureId: Long, cancel: Boolean) {
        val eventHandler = getListContext()?.fragment as? TrackHandler
        val event = TrackEvent.create("room_book").apply {
            put("lecture_id", lectureId)
            put("chance_left", getChanceLeft())
            put("is_cancel", if (cancel) "1" else "0")
        }
        logEvent(eventHandler, event)
    }

    fun logRoomClick(room: RoomInfo) {
        val eventHandler = getListContext()?.fragment as? TrackHandler
        val event = TrackEvent.create("room_click").apply {
            put("lecture_id", room.lectureId)
            put("room_id", room.roomId)
            put("room_status", if (room.memberCount >= room.maxMemberCount) "full" else "open")
            put("chance_left", getChanceLeft())
        }
        logEvent(eventHandler, event)
    }

    fun logRoomImpression() {
        val room = (getData() as? RoomItemData)?.room ?: return
        val eventHandler = getListContext()?.fragment as? TrackHandler
        // Online rooms are "full" or "open" by member count. Every other status, OFFLINE included,
        // is "booked" or "book" by the subscribed flag.
        val status = when {
            room.status == RoomStatus.ONLINE && room.memberCount >= room.maxMemberCount -> "full"
            room.status == RoomStatus.ONLINE -> "open"
            room.subscribed -> "booked"
            else -> "book"
        }
        val event = TrackEvent.create("room_impression").apply {
            put("lecture_id", room.lectureId)
            put("room_id", room.roomId)
            put("room_status", status)
            put("chance_left", getChanceLeft())
        }
        Logger.d("StudyRoomItem", "roomImpression $event")
        logEvent(eventHandler, event)
        // This is set after the event is sent, so onScroll stops re-checking this binding.
        impressionLogged = true
    }

    /**
     * Returns 1 when notifications are enabled. It returns 2 on the first check of a day while
     * they are off, and 0 when there is no FragmentActivity or the day was already recorded. Only
     * that first check of the day may queue the notification pop task.
     */
    fun checkNotificationPermission(): Int {
        val activity = getListContext()?.activity as? FragmentActivity ?: return 0
        val notificationManagerCompat = NotificationManagerCompat.from(activity)
        if (notificationManagerCompat.areNotificationsEnabled()) {
            Logger.i("StudyRoomItem", "has notification permission")
            return 1
        } else {
            val todayDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // Days are compared by day of year alone, so the same day number a year later counts
            // as already asked.
            if (todayDayOfYear != LocalSettings.lastNotificationRequestDay) {
                Logger.i("StudyRoomItem", "acquire notification permission first time today")
                val hasGrantedPermission = NotificationManagerCompat.from(BaseApplication.instance).areNotificationsEnabled()
                val task = ServiceLocator.getService(IMainService::class.java).getNotificationPopTask(activity, null)
                // The day is stored only when the task is queued, so a day with no task returns 2
                // and tries again on the next call. Home operation dialogs are disabled before the
                // task is added and the queue is triggered.
                if (!hasGrantedPermission && task != null) {
                    ServiceLocator.getService(IHomeService::class.java).setHomeOperationDialogEnable(false)
                    PopTaskManager.addTask(task, activity.supportFragmentManager)
                    LocalSettings.lastNotificationRequestDay = todayDayOfYear
                    Logger.i("StudyRoomItem", "acquire notification permission add pop task")
                    PopTaskManager.trigger("resume", activity.supportFragmentManager)
                }
                return 2
            } else {
                Logger.i("StudyRoomItem", "acquire notification permission not first time today")
                return 0
            }
        }
    }

    /**
     * Two rows match in content only if both hold RoomItemData with equal itemType and rooms that
     * pass the field-by-field check below. Any other pair differs.
     */
    override fun isContentSame(other: Any?): Boolean {
        // itemType and the bound room fields are compared.
        val otherData = (other as? StudyRoomItem)?.getData() as? RoomItemData ?: return false
        val thisData = getData() as? RoomItemData ?: return false
        return otherData.itemType == thisData.itemType && sameRoom(otherData.room, thisData.room)
    }

    /**
     * Two null rooms match, and a null room never matches a non-null one.
     */
    private fun sameRoom(a: RoomInfo?, b: RoomInfo?): Boolean {
        if (a == null || b == null) return a === b
        return a.lectureId == b.lectureId && a.roomId == b.roomId && a.status == b.status &&
            a.subscribed == b.subscribed && a.memberCount == b.memberCount &&
            a.maxMemberCount == b.maxMemberCount && a.startTime == b.startTime &&
            a.endTime == b.endTime && a.title == b.title && a.nickname == b.nickname &&
            a.avatarUrl == b.avatarUrl
    }

    /**
     * Every pair counts as the same item, so changes show up only through isContentSame.
     */
    override fun isItemSame(other: Any?): Boolean = true

    /**
     * Falls back to 0 when the list view model is missing or its live data has no value yet.
     */
    fun getChanceLeft(): Int {
        val liveData = (getListContext()?.getViewModel("list_view_model") as? StudyRoomListViewModel)?.getChanceLeftLiveData()
        return liveData?.value ?: 0
    }

    /**
     * lastClickTime is shared by all rows, so a tap on any row within 500 ms of the last accepted
     * one is dropped. Example: an open accepted at 10,000 ms means a tap at 10,300 gives a diff of
     * 300 and is ignored without updating the time. A tap at 10,600 then gives 600 and opens.
     */
    fun openLecture(lectureId: Long) {
        // 防重逻辑：同时点多个讲座项时，只执行第一次
        val currentClickTime = SystemClock.elapsedRealtime()
        val diff = currentClickTime - lastClickTime
        if (diff < 500) {
            return
        }
        lastClickTime = currentClickTime

        // 打开自习室
        getListContext()?.activity?.let { context ->
            val route = Router.buildRoute(context, "//studyroom/room")
            route.intent.putExtra("lectureId", lectureId.toString())
            route.open()
        }
    }

    private object NoOpClickAction {
        fun onClick(@Suppress("UNUSED_PARAMETER") view: View) {
            // no impl
        }
    }

    companion object {

        @JvmField
        var screenRect: Rect? = null

        /**
         * Elapsed realtime of the last room open accepted by openLecture. It is static, so it
         * spans all rows and survives rebinding.
         */
        @JvmField
        var lastClickTime: Long = 0

        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<StudyRoomItem> = PresenterCreator.create(
            ViewHolderFactory,
            LayoutIdProvider
        )

        private object LayoutIdProvider : () -> Int {
            override fun invoke(): Int = R.layout.studyroom_home_list_item
        }

        private object ViewHolderFactory : (View) -> StudyRoomItemViewHolder {
            override fun invoke(view: View): StudyRoomItemViewHolder = StudyRoomItemViewHolder(view)
        }
    }
}
