/*
 * Binds each followed classmate record to one row of the classmate list: the avatar or a
 * placeholder, the nickname, a grade label and, when the classmate is studying, a badge and a
 * button that asks the study-room service to open that classmate's room. convert runs on every
 * bind of a recycled row, so it sets each view it touches on both branches. Both avatar views call
 * onAvatarClick, which shows a profile popover whose option unfollows the classmate through the
 * activity-scoped ClassmateListViewModel. Study-room failures are turned into short toasts chosen
 * by error code.
 */
package com.fenrozo.business

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.classmate.GradeNames
import app.profile.menu.ProfilePopover
import app.classmate.log.EventLogger
import app.service.locator.ServiceLocator
import app.toast.ToastUtil
import com.bytedance.common.utility.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.follow.proto.`PB_Follow$FollowUser` as FollowUser
import com.fenrozo.business.viewmodel.ClassmateListViewModel
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.studyroom.IGoClassmateStudyRoomCallback
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton
import com.cyrerio.uikit.flatbutton.FlatButton
import com.belnodex.edu.ei.R
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.antishake.setUnShakeOnClickBlock

class ClassmateListAdapter : BaseQuickAdapter<FollowUser, BaseViewHolder>(R.layout.classmate_item_list), LoadMoreModule {
    companion object {
        private const val TAG = "ClassmateListAdapter"
    }

    /**
     * Called for every bind, including rows reused from other items, so stale visibility, text or
     * listeners from an earlier item must all be overwritten here.
     */
    override fun convert(holder: BaseViewHolder, item: FollowUser) {
        val avatarImage = holder.getView<SimpleDraweeView>(R.id.avatar)
        val defaultAvatarImage = holder.getView<ImageView>(R.id.iv_default_avatar)
        val name = holder.getView<TextView>(R.id.tv_name)
        val grade = holder.getView<TextView>(R.id.tv_grade)
        val fbStudying = holder.getView<FlatButton>(R.id.fb_studying)
        val btToTuitionRoom = holder.getView<UHDIButton>(R.id.btn_to_tuition_room)

        // Start from the placeholder state; the if/else below then sets both visibilities again
        // whichever branch runs.
        defaultAvatarImage.visibility = View.VISIBLE
        avatarImage.visibility = View.INVISIBLE
        val avatarUrl = item.userInfoV2?.icon
        val avatarUrl2 = item.userInfoV2?.userIcon?.smallIconUrl
        // prefer the small icon, fall back to the plain icon
        val url = if (avatarUrl2.isNullOrEmpty()) avatarUrl else item.userInfoV2?.userIcon?.smallIconUrl
        // Example: an empty smallIconUrl and a non-empty icon loads the icon; if both are null or
        // empty, the placeholder drawable is shown instead.
        if (!url.isNullOrEmpty()) {
            defaultAvatarImage.visibility = View.GONE
            avatarImage.visibility = View.VISIBLE
            avatarImage.setImageURI(url)
        } else {
            // INVISIBLE rather than GONE keeps the image view's layout space while the placeholder
            // is shown.
            avatarImage.visibility = View.INVISIBLE
            defaultAvatarImage.visibility = View.VISIBLE
            defaultAvatarImage.setImageResource(R.drawable.context_userinfo_default_avatar)
        }
        // Both avatar views get the same handler and pass themselves in, so the popover anchors to
        // whichever view was tapped.
        avatarImage.setUnShakeOnClickBlock {
            onAvatarClick(avatarImage, item)
        }

        defaultAvatarImage.setUnShakeOnClickBlock {
            onAvatarClick(defaultAvatarImage, item)
        }
        name.text = item.userInfo?.nickName

        // A missing userInfo or grade is looked up as 0, and a null grade name becomes an empty
        // label so the row never keeps an earlier item's grade.
        val userGrade = GradeNames.INSTANCE.getGradeName(item.userInfo?.stuGrade ?: 0)
        grade.text = userGrade ?: ""

        if (item.isStudying) {
            fbStudying.visibility = View.VISIBLE
            btToTuitionRoom.visibility = View.VISIBLE
            // The show event is logged on every bind of a studying row, so the same row scrolled
            // back into view logs it again.
            EventLogger.INSTANCE.logRoomTogetherShow("friend_list", item.userInfo.userId.toString())
        } else {
            fbStudying.visibility = View.GONE
            btToTuitionRoom.visibility = View.GONE
        }
        // The listener is replaced on each bind so that it captures the current item's userId, not
        // the one from the row's previous item.
        btToTuitionRoom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ServiceLocator.getService(IStudyRoomService::class.java).goClassmateStudyRoom("friend_list", "friend", item.userInfo.userId, object : IGoClassmateStudyRoomCallback {
                    override fun onSuccess() {
                        Logger.i(TAG, "goClassmateStudyRoom success")
                    }

                    override fun onFail(errorCode: Int) {
                        // Codes 2 and 1 each show their own message and every other code shows the
                        // generic failure text; the log line below runs for all of them.
                        when (errorCode) {
                            2 -> {
                                ToastUtil.showShort(context.resources.getString(R.string.classmate_study_room_fail_not_vip))
                            }
                            1 -> {
                                ToastUtil.showShort(context.resources.getString(R.string.classmate_study_room_fail_not_allow))
                            }
                            else -> {
                                ToastUtil.showShort(context.resources.getString(R.string.classmate_study_room_fail))
                            }
                        }
                        Logger.i(TAG, "goClassmateStudyRoom fail,error code: $errorCode")
                    }
                })
            }
        })
    }

    fun onAvatarClick(view: View, item: FollowUser?) {
        // A null item, userInfoV2 or userId all collapse to 0, which counts as no user: no popover
        // opens and nothing is logged. The id here comes from userInfoV2, while convert reads
        // userInfo.
        val userId = item?.userInfoV2?.userId ?: 0L
        if (userId == 0L) {
            Logger.i(TAG, "avatar click return")
            return
        }
        ProfilePopover.ProfilePopoverBuilder().apply {
            titleText = context.resources.getString(R.string.classmate_list_popover_title)
            optionText = context.resources.getString(R.string.classmate_list_popover_option)
            // Runs only when the option is tapped. The ViewModel comes from the activity scope, so
            // the adapter's context must be a FragmentActivity or the cast throws.
            optionClickAction = {
                val viewModel = ViewModelProvider(context as FragmentActivity).get(ClassmateListViewModel::class.java)
                viewModel.unFollowClassmate(userId)
                EventLogger.INSTANCE.logFriendDeleteDone(userId.toString(), "friend_list")
            }
            dismissAction = { }
            // The offsets are given in dp and converted to pixels; at a density of 2.0, yOffset
            // 45dp becomes 90 px and xOffset -46dp becomes -92 px.
            show(
                view,
                yOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, BaseApplication.instance.resources.displayMetrics).toInt(),
                xOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -46f, BaseApplication.instance.resources.displayMetrics).toInt(),
            )
        }
        // Logged as soon as the popover is shown, whether or not the user later picks the option.
        EventLogger.INSTANCE.logFriendDeleteShow(userId.toString(), "friend_list")
    }
}
