/*
 * Binds each study-room member to a row showing name, grade, elapsed study time, avatar, praise
 * medals and desk-mate encouragement. A full bind runs the two-argument convert, while
 * refreshStudyTimes triggers a partial bind that rewrites only the timer text. Both binds compute
 * the start time from the shared torneLorBeginTimes list, with the item's own enter time as the
 * fallback. The praise and encourage click handlers reach the activity-scoped view models through
 * getters that return null unless the adapter's context is a FragmentActivity.
 */
package com.fenrozo.business.studyroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.onlineclass.studyroom.ResUtils.getString as getAppString
import app.util.ImageUtils
import app.util.ScreenUtils
import app.classroom.config.ClassroomConfig
import app.studyroom.praise.PraiseClickDialog
import app.time.TimeFormatter.INSTANCE as TimeFormatter
import app.service.locator.ServiceLocator
import app.style.ClickGuard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$TorneLorBeginTime` as TorneLorBeginTime
import com.welsato.h.model_tuition_room.proto.`Model_Tuition_Room$TuitionRoomUser` as TuitionRoomUser
import com.fenrozo.business.studyroom.RoomActivity
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.business.studyroom.viewmodel.StudentListViewModel
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.widget.flowlayout.StackLayout
import kotlin.random.Random

/**
 * 学生列表数据适配器
 */
class StudentListAdapter :
    BaseQuickAdapter<TuitionRoomUser, BaseViewHolder>(
        R.layout.studyroom_layout_student_list,
        ArrayList()
    ) {

    val userService: IUserService = ServiceLocator.getService(
        IUserService::class.java
    )

    // 登录用户 id，创建时读取
    var loginUserId: Long = ServiceLocator.getService(ILoginService::class.java).getUserId()

    var gradeName = ""

    /**
     * A grade of zero or below is treated as grade 1, so the label for the logged-in user always
     * resolves to a grade resource.
     */
    init {
        val userGrade: Int = userService.getUserGrade()
        gradeName = getAppString(userService.getGradeResId(if (userGrade <= 0) 1 else userGrade))
    }

    // 书桌计时列表
    var torneLorBeginTimes: List<TorneLorBeginTime> = arrayListOf()

    /**
     * A seatId of 0 counts as the current user even before the id is checked; otherwise an id of 0
     * never matches.
     */
    fun isCurrentUser(stuId: Long, seatId: Int): Boolean {
        return if (seatId == 0) {
            true
        } else if (stuId == 0L) {
            false
        } else {
            loginUserId == stuId
        }
    }

    /**
     * A new provider is built on each access, but it is scoped to the same activity, so repeated
     * calls return the same view model.
     */
    val roomViewModel: RoomViewModel?
        get() = (context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(
                RoomViewModel::class.java
            )
        }

    val studentListViewModel: StudentListViewModel?
        get() = (context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(
                StudentListViewModel::class.java
            )
        }

    /**
     * Payload 0 makes each row go through the payload branch of convert, which updates only the
     * timer text instead of rebinding the whole row.
     */
    fun refreshStudyTimes() {
        // 刷新计时信息
        notifyItemRangeChanged(0, itemCount, 0)
    }

    override fun convert(holder: BaseViewHolder, item: TuitionRoomUser, payloads: List<Any>) {
        // An empty payload list means a normal bind, so the full convert runs.
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }

        // Only the first payload is inspected, and any value other than 0 leaves the row
        // unchanged.
        when (payloads.first()) {
            0 -> {
                // 刷新计时
                val timeText = holder.getView<AppCompatTextView>(R.id.tv_student_study_time)
                // The start time in seconds is seatingTime when it is positive, otherwise
                // enterRoomTime; if no matching entry exists, it falls back to
                // lastEnterRoomTimeMsec divided by 1000.
                val startTime =
                    torneLorBeginTimes.find { it.userId == item.userId }?.let { st ->
                        if (st.seatingTime <= 0) {
                            st.enterRoomTime
                        } else {
                            st.seatingTime
                        }
                    } ?: item.lastEnterRoomTimeMsec / 1000
                // For example, a start of 400 with a clock of 1000 seconds gives 600 seconds to
                // the formatter.
                timeText.text = TimeFormatter.formatDurationText(
                    System.currentTimeMillis() / 1000 - startTime
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: TuitionRoomUser) {
        val avatar = holder.getView<SimpleDraweeView>(R.id.sdv_student_avatar)
        val nickName = holder.getView<AppCompatTextView>(R.id.tv_student_name)
        val grade = holder.getView<AppCompatTextView>(R.id.tv_grade)
        val studyTime = holder.getView<AppCompatTextView>(R.id.tv_student_study_time)
        val itemBg = holder.getView<ImageView>(R.id.iv_student_item_bg)
        // The row is "self" if it matches either the login id or the classroom config id; a config
        // id that cannot be parsed becomes null and never matches.
        val isSelf =
            item.userId == loginUserId
                    || item.userId == ClassroomConfig.userId?.toLongOrNull()
        val dress = holder.getView<ImageView>(R.id.iv_student_classmate_dress)

        val userInfo = item.userInfo
        var userNickName = userInfo.nickName
        // The user's own row shows the localized "me" label and the cached gradeName, while other
        // rows use the grade from their own profile.
        if (isSelf) {
            userNickName = getAppString(R.string.studyroom_room_me)
            grade.text = gradeName
        } else {
            grade.text = getAppString(userService.getGradeResId(userInfo.stuGrade))
        }
        nickName.text = userNickName

        itemBg.visibility = if (isSelf) View.VISIBLE else View.GONE

        dress.visibility = if (item.isClassmate) View.VISIBLE else View.GONE

        // The same start-time rule as the payload branch is used here, so a full bind and a timer
        // refresh show the same duration.
        val startTime =
            torneLorBeginTimes.find { it.userId == item.userId }?.let {
                if (it.seatingTime <= 0) {
                    it.enterRoomTime
                } else {
                    it.seatingTime
                }
            } ?: item.lastEnterRoomTimeMsec / 1000
        studyTime.text = TimeFormatter.formatDurationText(System.currentTimeMillis() / 1000 - startTime)

        if (item.userInfo.icon.isNotEmpty()) {
            avatar.setImageURI(
                ImageUtils.parseUri(item.userInfo.icon)
            )
        } else {
            // With no icon URL, a drawable is chosen from the user id and the row position.
            avatar.setImageResource(
                getAvatarResId(item.userId, holder.adapterPosition)
            )
        }

        // 更新用户表扬次数
        val praiseIcon = holder.getView<ImageView>(R.id.iv_praise_icon)
        val praiseCount = holder.getView<ImageView>(R.id.iv_praise_count)
        val noPraiseIcon = holder.getView<FrameLayout>(R.id.fl_no_praise_me)
        val clickRect = holder.getView<View>(R.id.iv_praise_click_rect)
        // The medal count drives which praise views are visible; the empty-praise placeholder is
        // shown only on the user's own row.
        val count = PraiseClickDialog(item).getMedalNames(item).size
        clickRect.isVisible = count > 0
        praiseIcon.isVisible = count > 0
        praiseCount.isVisible = count > 0
        noPraiseIcon.isVisible = count <= 0 && isSelf
        if (count > 0) {
            // The count is mapped to a badge drawable; see getPraiseIconResId for how values above
            // 3 are handled.
            praiseCount.setImageResource(getPraiseIconResId(count))
        }

        // 点击表扬
        clickRect.setOnClickListener(ClickGuard({
            (context as? FragmentActivity)?.let { activity ->
                PraiseClickDialog(item).show(activity,
                    {
                        // The two callbacks raise or lower the room view model's hand-raise count,
                        // depending on which one the dialog invokes.
                        roomViewModel?.adjustHandRaiseCount(true)
                    }, {
                        roomViewModel?.adjustHandRaiseCount(false)
                    })
            }
        }, R.id.flat_button_last_click_time, false))

        // 未被表扬，点击表扬
        noPraiseIcon.setOnClickListener(ClickGuard({
            (context as? FragmentActivity)?.let { activity ->
                PraiseClickDialog(item).show(activity,
                    {
                        roomViewModel?.adjustHandRaiseCount(true)
                    }, {
                        roomViewModel?.adjustHandRaiseCount(false)
                    })
            }
        }, R.id.flat_button_last_click_time, false))

        // 鼓励同桌
        val encourageClassmate = holder.getView<ImageView>(R.id.iv_encourage_classmate)
        val llEncourage = holder.getView<LinearLayout>(R.id.ll_encourage)

        encourageClassmate.isVisible = item.isClassmate
        val classmateEncourageInfo = item.classmateEncourageInfo
        // A null encourage info is treated as not encouraged yet.
        if (classmateEncourageInfo != null && classmateEncourageInfo.encouraged) {
            // 已鼓励
            encourageClassmate
                .setImageResource(R.drawable.studyroom_encouraged_mate_icon)
        } else {
            encourageClassmate
                .setImageResource(R.drawable.studyroom_encourage_mate_icon)
        }
        // 鼓励同桌
        encourageClassmate.setOnClickListener(ClickGuard(View.OnClickListener {
            // The item is read at click time, so the flag set below blocks any repeat sends from
            // this row.
            if (item.classmateEncourageInfo?.encouraged == true) {
                // 已发送
                return@OnClickListener
            }
            // If the room id is unavailable, 0 is sent as the room id.
            studentListViewModel?.sendEncourage(
                item.userId, roomViewModel
                    ?.roomInfo?.roomId?.toLong() ?: 0L
            )
            // The item is marked as encouraged locally and the icon is swapped right away, without
            // waiting for any server reply.
            item.classmateEncourageInfo?.encouraged = true
            encourageClassmate
                .setImageResource(R.drawable.studyroom_encouraged_mate_icon)
            roomViewModel?.pendingQuestion?.reportEncourageMateClick(item.userId)
        }, R.id.flat_button_last_click_time, false))

        // 收到的鼓励
        llEncourage.isVisible = isSelf && item.classmateEncourageInfo.count > 0
        // Only the user's own row shows how many encouragements it received, along with the
        // senders' avatars.
        if (isSelf) {
            val count = item.classmateEncourageInfo.count
            if (count > 0) {
                // Counts above 99 are shown as "99+", so 150 becomes "99+" and 42 stays "42".
                val realCount = if (count > 99) {
                    "99+"
                } else {
                    count.toString()
                }
                val hint = holder.getView<TextView>(R.id.tv_encourage_hint)
                hint.text = String.format(
                    getAppString(R.string.studyroom_encourage_hint),
                    realCount
                )
                val avatarList = holder.getView<StackLayout>(R.id.fl_encourage_avatar_list)
                val icons = item.classmateEncourageInfo.icons
                // At most the first three icons are used, added to the stack in reverse order with
                // a 4 overlap width.
                val realIcons =
                    if (icons != null && icons.size > 3) icons.subList(0, 3) else icons
                val avatarView = ArrayList<View>()
                realIcons?.asReversed()?.forEach { icon ->
                    val view = avatarList.createEncourageAvatarView()
                    val sdv = view.findViewById<SimpleDraweeView>(R.id.sdv_avatar)
                    sdv.setImageURI(icon)
                    avatarView.add(view)
                }
                avatarList.setOverlapWidth(4)
                avatarList.setViewList(avatarView)
            }
        }
    }

    /**
     * The position is passed as the seatId, so position 0 always gets the default avatar.
     */
    fun getAvatarResId(userId: Long, adapterPosition: Int): Int {
        return if (isCurrentUser(userId, adapterPosition)) {
            R.drawable.context_userinfo_default_avatar
        } else {
            // Other rows pick one of the first three entries at random on each bind.
            RoomActivity.AVATAR_RES_IDS[Random.nextInt(3)]
        }
    }

    /**
     * The view is inflated without attaching it to the list, and its layout params are then
     * replaced with a fixed 26 dp square.
     */
    fun ViewGroup.createEncourageAvatarView(): View {
        val view = LayoutInflater.from(this@StudentListAdapter.context)
            .inflate(R.layout.studyroom_layout_encourage_student_avatar, this, false)
        val layoutParams = ViewGroup.LayoutParams(
            ScreenUtils.dpToPxFloat(this@StudentListAdapter.context, 26f).toInt(),
            ScreenUtils.dpToPxFloat(this@StudentListAdapter.context, 26f).toInt()
        )
        view.layoutParams = layoutParams
        return view
    }

    @DrawableRes
    fun getPraiseIconResId(count: Int): Int {
        // A count of 1, 2 or 3 picks the matching drawable; any other value, such as 5, falls back
        // to the single-count drawable.
        return when (count) {
            1 -> R.drawable.studyroom_praise_count_1
            2 -> R.drawable.studyroom_praise_count_2
            3 -> R.drawable.studyroom_praise_count_3
            else -> R.drawable.studyroom_praise_count_1
        }
    }
}
