/*
 * A tab fragment that shows a user's answer history split into one list page per subject, with
 * three counters (approved, checking, reward) above them. onActivityCreated asks the login service
 * for the login state: logged-in users get the subject tabs, collapsing toolbar setup and a counts
 * request, while others see a login prompt. The fragment registers on EventBus so that a
 * LoginEvent repeats the logged-in steps and an AnswerRefreshEvent reloads the counts. Selecting a
 * tab maps its position through subjectPositions to a subject id, which goes to SubjectSelector
 * and to the activity-scoped view model.
 */
package com.fenrozo.business.history.page

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.feature.business.history.event.AnswerRefreshEvent
import app.feature.business.history.list.AnswerHistoryListFragment
import app.feature.business.history.subject.store.SubjectSelector
import app.feature.business.history.viewmodel.AnswerHistoryViewModel
import app.feature.common.account.event.LoginEvent
import app.feature.common.page.tab.BaseTabFragment
import app.service.locator.ServiceLocator
import app.network.api.search.client.ImageSearchApi
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.welsato.common.track.PageInfo
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch
import com.fenrozo.common.uistandard.toolbar.CommonContainerToolBar
import com.fenrozo.common.utility.ThreadManager
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerHistoryTabFragment : BaseTabFragment() {

    private var commonToolBar: CommonContainerToolBar? = null
    private val density = BaseApplication.instance.resources.run {
        displayMetrics.density
    }
    private var toolBarHeight = 0

    /**
     * Holds the subscription of the latest counts request; each loadUserCounts call replaces it,
     * and onDestroy disposes it.
     */
    private var loadDisposable: Disposable? = null

    // position => subjectId
    private val subjectPositions = mutableMapOf<Int, Int>()

    private object NoopOffsetListener : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(
            appBarLayout: AppBarLayout?,
            verticalOffset: Int
        ) {
        }

    }

    private val offsetListener: AppBarLayout.OnOffsetChangedListener = NoopOffsetListener

    override fun getTabLayout() = requireView().findViewById<TabLayout>(R.id.tab_layout)
    override fun getPagerView(): View? = view?.findViewById<ViewPager>(R.id.view_pager)
    override fun getViewPager(): ViewPager = pages

    override fun onResume() {
        super.onResume()
        loadSubjectTabsAndShow()
    }

    override fun onPause() {
        super.onPause()
        onPauseHook()
    }

    /**
     * Disposing the pending request and unregistering from EventBus stops callbacks and events
     * from reaching this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Looked up on every access; requireView throws if it is read before the view exists or after
     * it is destroyed.
     */
    private val pages: ViewPager
        get() = requireView().findViewById(R.id.view_pager)

    override fun getPageInfo(): PageInfo? {
        // Creates the page info only on the first call and returns the stored one after that.
        getBasePageInfo() ?: setPageInfo(PageInfo.create("answer_history"))
        return getBasePageInfo()
    }

    private fun setupCollapsingToolbar() {

        val toolBarLayoutParams = (requireView().findViewById<CollapsingToolbarLayout>(
            R.id.collapsing_layout
        ).layoutParams) as? AppBarLayout.LayoutParams

        // SCROLL plus EXIT_UNTIL_COLLAPSED lets the collapsing header scroll away until only its
        // collapsed minimum height remains.
        toolBarLayoutParams?.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_layout)
            .layoutParams = toolBarLayoutParams

        // The toolbar's height is known only after layout, so it is read in a posted runnable;
        // this does nothing unless setCommonToolBar was called first.
        commonToolBar?.post {
            commonToolBar?.let {
                this.toolBarHeight = it.height
                // Removing the same listener instance before adding it keeps one registration when
                // this runs again after a LoginEvent.
                requireView().findViewById<AppBarLayout>(R.id.appbar)
                    .removeOnOffsetChangedListener(offsetListener)
                requireView().findViewById<AppBarLayout>(R.id.appbar)
                    .addOnOffsetChangedListener(offsetListener)
            }
        }
    }

    /**
     * Each subject takes the next position, so subjects {3: "Math", 7: "Physics"} give positions
     * 0→3 and 1→7, and each list page receives its id under "SUBJECT_ID".
     */
    private fun loadSubjectTabs() {
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        for (entry in SubjectSelector.subjects().entries) {
            subjectPositions[titles.size] = entry.key
            titles.add(entry.value)
            fragments.add(AnswerHistoryListFragment().apply {
                arguments = Bundle().apply {
                    putInt("SUBJECT_ID", entry.key)
                }
            })
        }
        setupTabs(fragments, titles)
        // Keeps every subject page in memory; with no subjects the limit is still 1, the lowest
        // value ViewPager accepts.
        pages.offscreenPageLimit = fragments.size.let {
            if (it < 1) {
                1
            } else it
        }
    }

    /**
     * The counters keep "0" unless the response has error code 0. The reward is divided by 100, so
     * 250 shows "2.5", and a reward of 0 stays "0" rather than "0.0". On failure all three fields
     * show the error string. Views are looked up with view?, so a reply that arrives after the
     * view is gone changes nothing.
     */
    private fun loadUserCounts() {
        val req =
            PB_Ehs_ImageSearch.LoadUserCountReq()
        var checked = "0"
        var checking = "0"
        var money = "0"
        loadDisposable = ImageSearchApi.service().loadUserCount(req).a(3L).a()
            .b(ThreadManager.networkScheduler2)
            .a(AndroidSchedulers.mainThread())
            .a({ resp ->
                if (resp != null && !loadDisposable?.isDisposed!!) {
                    val code = resp.baseResp?.error?.code
                    val message = resp.baseResp?.error?.eMessage
                    if (code != null && code == 0) {

                        checked = "${resp.answerApproved}"
                        checking = "${resp.answerChecking}"
                        if (resp.rewardByAnswer != 0) {
                            money = "${resp.rewardByAnswer / 100f}"
                        }

                        view?.findViewById<TextView>(R.id.tv_answer_checked_count)?.text =
                            checked
                        view?.findViewById<TextView>(R.id.tv_answer_checking_count)?.text =
                            checking
                        view?.findViewById<TextView>(R.id.tv_answer_money_count)?.text =
                            money

                    }
                }
            }, { e ->
                view?.findViewById<TextView>(R.id.tv_answer_checked_count)?.text =
                    BaseApplication.instance.getString(R.string.answer_history_error)
                view?.findViewById<TextView>(R.id.tv_answer_checking_count)?.text =
                    BaseApplication.instance.getString(R.string.answer_history_error)
                view?.findViewById<TextView>(R.id.tv_answer_money_count)?.text =
                    BaseApplication.instance.getString(R.string.answer_history_error)
            })
    }

    override val pageName: String
        get() = "page_show"

    /**
     * Must be called before setupCollapsingToolbar runs, or the toolbar height is never read.
     */
    fun setCommonToolBar(commonToolBar: CommonContainerToolBar) {
        this.commonToolBar = commonToolBar
    }

    private lateinit var viewModel: AnswerHistoryViewModel

    /**
     * Delivered on the main thread, so the counts request starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshEvent: AnswerRefreshEvent) {
        loadUserCounts()
    }

    /**
     * Repeats the logged-in branch of onActivityCreated, hiding the prompt first so the tabs and
     * counts become visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {

        setUnloginVisible(false)

        loadSubjectTabs()

        setupCollapsingToolbar()

        loadUserCounts()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this view model.
        // It must be set here before onTabSelected reads it.
        viewModel = ViewModelProviders.of(activity!!)[AnswerHistoryViewModel::class.java]

        if (ServiceLocator.getService(ILoginService::class.java)
                .isLogin(BaseApplication.instance)
        ) {
            loadSubjectTabs()
            setUnloginVisible(false)

            setupCollapsingToolbar()

            loadUserCounts()
        } else {

            setUnloginVisible(true)
        }
        // The guard matters because EventBus throws when the same subscriber registers twice,
        // which could happen if this callback runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The login click listener is attached only while the prompt is visible. The login callback is
     * empty, so the logged-in views are built only by onLoginEvent.
     */
    private fun setUnloginVisible(visible: Boolean) {

        if (visible) {
            view?.findViewById<LinearLayout>(R.id.ll_answer_history_unlogin)?.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(R.id.ll_answer_history_unlogin)?.visibility =
                View.GONE
        }

        if (view?.findViewById<LinearLayout>(R.id.ll_answer_history_unlogin)?.isVisible == true) {
            view?.findViewById<TextView>(R.id.answer_history_empty_item_btn)?.setOnClickListener(
                ImageSearchApi.clickListener {
                    ServiceLocator.getService(ILoginService::class.java)
                        .loginAndActionForFission(requireActivity()) {
                        }
                })
        }
    }

    /**
     * The position is found by comparing the tab with each tab in the layout. A null tab, a
     * missing layout or an unmapped position gives subject id 0. History is reset only when the id
     * differs from the view model's current subject: switching from 3 to 7 resets it, while
     * reselecting 3 does not.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        var subjectId = 0
        if (tab != null && view?.findViewById<TabLayout>(R.id.tab_layout) != null) {
            var position = 0
            for (index in 0 until requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount) {
                if (tab == view?.findViewById<TabLayout>(R.id.tab_layout)
                        ?.getTabAt(index)
                ) {
                    position = index
                }
            }
            subjectId = subjectPositions[position] ?: 0
            SubjectSelector.select(subjectId)
        }
        if (viewModel.currentSubject().value != subjectId) {
            viewModel.resetHistory()
            viewModel.currentSubject().b(subjectId)
        }
    }

    override val layoutId: Int
        get() = R.layout.history_cn_answer_history_tab_fragment

}
