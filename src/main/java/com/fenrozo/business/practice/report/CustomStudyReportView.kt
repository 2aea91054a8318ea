/*
 * Renders a study-report card: it inflates the layout, plays the robot image and registers
 * impression tracking on the card container once at construction. Each updateStudyReport call then
 * resets the card from a StudyReport. It picks visibilities and stat tiles by the report's scene,
 * then animates the title either once (showTitle) or in a repeating welcome loop
 * (showRobotWelcome). The animator fields and task tags are shared by the show methods and
 * clearAnimators, so any new animation must be preceded by clearAnimators to stop the previous
 * loop. Clicks on the card, question icon and resolve button all go through questionCallback and,
 * when set, tracker.
 */
package com.fenrozo.business.practice.report

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.article.common.impression.ImpressionRelativeLayout
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning.PointNode
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning.StudyReport
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundLinearLayout

import com.app.base.common.application.BaseApplication
import com.app.base.common.util.DelayTaskManager
import com.app.base.common.util.UriUtils
import com.app.base.ui.onClick
import com.app.business.practice.report.ImpressionCallback
import com.app.business.practice.track.ReportTracker
import com.toolkit.android.resource.helper.ResourceHelper
import com.tracking.impression.core.api.manager.ImpressionManager

import java.text.DecimalFormat

class CustomStudyReportView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attr, defStyle) {

    /**
     * Null until updateStudyReport assigns it; invokeQuestionCallback is a no-op while it is null.
     */
    var questionCallback: (() -> Unit)? = null
    /**
     * grade, edition and term are only written by updateStudyReport; they are public so other code
     * can read the values of the last update.
     */
    var grade = 0
    var edition = 0
    var term = 0
    var tracker: ReportTracker? = null

    /**
     * Kept in fields rather than locals so clearAnimators can cancel whatever is running or
     * scheduled; each showRobotWelcome or showTitle call replaces the instances.
     */
    private var firstAnimator: ValueAnimator? = null
    private var secondAnimator: ValueAnimator? = null
    private var thirdAnimator: ValueAnimator? = null
    private var forthAnimator: ValueAnimator? = null
    private var titleAnimator: ValueAnimator? = null
    /**
     * Keys for DelayTaskManager; posting and removing with the same tag lets clearAnimators drop
     * starts that are still pending.
     */
    private val secondAnimatorTag = "secondAnimator"
    private val thirdAnimatorTag = "thirdAnimator"
    private val forthAnimatorTag = "forthAnimator"
    private val titleTag = "tag_title"

    private var studyReport: StudyReport? = null

    init {
        // Attaches the inflated layout directly to this view (attachToRoot true), so every
        // findViewById below searches that layout.
        LayoutInflater.from(context)
            .inflate(R.layout.practice_cn_study_report_item, this, true)
        val robotImageRequest =
            ImageRequestBuilder.newBuilderWithSource(
                UriUtils.getResourceUri(
                    BaseApplication.instance.getAppContext(),
                    R.drawable.practice_cn_study_robot
                )
            )
                .build()
        // Auto-play lets an animated robot drawable start as soon as it is loaded, without a
        // manual start call.
        val draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(robotImageRequest)
            .setAutoPlayAnimations(true)
            .build()
        findViewById<SimpleDraweeView>(R.id.iv_report_machine).controller = draweeController

        // 沿 ContextWrapper 链查找所在的 Activity
        var activity: w0.b.a.k? = null
        var currentContext: Context? = getContext()
        // Each step moves to baseContext until a w0.b.a.k is found; a context that is not a
        // ContextWrapper has no base, so the loop logs and stops there.
        while (currentContext != null) {
            if (currentContext is w0.b.a.k) {
                activity = currentContext
                break
            }
            if (currentContext !is ContextWrapper) {
                Logger.e("ViewUtils", "find non-ContextWrapper in view: $currentContext")
                break
            }
            currentContext = currentContext.baseContext
        }

        // 启动曝光统计
        val impressionManager =
            if (activity != null) ImpressionManager(activity.a()) else ImpressionManager()
        impressionManager.bindImpression(
            findViewById<ImpressionRelativeLayout>(R.id.container),
            ImpressionCallback(this)
        )
    }

