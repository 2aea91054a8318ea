/*
 * Turns an external launch into an image search: parseIntent reads an image path and a search
 * scene from the intent URI, checks and decodes the image, and stores the image and mode.
 * startSearch and resumeSearch read that stored state, so they must run only after parseIntent has
 * returned true. startSearch builds a page chain or a single item chain, tags its requests as
 * external, observes its result LiveData and starts it. The observers turn chain statuses into
 * toasts, ChainInfo values on pageResult and the searching flag. Storage permission is checked and
 * requested separately, and the outcome is posted on permissionGranted.
 */
package com.fenrozo.business.solution.search.external

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common4.AppUtils2
import app.search.mode.SearchType
import app.util4.AppLogger.INSTANCE as AppLogger
import app.util4.BitmapUtils
import app.dialog4.PermissionUtils
import app.dialog4.PermissionRequest2
import solution.crop.util.ImageUnit
import solution.chain.ChainInfo
import solution.chain.ChainStatus
import app.switchmap2.PageSearchChain
import app.switchmap2.SingleSearchChain
import app.search.CameraType
import app.search.SearchStatus
import app.search.SearchRequestExtras.appendExtraData as appendExtra
import app.search.SearchRequestExtras.appendSdkInfoExtraData as appendSdkInfoExtra
import app.search.SearchStatusKt.isSearchChainFinished
import app.albedor.EventBuilder
import app.albedor.EventLogger
import com.bytedance.chain.utils.MutexLiveData
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchPoint` as ImageSearchPoint
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseViewModel
import java.io.File
import java.util.Locale

class ExternalViewModel : BaseViewModel() {

    /**
     * Lateinit and set only in setImageAndMode, so startSearch or resumeSearch throw
     * UninitializedPropertyAccessException until parseIntent has succeeded.
     */
    private lateinit var chooseMode: SearchType
    lateinit var image: ImageUnit
        private set

    /**
     * At most one chain of each kind is kept; each start replaces the previous chain after
     * detaching its observers.
     */
    private var itemSearch: SingleSearchChain? = null
    private var pageSearch: PageSearchChain? = null

    /**
     * Carries outcomes from both chains, including the SINGLE_* statuses that the item observer
     * posts, not only page results.
     */
    val pageResult = MutableLiveData<ChainInfo?>()
    /**
     * Starts as true, so the UI reads as busy before the first status arrives; every non-null
     * chain status then rewrites it.
     */
    val searching = MutexLiveData<Boolean>().apply {
        value = true
    }
    /**
     * Holds null until requestStoragePermission has run.
     */
    val permissionGranted = MutableLiveData<Boolean>()

    fun startPageSearch() {
        // Detaches the old chain first, so late statuses from it can no longer post to pageResult.
        pageSearch?.resultLiveData?.removeObservers(this)
        pageSearch = PageSearchChain(null, viewModelScope, true, true, true)
        // The query request gets isFromExternal in its regular extras and use_app_link in its SDK
        // info extras.
        pageSearch?.pageSearchReq?.let {
            appendExtra(it, "isFromExternal" to "true")
        }
        pageSearch?.pageSearchReq?.let {
            appendSdkInfoExtra(it, "use_app_link" to "1")
        }
        // Subscribes before the chain starts, so statuses posted by the start itself reach this
        // observer.
        observePageSearch()
        // Sends a one-element bitmap list, then issues the query right away.
        pageSearch?.startSearch(CameraType.FRONT_ALBUM, arrayListOf(image.bitmap), true)
        pageSearch?.requestQuery()
    }

    fun startItemSearch() {
        itemSearch?.resultLiveData?.removeObservers(this)
        itemSearch = SingleSearchChain(null, viewModelScope, true, true, false)
        itemSearch?.itemSearchV2Req?.let {
            appendExtra(it, "isFromExternal" to "true")
        }
        itemSearch?.itemSearchV2Req?.let {
            appendSdkInfoExtra(it, "use_app_link" to "1")
        }

        // The pre-search request gets only use_app_link, not isFromExternal.
        itemSearch?.preItemSearchReq?.let {
            appendSdkInfoExtra(it, "use_app_link" to "1")
        }

        observeItemSearch()
        // No region is given here; startSearch calls sendItemPoints right after this to supply
        // one.
        itemSearch?.startSingleSearch(CameraType.FRONT_ALBUM, image.bitmap, true)
    }


    /**
     * Sends the points (0,0) and (1,1), which in relative coordinates span the whole image. Does
     * nothing if no item chain has been started.
     */
    fun sendItemPoints() {
        val rects = ArrayList<ImageSearchPoint>()
        rects.add(ImageSearchPoint().apply {
            x = 0.0
            y = 0.0
        })

        rects.add(ImageSearchPoint().apply {
            x = 1.0
            y = 1.0
        })

        itemSearch?.updateRelativePoints(rects, 0)

    }


    private fun observePageSearch() {
        // Local to each registration and captured by the observer, so it resets for every new
        // chain. It remembers the query outcome until IMAGE_UPDATE_SUCCESS arrives:
        // QUERY_SUCCESS_HAS_RESULT followed by IMAGE_UPDATE_SUCCESS gives PAGE_HAS_RESULT, while
        // IMAGE_UPDATE_SUCCESS without any query status gives PAGE_NO_RESULT.
        var hasResult = false
        pageSearch?.resultLiveData?.removeObservers(this)
        pageSearch?.resultLiveData?.observe(this) {
            // The null check is needed because the branches below reset resultLiveData to null,
            // which sends null back to this observer.
            if (null != it) {
                AppLogger.logDebug("Chain_ExternalViewModel", "searchStatus:" + it.status)
                // Resetting the LiveData does not change `it`, so the later when blocks still see
                // the original status.
                when (it.status) {
                    SearchStatus.NOT_KNOW_ERROR, SearchStatus.PROCESS_DATA_FAILED -> {
                        AppUtils2.showToast2(AppUtils2.getAppContext().getString(R.string.solution_image_error))
                        pageSearch?.resultLiveData?.value = null
                    }
                    SearchStatus.PROCESS_BLURRED -> {
                        AppUtils2.showToast2(
                            AppUtils2.getAppContext().getString(R.string.solution_image_blur_simple)
                        )
                        pageSearch?.resultLiveData?.value = null
                    }

                    SearchStatus.QUERY_FAILED, SearchStatus.IMAGE_UPDATE_FAILED -> {
                        AppUtils2.showToast2(
                            AppUtils2.getAppContext().getString(R.string.solution_net_error)
                        )
                        pageSearch?.resultLiveData?.value = null
                    }
                    SearchStatus.IMAGE_UPDATE_SUCCESS -> {
                        pageSearch?.resultLiveData?.value = null
                    }

                    else -> {

                    }
                }

                // Page results are posted only after the image update succeeds, never at query
                // time.
                when (it.status) {
                    SearchStatus.QUERY_SUCCESS_NO_RESULT ->
                        hasResult = false
                    SearchStatus.QUERY_SUCCESS_HAS_RESULT ->
                        hasResult = true
                    SearchStatus.IMAGE_UPDATE_SUCCESS -> {
                        pageResult.value = ChainInfo(if (hasResult) ChainStatus.PAGE_HAS_RESULT else ChainStatus.PAGE_NO_RESULT)
                            .apply {
                                setSearchInfo(it)
                            }
                        pageSearch?.resultLiveData?.value = null
                    }

                    else -> {

                    }
                }

                // Image and processing failures also post SHOW_TAKE after their toast.
                // QUERY_FAILED shows only the network toast and posts no SHOW_TAKE.
                when (it.status) {
                    SearchStatus.NOT_KNOW_ERROR
                        , SearchStatus.PROCESS_DATA_FAILED
                        , SearchStatus.PROCESS_BLURRED
                        , SearchStatus.IMAGE_UPDATE_FAILED -> {
                        pageResult.value = ChainInfo(ChainStatus.SHOW_TAKE)
                    }


                    else -> {

                    }
                }

                // Stays true until isSearchChainFinished treats the current status as terminal.
                searching.value = !isSearchChainFinished(it.status)
            }
        }
    }

    /**
     * There is no image-update step here, so query results go straight to pageResult as SINGLE_*
     * values. QUERY_FAILED shows a toast but does not post SHOW_TAKE.
     */
    private fun observeItemSearch() {
        itemSearch?.resultLiveData?.removeObservers(this)
        itemSearch?.resultLiveData?.observe(this) {
            if (null != it) {
                AppLogger.logDebug("Chain_ExternalViewModel", "updateSingleObserver  status:" + it.status)
                when (it.status) {
                    SearchStatus.NOT_KNOW_ERROR, SearchStatus.PROCESS_DATA_FAILED -> {
                        AppUtils2.showToast2(AppUtils2.getAppContext().getString(R.string.solution_image_error))
                        itemSearch?.resultLiveData?.value = null
                    }

                    SearchStatus.PROCESS_BLURRED -> {
                        AppUtils2.showToast2(
                            AppUtils2.getAppContext().getString(R.string.solution_image_blur_simple)
                        )
                        itemSearch?.resultLiveData?.value = null
                    }
                    SearchStatus.SINGLE_PROCESS_ALG_END -> {
                        itemSearch?.resultLiveData?.value = null
                    }
                    SearchStatus.QUERY_SUCCESS_HAS_RESULT -> {
                        pageResult.value = ChainInfo(ChainStatus.SINGLE_HAS_RESULT).apply {
                            setSearchInfo(it)
                        }
                        itemSearch?.resultLiveData?.value = null
                    }

                    SearchStatus.QUERY_SUCCESS_NO_RESULT -> {
                        pageResult.value = ChainInfo(ChainStatus.SINGLE_NO_RESULT).apply {
                            setSearchInfo(it)
                        }
                        itemSearch?.resultLiveData?.value = null
                    }

                    SearchStatus.QUERY_FAILED -> {
                        AppUtils2.showToast2(
                            AppUtils2.getAppContext().getString(R.string.solution_net_error)
                        )
                        itemSearch?.resultLiveData?.value = null
                    }


                    else -> {

                    }
                }

                when (it.status) {
                    SearchStatus.NOT_KNOW_ERROR
                        , SearchStatus.PROCESS_DATA_FAILED
                        , SearchStatus.PROCESS_BLURRED -> {
                        pageResult.value = ChainInfo(ChainStatus.SHOW_TAKE)
                    }


                    else -> {

                    }
                }

                searching.value = !isSearchChainFinished(it.status)
            }
        }
    }


    /**
     * Logs a deeplink_launch event on each successful parseIntent.
     */
    private fun setImageAndMode(image: ImageUnit, mode: SearchType) {
        this.image = image
        chooseMode = mode
        EventLogger.sendEvent(EventBuilder.create("deeplink_launch"))
    }


    /**
     * Page mode re-queries the existing chain and does nothing if none was started. Item mode
     * resends the full-image points.
     */
    fun resumeSearch() {
        when (chooseMode) {
            SearchType.PAGE_CORRECT -> {
                pageSearch?.requestQuery()
            }
            SearchType.ITEM_SEARCH -> {
                sendItemPoints()
            }
            else -> {}
        }
    }

    /**
     * Item mode needs its points sent after the chain starts; page mode's start already issues the
     * query.
     */
    fun startSearch() {
        when (chooseMode) {
            SearchType.PAGE_CORRECT -> startPageSearch()
            SearchType.ITEM_SEARCH -> {
                startItemSearch()
                sendItemPoints()
            }
            else -> {}
        }
    }

    /**
     * True only when both the read and the write permission are granted.
     */
    fun hasStoragePermission(): Boolean =
        PermissionUtils.isGranted(
            AppUtils2.getAppContext(),
            READ_EXTERNAL_STORAGE
        ) && PermissionUtils.isGranted(AppUtils2.getAppContext(), WRITE_EXTERNAL_STORAGE)

    /**
     * Returns true only when both parameters are present, the path resolves to an existing regular
     * file outside the app data directory, the scene matches one of the two modes and the file
     * decodes. A missing data URI or any failed check returns false and leaves the state
     * unchanged.
     */
    fun parseIntent(intent: Intent): Boolean {
        intent.data?.let { uri ->
            val localImagePath = kotlin.runCatching {
                uri.getQueryParameter("image_path")
            }.getOrNull()
            // Upper-cased with Locale.ROOT, so the comparison below does not depend on the device
            // locale.
            val searchScene =
                kotlin.runCatching { uri.getQueryParameter("search_scene")?.uppercase(Locale.ROOT) }
                    .getOrNull()
            AppLogger.logInfo(
                "Chain_ExternalViewModel",
                "localImagePath:$localImagePath searchScene:$searchScene"
            )
            if (localImagePath.isNullOrEmpty() || searchScene.isNullOrEmpty()) return false
            // The canonical path resolves ".." and symbolic links, so isInAppDataDir compares real
            // locations. A failure gives null, and the method returns false.
            val imageFile = kotlin.runCatching { File(localImagePath).canonicalFile }.getOrNull()
            // Counts as true only if the block returns true. An exception or a null file makes it
            // false.
            val exists = kotlin.runCatching {
                imageFile?.run {
                    exists() && isFile && !isInAppDataDir(this)
                }
            }.getOrNull() == true
            if (imageFile != null && exists && (searchScene in listOf(
                    SearchType.ITEM_SEARCH.toString(),
                    SearchType.PAGE_CORRECT.toString()
                ))
            ) {
                // A decode error or a null bitmap logs the path and returns false before anything
                // is stored.
                val imageBitmap =
                    kotlin.runCatching { BitmapUtils.INSTANCE.decodeFile(imageFile) }.getOrNull()
                        ?: kotlin.run {
                            AppLogger.logError(
                                "Chain_ExternalViewModel",
                                "image path(${localImagePath}) is illegal!"
                            )
                            return false
                        }

                // Any scene reaching here is one of the two modes, so everything that is not
                // ITEM_SEARCH means PAGE_CORRECT.
                val searchMode =
                    if (searchScene == SearchType.ITEM_SEARCH.toString()) SearchType.ITEM_SEARCH else SearchType.PAGE_CORRECT
                // ImageUnit keeps the path as given, while the bitmap was decoded from the
                // canonical file.
                setImageAndMode(ImageUnit(localImagePath, imageBitmap), searchMode)
                return true
            }
        }
        return false
    }

    /**
     * Expects an already canonical file. The separator is appended so that a sibling such as
     * /d/app2 does not count as inside /d/app, while /d/app itself and /d/app/x do.
     */
    private fun isInAppDataDir(file: File): Boolean {
        val dataDir = File(AppUtils2.getAppContext().applicationInfo.dataDir).canonicalFile
        return file.path == dataDir.path || file.path.startsWith(dataDir.path + File.separator)
    }

    /**
     * If permission is already held, true is posted at once. Otherwise a request is started whose
     * callbacks write the result, skipping the write when the value would not change.
     */
    fun requestStoragePermission(context: Context) {
        if (hasStoragePermission()) {
            permissionGranted.value = true
        } else PermissionRequest2.Companion.of(context).apply {
            permissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            onDenied {
                if (permissionGranted.value != false) {
                    permissionGranted.value = false
                }
            }
            start {
                if (permissionGranted.value != true) {
                    permissionGranted.value = true
                }
            }
        }
    }

    /**
     * ViewModelProvider scoped to the activity returns the same instance to every caller within
     * that activity.
     */
    companion object Factory {
        fun create(activity: FragmentActivity): ExternalViewModel {
            return ViewModelProvider(activity).get(ExternalViewModel::class.java)
        }
    }
}
