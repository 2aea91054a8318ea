/*
 * Hosts the history screen as a tab activity, and the base class pulls its pieces through the
 * provide* callbacks: title bar, tab count, selected index, fragments and event tracker.
 * provideTitleBar builds the toolbar and has to run before provideFragments, which hands that
 * toolbar to the search history fragment. Because getTabTitles returns one title, the title bar
 * shows a plain bold heading and tabLayout stays null. The tab container and the styling in
 * setupTabLayout serve the case of more than one title. The starting tab index comes from the
 * launching intent's "selected" extra.
 */
package com.fenrozo.business.history.page

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenrozo.common.utility.context.BaseApplication
import app.core.business.history.page.AnswerTabFragment
import app.core.business.history.page.SearchHistoryFragment
import app.core.common.page.BackPressHandler
import app.core.common.page.tab.BaseTabActivity
import app.kit.android.util.ext.logEvent
import app.track.api.model.EventTracker
import com.google.android.material.tabs.TabLayout
import com.fenrozo.common.uistandard.toolbar.CommonContainerToolBar
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundTextView

class AllHistoryActivity : BaseTabActivity() {

    private lateinit var toolbar: CommonContainerToolBar
    private var tabLayout: TabLayout? = null

    /**
     * Index of the tab to open first, set from the intent in onCreate and returned by
     * provideSelectedIndex.
     */
    private var selectedTab = 0

    private lateinit var searchHistoryFragment: SearchHistoryFragment
    private var answerTabFragment: AnswerTabFragment? = null

    override fun provideSelectedIndex() = selectedTab

    override fun provideTabLayout(): TabLayout? {
        return tabLayout
    }

    /**
     * Builds a fresh list on each call. Its size picks the title bar layout in provideTitleBar and
     * bounds the loop in setupTabLayout.
     */
    fun getTabTitles(): List<String> {
        return mutableListOf<String>().apply {
            add(BaseApplication.instance.getString(R.string.search_history_title))
        }
    }

    /**
     * Creates the tracker on the first call and returns the cached one afterwards, so every caller
     * shares one "homework_history_page" tracker.
     */
    override fun provideEventTracker(): EventTracker? {
        if (getEventTracker() == null) {
            setEventTracker(EventTracker.create("homework_history_page"))
        }
        return getEventTracker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so selectedTab already holds the requested index if the base
        // class queries provideSelectedIndex during its own setup. A missing extra gives 0.
        selectedTab = intent.getIntExtra("selected", 0)

        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        // Logs a page-show event each time the activity starts again, not only on first creation.
        // has_answer_tab is "0" while answerTabFragment is null and "1" otherwise.
        logEvent(
            "homework_history_page_show",
            this,
            "has_answer_tab" to if (answerTabFragment == null) "0" else "1"
        )
    }

    override fun provideTabCount() = 1

    /**
     * Creates the search history fragment only when the fragment manager holds none under its tag,
     * so a fragment restored by the system is not duplicated, and in that case the returned list
     * is empty. The new fragment gets the intent extras as arguments, this activity as event
     * handler, and the toolbar, which is lateinit and must already have been set by
     * provideTitleBar.
     */
    override fun provideFragments(): MutableList<BackPressHandler> {
        return mutableListOf<BackPressHandler>().apply {
            if (supportFragmentManager.findFragmentByTag("search_history_tab_fragment") == null) {
                searchHistoryFragment = SearchHistoryFragment()
                searchHistoryFragment.arguments = intent.extras
                searchHistoryFragment.setEventHandler(this@AllHistoryActivity)
                add(searchHistoryFragment)
                searchHistoryFragment.setToolbar(toolbar)
            }
        }
    }


    override fun provideTitleBar(): RelativeLayout {
        val titlebarLayout = LayoutInflater.from(this)
            .inflate(R.layout.history_cn_activity_titlebar_layout, null) as RelativeLayout
        // toolbar is assigned here, before provideFragments reads it.
        toolbar = titlebarLayout.findViewById<CommonContainerToolBar>(R.id.tool_bar)
        toolbar.setDividerVisible(false)
        // With more than one title a 160x30 dp TabLayout container goes into the toolbar, and with
        // exactly one a bold 20sp text heading does. With no titles the toolbar gets no center
        // view.
        if (getTabTitles().size > 1) {
            val tabLayoutContainer = LayoutInflater.from(this)
                .inflate(R.layout.history_cn_activity_titlebar_tablayout, null)
            val layoutParams = FrameLayout.LayoutParams(
                (BaseApplication.instance.resources.displayMetrics.density * 160f + 0.5f).toInt(),
                (BaseApplication.instance.resources.displayMetrics.density * 30f + 0.5f).toInt()
            )
            tabLayoutContainer.layoutParams = layoutParams
            tabLayout = tabLayoutContainer.findViewById(R.id.tab_layout)
            toolbar.setContinerLayout(tabLayoutContainer)
        }else if (getTabTitles().size == 1) {
            val tvTitle = TextView(this)
            tvTitle.text = getTabTitles()[0]
            tvTitle.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.text01))
            tvTitle.textSize = 20f
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            toolbar.setContinerLayout(tvTitle)
        }
        return titlebarLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Replaces each tab's default view with a RoundTextView. Tab 0 starts in the selected look
     * (bold, 14sp, rounded stroke, white fill) and the others in the plain look (13sp, transparent
     * fill).
     */
    override fun setupTabLayout(tabLayout: TabLayout) {
        val titles = getTabTitles()
        for (index in 0 until titles.size) {
            val tab = tabLayout.getTabAt(index)
            tab?.apply {
                val tv = RoundTextView(this@AllHistoryActivity)
                tv.textSize = 14f
                tv.gravity = Gravity.CENTER
                if (index == 0) {
                    tv.typeface = Typeface.DEFAULT_BOLD
                    tv.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.text01))
                    tv.textSize = 14f
                    tv.delegate.setCornerRadius(8)
                    tv.delegate.setStrokeColor(resources.getColor(R.color.text01))
                    tv.delegate.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    tv.typeface = Typeface.DEFAULT
                    tv.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.text01))
                    tv.textSize = 13f
                    tv.delegate.setStrokeColor(resources.getColor(R.color.text01))
                    tv.delegate.setBackgroundColor(resources.getColor(R.color.transparent))
                }
                val title = titles[index]
                tv.text = title

                customView = tv
                // Each tab view is 78x28 dp, which at density 2.0 is 156x56 px.
                val layoutParams = LinearLayout.LayoutParams(
                    (BaseApplication.instance.resources.displayMetrics.density * 78f + 0.5f).toInt(),
                    (BaseApplication.instance.resources.displayMetrics.density * 28f + 0.5f).toInt()
                )
                (this@apply.customView as TextView).layoutParams = layoutParams
            }
        }

        // Restyles tabs as the selection moves. The casts expect every tab to carry the
        // RoundTextView set as its custom view above.
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tv = tab.customView as RoundTextView
                tv.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.text01))
                tv.textSize = 14f
                tv.delegate.setCornerRadius(8)
                tv.delegate.setStrokeColor(resources.getColor(R.color.text01))
                tv.typeface = Typeface.DEFAULT_BOLD
                tv.delegate.setBackgroundColor(resources.getColor(R.color.white))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv = tab.customView as RoundTextView
                tv.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.text01))
                tv.textSize = 12f
                tv.typeface = Typeface.DEFAULT
                tv.delegate.setBackgroundColor(resources.getColor(R.color.transparent))
            }
        })
    }
}
