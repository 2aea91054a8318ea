/*
 * Shows search history as a tab pager with one list page per subject, and drives the delete flow
 * for that history through a view model shared with the host activity. The toolbar's right icon
 * starts deletion by setting deleteStatus to 1, its right text cancels it by setting deleteStatus
 * back to 0, and the bottom delete button passes the selected ids to deleteItems. Four observers
 * receive this fragment and are registered on deleteStatus, the switch-tab value, selectedIds and
 * checkedStates. The toolbar is supplied from outside through setCommonToolBar; every toolbar call
 * is null-safe, so until a toolbar is set those calls do nothing.
 */
package com.fenrozo.business.history.page

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welsato.common.track.PageInfo
import com.fenrozo.business.history.viewmodel.SearchHistoryViewModel
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.common.uistandard.toolbar.CommonContainerToolBar
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import app.base.business.history.observer.DeleteStatusObserver
import app.base.business.history.observer.SelectedCountObserver
import app.base.business.history.observer.SelectedIdsObserver
import app.base.business.history.observer.CheckedStatesObserver
import app.base.business.history.config.subject.SubjectTabConfig
import app.base.common.ui.PageInfoReporter
import app.base.common.ui.tab.BaseTabFragment
import app.lib.core.view.util.UiUtils
import kotlinx.android.synthetic.main.history_cn_search_history_tab_fragment.*

class SearchHistoryTabFragment : BaseTabFragment() {

    // Scoped to the host activity, so the state outlives this fragment and is shared with anything
    // in the activity that asks for this view model type.
    private val viewModel: SearchHistoryViewModel by activityViewModels()

    var loadingDialog: LoadingDialog? = null
    // Injected by setCommonToolBar. Click handlers are attached in onActivityCreated, so a toolbar
    // set after that gets none of them.
    private var commonToolBar: CommonContainerToolBar? = null

    // Maps a tab position to its subject id, in the order getSubjectMap yields entries. For
    // example, entries keyed 3 and 5 give {0:3, 1:5}.
    private val subjectIdMap = mutableMapOf<Int, Int>()

    // True shows the right icon and hides the cancel text; false does the opposite.
    private var isEditMode = true
    // Guards the right-icon swaps so each drawable is set only when the state actually changes.
    private var isNormalState = true

