/*
 * Plays the videos of one knowledge point. start packs the point id, name, score, duration and
 * tracking values into a route intent, and onCreate reads them back, fills the header views, wires
 * the buttons and asks the view model to load the point. Two LiveData observers from the view
 * model drive the screen. playVideo hands a chosen video to the video service with a listener
 * that, once a video has fully played, selects the next one in the list.
 */
package com.fenrozo.business.practice.coursevideo

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.common.video.view.LegendVideoView
import com.fenrozo.commonbusiness.service.video.IVideoService
import com.belnodex.edu.ei.R
import shared.analytics.event.params.EventParams
import shared.analytics.event.params.EventTracker
import com.fenrozo.business.practice.coursevideo.VideoListener
import shared.app.business.practice.coursevideo.BackClickListener
import shared.app.business.practice.coursevideo.CourseVideoViewModel
import shared.app.business.practice.coursevideo.PointVideoObserver
import shared.app.business.practice.coursevideo.StartClickListener
import shared.app.business.practice.coursevideo.VideoListObserver
import shared.app.business.practice.home.ReportTracker
import shared.app.common.list.adapter.ViewItemAdapter
import com.fenrozo.commonbusiness.context.BaseActivity
import shared.infra.router.BundleWrapper
import shared.infra.routes.api.builder.Router
import app.service.locator.ServiceLocator
import shared.media.video.shop.state.VideoStateInquirer
import shared.media.video.shop.state.impl.DefaultVideoStateInquirer
import shared.media.video.shop.util.CollectionUtils
import shared.media.video.shop.view.SimpleMediaView
import shared.tools.ui.display.format.PbActivityApi

class CourseVideoActivity : BaseActivity() {

    /**
     * Assigned in onCreate after the extras are read; loadData and the completion listener both
     * use it, so neither may run before onCreate.
     */
    private lateinit var viewModel: CourseVideoViewModel

    private var pointId: Long = 0
    private var knowledgeName: String = ""
    private var score: Double = 0.0
    private var duration = 0
    /**
     * These fields are public, so objects handed this activity, such as the click listeners and
     * observers, can read them; they keep their initial values when the intent has no extras.
     */
    var from = ""
    var level = 0
    var frequencyType = 0
    var masteryStatus = 0
    var gradeId = 0
    var sessionId = 0
    var editionId = 0

    private val tracker = ReportTracker(this)

    override fun onStart() {
        super.onStart()
        notifyPageStart()
    }

    override fun onStop() {
        super.onStop()
        notifyPageStop()
    }

    override fun getContentView(): View? = findViewById<ConstraintLayout>(R.id.root)

    /**
     * Creates the page tracker on the first call and returns the stored one afterwards.
     */
    override fun getPageInfo(): EventTracker? {
        if (defaultPageInfo == null) {
            setPageInfo(EventTracker.create("improve_video_page"))
        }
        return defaultPageInfo
    }

    override fun loadData() {
        viewModel.load(pointId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras at all, every field keeps its initial value, so pointId 0 is what gets
        // loaded.
        intent.extras?.let {
            val wrapper = BundleWrapper(it)
            pointId = wrapper.getLong("pointId", 0L)
            knowledgeName = wrapper.getString("name")
            score = wrapper.getDouble("score")
            duration = wrapper.getInt("duration")
            from = wrapper.getString("from")
            level = wrapper.getInt("level")
            frequencyType = wrapper.getInt("pointFrequencyType")
            masteryStatus = wrapper.getInt("masteryStatus")
            gradeId = wrapper.getInt("grade_id")
            sessionId = wrapper.getInt("session_id")
            editionId = wrapper.getInt("edition_id")
        }
        findViewById<RecyclerView>(R.id.rv_video_list).also {
            // Five columns, so ten videos fill two rows.
            it.layoutManager = GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false)
            it.adapter = ViewItemAdapter()
        }
        findViewById<TextView>(R.id.tv_title).text = knowledgeName
        findViewById<TextView>(R.id.tv_score).text = PbActivityApi.formatScore(score)
        findViewById<TextView>(R.id.tv_frequency).text = PbActivityApi.formatFrequency(frequencyType)
        // Duration is divided by 60 as a double before formatting, so 150 becomes 2.5.
        findViewById<TextView>(R.id.tv_time).text = CollectionUtils.formatDuration(duration.toDouble() / 60).toString()
        findViewById<Button>(R.id.btn_start).setOnClickListener(PbActivityApi.wrapClick(StartClickListener(this)))
        findViewById<CommonToolBar>(R.id.tool_bar).setLeftIconClick(BackClickListener(this))
        // Both observers are registered before load is called, so the values it posts reach them
        // once the activity is started.
        viewModel = ViewModelProvider(this).get(CourseVideoViewModel::class.java)
        viewModel.pointVideoLiveData.observe(this, PointVideoObserver(this))
        viewModel.videoItemsLiveData.observe(this, VideoListObserver(this))

        viewModel.load(pointId)
    }

