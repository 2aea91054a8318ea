/*
 * Binds each invitable classmate row, filling in avatar, nickname, grade and an invite button
 * whose state comes from the item's status, unless the debug service allows unlimited invites. A
 * tap on the button asks the activity-scoped ClassmateListViewModel to invite the user. The result
 * callbacks restyle the button, show a toast and report the outcome through RoomViewModel's
 * pendingQuestion. The button's tag holds the item it is currently bound to, so a late success
 * only restyles a button that still shows that item.
 */
package com.fenrozo.business.studyroom.classmate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.service.locator.ServiceLocator
import app.studyroom.classmate.GradeNames.instance as GradeNames
import app.toast.ToastUtil
import app.onlineclass.studyroom.ResUtils.getString as getAppString
import ui.antishake.setUnShakeOnClickBlock
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.follow.proto.`PB_Follow$InvitedUser` as InvitedUser
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.flatbutton.FlatButton
import com.chad.library.adapter.base.module.LoadMoreModule as BitmapDensityHelp

class ClassmateListAdapter : BaseQuickAdapter<InvitedUser, BaseViewHolder>(
    R.layout.studyroom_layout_classmate_item
), BitmapDensityHelp {

    override fun convert(holder: BaseViewHolder, item: InvitedUser) {
        val head = holder.getView<SimpleDraweeView>(R.id.sdv_avatar)
        val defaultHead = holder.getView<ImageView>(R.id.iv_default_avatar)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvGrade = holder.getView<TextView>(R.id.tv_grade)
        val btnInvite = holder.getView<FlatButton>(R.id.fb_invite)

        //头像显示
        head.visibility = View.INVISIBLE
        // Starts with the placeholder visible. smallIconUrl is preferred, then icon; with neither,
        // the real avatar stays INVISIBLE and keeps its layout space.
        defaultHead.visibility = View.VISIBLE
        var iconUrl = item.userInfo?.userIcon?.smallIconUrl;
        if(iconUrl != null){
            head.visibility = View.VISIBLE
            defaultHead.visibility = View.GONE
            head.setImageURI(iconUrl)
        }else{
            iconUrl = item.userInfo?.icon;
            if(iconUrl != null){
                head.visibility = View.VISIBLE
                defaultHead.visibility = View.GONE
                head.setImageURI(iconUrl)
            }
        }

        //昵称
        tvName.text = item.userInfo?.nickName ?: ""
        // Falls back to empty text when no grade name is found.
        tvGrade.text = GradeNames.getGradeName(item.userInfo.stuGrade) ?: ""

        // With the debug switch on, every row is invitable whatever its status.
        if (ServiceLocator.getService(IDebugService::class.java).isInviteClassmateUnlimited()) {
            bindInviteButton(btnInvite, item)
        } else {
            // Any status other than 0–3 matches no branch and leaves the button as it is.
            when (item.status) {
                0, 1 -> { //正常可邀请
                    bindInviteButton(btnInvite, item)
                }
                2 -> { //已邀请
                    btnInvite.text = getAppString(R.string.studyroom_classmate_invited)
                    btnInvite.alpha = 0.4f
                    btnInvite.setOnClickListener(null)
                    // Clearing the tag makes a pending success for a previous item on this view
                    // skip the restyle.
                    btnInvite.setTag(R.id.fb_invite, null)
                }
                3 -> { //其他学习班上课
                    btnInvite.text = getAppString(R.string.studyroom_classmate_invite_studying)
                    btnInvite.alpha = 0.4f
                    btnInvite.setOnClickListener(null)
                    btnInvite.setTag(R.id.fb_invite, null)
                }
            }
        }

    }
    
    /**
     * Fetched from the host activity's store on each access, so it is the same RoomViewModel the
     * bulletin fragment uses; null when context is not a FragmentActivity.
     */
    private val roomViewModel: RoomViewModel?
        private get() {
            if (context is FragmentActivity) {
                return ViewModelProvider(context as FragmentActivity).get(
                    RoomViewModel::class.java
                )
            }
            return null
        }

    fun bindInviteButton(btnInvite: FlatButton, item: InvitedUser) {
        btnInvite.text = getAppString(R.string.studyroom_classmate_invite)
        btnInvite.alpha = 1.0f
        // Tags the button with this exact item so the success callback can detect whether the row
        // was rebound.
        btnInvite.setTag(R.id.fb_invite, item)
        btnInvite.setUnShakeOnClickBlock{

            val temp = context
            var viewModel:ClassmateListViewModel = ViewModelProvider(temp as FragmentActivity).get(
                ClassmateListViewModel::class.java
            )

            viewModel.inviteClassmate(item.userInfo.userId,object :ClassmateListViewModel.Callback{
                override fun onSuccess() {
                    // Identity check. If the view was recycled for user B while A's invite was
                    // pending, the tag is B, so only the toast and report happen.
                    val sameRow = btnInvite.getTag(R.id.fb_invite) === item
                    if (sameRow) {
                        btnInvite.text = getAppString(R.string.studyroom_classmate_invited)
                        btnInvite.alpha = 0.4f
                        btnInvite.isClickable = false
                    }
                    ToastUtil.showShortRes(R.string.studyroom_classmate_invite_success)
                    roomViewModel?.pendingQuestion?.reportInviteResult(true, null)
                }

                override fun onFail(code: Int) {
                    // Each known code gets its own toast; only -100 also greys the button to the
                    // "studying" text, and unknown codes get the generic message.
                    when (code) {
                        -1000 -> {
                            ToastUtil.showShortRes(R.string.studyroom_classmate_invite_fail_not_logged_in)
                        }
                        -100 -> {
                            btnInvite.text =
                                getAppString(R.string.studyroom_classmate_invite_studying)
                            btnInvite.alpha = 0.4f
                            ToastUtil.showShortRes(R.string.studyroom_classmate_invite_fail_study_conflict)
                        }
                        -101 -> {
                            ToastUtil.showShortRes(R.string.studyroom_classmate_invite_fail_invited_not_allow)
                        }
                        -102 -> {
                            ToastUtil.showShortRes(R.string.studyroom_classmate_invite_fail_app_version_forbidden)
                        }
                        else -> {
                            ToastUtil.showShortRes(R.string.studyroom_classmate_invite_fail)
                        }
                    }
                    // Failures report their code; onError below reports a null code instead.
                    roomViewModel?.pendingQuestion?.reportInviteResult(false, code)
                }

                override fun onError(exception: Throwable) {
                    ToastUtil.showShortRes(R.string.studyroom_classmate_invite_fail)
                    roomViewModel?.pendingQuestion?.reportInviteResult(false, null)
                }

            })

            // Called right after the request starts; whether it precedes the result report depends
            // on when ClassmateListViewModel invokes the callback.
            roomViewModel?.pendingQuestion?.reportInviteMateClick(item.userInfo.userId)
        }

    }

    companion object {
    }

}