    override fun getLayoutId(): Int {
        return R.layout.history_cn_search_history_tab_fragment
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val titles = arrayListOf<String>()
        val fragmentList = arrayListOf<Fragment>()

        for ((index, entity) in SubjectTabConfig.getSubjectMap().entries.withIndex()) {
            subjectIdMap[index] = entity.key
            titles.add(entity.value)
            fragmentList.add(SearchHistoryListFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        "SUBJECT_ID",
                        entity.key
                    )
                }
            })
        }
        setupTabs(fragmentList, titles)

        // Keeps every subject page alive, clamped to at least 1. With 4 subjects the limit is 4;
        // with none it is 1.
        view_pager.offscreenPageLimit = if (fragmentList.size < 1) 1 else fragmentList.size
        view_pager.setScrollable(true, false)

        commonToolBar?.setLeftIconClick {
            activity?.finish()
        }

        commonToolBar?.rightText?.text = UiUtils.getString(R.string.search_history_cancel_title)
        commonToolBar?.setRightTextClick {
            resetTabState()
        }

        commonToolBar?.setRightIconClick {
            // The checked state for the current subject defaults to true, so this acts only when
            // that subject's state is explicitly false.
            if (!isCurrentTabSelected()) {
                setEditMode(false)
                viewModel.deleteStatus.value = 1
            }
        }

        setDefaultToolBarIcon()

        search_history_delete_button?.setOnClickListener(UiUtils.wrapClick {
            val selectedIds = viewModel.selectedIds.value
            // An absent or empty selection is ignored, so no delete request is made.
            if (selectedIds.isNullOrEmpty()) return@wrapClick
            // The button stays disabled until something calls setDeleteButtonEnabled(true).
            setDeleteButtonEnabled(false)
            viewModel.deleteItems(selectedIds)
        })

        viewModel.deleteStatus.observe(this, DeleteStatusObserver(this))
        viewModel.getSwitchTabLiveData().observe(this, SelectedCountObserver(this))
        viewModel.selectedIds.observe(this, SelectedIdsObserver(this))
        viewModel.checkedStates.observe(this, CheckedStatesObserver(this))
    }

    @Override
    override fun getTabLayout(): TabLayout = tab_layout

    @Override
    override fun getPagerView(): View? = view_pager

    @Override
    override fun getViewPager(): ViewPager = view_pager

    @Override
    override fun getPageEventName() = "page_show"

    override fun getPageInfo(): PageInfo {
        // Reports a fallback page info through this fragment only when none is set yet, then
        // returns whatever currentPageInfo now holds.
        var defaultPageInfo: PageInfoReporter? = null
        if (currentPageInfo() == null) {
            defaultPageInfo = this
        }
        defaultPageInfo?.reportPageInfo(
            PageInfo.create(
                "homework_history_page"
            )
        )
        return currentPageInfo()
    }

    fun resetTabState() {
        setEditMode(true)
        // Setting deleteStatus to 0 ends deletion, matching the 1 that the right icon sets.
        viewModel.deleteStatus.value = 0
    }

    /**
     * 切换正常态/编辑态，并更新工具栏右侧的文字与图标
     */
    fun setEditMode(editMode: Boolean) {
        commonToolBar?.setRightTextVisible(!editMode)
        commonToolBar?.setRightIconVisible(editMode)
        isEditMode = editMode
    }

    /**
     * 切换删除确认按钮的状态
     */
    fun setDeleteButtonEnabled(state: Boolean) {
        search_history_delete_button?.isEnabled = state
    }

    /**
     * 切换工具栏右侧图标
     */
    fun setDefaultToolBarIcon() {
        // Runs once per change: after this call isNormalState is false, so repeat calls return
        // early until refreshToolBarIcon switches back.
        if (!isNormalState) return
        isNormalState = false
        commonToolBar?.setRightIcon(
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.ui_standard_delete_icon_text04
            ),
            true
        )
    }

    fun refreshToolBarIcon() {
        // The current subject's checked state picks the drawable: true, or no entry, gives the
        // text04 icon, and false gives icon_01.
        if (isCurrentTabSelected()) {
            setDefaultToolBarIcon()
        } else {
            if (isNormalState) return
            isNormalState = true
            commonToolBar?.setRightIcon(
                ContextCompat.getDrawable(
                    BaseApplication.getAppContext(),
                    R.drawable.ui_standard_delete_icon_01
                ),
                true
            )
        }
    }

    fun isCurrentTabSelected(): Boolean {
        // With no tab switched yet, subject 0 is used. A missing checked entry counts as true.
        val subjectId = viewModel.getSwitchTabLiveData().value ?: 0
        val selectState = viewModel.checkedStates.value?.get(subjectId) ?: true
        return selectState
    }

    @Override
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The toolbar may be shared, so showing this fragment again re-applies the remembered
            // visibility.
            setEditMode(
                isEditMode
            )
        } else {
            // Ends any deletion in progress when the fragment is hidden while visible, then clears
            // both right-side controls.
            if (getIsVisibleToUser()) {
                resetTabState()
            }

            commonToolBar?.setRightTextVisible(false)
            commonToolBar?.setRightIconVisible(false)
        }
    }

    @Override
    override fun onStart() {
        super.onStart()
        refreshOnStart()
    }

    @Override
    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    @Override
    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        // Scans every tab for a match; with no match, position 0 is used. An unmapped position
        // gives subject 0.
        val subjectId = if (tab != null && tab_layout != null) {
            tab_layout.tabCount.let {
                var index = 0
                for (i in 0 until it) {
                    if (tab == tab_layout?.getTabAt(i)) {
                        index = i
                    }
                }
                subjectIdMap.get(index) ?: 0
            }.also {
                // Each selection ends deletion mode, even if the subject has not changed.
                resetTabState()
            }
        } else {
            0
        }
        // deleteStatus and selectedIds are cleared before the new subject id is published, so
        // observers of the switch value see an empty selection. Reselecting the same subject
        // leaves them as they are.
        if (viewModel.getSwitchTabLiveData().value == null || viewModel.getSwitchTabLiveData().value != subjectId) {
            viewModel.deleteStatus.value = 0
            viewModel.clearSelectedIds()
            viewModel.getSwitchTabLiveData().value = subjectId
        }
    }

    fun showLoadingDialog() {
        // Created once and reused. If there is no context and no dialog yet, nothing is shown.
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun setCommonToolBar(commonToolBar: CommonContainerToolBar) {
        this.commonToolBar = commonToolBar
    }

    fun showDeleteLayout() {
        // Only a real change from hidden to visible starts the enter animation, so repeat calls do
        // not restart it.
        if (search_history_delete_layout != null && search_history_delete_layout.getVisibility() != View.VISIBLE) {
            search_history_delete_layout.setVisibility(View.VISIBLE)
            val animation: Animation = AnimationUtils.loadAnimation(
                search_history_delete_layout.getContext(),
                R.anim.ui_standard_dialog_bottom_enter
            )
            search_history_delete_layout.startAnimation(animation)
        }
    }

    fun hideDeleteLayout() {
        // Only a real change to GONE plays the exit animation.
        if (search_history_delete_layout != null && search_history_delete_layout.getVisibility() != View.GONE) {
            search_history_delete_layout.setVisibility(View.GONE)
            val animation: Animation = AnimationUtils.loadAnimation(
                search_history_delete_layout.getContext(),
                R.anim.ui_standard_dialog_bottom_exit
            )
            search_history_delete_layout.startAnimation(animation)
        }
    }

}
