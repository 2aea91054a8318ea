/*
 * Renders one study-room card and picks the action button that matches the room's online, full and
 * subscribed state. The init block registers a tracker that sends a "room_impression" event and
 * runs impressionAction when the card becomes visible. updateUI binds every field, while
 * partialUpdate refreshes only the tags and the button. Both methods first store the bean in
 * mRoomInfo, and every click handler reads that field when it is clicked, not when it is bound.
 * Subscribe and unsubscribe clicks are passed to iSubscribeCallback along with the current
 * mRoomInfo.
 */
package com.fenrozo.business.studyroom.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import k.c0.c.m.f.event.RoomWidgetInfoBean
import ui.antishake.setUnShakeOnClickBlock
import app.toast.ToastUtil
import app.common.getAppString
import app.util.TimeFormatter
import app.impression2.ImpressionTracker.ImpressionTrackerBuilder
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.studyroom.home.view.HomeAvatarStackView
import com.fenrozo.business.studyroom.home.view.TagViewGroup
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundTextView
import com.facebook.drawee.backends.pipeline.Fresco

class NormalRoomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    roomInfo: RoomWidgetInfoBean? = null
) : BaseRoomWidget(context, attrs, defStyleAttr, roomInfo), IRoomWidget {

    init {
        val rootView = findViewById<ImpressionFrameLayout>(R.id.ifl_root)
        val tracker = ImpressionTrackerBuilder().apply {
            setVisibilityListener {
                // The listener also receives false when the view is hidden, so only the visible
                // transition sends the event.
                if (it) {
                    buildTrackEvent("room_impression")?.dispatch(mTrackHandler)
                    impressionAction?.invoke()
                }
            }
            // The 500 ms delay is passed to the tracker before build(), so it is part of the
            // tracker handed to the root view below.
            setDelayMillis(500L)
        }.build()
        rootView.onTrackerChanged(tracker)
    }


    override fun getLayoutId(): Int {
        return R.layout.studyroom_room_widget_normal
    }

    override fun updateUI(roomInfo: RoomWidgetInfoBean) {
        mRoomInfo = roomInfo
        // When the teacher block is shown, it sits before the title, so the title needs no start
        // margin of its own.
        if (roomInfo.isTeacherVisible) {
            findViewById<LinearLayout>(R.id.ll_teacher_info).visibility = View.VISIBLE
            (findViewById<LinearLayout>(R.id.ll_title).layoutParams as LinearLayout.LayoutParams).marginStart = 0
        } else {
            // With the teacher block gone, the title gets a 24dp start margin, converted to pixels
            // with the app's display metrics; at density 2.0 that is 48 px.
            findViewById<LinearLayout>(R.id.ll_teacher_info).visibility = View.GONE
            (findViewById<LinearLayout>(R.id.ll_title).layoutParams as LinearLayout.LayoutParams).marginStart =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt()
        }

        findViewById<SimpleDraweeView>(R.id.sdv_avatar).controller =
            Fresco.newDraweeControllerBuilder().setUri(roomInfo.teacherAvatar2).build()
        findViewById<RoundTextView>(R.id.tv_teacher_name).text = roomInfo.teacherName
        findViewById<UHDITextView>(R.id.txv_title).text = roomInfo.title2
        // The avatar stack and the start-time text are mutually exclusive: online rooms show who
        // is present, offline rooms show when they start.
        findViewById<HomeAvatarStackView>(R.id.sv_avatar).isVisible = roomInfo.isOnlineStatus
        findViewById<UHDITextView>(R.id.txv_online_time).isVisible = !roomInfo.isOnlineStatus

        if (roomInfo.isOnlineStatus) {
            findViewById<HomeAvatarStackView>(R.id.sv_avatar).setData(
                roomInfo.onlineCount
            )
        } else {
            findViewById<UHDITextView>(R.id.txv_online_time).text =
                TimeFormatter.instance.formatStartTime(roomInfo.startTime)
        }

        // The "booked" special tag is added only when the room is online and subscribed; in every
        // other case only the plain tags are shown.
        if (roomInfo.isOnlineStatus && roomInfo.isSubscribed2) {
            findViewById<TagViewGroup>(R.id.tag_view_group).setSpecialTagAndTags(
                R.string.studyroom_item_booked.getAppString(),
                roomInfo.tags
            )
        } else {
            findViewById<TagViewGroup>(R.id.tag_view_group).setTags(roomInfo.tags)
        }

        // The card is enabled only for an online room that is not full, which matches the guard
        // inside its click block.
        findViewById<LinearLayout>(R.id.ll_card).isEnabled = roomInfo.isOnlineStatus && !roomInfo.isFullStatus
        findViewById<LinearLayout>(R.id.ll_card).setUnShakeOnClickBlock {
            // This guard checks the current mRoomInfo, which partialUpdate may have replaced since
            // the last updateUI. The room id comes from the same mRoomInfo.
            val current = mRoomInfo ?: return@setUnShakeOnClickBlock
            // Re-checks the same condition as the enabled flag, because partialUpdate can change
            // mRoomInfo without touching the card's enabled state.
            if (!current.isOnlineStatus || current.isFullStatus) return@setUnShakeOnClickBlock
            trackRoomClick()
            openRoom(current.roomId)
        }

        // Runs after the tags are set, so hideSpecialTag in the bookable binding acts on the tags
        // just applied.
        applyState(roomInfo.isOnlineStatus, roomInfo.isFullStatus, roomInfo.isSubscribed2)
    }

    /**
     * Refreshes only the tags and the button. The title, avatars and the card's enabled flag keep
     * the values from the last updateUI.
     */
    override fun partialUpdate(roomInfo: RoomWidgetInfoBean) {
        mRoomInfo = roomInfo
        // Uses the same tag rule as updateUI, so a later partial refresh can add or drop the
        // booked tag.
        if (roomInfo.isOnlineStatus && roomInfo.isSubscribed2) {
            findViewById<TagViewGroup>(R.id.tag_view_group).setSpecialTagAndTags(
                R.string.studyroom_item_booked.getAppString(),
                roomInfo.tags
            )
        } else {
            findViewById<TagViewGroup>(R.id.tag_view_group).setTags(roomInfo.tags)
        }
        applyState(roomInfo.isOnlineStatus, roomInfo.isFullStatus, roomInfo.isSubscribed2)
    }

    /**
     * Online rooms get "accessible" if not full, else "full". Offline rooms get "booked" when
     * subscribed; otherwise "bookable" if not full, else "full". Example: offline, full,
     * subscribed gives booked. The four branches cover every combination, so else is never
     * reached.
     */
    fun applyState(isOnline: Boolean, isFull: Boolean, isSubscribed: Boolean) = when {
        // 在线&&未满
        isOnline && !isFull -> bindAccessibleButton()
        // 在线&&满
        isOnline && isFull -> bindFullButton()

        // 离线&&未满
        !isOnline && !isFull -> if (isSubscribed) bindBookedButton() else bindBookableButton()
        // 离线&&满
        !isOnline && isFull -> if (isSubscribed) bindBookedButton() else bindFullButton()

        else -> Unit
    }

    fun bindAccessibleButton() {
        val buttonView = findViewById<UHDIButton>(R.id.button)
        buttonView.applyPrimaryStyle()
        buttonView.text = R.string.studyroom_item_accessible.getAppString()
        buttonView.isEnabled = true
        // Each bind replaces the button's click block, so only the handler from the latest state
        // stays attached.
        buttonView.setUnShakeOnClickBlock {
            trackRoomClick()
            // Returns without opening the room when mRoomInfo or its roomId is null.
            openRoom(mRoomInfo?.roomId ?: return@setUnShakeOnClickBlock)
        }
    }

    fun bindBookableButton() {
        findViewById<TagViewGroup>(R.id.tag_view_group).hideSpecialTag()
        val buttonView = findViewById<UHDIButton>(R.id.button)
        buttonView.apply {
            applyTextStyle()
            text = R.string.studyroom_item_bookable.getAppString()
            isEnabled = true
            setUnShakeOnClickBlock {
                trackRoomClick()
                // Does nothing further when mRoomInfo or its roomId is null, but the click has
                // already been tracked.
                mRoomInfo?.roomId ?: return@setUnShakeOnClickBlock
                onSubscribeClick()
            }
        }
    }

    fun bindBookedButton() {
        val buttonView = findViewById<UHDIButton>(R.id.button)
        buttonView.apply {
            applyTextStyle()
            text = R.string.studyroom_item_booked.getAppString()
            isEnabled = true
            setUnShakeOnClickBlock {
                trackRoomClick()
                // Does nothing further when mRoomInfo or its roomId is null, after the click has
                // already been tracked.
                mRoomInfo?.roomId ?: return@setUnShakeOnClickBlock
                onUnsubscribeClick()
            }
        }
    }

    fun bindFullButton() {
        val buttonView = findViewById<UHDIButton>(R.id.button)
        buttonView.apply {
            // The button is set up as a disabled secondary button with the "full" text.
            applySecondaryStyle()
            isEnabled = false
            text = R.string.studyroom_item_full.getAppString()
            setUnShakeOnClickBlock {
                trackRoomClick()
                ToastUtil.showShortRes(R.string.studyroom_home_room_full)
            }
        }
    }

    fun onSubscribeClick() {
        // Passes the current mRoomInfo, which is whatever the last updateUI or partialUpdate
        // stored; nothing happens when no callback is set.
        iSubscribeCallback?.onClickSubscribe(mRoomInfo)
    }

    fun onUnsubscribeClick() {
        // Passes the same current mRoomInfo as onSubscribeClick; nothing happens when
        // iSubscribeCallback is null.
        iSubscribeCallback?.onClickUnSubscribe(mRoomInfo)
    }
}
