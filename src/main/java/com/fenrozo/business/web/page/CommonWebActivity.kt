/*
 * Hosts a general web page whose URL comes URL-decoded from an intent extra, whose toolbar is
 * shown or hidden by another extra, and whose toolbar title follows each loaded page's title.
 * Image results for request codes 1001 and 1002 become files passed to WebUploadBridge.uploadFile,
 * with failures reported through notifyUploadFailed.
 */
package com.fenrozo.business.web.page

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.webkit.WebView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import lib.app.base.util.file.FileStore
import lib.app.base.util.keyboard.KeyboardHeightCache
import lib.app.business.web.base.BaseWebActivity
import lib.app.business.web.bridge.UploadErrorCallback
import lib.app.business.web.bridge.UploadSuccessCallback
import lib.app.business.web.bridge.WebActivityHolder
import lib.app.business.web.bridge.WebUploadBridge
import lib.app.business.web.client.callback.WebPageCallback
import lib.app.business.web.client.callback.WebPageCallbackRegistry
import lib.app.business.web.keyboard.SoftHideKeyBoardUtil
import lib.app.common.account.model.UserInfo
import app.service.locator.ServiceLocator
import lib.ui.ext.view.toolbar.PbActivityApi
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.Date

open class CommonWebActivity : BaseWebActivity(), WebPageCallback {
    private var showToolbar = true

    protected lateinit var keyboardController: SoftHideKeyBoardUtil

    /**
     * Returns an empty string when the url extra is missing or decoding throws; otherwise the
     * value is decoded as UTF-8, so "%2F" becomes "/" and "+" becomes a space.
     */
    override fun getUrl(): String {
        var url: String = ""
        if (intent.hasExtra("url")) {
            val baseUrl = intent.getStringExtra("url")
            Log.d("CommonWebActivity", "getUrl: $baseUrl")
            kotlin.runCatching {
                url = URLDecoder.decode(baseUrl, "utf-8")
            }
        }
        return url
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call made in onCreate.
        WebPageCallbackRegistry.clear()
        // Guards against onDestroy running when onCreate never reached the keyboardController
        // assignment, where reading the lateinit field would throw.
        if (::keyboardController.isInitialized) {
            KeyboardHeightCache.unregister(this@CommonWebActivity)
            keyboardController.release()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebPageCallbackRegistry.register(this)
        // Defaults to true when the extra is absent, and must be read before setupToolbar, which
        // passes it to PbActivityApi.
        showToolbar = intent.getBooleanExtra("intent_key_show_toolbar", true)
        setupToolbar()
        keyboardController = SoftHideKeyBoardUtil(this)

        // A weak reference lets WebActivityHolder reach this activity without keeping it from
        // being garbage collected.
        WebActivityHolder.activityRef = WeakReference(this)
    }

    fun hideToolbar() {
        PbActivityApi.hideToolbar(
            findViewById(R.id.common_tool_bar)
        )
    }

    fun setupToolbar() {
        PbActivityApi.setupToolbar(
            findViewById(R.id.common_tool_bar),
            showToolbar
        )

        findViewById<CommonToolBar>(R.id.common_tool_bar).setLeftIconClick {
            onBackPressed()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val title = view?.title ?: ""
        // Keeps the existing toolbar title when the page has no title or the view is null.
        if (title.isNotEmpty()) {
            findViewById<CommonToolBar>(R.id.common_tool_bar).setTitle(title)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun isLogin(): Boolean {
        return ServiceLocator.getService(ILoginService::class.java)
            .isLogin(AppContextHolder.getContext())
    }

    override fun currentUser(): UserInfo? {
        return ServiceLocator.getService(IUserService::class.java).getCurrentUser()
    }

    override fun layoutId(): Int = R.layout.web_common

    override fun containerId(): Int = R.id.container

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API 25 and lower the override configuration is dropped and the base method is not
        // called.
        if (Build.VERSION_CODES.N_MR1 >= Build.VERSION.SDK_INT) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Compresses the bitmap into memory as a JPEG at quality 100, then writes those bytes to a
     * file created by FileStore and returns it.
     */
    fun saveBitmapToFile(bitmap: Bitmap): File {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var filename: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            filename = sdf.format(Date(System.currentTimeMillis()))
        } else {
            val date = Date()
            // Date.year counts from 1900 and Date.month starts at 0, so these names differ from
            // the 14-digit pattern form and carry no seconds.
            filename =
                date.year.toString() + "_" + date.month.toString() + "_" + date.date.toString() + "_" + date.hours.toString() + "_" + date.minutes.toString()
        }
        filename = "$filename.jpg"
        val file = FileStore.createImageFile(filename)
        FileOutputStream(file.file).use { os ->
            os.write(baos.toByteArray())
            os.flush()
        }
        return file.file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both callbacks wrap the WebUploadBridge object and are handed to uploadFile in either
        // branch.
        val (onUploadSuccess, onUploadError) = with(WebUploadBridge) {
            UploadSuccessCallback(this) to UploadErrorCallback(this)
        }
        when (requestCode) {
            // A successful result with a data URI is loaded as a bitmap, saved as a JPEG and
            // uploaded; a successful result without a URI does nothing.
            1001 -> {
                if (resultCode == RESULT_OK) {
                    data?.data?.let { photoUri ->
                        try {
                            val bitmap: Bitmap = MediaStore.Images.Media
                                .getBitmap(contentResolver, photoUri)
                            val file = saveBitmapToFile(bitmap)
                            file?.let { f ->
                                WebUploadBridge.uploadFile(f, onUploadSuccess, onUploadError)
                            }
                        } catch (e: Exception) {
                            // Any failure loading or saving the image is reported through
                            // notifyUploadFailed and not rethrown.
                            WebUploadBridge.notifyUploadFailed()
                        }
                    }
                } else {
                    // A result other than RESULT_OK is also reported as an upload failure.
                    WebUploadBridge.notifyUploadFailed()
                }
            }
            1002 -> {
                if (resultCode == RESULT_OK) {
                    // Uploads the file at photoPath() when a path is recorded; an empty path ends
                    // with neither an upload nor a failure notice.
                    if (photoPath().isNotEmpty()) {
                        val file = FileStore.fileFromPath(photoPath())
                        WebUploadBridge.uploadFile(file, onUploadSuccess, onUploadError)
                    }
                } else {
                    WebUploadBridge.notifyUploadFailed()
                }
            }
        }
    }
}