    fun invokeQuestionCallback() {
        questionCallback?.invoke()
    }

    /**
     * Drops the delayed starts by tag, then cancels each animator and removes its update
     * listeners. The last fade-out's end listener is removed before its cancel, so a cancel does
     * not restart the welcome loop. Safe to call when nothing was started, because every field is
     * null-checked.
     */
    fun clearAnimators() {
        DelayTaskManager.removeTask(secondAnimatorTag)
        DelayTaskManager.removeTask(thirdAnimatorTag)
        DelayTaskManager.removeTask(forthAnimatorTag)
        DelayTaskManager.removeTask(titleTag)
        firstAnimator?.run {
            cancel()
            removeAllUpdateListeners()
        }
        secondAnimator?.run {
            cancel()
            removeAllUpdateListeners()
        }
        thirdAnimator?.run {
            cancel()
            removeAllUpdateListeners()
        }
        forthAnimator?.run {
            removeAllListeners()
            cancel()
            removeAllUpdateListeners()
        }
        titleAnimator?.run {
            cancel()
            removeAllUpdateListeners()
        }
    }

    /**
     * Adds a tile showing the raw completed count, for example 12 with the count unit string.
     */
    fun showCompletedCount(report: StudyReport) {
        addReportItem(
            R.drawable.practice_cn_already_done,
            report.completedCount.toString(),
            R.string.practice_cn_unit_num,
            R.string.practice_cn_already_capture
        )
    }

    fun showCompletedScore(report: StudyReport) {
        // Always one decimal digit: 92.36 formats as 92.4 and 85 as 85.0.
        val scoreString = report.completedScore.let { score ->
            DecimalFormat("0.0").format(score)
        }
        addReportItem(
            R.drawable.practice_cn_already_done,
            scoreString,
            R.string.practice_cn_unit_point,
            R.string.practice_cn_already_update_score
        )
    }

    /**
     * Same one-decimal formatting as showCompletedScore, but with the need-update icon and label.
     */
    fun showWorkingScore(report: StudyReport) {
        val scoreString = report.workingScore.let { score ->
            DecimalFormat("0.0").format(score)
        }

        addReportItem(
            R.drawable.practice_cn_need_update,
            scoreString,
            R.string.practice_cn_unit_point,
            R.string.practice_cn_need_update_score
        )
    }

