/*
 * Hosts a photo picker fragment and passes the picked result back to the caller through callbacks
 * held in the companion object. launch stores a crop callback and a destroy callback, then starts
 * the activity with the crop path and source page as extras. onCreate records the source page,
 * works out the crop path and shows the picker. When the picker delivers a result, the activity
 * sets resultPicked, forwards the result to cropCallback and finishes. onDestroy then calls
 * destroyCallback with null only if nothing was picked. Because the callbacks are static, a second
 * launch replaces the callbacks of the first.
 */
package com.fenrozo.business.solution.search.answer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenrozo.commonbusiness.context.BaseActivity
import app.platform.core.api.activity.PbActivityApi
import app.solution.search.model.source.SearchSource
import app.solution.search.ui.camera.picker.UgcPickerBridge
import app.solution.search.ui.event.page.SearchTracker
import app.solution.search.util.state.PageState
import app.solution.search.util.track.ShowTimer
import app.stats.core.page.EventTracker
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import java.io.File

class AnswerPhotoPickerActivity : BaseActivity() {

    /**
     * Set only in the picker's result lambda, before finish(), so onDestroy can tell a delivered
     * result from a cancel.
     */
    var resultPicked = false
    var resumed = false

    companion object {

        /**
         * Companion fields outlive any single activity instance, so a picker recreated after a
         * configuration change still reaches the caller's callbacks.
         */
        var destroyCallback: ((Any?) -> Unit)? = null
        var cropCallback: ((Any?) -> Unit)? = null

        fun launch(
            activityContext: Activity,
            flags: Int,
            cropPath: String,
            fromPageName: String,
            cropCallback: ((Any?) -> Unit)?,
            destroyCallback: ((Any?) -> Unit)?
        ) {
            // The callbacks are assigned before startActivity so they are already in place when
            // the new instance's onCreate builds the picker.
            this.cropCallback = cropCallback
            this.destroyCallback = destroyCallback
            val intent = Intent(activityContext, AnswerPhotoPickerActivity::class.java)
            intent.addFlags(flags)
            intent.putExtra("crop_path", cropPath)
            intent.putExtra("from_page", fromPageName)

            activityContext.startActivity(intent)
        }
    }

    /**
     * Filled from the "from_page" extra in onCreate and read by getEventTracker.
     */
    var fromPage: String = ""

    override fun getEventTracker(): EventTracker? {
        return EventTracker.create(fromPage)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() to play the slide-out that matches the slide-in started in
        // onCreate.
        overridePendingTransition(R.anim.homework_slide_silent_bottom, R.anim.homework_slide_out_bottom)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel and result are exclusive: destroyCallback gets null only when the picker never
        // delivered a result. Both are kept across a configuration change, so the recreated picker
        // can still deliver its result.
        if (!isChangingConfigurations) {
            if (!resultPicked) {
                destroyCallback?.invoke(null)
            }
            cropCallback = null
            destroyCallback = null
        }
        // Runs on every destroy, including configuration changes.
        PageState.instance.setActive(false)
    }

    //  公用埋点
    fun reportPhotoPositionShow() {
        val fromPage = SearchTracker.getFromPage("photo_position_select")
        PbActivityApi.onEvent(
            "page_show",
            Pair("page", "photo_position_select"),
            Pair("from_page", fromPage)
        )
        Logger.d("SearchTracker", "pageShow   page:photo_position_select   fromPage:$fromPage")

        // Starts the timer under the same key that reportPhotoPositionStayTime stops, which yields
        // its duration.
        ShowTimer.start("photo_position_select")
    }

    fun reportPhotoPositionStayTime() {
        // The duration is the time since the matching show method started the timer under this
        // key.
        val duration = ShowTimer.stop("photo_position_select")
        val fromPage = SearchTracker.getFromPage("photo_position_select")
        PbActivityApi.onEvent(
            "page_stay_time",
            Pair("page", "photo_position_select"),
            Pair("from_page", fromPage),
            Pair("duration", duration)
        )
        Logger.d("SearchTracker", "pageStayTime   page:photo_position_select   fromPage:$fromPage")
    }

    fun reportCameraLaunchShow() {
        val fromPage = SearchTracker.getFromPage("camera_launch")
        PbActivityApi.onEvent(
            "page_show",
            Pair("page", "camera_launch"),
            Pair("from_page", fromPage)
        )
        Logger.d("SearchTracker", "pageShow   page:camera_launch   fromPage:$fromPage")

        // Paired with reportCameraLaunchStayTime through the "camera_launch" timer key.
        ShowTimer.start("camera_launch")
    }

    fun reportCameraLaunchStayTime() {
        val duration = ShowTimer.stop("camera_launch")
        val fromPage = SearchTracker.getFromPage("camera_launch")
        PbActivityApi.onEvent(
            "page_stay_time",
            Pair("page", "camera_launch"),
            Pair("from_page", fromPage),
            Pair("duration", duration)
        )
        Logger.d("SearchTracker", "pageStayTime   page:camera_launch   fromPage:$fromPage")
    }

    //  公用埋点结束

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call and the one at the end of onCreate mark the start (true) and end (false) of
        // onCreate for the APM agent.
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.answer.AnswerPhotoPickerActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.homework_slide_in_bottom, R.anim.homework_slide_silent_bottom)

        //  埋点
        val fromPageName = intent.getStringExtra("from_page") ?: ""
        fromPage = fromPageName
        SearchTracker.setFromPage(fromPageName)

        // Without a given path, crop into the app's external cache
        val cropPath = intent.getStringExtra("crop_path")
            ?: PbActivityApi.getContext().externalCacheDir?.absolutePath?.let { absolutePath ->
                val tempDir = "$absolutePath/temp_image"
                // Creates the temp_image folder before the picker writes to it. For example, cache
                // "/x/cache" gives "/x/cache/temp_image/crop_image.jpg". If externalCacheDir is
                // null, the path becomes "".
                File(tempDir).mkdirs()
                "$tempDir/crop_image.jpg"
            }
            ?: ""

        // The third lambda reports the photo-position page show. The fourth gives the picker the
        // resolved cropPath. The last one receives the picked result.
        val picker = UgcPickerBridge.newInstance(
            SearchSource.PICK_PHOTO.value,
            { },
            { reportPhotoPositionShow() },
            { cropPath },
            { result: Any? ->
                resultPicked = true
                cropCallback?.invoke(result)
                finish()
            }
        )
        PbActivityApi.showFragment(this) { picker }
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.answer.AnswerPhotoPickerActivity", "onCreate", false)
    }

    override fun getLayoutId(): Int = R.layout.solution_activity_photo_search

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.answer.AnswerPhotoPickerActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.answer.AnswerPhotoPickerActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.answer.AnswerPhotoPickerActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
