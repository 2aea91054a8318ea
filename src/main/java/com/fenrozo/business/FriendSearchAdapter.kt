/*
 * Shows users found by a search as list rows and lets each row follow or unfollow that user.
 * convert fills in the avatar, name and grade, then passes the row's direction code to
 * applyButtonState, which sets the button's visibility, label and opacity. A click follows for
 * codes 0 and 2, and asks for confirmation before unfollowing for 1 and 3. Both paths send the
 * request through the activity's FriendSearchViewModel, then rewrite the matching entry's
 * direction and repaint the button without waiting for the request's result.
 */
package com.fenrozo.business

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.classmate.build
import app.classmate.log.EventLogger
import app.common.getAppString
import app.service.locator.ServiceLocator
import com.bytedance.common.utility.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.follow.proto.`PB_Follow$FollowUser` as FollowUser
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton
import com.belnodex.edu.ei.R

class FriendSearchAdapter :
    BaseQuickAdapter<FollowUser, BaseViewHolder>(R.layout.classmate_friend_search_item) {

    override fun convert(holder: BaseViewHolder, item: FollowUser) {
        val svAvatar = holder.getView<SimpleDraweeView>(R.id.sdv_avatar)
        val ivDefaultAvatar = holder.getView<ImageView>(R.id.iv_default_avatar)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvGrade = holder.getView<TextView>(R.id.tv_grade)
        val btnFollow = holder.getView<UHDIButton>(R.id.btn_follow)

        val avatar = item.userInfo?.icon
        // A null or empty icon shows the placeholder instead. Exactly one avatar view ends up
        // visible, so a recycled row never keeps the other branch's state.
        if (!avatar.isNullOrEmpty()) {
            svAvatar.isVisible = true
            ivDefaultAvatar.isVisible = false
            svAvatar.setImageURI(avatar)
        } else {
            ivDefaultAvatar.isVisible = true
            svAvatar.isVisible = false
        }
        tvName.text = item.userInfo?.nickName
        val userService = ServiceLocator.getService(IUserService::class.java)
        // A missing userInfo or grade falls back to grade 0, which is still looked up and shown.
        tvGrade.text = userService.getGradeResId(item.userInfo?.stuGrade ?: 0).getAppString()

        applyButtonState(item.direction, btnFollow)

        // The listener reads item.direction at click time, so after an entry changes, the next
        // click takes the other branch; codes outside 0 to 3 do nothing.
        btnFollow.setOnClickListener {
            Logger.i("FriendSearchAdapter", "click followButton direction: ${item.direction}")
            // [0=需要关注，1=已关注，2=需要回关，3=互相已关注]
            when (item.direction) {
                0, 2 -> followUser(item, btnFollow)
                1, 3 -> showUnfollowDialog(item, btnFollow)
            }
        }
    }

    private fun followUser(item: FollowUser, btnFollow: UHDIButton) {
        EventLogger.INSTANCE.logFriendSearchAdd(item.userInfo?.userId ?: 0)
        // 关注某人
        (context as FragmentActivity).run {
            // ViewModelProvider on the activity returns the activity's instance, so the request
            // runs in the same FriendSearchViewModel the screen observes; the cast requires a
            // FragmentActivity context.
            ViewModelProvider(this)[FriendSearchViewModel::class.java].apply {
                followUser(item.userInfo?.userId ?: 0)
            }
        }
        // Matches by user id and changes only the first match. When item has no userInfo, the
        // right side is null and nothing matches. Example: code 2 becomes 3 and the button turns
        // into 互相关注 at 0.4 opacity.
        data.firstOrNull { (it.userInfo?.userId ?: 0L) == item.userInfo?.userId }?.let {
            it.direction = it.direction.toFollowDirection()
            applyButtonState(it.direction, btnFollow)
        }
    }

    private fun showUnfollowDialog(item: FollowUser, btnFollow: UHDIButton) {
        EventLogger.INSTANCE.logFriendDeleteShow(item.userInfo?.userId?.toString() ?: "", "friend_search")
        // The confirm action mirrors followUser with the inverse mapping; cancel leaves the
        // direction untouched.
        build {
            message = "是否对他取消关注？"
            confirmText = "取消关注"
            confirmAction = {
                EventLogger.INSTANCE.logFriendDeleteDone(
                    item.userInfo?.userId?.toString() ?: "",
                    "friend_search"
                )
                // 取消关注
                (context as FragmentActivity).run {
                    ViewModelProvider(this)[FriendSearchViewModel::class.java].apply {
                        unfollowUser(item.userInfo?.userId ?: 0)
                    }
                }
                data.firstOrNull { (it.userInfo?.userId ?: 0L) == item.userInfo?.userId }?.let {
                    it.direction = it.direction.toUnfollowDirection()
                    applyButtonState(it.direction, btnFollow)
                }
            }
            cancelAction = {
            }
            // Offsets are in dp and converted with the display density, so at density 2 they
            // become 450 and -450 pixels.
            showAt(
                anchor = btnFollow,
                placeX = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    225f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt(),
                placeY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -225f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt(),
            )
        }

    }

    /**
     * Codes 0 and 2 give a full-opacity button, 1 and 3 a dimmed one, and 4 hides it. Any other
     * code leaves whatever the previous bind set.
     */
    private fun applyButtonState(direction: Int, button: UHDIButton) {
        when (direction) {
            0 -> {
                button.isVisible = true
                button.applyTextStyle()
                button.alpha = 1f
                button.text = "关注"
            }

            1 -> {
                button.isVisible = true
                button.applyTextStyle()
                button.alpha = 0.4f
                button.text = "已关注"
            }

            2 -> {
                button.isVisible = true
                button.applyTextStyle()
                button.alpha = 1f
                button.text = "回关"
            }

            3 -> {
                button.isVisible = true
                button.applyTextStyle()
                button.alpha = 0.4f
                button.text = "互相关注"
            }

            4 -> {
                button.isVisible = false
            }
        }
    }

    /**
     * Only the two not-following codes change; applying it twice gives the same result as once.
     */
    private fun Int.toFollowDirection(): Int {
        return when (this) {
            0 -> 1
            2 -> 3
            else -> this
        }
    }

    /**
     * Inverse of toFollowDirection: 1 goes back to 0 and 3 to 2.
     */
    private fun Int.toUnfollowDirection(): Int {
        return when (this) {
            1 -> 0
            3 -> 2
            else -> this
        }
    }
}
