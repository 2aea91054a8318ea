/*
 * Shows a list of children as selectable rows, each with an avatar and a nickname. convert fills
 * in the row's content, and onBindViewHolder then styles the row as selected or not by comparing
 * its position with selectedPosition. Changing selectedPosition does not redraw anything by
 * itself, so the caller must also notify the adapter before the new highlight appears.
 */
package com.fenrozo.business.login.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.login.model.ChildInfo
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundLinearLayout

class ChildAccountItemAdapter : BaseQuickAdapter<ChildInfo, BaseViewHolder>(
    R.layout.login_child_account_item,
    arrayListOf()
) {
    // 选中的孩子的索引
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: ChildInfo) {
        val imgChildAvatar: SimpleDraweeView = holder.getView(R.id.img_avatar)
        val tvChildNickname: TextView = holder.getView(R.id.tv_nickname)
        // Registers the row container as a child-click target, so taps reach the adapter's item
        // child click listener.
        addChildClickViewIds(R.id.rll_child_account_item)
        // An empty avatar string falls back to the bundled default avatar instead of passing an
        // empty URI to the image view.
        if (item.avatar.isNotEmpty()) {
            imgChildAvatar.setImageURI(ImageUtils.parseUri(item.avatar))
        } else {
            imgChildAvatar.setImageResource(R.drawable.context_userinfo_default_avatar)
        }
        tvChildNickname.text = item.name
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base class runs convert here first, so the selection styling below is applied on top
        // of the avatar and nickname.
        super.onBindViewHolder(holder, position)
        val imgSelected: ImageView = holder.getView(R.id.img_selected)
        val tvChildNickname: TextView = holder.getView(R.id.tv_nickname)
        // The cast requires the row layout's root view to be a RoundLinearLayout, otherwise
        // binding throws.
        val rll: RoundLinearLayout = holder.itemView as RoundLinearLayout

        // Both branches set the text colour, the check icon and the background, so a recycled row
        // never keeps the previous row's selection look.
        if (position == selectedPosition) {
            tvChildNickname.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primary_color,
                    null
                )
            )
            imgSelected.visibility = View.VISIBLE

            rll.delegate.configureBackground {
                it.colorNormal = ResourcesCompat.getColor(
                    context.resources,
                    R.color.week_color,
                    null
                )
            }
        } else {
            tvChildNickname.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.text_color_c2,
                    null
                )
            )
            imgSelected.visibility = View.INVISIBLE

            rll.delegate.configureBackground {
                it.colorNormal = ResourcesCompat.getColor(
                    context.resources,
                    R.color.background_color_c7,
                    null
                )
            }
        }
    }
}
