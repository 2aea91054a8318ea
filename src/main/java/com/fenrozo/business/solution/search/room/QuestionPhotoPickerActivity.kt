/*
 * Hosts the question-search photo picker as a bottom-slide screen and returns its outcome to the
 * caller through callbacks. launch stores the success and cancel callbacks in the companion, then
 * starts the activity with the crop path and source page as extras. onCreate reads those extras,
 * records the source page for tracking, resolves the crop target and registers a pick-photo picker
 * page. onDestroy fires one stored callback and clears both, unless the destroy is only a
 * configuration change.
 */
package com.fenrozo.business.solution.search.room

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import common.core.business.solution.search.picker.ActivityCallback
import common.core.business.solution.search.picker.CropCallback
import common.core.business.solution.search.picker.CropOptions
import common.core.business.solution.search.picker.PhotoPickerPage
import common.core.business.solution.search.picker.PickPhotoRequest
import com.fenrozo.commonbusiness.context.BaseActivity
import common.search.photo.model.source.PhotoSource
import common.search.photo.page.picker.fragment.PhotoPicker
import common.search.photo.page.tracker.frompage.SearchPageTracker
import common.search.photo.state.picker.PickerState
import common.search.photo.state.timer.PageTimer
import common.tracker.event.page.EventTracker
import common.util.android.ext.activity.appContext
import common.util.android.ext.activity.register
import common.util.android.ext.activity.reportEvent
import java.io.File

/**
 * 搜题 - 图片选择 页面(Activity)
 *
 * 启动时执行了overridePendingTransition，退出时，也执行overridePendingTransition
 */
class QuestionPhotoPickerActivity : BaseActivity() {

    companion object {

        /**
         * Kept in the companion so they outlive a recreated instance; a second launch before the
         * first screen is destroyed replaces the earlier pair.
         */
        private var successCallback: ((Any?) -> Unit)? = null
        private var cancelCallback: ((Any?) -> Unit)? = null

        /**
         * Only this entry point stores the callbacks that onDestroy invokes, so starting the
         * activity any other way leaves nothing to notify.
         */
        fun launch(
            activity: Activity,
            intentFlags: Int,
            cropPath: String,
            fromPage: String,
            okAction: ((Any?) -> Unit)?,
            cancelAction: ((Any?) -> Unit)?
        ) {
            successCallback = okAction
            cancelCallback = cancelAction

            val intent = Intent(activity, QuestionPhotoPickerActivity::class.java).apply {
                addFlags(intentFlags)
                putExtra("crop_path", cropPath)
                putExtra("from_page", fromPage)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Selects the callback in onDestroy: true delivers the crop path paired with the bitmap, false
     * reports a cancel with null.
     */
    var hasResult = false
    var isPhotoReady = false
    var fromPage = ""
    var cropPath = ""
    var cropBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 页面切换动画
        overridePendingTransition(
            R.anim.homework_slide_in_bottom,
            R.anim.homework_slide_silent_bottom
        )

        fromPage = intent.getStringExtra("from_page") ?: ""
        // 设置答案提进入前的页面
        SearchPageTracker.setFromPage(fromPage)

        // Without a crop_path extra the crop goes to temp_image/crop_image.jpg under the external
        // cache dir, created if missing, so /cache gives /cache/temp_image/crop_image.jpg; with no
        // external cache dir the path is empty.
        val filePath = intent.getStringExtra("crop_path")
        val cropPath = if (filePath != null) {
            filePath
        } else {
            appContext().externalCacheDir?.absolutePath?.let { cacheDirPath ->
                val dirPath = "$cacheDirPath/temp_image"
                File(dirPath).mkdirs()
                "${dirPath}/crop_image.jpg"
            } ?: ""
        }

        // The picker uses the pick-photo source, passes this activity as both activity and crop
        // callback, and writes crops to the path resolved above.
        PhotoPicker.factory.create(
            PhotoSource.PICK_PHOTO.code,
            PickPhotoRequest(),
            ActivityCallback(this),
            CropOptions(cropPath),
            CropCallback(this)
        ).also {
            register(this, PhotoPickerPage(it))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * The slide-out animation is set after super.finish so it applies to this exit.
     */
    override fun finish() {
        super.finish()
        // 页面切换动画
        overridePendingTransition(
            R.anim.homework_slide_silent_bottom,
            R.anim.homework_slide_out_bottom
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.solution_activity_photo_search
    }

    override fun createPageParams(): EventTracker? {
        return EventTracker.create(fromPage)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Exactly one callback fires per final destroy, with null on cancel.
        if (!isChangingConfigurations) {
            if (!hasResult) {
                cancelCallback?.invoke(null)
            } else {
                successCallback?.invoke(cropPath to cropBitmap)
            }
            cancelCallback = null
            successCallback = null
        }
        PickerState.setActive(false)
    }

    /**
     * 上报图片选择页面
     */
    fun reportPhotoPositionPageShow() {
        // The source page comes from SearchPageTracker under this page key, not from the fromPage
        // field.
        val fromPage = SearchPageTracker.getFromPage("photo_position_select")
        reportEvent("page_show", "page" to "photo_position_select", "from_page" to fromPage)
        Logger.d("SearchTracker", "pageShow   page:photo_position_select   fromPage:$fromPage")
        // Starts the timer that reportPhotoPositionStayTime stops, so call this first for the same
        // key.
        PageTimer.start("photo_position_select")
    }

    /**
     * 上报图片选择页面停留时长
     */
    fun reportPhotoPositionStayTime() {
        val duration = PageTimer.stop("photo_position_select")
        val fromPage = SearchPageTracker.getFromPage("photo_position_select")
        reportEvent(
            "page_stay_time",
            "page" to "photo_position_select",
            "from_page" to fromPage,
            "duration" to duration
        )
        Logger.d("SearchTracker", "pageStayTime   page:photo_position_select   fromPage:$fromPage")
    }

    /**
     * 上报图拍页面
     */
    fun reportCameraLaunchPageShow() {
        val fromPage = SearchPageTracker.getFromPage("camera_launch")
        reportEvent("page_show", "page" to "camera_launch", "from_page" to fromPage)
        Logger.d("SearchTracker", "pageShow   page:camera_launch   fromPage:$fromPage")
        PageTimer.start("camera_launch")
    }

    /**
     * 上报图拍页面停留时长
     */
    fun reportCameraLaunchStayTime() {
        // Stops the timer that reportCameraLaunchPageShow started under camera_launch and reports
        // the returned duration.
        val duration = PageTimer.stop("camera_launch")
        val fromPage = SearchPageTracker.getFromPage("camera_launch")
        reportEvent(
            "page_stay_time",
            "page" to "camera_launch",
            "from_page" to fromPage,
            "duration" to duration
        )
        Logger.d("SearchTracker", "pageStayTime   page:camera_launch   fromPage:$fromPage")
    }
}
