package com.fenrozo.business.main.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.antishake.ViewEffectsKt.bounceWhenPressed
import app.common.getLifecycleOwnerFromContext
import app.update.model.ProgressListener
import app.update.model.UpdateUiState
import com.fenrozo.common.uistandard.textview.RedDotTextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundLinearLayout

class BottomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RoundLinearLayout(context, attrs, defStyleAttr) {

    val mTabs = mutableListOf<UpdateUiState>()

    var tabSelectListener: ProgressListener? = null
        set(value) {
            // A new listener is told the current selection at once, with -1 standing for no
            // previous tab.
            if (currentItem >= 0) {
                value?.onRangeChanged(currentItem, -1)
            }
            field = value
        }

    var currentItem = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        clipChildren = false
        clipToPadding = false
    }

    private fun setUpTabInternal(tab: UpdateUiState) {
        val group = LayoutInflater.from(context)
            .inflate(R.layout.main_layout_tab_item, this, false) as ViewGroup
        bindTabView(tab, group)
        val icon = group.findViewById<View>(R.id.iv_icon)
        bounceWhenPressed(group, icon) {
            // selectTab uses tab.type as both the list index and the child index, so each tab's
            // type has to equal its position in the list.
            selectTab(tab.type)
        }
        // Without a lifecycle owner from the context, the unread badge is never bound.
        val owner = getLifecycleOwnerFromContext(context)
        owner?.let { l ->
            tab.progress?.let { progress ->
                progress.observe(l) { count ->
                    bindUnreadCount(tab, count, group)
                }
            }
        }
        addView(group)
    }

    fun setTabs(tabs: List<UpdateUiState>, select: Int) {
        this.mTabs.clear()
        this.mTabs.addAll(tabs)
        removeAllViews()
        // This is set before the views are built so that bindTabView draws the initial selection.
        // It is compared against tab.type and is not bounds-checked.
        currentItem = select
        this.mTabs.forEach(::setUpTabInternal)
    }

    fun setSelect(index: Int) {
        if (index in mTabs.indices) {
            selectTab(index)
        }
    }

    fun selectTab(index: Int) {
        val last = currentItem
        currentItem = index
        // Tapping the selected tab again skips rebinding and only reports onIndexChanged.
        if (last == currentItem) {
            tabSelectListener?.onIndexChanged(currentItem)
            return
        }
        if (last != -1) {
            val tab = mTabs[last]
            val child = getChildAt(last) as ViewGroup
            bindTabView(tab, child)
        }
        val currentTab = mTabs[index]
        val currentChild = getChildAt(index) as ViewGroup
        bindTabView(currentTab, currentChild)
        tabSelectListener?.onRangeChanged(currentItem, last)
    }

    fun bindTabView(tab: UpdateUiState, view: ViewGroup) {
        view.findViewById<ImageView>(R.id.iv_icon)?.let { img ->
            if (tab.type == currentItem) {
                // A null resource falls back to id 0, which leaves the icon without an image.
                img.setImageResource(tab.iconRes ?: 0)
            } else {
                img.setImageResource(tab.badgeColor ?: 0)
            }
        }
        view.findViewById<TextView>(R.id.tv_title)?.let { title ->
            title.text = tab.label
            if (tab.type == currentItem) {
                title.setTextColor(tab.startColor)
            } else {
                title.setTextColor(tab.endColor)
            }
        }
    }

    fun bindUnreadCount(tab: UpdateUiState, count: Long, view: ViewGroup) {
        view.findViewById<RedDotTextView>(R.id.tv_dot).setCount(count)
    }
}
