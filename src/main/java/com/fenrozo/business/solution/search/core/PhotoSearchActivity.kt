/*
 * Hosts the photo-search picker fragment and turns its events into analytics. launch starts it
 * with only a "from_page" extra, so results go to tracking, not back to a caller. onCreate stores
 * that page, builds the picker with the PHOTO_SEARCH source and shows it. The picker's demo-click
 * and result lambdas call reportDemoClick and reportPhotoResult. reportPhotoResult measures its
 * duration from startTime, which reportPhotoPositionShow sets. finish registers a weak reference
 * to the activity with ActivityRecorder before closing.
 */
package com.fenrozo.business.solution.search.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenrozo.commonbusiness.context.BaseActivity
import app.platform.core.api.activity.PbActivityApi
import app.solution.search.model.source.SearchSource
import app.solution.search.ui.camera.picker.UgcPickerBridge
import app.solution.search.ui.event.page.SearchTracker
import app.solution.search.util.track.LogUtils
import app.solution.search.util.track.ShowTimer
import app.stats.core.page.ActivityRecorder
import app.stats.core.page.EventTracker
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.Logger
import com.google.gson.Gson
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK
import com.belnodex.edu.ei.R
import java.lang.ref.WeakReference

class PhotoSearchActivity : BaseActivity() {

    companion object {

        /**
         * Unlike the answer picker, this takes no callbacks. The caller gets nothing back
         * directly.
         */
        fun launch(activityContext: Activity, flags: Int, fromPageName: String) {
            val intent = Intent(activityContext, PhotoSearchActivity::class.java)
            intent.putExtra("from_page", fromPageName)
            intent.addFlags(flags)
            activityContext.startActivity(intent)
        }
    }

    var fromPage: String = ""
    var loaded = false

    override fun getEventTracker(): EventTracker? {
        // Built from fromPage, which onCreate sets from the intent extra.
        return EventTracker.create(fromPage)
    }

    override fun finish() {
        // Added before super.finish(). The WeakReference lets the recorder hold the finished
        // activity without keeping it from being garbage collected.
        ActivityRecorder.finished.add(WeakReference(this))
        super.finish()
        overridePendingTransition(R.anim.homework_slide_silent_bottom, R.anim.homework_slide_out_bottom)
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
        ShowTimer.start("photo_position_select")
        // Also records the wall-clock start that reportPhotoPositionShow shares with
        // reportPhotoResult. There it is subtracted from the current time to give "duration".
        startTime = System.currentTimeMillis()
    }

    fun reportPhotoPositionStayTime() {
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

    /**
     * Stays 0 until reportPhotoPositionShow runs, and is not reset afterwards.
     */
    var startTime = 0L

    /**
     * Passed to the picker as its third lambda in onCreate.
     */
    fun reportDemoClick() {
        val page = SearchTracker.getFromPage("camera_launch")
        PbActivityApi.onEvent(
            "demo_click",
            Pair("page", "camera_launch"),
            Pair("from_page", page)
        )
        Logger.d("SearchTracker", "demoClick   page:camera_launch   fromPage:$page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.core.PhotoSearchActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.homework_slide_in_bottom, R.anim.homework_slide_silent_bottom)

        //  埋点
        val fromPageName = intent.getStringExtra("from_page") ?: ""
        fromPage = fromPageName
        SearchTracker.setFromPage(fromPageName)

        // The last lambda receives the search result, a spin flag and the image source, and
        // forwards all three to reportPhotoResult.
        val searchImpl = UgcPickerBridge.newInstance(
            SearchSource.PHOTO_SEARCH.value,
            { },
            { reportDemoClick() },
            { },
            { result: Pb_SEARCH_SDK.ImageSearchResult, isSpin: Boolean, imgFrom: String ->
                reportPhotoResult(result, isSpin, imgFrom)
            }
        )
        PbActivityApi.showFragment(this) { searchImpl }
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.core.PhotoSearchActivity", "onCreate", false)
    }

    fun reportPhotoResult(result: Pb_SEARCH_SDK.ImageSearchResult, isSpin: Boolean, imgFrom: String) {
        // Reads only pages[0], so the result must contain at least one page or the index throws.
        // Zero items gives the literal "[]".
        val itemList = if (result.pages[0].items.size == 0) {
            "[]"
        } else {
            // Copies each item's searchItemId into a LongArray. Gson turns it into a JSON array,
            // e.g. ids 11 and 42 become "[11,42]".
            val ids = LongArray(result.pages[0].items.size)
            for (i in ids.indices) {
                ids[i] = result.pages[0].items[i].searchItemId
            }
            try {
                Gson().toJson(ids)
            } catch (e: Exception) {
                LogUtils.instance.error("PhotoSearch", "logHomeworkPhotoResultBackEvent", e)
                "[]"
            }
        }

        // Uses the photo-position page key, since this result event belongs to that page.
        val fromPageName = SearchTracker.getFromPage("photo_position_select")
        // Besides the page fields, sends the search id, the ms since startTime, the id list, the
        // spin flag as 1 or 0, the image source and the first page's image.
        PbActivityApi.onEvent(
            "homework_photo_result_back",
            Pair("page", "photo_position_select"),
            Pair("from_page", fromPageName),
            Pair("search_id", result.searchId),
            Pair("duration", System.currentTimeMillis() - startTime),
            Pair("item_list", itemList),
            Pair("is_spin", if (isSpin) 1 else 0),
            Pair("img_source", imgFrom),
            Pair("img_url", result.pages[0].image)
        )

        Logger.d("SearchTracker", "photoResultBack   page:photo_position_select   fromPage:$fromPageName")

    }

    /**
     * Same layout as the answer picker activity. Both only host a picker fragment.
     */
    override fun getLayoutId(): Int = R.layout.solution_activity_photo_search

    override fun onResume() {
        // onTrace brackets super.onResume() with start and end marks, as in onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.core.PhotoSearchActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.core.PhotoSearchActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.core.PhotoSearchActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