    fun playVideo(video: PB_Ehs_Learning.PointVideo) {
        // Initializes the shared video view with the video's model, a start value of 0 and an
        // empty string, passing videoListener so completion can chain to the next video; autoplay
        // is turned on afterwards.
        ServiceLocator.getService(IVideoService::class.java).initVideoView(findViewById<LegendVideoView>(R.id.video_view), video.videoModel, 0,
            "", videoListener, this, EventParams())
        findViewById<LegendVideoView>(R.id.video_view).setAutoPlay(true)
    }

    /**
     * Only onVideoCompletion acts; every other callback is empty.
     */
    private val videoListener = object : VideoListener {
        override fun onVideoStart(vid: String) {}

        override fun onVideoPause(vid: String) {}

        override fun onVideoResume(vid: String) {}

        override fun onVideoFinish(vid: String) {}

        override fun onResolutionChanged(ratio: Float, resolution: String) {}

        override fun onMediaViewReady(simpleMediaView: SimpleMediaView, videoStateInquirer: VideoStateInquirer) {}

        override fun onVideoCompletion(simpleMediaView: SimpleMediaView, videoStateInquirer: VideoStateInquirer) {
            // Ignores completion events unless the inquirer reports a finished play; the cast
            // assumes the default inquirer type.
            if (!(videoStateInquirer as DefaultVideoStateInquirer).isPlayCompleted()) return
            val list = viewModel.videoItemsLiveData.value ?: return
            val max = list.size
            // advance from the selected video to the next one, unless it is the last
            val item = list.firstOrNull { it.selected && it.position < max - 1 }
            if (item != null) {
                Logger.d("CourseVideo", "继续播放下一视频")
                viewModel.selectItem(item.position + 1)
            }
        }

        override fun onBufferStart(start: Int) {}

        override fun onBufferEnd(end: Int) {}

        override fun onFirstFrameRendered() {}
    }

    override fun getLayoutId(): Int = R.layout.practice_cn_course_video_activity

    override fun getPageEventName(): String = "page_show"

    companion object {

        /**
         * Each extra key must match the one onCreate reads; frequencyType travels as
         * pointFrequencyType and the three ids under snake_case keys such as grade_id.
         */
        fun start(activity: Activity, pointId: Long, knowledgeName: String, score: Double, duration: Int, from: String,
                  level: Int, frequencyType: Int, masteryStatus: Int, gradeId: Int, sessionId: Int, editionId: Int) {
            val request = Router.buildRoute(activity, "//practice/improve_course_video")
            request.intent.putExtra("pointId", pointId)
            request.intent.putExtra("name", knowledgeName)
            request.intent.putExtra("score", score)
            request.intent.putExtra("duration", duration)
            request.intent.putExtra("from", from)
            request.intent.putExtra("level", level)
            request.intent.putExtra("pointFrequencyType", frequencyType)
            request.intent.putExtra("masteryStatus", masteryStatus)
            request.intent.putExtra("grade_id", gradeId)
            request.intent.putExtra("session_id", sessionId)
            request.intent.putExtra("edition_id", editionId)
            request.open()
        }
    }
}
