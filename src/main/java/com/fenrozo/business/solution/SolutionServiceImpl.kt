/*
 * Implements ISolutionService, the entry point for photo search: it opens the capture, result and
 * photo-pick screens, builds a one-time upload tutorial dialog, and does startup setup. Call init
 * before searching so that SearchConfigHolder holds a ConfigImpl, the WebView pool is configured
 * and Registry.resultListener is set. createUploadTutorDialog and TutorShownListener share the
 * key_shown_upload_answer_tutor preference: a dialog is built only while the flag is false, and
 * showing the dialog sets it. startPickPhotoPage passes dialog creation to the photo page through
 * PickPhotoHandler as its interceptor.
 */
package com.fenrozo.business.solution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import app.base.service.entry.SearchEntry
import app.base.service.settings.online.search.PhotoSearchSettings
import app.base.service.solution.params.SolutionDetailParams
import app.base.settings.remote.config.AppSettings
import app.base.settings.remote.config.ConfigImpl
import app.base.utils.storage.file.FileHelper
import app.base.utils.storage.prefs.SharedPrefsHelper
import app.base.utils.view.TouchAreaHelper
import app.search.core.common.config.SearchConfigHolder
import app.search.core.common.image.PickedImageStore
import app.search.core.common.settings.SettingsProvider
import app.search.core.common.source.ImageSearchFormSource
import app.search.core.homework.camera.PhotoSearchBuilderCallback
import app.search.core.homework.camera.builder.PhotoSearchBuilder
import app.search.core.homework.camera.params.PhotoSearchParams
import app.search.core.homework.camera.params.PickMode
import app.search.core.homework.camera.ui.dialog.UploadAnswerTutorDialog
import app.search.core.homework.result.launch.Registry
import app.search.core.homework.track.SearchStats
import app.search.core.web.PhotoSearchUrls
import app.search.core.web.SearchUrlHolder
import app.search.core.web.debug.WebDebugHelper
import app.search.core.web.pool.WebViewPoolManager
import com.fenrozo.business.solution.questioncard.PhotoSearchResultActivity
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import unnamed.SearchCallback

class SolutionServiceImpl: ISolutionService {

    override fun startPhotoSearchUI(activity: Activity) {
        PhotoSearchActivity.start(activity)
    }

    override fun startSearchResultUI(activity: Activity, searchId: Long, formSource: SearchEntry) {
        // The when is used as an expression with no else branch, so every SearchEntry value must
        // be mapped here or the code will not compile.
        val entry = when(formSource) {
            SearchEntry.PHOTO_SEARCH_ITEM -> ImageSearchFormSource.PHOTO_SEARCH_ITEM
            SearchEntry.PHOTO_SEARCH_HISTORY -> ImageSearchFormSource.PHOTO_SEARCH_HISTORY
            SearchEntry.PHOTO_SEARCH_ITEM_NEW_GUIDE -> ImageSearchFormSource.PHOTO_SEARCH_ITEM_NEW_GUIDE
        }
        // Only the source and the search id are filled in; all other fields of the extra keep
        // their defaults.
        val extra = ImageSearchResultExtra().apply {
            this.formSource = entry
            this.searchId = searchId
        }
        PhotoSearchResultActivity.start(activity, extra)
    }

    override fun enterSolutionDetailActivity(context: Context, solutionDetailParams: SolutionDetailParams) {

    }

