/*
 * Tab strip whose tabs each carry a text label, with labels taken from the study-room home tab
 * names in settings and styled by selection state. newTab gives every tab a CustomTab view, and
 * setUpWithViewPager attaches a TabLayoutMediator that fills each CustomTab from tabNames by
 * position. The selection listener set up in init sends a click event carrying the same name.
 * CustomTab switches colour, text size, font and bottom margin in setSelected, which TabLayout
 * calls as the selection moves.
 */
package com.fenrozo.business.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import app.albedor.EventBuilder
import app.lifecycle.core.settings.SettingsAccessor
import app.ui.ViewUtils
import app.ui.font.FontFace
import app.common.getAppColor
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R

class HomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction. Tab position i maps to tabNames[i]; positions beyond this list's
     * size map to an empty name.
     */
    private val tabNames = SettingsAccessor.instance.studyRoomSettings.homeTabs.map {
        it.tabName
    }

    init {
        // Only selection sends an event; unselect and reselect do nothing, so tapping the current
        // tab again sends nothing.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                EventBuilder.create("room_type_click").apply {
                    // Positions beyond tabNames send an empty name, matching the tab label.
                    putString("tab_name", tabNames.getOrElse(tab.position) { "" })
                }.send()
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }

    override fun newTab(): Tab {
        val tab = super.newTab()
        // Every tab gets a CustomTab, so the mediator's cast in onConfigureTab finds one and can
        // set its label.
        tab.setCustomView(CustomTab(context))
        return tab
    }

    fun setUpWithViewPager(viewPager: ViewPager2) {
        // The flags after the pager are autoRefresh true, which rebuilds the tabs when the pager's
        // adapter data changes, and smoothScroll false, which makes a tab tap jump straight to its
        // page. attach() needs the ViewPager2 to have an adapter already.
        val tabConfigurator = TabLayoutMediator(
            this,
            viewPager,
            true,
            false,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: Tab, position: Int) {
                    (tab.customView as? CustomTab)?.setContent(tabNames.getOrElse(position) { "" })
                }
            }
        )
        tabConfigurator.attach()
    }

    class CustomTab(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AppCompatTextView(context, attrs, 0) {

        init {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        fun setContent(content: String): CustomTab {
            val params = layoutParams
            // Height is fixed at 44 dp. Width grows 26 dp per character plus 20 dp, so a
            // 4-character name gives 4*26+20 = 124 dp. layoutParams must already exist, meaning
            // the view has been placed inside its tab.
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44f,
                BaseApplication.instance.resources.displayMetrics
            ).toInt()
            params.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (content.length * 26 + 20).toFloat(),
                BaseApplication.instance.resources.displayMetrics
            ).toInt()
            text = content
            return this
        }

        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            // Gravity is bottom-aligned, so the 6 dp bottom margin on unselected tabs lifts their
            // smaller label, while the larger selected label sits on the bottom edge. layoutParams
            // must be MarginLayoutParams or the cast throws.
            if (selected) {
                setTextColor(R.color.uhdi_color_text_gray_02.getAppColor())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.uhdi_text_size_h1))
                ViewUtils.applyFontIfValid(this, FontFace.FZLanTingHei_H_GBK)
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt()
                // Reassigning layoutParams makes the changed margin take effect in the next layout
                // pass.
                layoutParams = params
            } else {
                setTextColor(R.color.uhdi_color_text_gray_03.getAppColor())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.uhdi_text_size_h3))
                ViewUtils.applyFontIfValid(this, FontFace.FZLanTingHeiS_DB1_GB)
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt()
                layoutParams = params
            }
        }
    }
}