    // 直接展示指定文案
    fun showTitle(hint: String) {
        findViewById<TextView>(R.id.tv_report_title).text = hint
        // Converts 4dp to pixels with rounding: at density 3, 4 * 3 + 0.5 = 12.5, truncated to 12
        // px, so the title rises 12 px while fading in over 200 ms.
        val one = (4f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        titleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val process = it.animatedValue as Float
                findViewById<TextView>(R.id.tv_report_title).run {
                    translationY = (1 - process) * one
                    alpha = process
                }
            }
            duration = ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION
            start()
        }
    }

    // 先展示欢迎语，约 2s 后切换为指定文案，之后循环播放
    fun showRobotWelcome(hint: String) {
        // The welcome string is shown at once; the hint only replaces it after the first fade-out
        // has finished.
        findViewById<TextView>(R.id.tv_report_title).text =
            ResourceHelper.getString(R.string.practice_cn_robot_welcome)
        // The first entrance drops from 10dp and the second from 4dp, so the hint moves less than
        // the welcome text; at density 2 that is 20 px versus 8 px.
        val firstY = (10f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        val thirdY = (4f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        // 第一次展示
        firstAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val process = it.animatedValue as Float
                findViewById<TextView>(R.id.tv_report_title).run {
                    translationY = (1 - process) * firstY
                    alpha = process
                }
            }
            duration = ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION
            start()
        }
        // 第一次消失
        secondAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val process = it.animatedValue as Float
                    findViewById<TextView>(R.id.tv_report_title).run {
                        alpha = 1 - process
                    }
                }
                duration = ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION
            }
        // Timeline in ms: the first fade-in runs 0 to 200, and this fade-out is posted at 200 +
        // 2000 = 2200, ending at 2400.
        DelayTaskManager.postTask(
            secondAnimatorTag,
            ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION + ROBOT_FIRST_TEXT_ALPHA_ANIMATOR_DELAY
        ) {
            // The lambda reads the field when it fires, so it starts whichever instance is stored
            // at that moment.
            secondAnimator?.start()
        }
        // 200 * 2 + 2000 = 2400 ms, the moment the first fade-out ends.
        val totalDelay =
            ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION * 2 + ROBOT_FIRST_TEXT_ALPHA_ANIMATOR_DELAY
        // Switching the text exactly when alpha has reached 0 hides the swap from the user.
        DelayTaskManager.postTask(titleTag, totalDelay) {
            findViewById<TextView>(R.id.tv_report_title).apply {
                text = hint
            }
        }
        // 第二次展示
        thirdAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val process = it.animatedValue as Float
                    findViewById<TextView>(R.id.tv_report_title).run {
                        translationY = (1 - process) * thirdY
                        alpha = process
                    }
                }
                duration = ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION
            }
        // Posted with the same delay as the text change, so the hint starts fading in at 2400 and
        // is fully shown at 2600.
        DelayTaskManager.postTask(
            thirdAnimatorTag,
            totalDelay
        ) {
            thirdAnimator?.start()
        }
        // 第二次消失
        forthAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val process = it.animatedValue as Float
                    findViewById<TextView>(R.id.tv_report_title).run {
                        alpha = 1 - process
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Restarts the whole cycle from the welcome text: clearAnimators drops this
                    // listener and any stale tasks, then showRobotWelcome rebuilds all animators,
                    // giving a period of 6800 ms.
                    override fun onAnimationEnd(animation: Animator) {
                        clearAnimators()
                        showRobotWelcome(hint)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                duration = ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION
            }
        // 4000 + 2400 + 200 = 6600 ms, so the hint stays visible from 2600 to 6600 before fading
        // out by 6800.
        DelayTaskManager.postTask(
            forthAnimatorTag,
            ROBOT_RESET_MESSAGE_ANIMATOR_DELAY + totalDelay + ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION
        ) {
            forthAnimator?.start()
        }
    }

    fun addReportItem(iconId: Int, itemValue: String, valueUnit: Int, valueDesc: Int) {
        // Zero width with weight 1 makes every tile share the container width equally; three tiles
        // each take a third.
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        lp.weight = 1f
        ReportItemView(context).run {
            showReport(iconId, itemValue, valueUnit, valueDesc)
            this@CustomStudyReportView.findViewById<LinearLayout>(R.id.report_item_container)
                .addView(this, lp)
        }
    }

    /**
     * Resets the whole card for a new report, so it can be called repeatedly on the same view.
     */
    fun updateStudyReport(
        studyReport: StudyReport,
        point: PointNode,
        grade: Int,
        term: Int,
        edition: Int,
        questionInvoke: () -> Unit
    ) {
        this.studyReport = studyReport
        this.grade = grade
        this.term = term
        this.edition = edition
        // Stops any running welcome loop or title animation first; otherwise old posted tasks
        // would later overwrite the new title or start stale animators.
        clearAnimators()

        findViewById<TextView>(R.id.tv_report_title).text = studyReport.hint
        // Removing the old tiles keeps repeated updates from stacking duplicate tiles.
        findViewById<LinearLayout>(R.id.report_item_container).removeAllViews()
        Logger.i("Practice", "更新学情状态 ${studyReport.scene}")
        // A scene value outside 1 to 7 matches no branch: visibilities keep their previous state,
        // no tiles are added and the hint shows without animation.
        when (studyReport.scene) {
                // All completed: two tiles (count and completed score), a single title animation
                // and no resolve button.
                SCENE_ALL_COMPLETED -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.VISIBLE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_report).visibility = View.GONE
                    showCompletedCount(studyReport)
                    showCompletedScore(studyReport)
                    showTitle(studyReport.hint)
                }
                // Partly completed: three tiles (completed count, working count, working score),
                // the resolve button and the looping welcome.
                SCENE_PART_COMPLETED_AND_UNCOMPLETED -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.GONE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
                    showCompletedCount(studyReport)
                    addReportItem(
                        R.drawable.practice_cn_need_update,
                        studyReport.workingCount.toString(),
                        R.string.practice_cn_unit_num,
                        R.string.practice_cn_knowledge_point
                    )
                    showWorkingScore(studyReport)
                    showRobotWelcome(studyReport.hint)
                }
                // Nothing to show: the tile area and resolve button are hidden and only the title
                // animates once.
                SCENE_NO_COMPLETED_AND_NO_REVIEW -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.GONE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.tv_report).visibility = View.GONE
                    showTitle(studyReport.hint)
                }
                // Same tiles and visibilities as scene 1, but the title uses the repeating welcome
                // loop instead of a single animation.
                SCENE_NO_COMPLETED_AND_NO_UNCOMPLETED -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.VISIBLE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.VISIBLE
                    showCompletedCount(studyReport)
                    showCompletedScore(studyReport)
                    findViewById<TextView>(R.id.tv_report).visibility = View.GONE
                    showRobotWelcome(studyReport.hint)
                }
                // Same tiles and loop as scene 2, but with the lower background image visible.
                SCENE_ALL_COMPLETED_AND_ALL_WORKING -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.VISIBLE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.VISIBLE
                    showCompletedCount(studyReport)
                    addReportItem(
                        R.drawable.practice_cn_need_update,
                        studyReport.workingCount.toString(),
                        R.string.practice_cn_unit_num,
                        R.string.practice_cn_knowledge_point
                    )
                    showWorkingScore(studyReport)
                    showRobotWelcome(studyReport.hint)
                    findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
                }
                // Scenes 6 and 7 hide the background, tiles and button, leaving only the looping
                // title.
                SCENE_NO_COMPLETED_AND_ALL_WORKING -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.GONE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.tv_report).visibility = View.GONE
                    showRobotWelcome(studyReport.hint)
                }
                SCENE_NO_COMPLETED_AND_NO_WORKING -> {
                    findViewById<ImageView>(R.id.iv_down_report_bg).visibility = View.GONE
                    findViewById<RoundLinearLayout>(R.id.ll_report_container).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.tv_report).visibility = View.GONE
                    showRobotWelcome(studyReport.hint)
                }
            }
        // The click handlers are set on every update; each reads questionCallback when clicked, so
        // it uses the callback assigned at the end of this call.
        findViewById<ImageView>(R.id.iv_question).onClick {
            invokeQuestionCallback()
        }

        findViewById<ImpressionRelativeLayout>(R.id.container).onClick {
            // 点击卡片
            invokeQuestionCallback()
            // Tracking happens only when a tracker has been set; the callback fires either way.
            tracker?.let { studyReport.clickReportStatus(point, it) }
        }
        findViewById<TextView>(R.id.tv_report).onClick {
            // 点击"去解决"
            invokeQuestionCallback()
            tracker?.let { studyReport.clickResolveBtn(point, it) }
        }
        // Assigned after the handlers are set but before any click can arrive, since clicks run
        // later on the UI thread.
        this.questionCallback = questionInvoke
    }

}

/**
 * Scene codes compared against StudyReport.scene in updateStudyReport.
 */
const val SCENE_ALL_COMPLETED = 1
const val SCENE_PART_COMPLETED_AND_UNCOMPLETED = 2
const val SCENE_NO_COMPLETED_AND_NO_REVIEW = 3
const val SCENE_NO_COMPLETED_AND_NO_UNCOMPLETED = 4
const val SCENE_ALL_COMPLETED_AND_ALL_WORKING = 5
const val SCENE_NO_COMPLETED_AND_ALL_WORKING = 6
const val SCENE_NO_COMPLETED_AND_NO_WORKING = 7

/**
 * All three values are milliseconds, used for animator durations and DelayTaskManager delays.
 */
const val ROBOT_TRANSLATION_ALPHA_ANIMATOR_DURATION = 200L
const val ROBOT_FIRST_TEXT_ALPHA_ANIMATOR_DELAY = 2000L
const val ROBOT_RESET_MESSAGE_ANIMATOR_DELAY = 4000L