    /**
     * Returns null once the tutorial has been shown, so callers must handle null. The flag is set
     * when the dialog is shown, not when it is built, so a dialog that is built but never shown
     * will be offered again.
     */
    fun createUploadTutorDialog(activity: Activity): UploadAnswerTutorDialog? {
        val hasShown = SharedPrefsHelper.getPrefs(activity).getBoolean("key_shown_upload_answer_tutor", false)
        if (hasShown) {
            return null
        }
        return UploadAnswerTutorDialog(activity).apply {
            setContentView(R.layout.solution_cn_dialog_upload_answer_tutor)
            // A non-cancelable dialog ignores back presses and taps outside it, so only the two
            // views wired below can close it.
            setCancelable(false)
            // Enlarges the touch area of the close icon.
            TouchAreaHelper.of(findView(R.id.iv_close), 1).expandBy(10f)
            setClickListeners(
                DialogDismissHandler(this),
                R.id.tv_i_known,
                R.id.iv_close
            )
            setOnShowListener(TutorShownListener(activity))
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    override fun init(context: Context) {
        // This is set first because the URL override check below reads it back and casts it to
        // ConfigImpl.
        SearchConfigHolder.photoSearchConfig = ConfigImpl(context)
        if ((SettingsProvider.getSettings() as AppSettings).isDebugEnabled()) {
            WebDebugHelper.instance.setDebuggable(true)
        }

        val webViewPool = WebViewPoolManager.instance.getPool(context.applicationContext)
        webViewPool.setConfig(PhotoSearchUrls.webViewConfig)
        // With poolSize set to 0, the pre-create loop below runs zero times: a starting
        // cachedViews.size of 0 gives 0 < 0, which is false.
        webViewPool.poolSize = 0
        // Pre-create WebViews until the pool reaches its size.
        var size = webViewPool.cachedViews.size
        while (size < webViewPool.poolSize) {
            val view = webViewPool.createWebView(webViewPool.contextRef.get())
            // A null WebView is skipped but still counted, so the loop stops after poolSize minus
            // the starting count attempts, even if every creation fails.
            if (view != null) {
                webViewPool.cachedViews.add(view)
            }
            size++
        }

        val currSearchUrl = PhotoSearchSettings.instance.getSearchUrl()
        val config = SearchConfigHolder.photoSearchConfig
        // The stored search URL replaces SearchUrlHolder.url only when overrides are enabled and
        // the URL is non-empty; otherwise the existing URL stays.
        if ((config as ConfigImpl).isUrlOverrideEnabled() && currSearchUrl.isNotEmpty()) {
            SearchUrlHolder.url = currSearchUrl
        }

        // Result screens opened through Registry are then launched by SearchResultLauncher.
        Registry.resultListener = SearchResultLauncher()
    }

    override fun getTrackInfo(): HashMap<String, Any> {
        // getPagePair returns the current page and the page it came from, which become "page" and
        // "from_page"; the search id is sent as a string.
        val trackInfo = SearchStats.pageHelper.getPagePair(SearchStats.currentPage)
        return hashMapOf<String, Any>(
            "page" to trackInfo.first,
            "from_page" to trackInfo.second,
            "search_id" to SearchStats.searchId.toString()
        )
    }

    /**
     * Declared inner so it can reach the outer createUploadTutorDialog, which gives the photo page
     * either the tutorial dialog or null once the tutorial has been shown.
     */
    private inner class PickPhotoHandler : (Activity) -> UploadAnswerTutorDialog? {
        override fun invoke(activity: Activity): UploadAnswerTutorDialog? {
            return createUploadTutorDialog(activity)
        }
    }

    override fun startPickPhotoPage(
        activity: Activity,
        onSuccess: (Any?) -> Unit,
        onFailed: ((Any?) -> Unit)?) {
        // Every pick uses the same fixed file name, and both PickedImageStore and the builder
        // config point at that one path.
        val itemPath = FileHelper.getFile("photo_pick_img.jpg").absolutePath
        PickedImageStore.setImagePath(itemPath)
        val builder = PhotoSearchBuilder.create(activity).apply {
            config.setImagePath(itemPath)
            config.setMode(PickMode.PICK_PHOTO)
            config.setInterceptor(PickPhotoHandler())
            // Wrapping onFailed lets a null failure callback act as a no-op.
            config.setOnFailed(ForwardingCallback(onFailed))
            config.setOnResult(ForwardingCallback(onSuccess))
        }
        // Cancel and close both go to SearchCallback with different codes, and completion goes to
        // PhotoSearchBuilderCallback; all three share the same builder.
        PhotoSearchActivity.start(
            builder.activity,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            builder.config,
            PhotoSearchParams(
                onCancel = SearchCallback(0, builder),
                onClose = SearchCallback(1, builder),
                onComplete = PhotoSearchBuilderCallback(builder)
            )
        )
    }

}
