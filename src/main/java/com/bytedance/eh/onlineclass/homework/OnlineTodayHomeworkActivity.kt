/*
 * Shows today's homework as a list fed by the homework outcome LiveData in
 * OnlineTodayHomeworkViewModel. setupLoadView makes the nav bar finish the activity, sets the
 * error view's texts and retry action, and attaches the adapter to the RecyclerView. initViews2
 * maps each outcome to the loading view, the empty group, the list or the error view, and
 * initListeners starts a fetch. The dataLoaded flag keeps a list that is already shown from being
 * covered by the spinner or error view on later outcomes. Tapping an item opens its detail page
 * and reports a click, and the first list shown reports a show event for each item.
 */
package com.bytedance.eh.onlineclass.homework

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseActivity
import com.bytedance.eh.onlineclass.widget.GridSpaceItemDecoration
import com.bytedance.eh.onlineclass.widget.LoadLayout
import com.bytedance.eh.onlineclass.widget.OnlineClassRoomNavigationBar as NavigationBar
import app.context2.AppConfig
import app.outcome.Outcome
import online.drariza.trace.ClassroomTracker
import online.drariza.trace.LoggerFactory
import app.onlineclass.studyroom.OnlineClassUtil
import app.onlineclass.studyroom.ResUtils.dpToPx
import com.welsato.h.model_study_room.proto.`Model_Study_Room$HomeworkFlowElement` as HomeworkFlowElement
import com.belnodex.edu.ei.R

class OnlineTodayHomeworkActivity : OnlineClassBaseActivity() {

    private val navigationBar by lazy {
        findViewById<NavigationBar>(R.id.nav)
    }

    private val homeworkRv by lazy {
        findViewById<RecyclerView>(R.id.rv_homework_list)
    }

    private val homeworkAdapter: TodayHomeworkAdapter by lazy {
        TodayHomeworkAdapter()
    }

    private val loadLayout: LoadLayout by lazy {
        findViewById<LoadLayout>(R.id.ll_loading)
    }

    private val emptyLayout: Group by lazy {
        findViewById<Group>(R.id.h_list_empty_group)
    }

    /**
     * Set to true only in showHomework, after the first non-empty list; the empty state leaves it
     * false.
     */
    private var dataLoaded = false

    private val viewModel by viewModels<OnlineTodayHomeworkViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.onlineclass_activity_homework_list
    }

    override fun setupLoadView() {
        super.setupLoadView()

        navigationBar.setOnClickListener {
            finish()
        }

        loadLayout.apply {
            setErrorTitle("加载失败")
            setErrorBtnText("点击重试")
            setErrorBtnClickListener {
                // Retry re-runs initListeners, which calls the base implementation again and then
                // requests a fresh fetch.
                initListeners()
            }
        }

        setupAdapter()
    }

    override fun initViews2() {
        super.initViews2()

        viewModel.homework.observe(this) {
            when(it) {
                is Outcome.Empty -> if (!dataLoaded) {
                    loadLayout.showLoading()
                }
                is Outcome.Success -> {
                    val homeworkList = it.data
                    if (homeworkList.isNullOrEmpty()) {
                        // A null list is treated like an empty one, and since dataLoaded stays
                        // false, a later Empty outcome shows the spinner again.
                        showEmptyState()
                        LoggerFactory.getLogger("TodayHomeworkActivity").log("fetchNewData empty")
                    } else {
                        showHomework(homeworkList)
                        LoggerFactory.getLogger("TodayHomeworkActivity").log("fetchNewData success")
                    }
                }
                else -> {
                    // Any other outcome shows the error view only if no list has been shown yet,
                    // but it is always logged.
                    if (!dataLoaded) {
                        loadLayout.showError()
                    }
                    LoggerFactory.getLogger("TodayHomeworkActivity").log("fetchNewData fail")
                }
            }
        }
    }

    private fun setupAdapter() {
        // homeworkRv is passed only to supply layout params; with attachToRoot false, the adapter
        // places the footer itself.
        homeworkAdapter.addFooterView(
                LayoutInflater.from(AppConfig.INSTANCE.application)
                        .inflate(
                                R.layout.onlineclass_today_homework_item_footer,
                                homeworkRv,
                                false
                        )
        )

        homeworkAdapter.setOnItemClickListener { adapter, _, position ->
            val homework = adapter.data.getOrNull(position) as HomeworkFlowElement
            when (homework.type) {
                2 -> {
                }
                else -> {
                }
            }
            OnlineHomeworkDetailActivity.Companion.launch(this, homework.homeworkId)
            // Seconds since the item's last update, or 0 without an update: with currentTimeMillis
            // 5,000,000 the current time is 5000 s, and an updateTimeSec of 4400 gives 600.
            var lastTime = 0L
            homework.update?.let {
                lastTime = (System.currentTimeMillis() / 1000) - it.updateTimeSec
            }
            ClassroomTracker.INSTANCE.reportHomeworkDetailClick(
                OnlineClassUtil.getSubjectName(homework.subject),
                homework.update.status,
                homework.homeworkId,
                lastTime
            )
        }

        homeworkRv.apply {
            adapter = homeworkAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                        3,
                        dpToPx(40f),
                        dpToPx(50f),
                        false,
                        true
                )
            )
        }

    }

    private fun showEmptyState() {
        loadLayout.hide()
        // emptyLayout is a ConstraintLayout Group, so this one call makes every view it references
        // visible.
        emptyLayout.visibility = View.VISIBLE
    }

    override fun initListeners() {
        super.initListeners()
        // The result does not come back here; it arrives through viewModel.homework, which
        // initViews2 observes.
        viewModel.fetchHomework()
    }


    private fun showHomework(list: List<HomeworkFlowElement>) {
        // Replaces the adapter's data on every successful result, including refreshes after the
        // first load.
        homeworkAdapter.setList(list)
        // Hiding the loader and reporting show events happen only once per activity instance, on
        // the first non-empty list.
        if (!dataLoaded) {
            loadLayout.hide()
            dataLoaded = true
            if (list.isNotEmpty()) {
                for(item in list) {
                    var lastTime = 0L
                    item.update?.let {
                        lastTime = (System.currentTimeMillis() / 1000) - it.updateTimeSec
                    }
                    ClassroomTracker.INSTANCE.reportHomeworkFlowShow(
                        OnlineClassUtil.getSubjectName(item.subject),
                        item.update.status,
                        item.homeworkId,
                        lastTime
                    )
                }
            }
        }
    }

    companion object

}
