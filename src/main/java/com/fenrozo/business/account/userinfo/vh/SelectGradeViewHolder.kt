/*
 * Shows one grade entry in a RecyclerView list. After the owner sets item and selectCallback, bind
 * writes the grade name and switches the text's selected state and the background between the
 * selected and ripple drawables. Clicking an unselected entry passes its grade to selectCallback.
 */
package com.fenrozo.business.account.userinfo.vh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belnodex.edu.ei.R
import k.c0.a.k.k.grade.SelectGradeItemData as SelectGradeItem

class SelectGradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    var item: SelectGradeItem? = null
    /**
     * Starts as a no-op, so clicks go nowhere until the owner assigns a callback.
     */
    var selectCallback: (Int) -> Unit = {}

    fun bind() {
        item?.let {
            itemView.findViewById<TextView>(R.id.tv_item_name).text = it.gradeName
            if (it.isSelected) {
                itemView.findViewById<TextView>(R.id.tv_item_name).isSelected = true
                itemView.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_select)
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_name).isSelected = false
                itemView.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_ripple)
            }
            itemView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        item?.let {
            if (!it.isSelected) {
                selectCallback.invoke(it.grade)
            }
        }
    }
}
