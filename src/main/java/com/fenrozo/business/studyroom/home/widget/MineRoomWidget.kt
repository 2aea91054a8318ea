/*
 * A home-page room card that binds a RoomWidgetInfoBean onto its layout, reports an impression
 * when the card becomes visible, and picks one of four button states from the online, full and
 * subscribed flags. updateUI binds every view and the card click, while partialUpdate refreshes
 * only the tags and the button, so the rest of the card keeps whatever updateUI last set. Both
 * store the bean in mRoomInfo, and the click lambdas read that field only when they fire, so a
 * later update changes which room an existing listener acts on. Subscribe and unsubscribe clicks
 * are handed to iSubscribeCallback.
 */
package com.fenrozo.business.studyroom.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.studyroom.home.view.HomeAvatarStackView
import com.fenrozo.business.studyroom.home.view.TagViewGroup
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundTextView
import app.common.getAppString
import app.util.TimeFormatter
import ui.antishake.setUnShakeOnClickBlock
import app.toast.ToastUtil
import k.c0.c.m.f.event.RoomWidgetInfoBean
import app.impression2.ImpressionVisibilityListener
import app.impression2.ImpressionTracker.ImpressionTrackerBuilder
import kotlin.jvm.JvmOverloads

/**
 * 自习室首页的房间卡片
 */
class MineRoomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    roomInfo: RoomWidgetInfoBean? = null
) : BaseRoomWidget(context, attrs, defStyleAttr, roomInfo), IRoomWidget {

    override fun getLayoutId(): Int = R.layout.studyroom_room_widget_mine

    init {
        // The tracker is built with a 500 ms delay setting; on each change to visible it
        // dispatches a "room_impression" event through mTrackHandler and then runs
        // impressionAction if one is set.
        findViewById<ImpressionFrameLayout>(R.id.ifl_root).onTrackerChanged(
            ImpressionTrackerBuilder()
                .setVisibilityListener(object : ImpressionVisibilityListener {
                    override fun onVisibilityChanged(visible: Boolean) {
                        if (visible) {
                            buildTrackEvent("room_impression")
                                ?.dispatch(mTrackHandler)
                            impressionAction?.invoke()
                        }
                    }
                })
                .setDelayMillis(500L)
                .build())
    }

    /**
     * Full bind: teacher row, avatar, title, online or start-time info, tags, card click and
     * button state.
     */
    override fun updateUI(roomInfo: RoomWidgetInfoBean) {
        this.mRoomInfo = roomInfo
        findViewById<LinearLayout>(R.id.ll_teacher_info).visibility =
            if (roomInfo.isTeacherVisible) VISIBLE else GONE
        (findViewById<LinearLayout>(R.id.ll_title).layoutParams as LinearLayout.LayoutParams).apply {
            // With the teacher row hidden, the title gets a 24dp start margin converted to pixels
            // with the application display metrics and truncated by toInt, e.g. 48 px at density
            // 2.0.
            this.marginStart = if (roomInfo.isTeacherVisible) {
                0
            } else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                BaseApplication.instance.resources.displayMetrics
            ).toInt()
        }
        findViewById<SimpleDraweeView>(R.id.sdv_avatar).controller =
            Fresco.newDraweeControllerBuilder().setUri(roomInfo.teacherAvatar2).build()
        findViewById<RoundTextView>(R.id.tv_teacher_name).text = roomInfo.teacherName
        findViewById<UHDITextView>(R.id.txv_title).text = roomInfo.title2
        // The avatar stack and the start-time text are mutually exclusive: online rooms show the
        // online count, offline rooms show the formatted start time.
        findViewById<HomeAvatarStackView>(R.id.sv_avatar).isVisible = roomInfo.isOnlineStatus
        findViewById<UHDITextView>(R.id.txv_online_time).isVisible = !roomInfo.isOnlineStatus
        if (roomInfo.isOnlineStatus) {
            findViewById<HomeAvatarStackView>(R.id.sv_avatar).setData(roomInfo.onlineCount)
        } else {
            findViewById<UHDITextView>(R.id.txv_online_time).text =
                TimeFormatter.instance.formatStartTime(roomInfo.startTime)
        }
        // The booked special tag appears only for online subscribed rooms; an offline subscribed
        // room shows "booked" on the button instead, through setBookedState.
        if (roomInfo.isOnlineStatus && roomInfo.isSubscribed2) {
            findViewById<TagViewGroup>(R.id.tag_view_group).setSpecialTagAndTags(
                R.string.studyroom_item_booked.getAppString(),
                roomInfo.tags
            )
        } else {
            findViewById<TagViewGroup>(R.id.tag_view_group).setTags(roomInfo.tags)
        }
        // The enabled flag matches the click condition below, which checks the roomInfo captured
        // here but opens the roomId of mRoomInfo, the bean stored by the most recent update.
        findViewById<LinearLayout>(R.id.ll_card).isEnabled =
            roomInfo.isOnlineStatus && !roomInfo.isFullStatus
        // 只有在线且未满时，点击卡片才进入房间
        findViewById<LinearLayout>(R.id.ll_card).setUnShakeOnClickBlock {
            if (roomInfo.isOnlineStatus && !roomInfo.isFullStatus) {
                trackRoomClick()
                mRoomInfo?.roomId?.let { openRoom(it) }
            }
        }
        updateButtonState(roomInfo.isOnlineStatus, roomInfo.isFullStatus, roomInfo.isSubscribed2)
    }

    /**
     * Leaves the card click listener and its enabled flag as the last updateUI set them, so that
     * listener still checks the older captured flags.
     */
    override fun partialUpdate(roomInfo: RoomWidgetInfoBean) {
        this.mRoomInfo = roomInfo
        if (roomInfo.isOnlineStatus && roomInfo.isSubscribed2) {
            findViewById<TagViewGroup>(R.id.tag_view_group).setSpecialTagAndTags(
                R.string.studyroom_item_booked.getAppString(),
                roomInfo.tags
            )
        } else {
            findViewById<TagViewGroup>(R.id.tag_view_group).setTags(roomInfo.tags)
        }
        updateButtonState(roomInfo.isOnlineStatus, roomInfo.isFullStatus, roomInfo.isSubscribed2)
    }

    fun updateButtonState(
        isOnlineStatus: Boolean,
        isFullStatus: Boolean,
        isSubscribe2: Boolean
    ) {
        // The four branches cover every flag combination, so exactly one runs; for example,
        // offline, full and not subscribed falls to the last branch and calls setFullState.
        when {
            isOnlineStatus && !isFullStatus -> {
                setAccessibleState()
            }
            isOnlineStatus && isFullStatus -> {
                setFullState()
            }
            !isOnlineStatus && !isFullStatus -> {
                if (isSubscribe2) {
                    setBookedState()
                } else setBookableState()
            }
            !isOnlineStatus && isFullStatus -> {
                if (isSubscribe2) {
                    setBookedState()
                } else setFullState()
            }
        }
    }

    fun setAccessibleState() {
        // Each state method installs its own click block, so the button's action follows the label
        // it just set.
        findViewById<UHDIButton>(R.id.button).applyPrimaryStyle()
        findViewById<UHDIButton>(R.id.button).text =
            R.string.studyroom_item_accessible.getAppString()
        findViewById<UHDIButton>(R.id.button).isEnabled = true
        findViewById<UHDIButton>(R.id.button).setUnShakeOnClickBlock {
            trackRoomClick()
            mRoomInfo?.roomId?.let { openRoom(it) }
        }
    }

    fun setBookableState() {
        // Only the bookable state hides the special tag; the other states leave the tags as bound.
        findViewById<TagViewGroup>(R.id.tag_view_group).hideSpecialTag()
        findViewById<UHDIButton>(R.id.button).applyTextStyle()
        findViewById<UHDIButton>(R.id.button).text =
            R.string.studyroom_item_bookable.getAppString()
        findViewById<UHDIButton>(R.id.button).isEnabled = true
        findViewById<UHDIButton>(R.id.button).setUnShakeOnClickBlock {
            trackRoomClick()
            // The roomId null check gates the call, although the callback receives the whole
            // mRoomInfo rather than the id.
            mRoomInfo?.roomId?.let { subscribeRoom() }
        }
    }

    fun setBookedState() {
        findViewById<UHDIButton>(R.id.button).applyTextStyle()
        findViewById<UHDIButton>(R.id.button).text = R.string.studyroom_item_booked.getAppString()
        findViewById<UHDIButton>(R.id.button).isEnabled = true
        findViewById<UHDIButton>(R.id.button).setUnShakeOnClickBlock {
            trackRoomClick()
            mRoomInfo?.roomId?.let { unsubscribeRoom() }
        }
    }

    fun setFullState() {
        findViewById<UHDIButton>(R.id.button).applySecondaryStyle()
        findViewById<UHDIButton>(R.id.button).isEnabled = false
        findViewById<UHDIButton>(R.id.button).text = R.string.studyroom_item_full.getAppString()
        findViewById<UHDIButton>(R.id.button).setUnShakeOnClickBlock {
            trackRoomClick()
            ToastUtil.showShortRes(R.string.studyroom_home_room_full)
        }
    }

    fun subscribeRoom() {
        // Does nothing when no callback is set.
        iSubscribeCallback?.onClickSubscribe(mRoomInfo)
    }

    fun unsubscribeRoom() {
        iSubscribeCallback?.onClickUnSubscribe(mRoomInfo)
    }
}
