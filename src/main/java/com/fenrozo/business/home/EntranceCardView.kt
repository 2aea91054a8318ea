/*
 * Card that shows an icon, a title, a tip line and a red dot, with its layout inflated into the
 * card itself. Callers fill it through setters that look up each child by id on every call.
 */
package com.fenrozo.business.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenrozo.common.uistandard.card.LCardView
import com.belnodex.edu.ei.R

import shared.view.util.ext.visibility.PbActivityApi

/**
 * 卡片类型控件。
 *
 */
class EntranceCardView : LCardView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so the layout is inflated once, whichever constructor
     * is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With attachToRoot set to true, the inflated views become children of this card, so
        // findViewById on the card finds them.
        LayoutInflater.from(context).inflate(R.layout.home_cn_view_entrance_card, this, true)
    }

    /**
     * 设置Icon
     * @param resId Icon的资源id
     */
    fun setIcon(resId: Int) {
        findViewById<ImageView>(R.id.iv_icon).setImageResource(resId)
    }

    /**
     * 设置Title文案
     * @param resId Title在string中的id
     */
    fun setTitle(resId: Int) {
        findViewById<TextView>(R.id.tv_title).setText(resId)
    }

    /**
     * Returns the text the title view currently shows, for example whatever setTitle last set.
     */
    fun getTitle(): String {
        return findViewById<TextView>(R.id.tv_title).text.toString()
    }

    /**
     * 设置tip文案
     * @param resId Tip在string中的id
     */
    fun setTip(resId: Int) {
        findViewById<TextView>(R.id.tv_tip).setText(resId)
    }

    /**
     * 设置tip文案
     * @param tip 操作tip
     */
    fun setTip(tip: String) {
        findViewById<TextView>(R.id.tv_tip).text = tip
    }

    /**
     * 设置小红点状态
     */
    fun setReddotStatue(statue: Boolean) {
        // Passing true shows the red dot and false hides it, using the helper's own visibility
        // handling.
        PbActivityApi.setVisible(findViewById<View>(R.id.view_reddot), statue)
    }
}
