/*
 * Answers calls from H5 web pages. Each annotated method carries a bridge name, a privilege and a
 * SYNC or ASYNC mode, and casts its context `c` to `b`. It replies either by returning a
 * `BridgeResult` or by passing one to the context's `a(...)`, sometimes later from a service
 * callback. Two pieces of state tie the methods together. `pendingBridgeContext` is set by the
 * photo entries (`core.uploadImageFromAlbum`, `core.uploadImageUsingCamera`, `core.takePhoto`) and
 * answered later through `callbackSelectPicSuccess` or `callbackSelectPicFail`. `bridgeHandlers`
 * is filled by `bindBridgeHandler` and read by `findBridgeHandler` for the window, log and
 * page-info calls. Binding must come before those calls, or they do nothing and still return
 * success.
 */
package com.fenrozo.business.web.bridge

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.bytedance.article.common.network.ICommonApi
import com.bytedance.common.utility.Logger
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.ttnet.utils.RetrofitUtils
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.common.track.LogParams
import com.welsato.h.trade.proto.PB_Trade
import com.fenrozo.base.media.url.MediaUrlBuilder
import com.fenrozo.base.ui.toast.Logger2
import com.fenrozo.base.utils.parseToJson
import com.fenrozo.base.utils.parseToObject
import com.fenrozo.base.utils.system.ActivityStack
import com.fenrozo.base.utils.system.NavUtils
import com.fenrozo.base.utils.system.toSafPath
import com.fenrozo.business.web.activity.BusinessActivity
import com.fenrozo.business.web.dialog.MenuDialog
import com.fenrozo.business.web.diff.IFlavorDepend
import com.fenrozo.common.media.common.MediaStorage
import com.fenrozo.common.utility.ThreadManager
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.storage.StorageUtils
import com.fenrozo.commonbusiness.service.main.IMainService
import com.fenrozo.commonbusiness.service.pay.InitCallback
import com.fenrozo.commonbusiness.service.pay.ITutorPayService
import com.fenrozo.commonbusiness.service.pay.TutorPayCallback
import com.fenrozo.commonbusiness.service.picker.IPickerService
import com.fenrozo.commonbusiness.service.preview.IPreviewService
import com.fenrozo.commonbusiness.service.share.IShareService
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.fenrozo.commonbusiness.service.upload.IUploadService
import com.fenrozo.commonbusiness.service.upload.Status
import com.fenrozo.framework.device.permission.PermissionListener
import com.fenrozo.framework.device.permission.PermissionManager
import com.fenrozo.framework.upload.task.UploadLimit
import com.fenrozo.framework.upload.task.UploadRequest
import com.fenrozo.framework.upload.task.UploadResult
import com.belnodex.edu.ei.R
import com.ss.android.common.applog.NetUtil
import com.task.thread.util.main.runOnMainThread
import f.g.a0.b.n.f.b
import f.g.a0.b.o.c
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import media.file.util.uri.MediaFileUtils
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.UUID

/**
 * 实现与h5交互的jsBridge方法
 */
object CommonJsBridgeEvent {
    /**
     * Answers the last stored photo request with an error result whose data is
     * {"error_key_take_photo": 1} by default, or 0 when `success` is true. Does nothing when no
     * request is pending. `pendingBridgeContext` keeps its value afterwards, so a later success or
     * failure call reaches the same context again.
     */
    fun callbackSelectPicFail(success: Boolean = false) {
        pendingBridgeContext?.let {
            val json = mapOf(
                "error_key_take_photo" to if (!success) 1 else 0
            )
            (it as b).a(BridgeResult.createErrorResult(data = JSONObject(json.parseToJson())))
        }
    }

    /**
     * The activity may be null and is handed as-is to the `IPickerService` returned by
     * `f.g.o.a.b.b`, together with the flag `false`.
     */
    fun openGallery(activity: Activity?) {
        val service: IPickerService = f.g.o.a.b.b(IPickerService::class.java)
        service.openGalleryForResult(activity, false)
    }

    /**
     * True on API 23 and below. Since it is lazy, the SDK check runs once per process and the
     * value is reused by every camera launch.
     */
    val isLowerM by lazy { Build.VERSION.SDK_INT <= Build.VERSION_CODES.M }

    /**
     * Launches the camera for a photo that the activity later collects under request code 1002. If
     * no app can handle `ACTION_IMAGE_CAPTURE`, the method returns at once, and no reply reaches
     * `pendingBridgeContext` from this path.
     */
    fun openCameraWithPermission(activity: Activity) {
        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val canCaptureImage =
            imageCaptureIntent.resolveActivity(BaseApplication.instance.getPackageManager()) != null

        if (!canCaptureImage) {
            return
        }

        // Runs either immediately when CAMERA is already granted, or later from
        // `CameraPermissionCallback`. The file name, the URI and the intent are therefore built
        // only once permission exists.
        val taskOfGotoCamera = Runnable {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val coverPath = "${BaseApplication.instance.getExternalFilesDir("cover")}/${UUID.randomUUID()}.png"
            // On API 23 and below the photo goes into the app's external "cover" folder under a
            // random UUID name. Newer versions let `StorageUtils.getImageFile` place a UUID-named
            // .png.
            val photoFile = if (isLowerM) {
                File(coverPath)
            } else {
                StorageUtils.getImageFile(UUID.randomUUID().toString() + ".png")
            }

            (activity as? BusinessActivity)?.onPhotoPathSaved(photoFile.absolutePath)
            Logger.d(TAG, "gotoTakePhoto, save photoPath: ${photoFile.absolutePath}")

            // Removes any file left at the same path, so the camera writes into a fresh file.
            if (photoFile.exists()) {
                photoFile.delete()
            }
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0及以上需通过FileProvider获取uri
                uri = FileProvider.getUriForFile(
                    activity,
                    BaseApplication.instance.getPackageName() + ".provider", photoFile
                )
            } else {
                uri = Uri.fromFile(photoFile)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1) //调用前置摄像头
            intent.putExtra("autofocus", true) //自动对焦
            // The capture result returns to the activity's `onActivityResult` with request code
            // 1002. Code handling that result must use the same number.
            activity.startActivityForResult(intent, 1002)
        }

        val granted = PermissionManager.getInstance()
            .hasPermission(activity, Manifest.permission.CAMERA)
        if (granted) {
            taskOfGotoCamera.run()
        } else {
            PermissionManager.getInstance().requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                CameraPermissionCallback(taskOfGotoCamera)
            )
        }
    }

    /**
     * Builds the key from the `hashCode()` of whatever the context's `a()` returns, as a string; a
     * hash of 123456 gives the key "123456". It returns null when the context is not a `b`, `a()`
     * is null, no handler was bound for that key, or the weak reference has been cleared.
     */
    fun findBridgeHandler(bridgeContext: c): WebBridgeHandler? =
        bridgeHandlers[(bridgeContext as? b)?.a()?.hashCode()?.toString()]?.get()

    /**
     * 对方法进行绑定，方便在方法中获取对应的WebBridgeHandler进行相关操作
     *
     * 以activity的hashCode为key，弱引用持有handler。
     *
     * @param activity 发起web的activity
     * @param handler  bridge的能力集合
     */
    fun bindBridgeHandler(activity: Activity, handler: WebBridgeHandler) {
        // The map holds only a weak reference, so it never keeps a handler alive on its own.
        // Binding again for the same activity replaces the earlier entry.
        bridgeHandlers[activity.hashCode().toString()] = WeakReference(handler)
        Logger.i(TAG, "bindBridgeHandler, current handler size is ${bridgeHandlers.size}")
    }

    /**
     * 根据activity解绑对应的handler
     * @param activity 发起web的activity
     */
    fun unbindBridgeHandler(activity: Activity) {
        // After removal, every handler-based bridge call from that activity's page is silently
        // skipped.
        bridgeHandlers.remove(activity.hashCode().toString())
        Logger.i(TAG, "unbindBridgeHandler, current handler size is ${bridgeHandlers.size}")
    }

    /**
     * 同步bridge，获取服务器时间
     *
     * @param bridgeContext bridge上下文
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "core.getTimeFromServer")
    fun getTimeFromServer(@f.g.a0.b.l.b bridgeContext: c) {
        Logger.i(TAG, "getTimeFromServer")
        // SYNC entry that returns nothing. The `{"time": ...}` object is delivered only through
        // the context's `a(...)`.
        val time = f.g.o.a.b.b(IMainService::class.java).getCurrentServerTime()
        val data = JSONObject()
        data.put("time", time)
        (bridgeContext as b).a(BridgeResult.createSuccessResult(data))
    }

    /**
     * 异步bridge，对question进行拍照作答
     *
     * @param bridgeContext bridge上下文
     *
     * */
    @f.g.a0.b.l.c(privilege = "protected", sync = "ASYNC", value = "shootAnswer")
    internal fun shootAnswer(@f.g.a0.b.l.b bridgeContext: c) {
        Logger.i(TAG, "shootAnswer")

        // The hard cast throws `ClassCastException` if the bridge passes any other context type.
        // Most methods below share this assumption.
        val bridgeContextImpl = bridgeContext as b
        val activity = bridgeContextImpl.a()
        if (null == activity) {
            bridgeContextImpl.a(
                BridgeResult.createErrorResult(
                    "ShootAnswer failed, bridge activity is null"
                )
            )
        } else {
            val service: ISolutionService = f.g.o.a.b.b(ISolutionService::class.java)

            // The first lambda handles a picked photo and the second a cancellation. In both cases
            // the reply goes out later, from inside the `ISolutionService` callbacks.
            service.startPickPhotoPage(activity, { data: Any? ->
                val (url, bitmap) = (data as? Pair<*, *>) ?: return@startPickPhotoPage
                Logger.i(TAG, "ShootAnswer success, path: $url")
                // The path is rewritten by `toSafPath` before it is returned as "path".
                val json = JSONObject().put("path", url.toString().toSafPath())
                json.put(
                    "src", with(bitmap as Bitmap) {
                        // The prefix keeps its trailing space, so the string looks like
                        // "data:image/webp;base64, " followed by the payload.
                        val base64Prefix = "data:image/webp;base64, "

                        var outputStream: ByteArrayOutputStream? = null
                        try {
                            outputStream = ByteArrayOutputStream()
                            // Encodes as WEBP at quality 80. `Base64.DEFAULT` inserts line breaks
                            // into long output, and those breaks travel inside "src".
                            compress(Bitmap.CompressFormat.WEBP, 80, outputStream)
                            outputStream.flush()
                            outputStream.close()
                            val bytes = outputStream.toByteArray()
                            base64Prefix + Base64.encodeToString(bytes, Base64.DEFAULT)
                        } catch (e: IOException) {
                            // On an I/O failure "src" becomes an empty string, but the reply is
                            // still a success that includes "path".
                            Logger.e("ImageUtils", "ImageUtils bitmapToBase64", e)
                            ""
                        } finally {
                            // Flushing and closing a second time is harmless, because closing a
                            // `ByteArrayOutputStream` has no effect.
                            try {
                                outputStream?.flush()
                                outputStream?.close()
                            } catch (e: IOException) {
                            }
                        }
                    }
                )
                (bridgeContext as b).a(
                    BridgeResult.createSuccessResult(JSONObject().put("image", json))
                )
            }, {
                // `JSONObject.put` with a null value removes the key, so a cancelled pick answers
                // with an empty success object and no "image" field.
                Logger.i(TAG, "ShootAnswer canceled.")
                (bridgeContext as b).a(
                    BridgeResult.createSuccessResult(
                        JSONObject().put("image", null)
                    )
                )
            })
        }
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "core.uploadImageFromAlbum")
    internal fun uploadImageFromAlbum(@f.g.a0.b.l.b bridgeContext: c) {
        Logger.d(TAG, "uploadImageFromAlbum")

        // Stores this context so the later gallery result can be answered through
        // `callbackSelectPicSuccess` or `callbackSelectPicFail`. It overwrites any earlier pending
        // request.
        pendingBridgeContext = bridgeContext

        // Uses the top activity rather than the bridge context's activity. If that activity is not
        // a `BusinessActivity`, nothing is opened and the page gets no reply here.
        val activity = ActivityStack.getTopActivity()

        (activity as? BusinessActivity)?.let {
            // Both read and write storage permission must be held. A denial answers the pending
            // request with error_key_take_photo = 1.
            requestStoragePermission(it,
                {
                    openGallery(it)
                },
                {
                    callbackSelectPicFail()
                })
        }
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "core.uploadImageUsingCamera")
    internal fun uploadImageUsingCamera(@f.g.a0.b.l.b bridgeContext: c) {
        Logger.d(TAG, "uploadImageUsingCamera")

        // Unlike the album path, this one checks no storage permission; only CAMERA is requested,
        // inside `openCameraWithPermission`.
        pendingBridgeContext = bridgeContext

        val activity = ActivityStack.getTopActivity()
        (activity as? BusinessActivity)?.let {
            openCameraWithPermission(it)
        }
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "app.getAppInfo")
    fun getAppInfo(@f.g.a0.b.l.b bridgeContext: c): BridgeResult {
        Logger.i(TAG, "getAppInfo")
        val data = JSONObject()
        // The fixed appId is sent next to the version reported by the reflectively created
        // `IFlavorDepend`.
        data.put("appId", 4495)
        // Creates an instance of the named class through its no-argument constructor on every
        // call. A missing class or constructor throws out of this bridge method.
        val flavorDepend = Class.forName("f.a.c.n.b.a").getConstructor().newInstance() as IFlavorDepend
        data.put("version", flavorDepend.appVersion())
        (bridgeContext as b).a(BridgeResult.createSuccessResult(data))
        // The data goes out through the context's `a(...)`. The returned result itself carries no
        // data.
        return BridgeResult.createSuccessResult()
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "app.getLanguage")
    internal fun getLanguage(@f.g.a0.b.l.b bridgeContext: c): BridgeResult {
        Logger.i(TAG, "getLanguage")
        val language = (Class.forName("f.a.c.n.b.a").getConstructor().newInstance() as IFlavorDepend).appLanguage()
        // The map is serialized to a JSON string and parsed back into a `JSONObject`, giving
        // {"language": value}.
        val data = JSONObject(mapOf("language" to language).parseToJson())
        return BridgeResult.createSuccessResult(data)
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "userInfo")
    fun getUserInfo(@f.g.a0.b.l.b bridgeContext: c): BridgeResult {
        Logger.i(TAG, "getUserInfo")
        // The reply is sent only when the top activity is a `BusinessActivity`. Otherwise only the
        // empty returned success remains.
        val activity = ActivityStack.getTopActivity()
        (activity as? BusinessActivity)?.let {
            val user = it.currentUser()
            val params: MutableMap<String, String> = HashMap()
            val json: MutableMap<String, Any> = HashMap()
            // Fills `params` with the network layer's common request parameters, which are then
            // embedded as a nested "commonParams" object.
            NetUtil.putCommonParams(params, true)
            // A missing user, or a missing field, becomes an empty string, so the three user keys
            // are always present.
            json["userId"] = user?.userId?.toString() ?: ""
            json["userName"] = user?.nickName ?: ""
            json["avatarUrl"] = user?.avatar ?: ""
            val commonParams = params.parseToJson()
            // If the common parameters are not valid JSON, "commonParams" is simply left out and
            // the rest of the reply still goes out.
            try {
                json["commonParams"] = JSONObject(commonParams)
            } catch (e: Exception) {
            }
            // A failure while building the final object is reported as an error result that
            // carries the exception message.
            try {
                JSONObject(json.parseToJson()).apply {
                    (bridgeContext as b).a(BridgeResult.createSuccessResult(this))
                }
            } catch (e: Exception) {
                (bridgeContext as b).a(BridgeResult.createErrorResult(e.message))
            }
        }
        return BridgeResult.createSuccessResult()
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "getSafetyArea")
    internal fun onGotSafetyArea(@f.g.a0.b.l.b bridgeContext: c): BridgeResult {
        Logger.d(TAG, "onGotSafetyArea")
        val json: MutableMap<String, Any> = HashMap()
        // "marginTop" is whatever `f.g.i.d.g.b` returns for the value from `f.g.i.d.g.d`.
        val height = f.g.i.d.g.d(BaseApplication.instance)
        val heightDp = f.g.i.d.g.b(BaseApplication.instance, height)
        Logger.i(TAG, "onGotSafetyArea, height:$height, heightDp:$heightDp")

        val activity = (bridgeContext as? b)?.a()
        // Without an activity the bottom input is 0. It passes through the same `f.g.i.d.g.b` as
        // the top value to produce "marginBottom".
        val navigationBarHeight = if (activity != null) NavUtils.getNavigationBarHeight(activity) else 0
        val navigationHeightDp = f.g.i.d.g.b(BaseApplication.instance, navigationBarHeight)
        Logger.i(TAG, "onGotSafetyArea, navigationBarHeight:$navigationBarHeight, navigationHeightDp:$navigationHeightDp")
        json["marginTop"] = heightDp
        json["marginBottom"] = navigationHeightDp
        // Left and right margins are always reported as 0.
        json["marginLeft"] = 0
        json["marginRight"] = 0
        return BridgeResult.createSuccessResult(JSONObject(json.parseToJson()))
    }

    /**
     * Answers the pending photo request with {"tos": key}, normally the key produced by an upload.
     * Does nothing when no request is stored.
     */
    fun callbackSelectPicSuccess(tosKey: String) {
        pendingBridgeContext?.let {
            val json: MutableMap<String, Any> = HashMap()
            json["tos"] = tosKey
            (it as b).a(BridgeResult.createSuccessResult(JSONObject(json.parseToJson())))
        }
    }
    
    /**
     * 弹出toast弹窗
     *
     * @param bridgeContext bridge上下文
     * @param content  待展示的文案
     */
    @f.g.a0.b.l.c(privilege = "protected", sync = "SYNC", value = "app.toast")
    internal fun showToast(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("content") content: String?
    ): BridgeResult {
        Logger.d(TAG, "toastContent:  $content")
        // Null content shows nothing, yet the call still returns success.
        content?.let {
            Logger2.show(it)
        }
        return BridgeResult.createSuccessResult()
    }

    @SuppressLint("CheckResult")
    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "biz.payForProduct")
    internal fun buyProduct(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("product") productJson: String
    ) {
        val payService = f.g.o.a.b.b(ITutorPayService::class.java)
        // An initialized service is used directly. Otherwise the purchase waits for `init` and
        // runs only if initialization succeeds.
        if (payService.isInitialized()) {
            payForProduct(bridgeContext, productJson)
        } else {
            payService.init(object : InitCallback {
                override fun onInitResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        payForProduct(bridgeContext, productJson)
                    } else {
                        JSONObject().also {
                            // Failed initialization is reported as a success result with code 7,
                            // not as an error result. The page has to read "code" to tell outcomes
                            // apart.
                            it.put("code", 7)
                        }.let {
                            val bridgeContextImpl = bridgeContext as b
                            bridgeContextImpl.a(BridgeResult.createSuccessResult(it))
                        }
                    }
                }
            })
        }
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "view.keepScreenOnOrOff")
    internal fun keepScreenOnOrOff(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("isScreenOn") isScreenOn: Boolean
    ) {
        // Sets or clears `FLAG_KEEP_SCREEN_ON` on the window of the context's activity. With no
        // activity or window, nothing changes.
        Logger.i(TAG, "keepScreenOnOrOff: $isScreenOn")
        val bridgeContextImpl = bridgeContext as b
        bridgeContextImpl.a()?.window?.let {
            if (isScreenOn) {
                it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * 页面内pushWindow的时候调用这里，交给对应的handler处理
     *
     * @param bridgeContext bridge上下文
     * @param url pushWindow的时候传的url
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "pushWindow")
    internal fun onPushWindow(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("url") url: String
    ): BridgeResult {
        Logger.i(TAG, "onPushWindow, url:$url")

        // Hands the URL to the handler bound for this activity. Without a bound handler the URL is
        // ignored, and success is still returned.
        findBridgeHandler(bridgeContext)?.onPushWindow(
            url = url
        )

        return BridgeResult.createSuccessResult()
    }

    /**
     * H5调用打开新的native页面
     *
     * @param bridgeContext bridge上下文
     * @param url 调用的url
     */
    @f.g.a0.b.l.c(privilege = "protected", sync = "SYNC", value = "view.openNativePage")
    internal fun openNativePage(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("url") url: String
    ): BridgeResult {
        Logger.i(TAG, "open native url: $url")
        // The activity may be null when passed with the URL to `f.g.w.z.e.a`. Success is returned
        // whatever that call leads to.
        f.g.w.z.e.a((bridgeContext as? b)?.a(), url).b()
        return BridgeResult.createSuccessResult()
    }

    /**
     * 复制内容到剪贴板
     *
     * @param bridgeContext bridge上下文
     * @param content 复制的内容
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "core.copy")
    internal fun addToClipboard(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("content") content: String
    ): BridgeResult {
        Logger.i(TAG, "addToClipboard, content:$content")
        val clipboardManager =
            BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        // The clip is set in a block posted to the main thread, so success may be returned before
        // the clipboard actually changes. The clip label is empty.
        runOnMainThread {
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", content))
        }

        return BridgeResult.createSuccessResult()
    }

    /**
     * 预览图片
     *
     * @param bridgeContext bridge上下文
     * @param imageSrc 待预览图片
     */
    @f.g.a0.b.l.c(privilege = "protected", sync = "ASYNC", value = "view.previewImage")
    internal fun previewImage(@f.g.a0.b.l.b bridgeContext: c, @f.g.a0.b.l.d("src") imageSrc: String?) {
        Logger.i(TAG, "previewImage, imageSrc: $imageSrc")
        // A null, empty or whitespace-only `src` is answered through `BridgeResult.c` with the
        // offending value in the message.
        if (imageSrc.isNullOrBlank()) {
            (bridgeContext as b).a(
                BridgeResult.c(
                    "Parameter error, src: $imageSrc", null
                )
            )
        } else {
            val bridgeContextImpl = bridgeContext as b
            val activity = bridgeContextImpl.a()

            if (null == activity) {
                bridgeContextImpl.a(
                    BridgeResult.createErrorResult(
                            "Preview image failed, bridge activity is null"
                    )
                )
            } else {
                // Success is sent before the preview opens, so the page is not told if
                // `previewImage` fails afterwards.
                bridgeContextImpl.a(
                    BridgeResult.createSuccessResult()
                )
                val service: IPreviewService = f.g.o.a.b.b(IPreviewService::class.java)
                service.previewImage(activity, imageSrc)
            }
        }
    }

    /**
     * @param bridgeContext bridge上下文
     * @param conversationShortId 连接shortId
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "view.showAnsweringDetail")
    internal fun showAnsweringDetail(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("conversationShortId") conversationShortId: String
    ) {
        // With no activity nothing happens. Otherwise a non-numeric id (for example "12a" fails
        // `toLong`) or a failed reflective construction answers with an error result.
        if ((bridgeContext as b).a() != null) {
            try {
                conversationShortId.toLong()
                Class.forName("f.a.c.n.b.a").getConstructor().newInstance() as IFlavorDepend
            } catch (e: Exception) {
                (bridgeContext as b).a(BridgeResult.createErrorResult("Invalid conversationShortId: $conversationShortId"))
            }
        }
    }

    /**
     * 提供给H5上传图片的能力
     */
    @f.g.a0.b.l.c(privilege = "protected", sync = "ASYNC", value = "uploadAnswerImage")
    internal fun uploadAnswerImage(@f.g.a0.b.l.b bridgeContext: c, @f.g.a0.b.l.d("image") image: String?) {
        Logger.i(TAG, "uploadAnswerImage, image: $image")
        // A blank image argument is rejected with a parameter error, and the upload is never
        // started.
        if (image.isNullOrBlank()) {
            (bridgeContext as b).a(
                BridgeResult.c(
                    "Parameter error, image: $image", null
                )
            )
            return
        }

        // The image string is rewritten by `toSafPath`, parsed as a URI and converted to a `File`
        // by `MediaFileUtils` before uploading.
        val urlTransform = image.toSafPath()
        val imageUri = Uri.parse(urlTransform)
        uploadFile(MediaFileUtils.toFile(imageUri), {
            Logger.i(TAG, "uploadAnswerImage Success!, file: $it")
            // The upload key from `uploadFile` becomes a URL through `MediaUrlBuilder` with the
            // ORIGIN template and is returned as "url".
            val json = JSONObject().put("url", MediaUrlBuilder.getUrl(it, MediaStorage.ImageTemplate.ORIGIN))
            (bridgeContext as b).a(BridgeResult.createSuccessResult(json))
        }, {
            (bridgeContext as b).a(BridgeResult.createErrorResult("uploadFailed: $image"))
        })
    }


    /**
     * Parses the product JSON into `PB_Trade.Product`. If parsing yields null, the page receives a
     * success result with code 2 and no purchase starts.
     */
    fun payForProduct(bridgeContext: c, productJson: String) {
        val product = productJson.parseToObject(PB_Trade.Product::class.java)
        if (product == null) {
            JSONObject().also {
                it.put("code", 2)
            }.let {
                (bridgeContext as b).a(BridgeResult.createSuccessResult(it))
            }
            return
        }

        val bridgeContextImpl = bridgeContext as b
        val activity = bridgeContextImpl.a()
        // Without an activity no purchase starts and no reply is sent.
        if (null != activity) {
            f.g.o.a.b.b(ITutorPayService::class.java).buyProduct(activity, product, object : TutorPayCallback {
                override fun onPayCallback(resultCode: Int) {
                    JSONObject().also {
                        // The pay service's result code is passed through unchanged as "code" in a
                        // success result.
                        it.put("code", resultCode)
                    }.let {
                        bridgeContextImpl.a(
                            BridgeResult.createSuccessResult(it)
                        )
                    }
                }
            })
        }
    }

    /**
     * 页面popWindow的时候调用这里，交给对应的handler处理
     *
     * @param bridgeContext bridge上下文
     * @param depth popWindow的时候传的depth
     * @param matchUrl 需要匹配的页面
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "popWindow")
    internal fun onPopWindow(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("depth") depth: Int,
        @f.g.a0.b.l.d("matchUrl") matchUrl: String?
    ): BridgeResult {
        Logger.i(TAG, "onPopWindow, depth:$depth, matchUrl:$matchUrl")

        // Both depth and matchUrl go to the bound handler, and matchUrl may be null. Without a
        // handler the call is a no-op that still succeeds.
        findBridgeHandler(bridgeContext)?.onPopWindow(depth = depth, matchUrl = matchUrl)

        return BridgeResult.createSuccessResult()
    }

    /**
     * h5的teaLog埋点，交给对应的handler处理
     *
     * @param bridgeContext bridge上下文
     * @param eventName 事件名字
     * @param dataJson 事件的具体内容
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "teaLog")
    internal fun onTeaLog(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("eventName") eventName: String,
        @f.g.a0.b.l.d("dataJson") dataJson: JSONObject?
    ): BridgeResult {
        Logger.d(TAG, "onTeaLog, eventName:$eventName, dataJson:$dataJson")
        // Event data may be null and is forwarded as given.
        findBridgeHandler(bridgeContext)?.onTeaLog(eventName, dataJson)
        return BridgeResult.createSuccessResult()
    }

    /**
     * pageInfo发生变化的时候调用这里，传入需要修改的type和data
     *
     * @param bridgeContext bridge上下文
     * @param type 需要修改的pageInfo的类型
     * @param dataJson 与type对应的data内容
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "setPageInfo")
    internal fun setPageInfo(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("type") type: String,
        @f.g.a0.b.l.d("data") dataJson: JSONObject?,
    ): BridgeResult {
        Logger.i(TAG, "setPageInfo, type:$type, dataJson:$dataJson")
        // The handler decides what each type means. This method only forwards the type and data.
        findBridgeHandler(bridgeContext)?.onSetPageInfo(type, dataJson)
        return BridgeResult.createSuccessResult()
    }

    /**
     * 对应h5的takePhoto，弹出选择菜单
     *
     * @param bridgeContext bridge上下文
     * @param eventName 传入事件名称
     * @param dataJson 具体参数
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "core.takePhoto")
    internal fun uploadImage(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("eventName") eventName: String,
        @f.g.a0.b.l.d("dataJson") dataJson: JSONObject?,
    ) {
        Logger.d(TAG, "takePhoto, eventName:$eventName, dataJson:$dataJson")

        // Stores this context for the photo result. The menu's callback is expected to reach
        // `callbackSelectPicSuccess` or `callbackSelectPicFail` through it.
        pendingBridgeContext = bridgeContext

        val activity = ActivityStack.getTopActivity()

        (activity as? BusinessActivity)?.let {
            // The dialog is shown with tag "menu". The fragment found in the activity's container
            // may be null, and it is passed into `TakePhotoCallback` either way.
            MenuDialog()
                .apply {
                    val containerViewId = it.fragmentContainerId()
                    val fragment = it.supportFragmentManager.findFragmentById(containerViewId)
                    registerCallback(
                        TakePhotoCallback(fragment, it, this)
                    )
                }.show(it.supportFragmentManager!!, "menu")
        }
    }

    /*
    * 从相册选择或者拍摄照片时，检查存储权限
    * */
    fun requestStoragePermission(activity: Activity, granted: () -> Unit, deniedDo: () -> Unit) {
        // Runs `granted` only when both read and write storage are already held. Otherwise it
        // requests both and runs `granted` or `deniedDo` from the listener.
        val readGranted =
            PermissionManager.getInstance().hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeGranted =
            PermissionManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (readGranted && writeGranted) {
            granted.invoke()
        } else {
            PermissionManager.getInstance().requestPermissions(
                activity, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                object : PermissionListener() {
                    override fun onGranted() {
                        granted.invoke()
                    }
                    // The denied permission's name is not used. Any denial reported by the
                    // listener leads to `deniedDo`.
                    override fun onDenied(permission: String) {
                        deniedDo.invoke()
                    }
                }
            )
        }
    }

    /**
     * Uploads one image and reports once: `onSuccess` gets the upload key, and `onFailed` is
     * always called with true on every failure path below.
     */
    fun uploadFile(file: File, onSuccess: ((tosKey: String) -> Unit)?, onFailed: ((initByCache: Boolean) -> Unit)?) {
        Logger.i(TAG, "uploadFile ${file.exists()}")

        // The request is tagged "js_bridge" and carries an `UploadLimit` built from the file path
        // and 150 * 1024 = 153600.
        val task = f.g.o.a.b.b(IUploadService::class.java).startImageUploadTask(
            UploadRequest(
                "js_bridge",
                file,
                false,
                UploadLimit(file.absolutePath, 150 * 1024)
            )
        )

        // A null task from the upload service fails straight away, before anything is observed.
        if (task == null) {
            onFailed?.invoke(true)
            return
        }

        val startTime = System.currentTimeMillis()
        // The chain receives the network scheduler, an `Action` that releases the task, a
        // `Predicate` that accepts only Success or Fail results, the main-thread scheduler, and
        // result and error consumers.
        task.observe()
            .b(ThreadManager.getNetworkScheduler2())
            .a(Action {
                task.release()
            })
            .a(Predicate<UploadResult> {
                it.status == Status.Success || it.status == Status.Fail
            })
            .a(AndroidSchedulers.mainThread())
            .a(Consumer<UploadResult> {
                val endTime = System.currentTimeMillis()
                if (it.status == Status.Success) {
                    Logger.i(
                        TAG,
                        "uploadFile success, toUploadImgPath:${file.absolutePath}"
                    )
                    // On Success the key comes from the result's `tosKey()`. Any other status that
                    // reached this point, which can only be Fail, goes to `onFailed`.
                    val tosKey = it.result().tosKey()
                    onSuccess?.invoke(tosKey)

                    Logger.d(TAG, "uploadFile success, tosKey: $tosKey")
                } else {
                    Logger.i(
                        TAG,
                        "uploadFile failed, toUploadImgPath:${file.absolutePath}"
                    )
                    onFailed?.invoke(true)
                }
            }, Consumer<Throwable> { throwable ->
                val endTime = System.currentTimeMillis()

                // On the error path the local source file is deleted if it exists, so callers must
                // not reuse that file afterwards.
                if (file.exists()) {
                    file.delete()
                }
                onFailed?.invoke(true)
                Logger.i(TAG, "uploadFile failed, throwable:$throwable")
            })
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "SYNC", value = "view.goSolving")
    internal fun goSolving(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("cannotForward") cannotForward: Boolean,
        @f.g.a0.b.l.d("conversationShortId") conversationShortId: String,
        @f.g.a0.b.l.d("pickUpTime") pickUpTime: Long
    ) {
        // The id must parse as a `Long` and the reflective class must be constructible before the
        // activity is finished. Otherwise an error result is sent and the activity stays open.
        val activity = (bridgeContext as b).a()
        if (activity != null) {
            try {
                conversationShortId.toLong()
                Class.forName("f.a.c.n.b.a").getConstructor().newInstance() as IFlavorDepend
                activity.finish()
            } catch (e: Exception) {
                (bridgeContext as b).a(BridgeResult.createErrorResult("Invalid conversationShortId: $conversationShortId"))
            }
        }
    }

    /**
     * @param bridgeContext bridge上下文
     * @param content 分享内容
     * @param imageUri 分享图片
     * @param inviteCode 邀请码
     */
    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "view.shareIndia")
    internal fun shareIndia(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("content") content: String,
        @f.g.a0.b.l.d("imageUri") imageUri: String?,
        @f.g.a0.b.l.d("inviteCode") inviteCode: String
    ): BridgeResult {
        Logger.i(TAG, "shareIndia")

        // Sharing runs only with an activity. The invite code travels in `LogParams` under
        // "invite_code" to the `IFlavorDepend` share call, and success is returned either way.
        val activity = (bridgeContext as? b)?.a()
        if (activity != null) {
            val impression = LogParams()
            impression.put("invite_code", inviteCode)
            (Class.forName("f.a.c.n.b.a").getConstructor().newInstance() as IFlavorDepend)
                .share(content, imageUri, impression)
        }

        return BridgeResult.createSuccessResult()
    }

    @f.g.a0.b.l.c(privilege = "public", sync = "ASYNC", value = "shareWeChat")
    internal fun shareWeChat(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("content") content: String,
        @f.g.a0.b.l.d("imageUri") imageUri: String?,
        @f.g.a0.b.l.d("inviteCode") inviteCode: String
    ): BridgeResult {
        Logger.i(TAG, "shareWeChat")

        // Builds a text share for the WX channel that uses `content` as both title and text, plus
        // the optional image URI.
        val model = ShareContent.Builder().build()
        model.mShareChanelType = ShareChannelType.WX
        model.mShareContentType = ShareContentType.TEXT
        model.mImageUrl = imageUri
        model.mTitle = content
        model.mText = content

        // Fills the token generator only if the freshly built model has none.
        if (model.mShareTokenGenerator == null) {
            model.mShareTokenGenerator = f.g.f0.b.b.a.a.d.a()
        }

        val activity = (bridgeContext as? b)?.a()
        // With no activity, the error is returned directly instead of being sent through the
        // context.
        if (null == activity) {
            return BridgeResult.createErrorResult("shareWeChat fail, bridge activity is null")
        } else {
            f.g.o.a.b.b(IShareService::class.java).shareContent(activity, model)
        }

        return BridgeResult.createSuccessResult()
    }

    @f.g.a0.b.l.c(privilege = "protected", sync = "ASYNC", value = "shareS")
    internal fun share(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("content") content: String?,
        @f.g.a0.b.l.d("imageUri") imageUri: String?,
        @f.g.a0.b.l.d("linkUrl") linkUrl: String?,
        @f.g.a0.b.l.d("title") title: String?,
    ) {
        Logger.i(TAG, "ehs share: title: $title, content: $content, image: $imageUri, linkUrl: $linkUrl")

        // Replies through the context. A missing activity is reported right away as an error, and
        // no panel is shown.
        val bridgeContextImpl = bridgeContext as b
        val activity = bridgeContextImpl.a()
        if (null == activity) {
            bridgeContextImpl.a(BridgeResult.createErrorResult("share fail, bridge activity is null"))
            return
        }

        val model = ShareContent.Builder().build()
        model.mShareContentType = ShareContentType.ALL
        model.mImageUrl = imageUri
        // Text and title fall back on each other, so providing either one fills both fields.
        model.mText = content ?: title
        model.mTitle = title ?: content
        model.mTargetUrl = linkUrl

        // The default share icon is decoded as the image only when a link is present.
        if (!linkUrl.isNullOrBlank()) {
            val logo: Bitmap = BitmapFactory.decodeResource(
                activity.resources,
                R.drawable.ui_standard_default_share_icon
            )
            model.mImage = logo
        }

        val service: IShareService = f.g.o.a.b.b(IShareService::class.java)

        if (model.mShareTokenGenerator == null) {
            model.mShareTokenGenerator = f.g.f0.b.b.a.a.d.a()
        }
        // Panel callbacks decide the replies: closing with `userClose` false sends an empty
        // success, choosing an item sends {"platform": ...}, and a user-initiated close sends
        // nothing.
        service.showDefaultSharePanel(
            activity,
            model,
            object : f.g.f0.b.b.a.a.f {
                // 分享面板展示成功后会回调
                override fun a() {
                    Logger.i(TAG, "shareS show panel success.")
                }

                override fun a(userClose: Boolean) {
                    if (!userClose) {
                        bridgeContextImpl.a(BridgeResult.createSuccessResult())
                    }
                }

                override fun a(panelItem: f.g.f0.b.b.a.d.a) {
                    val data = JSONObject()
                    data.put("platform", panelItem.b().toString())
                    bridgeContextImpl.a(
                        BridgeResult.createSuccessResult(data)
                    )
                }

                // Returning false from this four-argument callback makes no change to the share.
                override fun a(
                    panelItem: f.g.f0.b.b.a.d.a,
                    shareModel: ShareContent,
                    extra: f.g.f0.b.b.a.a.c?
                ): Boolean {
                    return false
                }
            }
        )
    }

    /**
     * 添加个fetch方法，让h5去使用端上网络请求
     */
    @f.g.a0.b.l.c(privilege = "protected", sync = "ASYNC", value = "fetch")
    internal fun fetch(
        @f.g.a0.b.l.b bridgeContext: c,
        @f.g.a0.b.l.d("url") data: String?,
        @f.g.a0.b.l.d("method") method: String?,
        @f.g.a0.b.l.d("headers") httpHeaders: JSONObject,
        @f.g.a0.b.l.d("body") paramsMap: String?
    ) {
        Logger.i(TAG, "fetch, data:$data")
        Logger.d(TAG, "fetch, method:$method")
        Logger.d(TAG, "fetch, headers:$httpHeaders")
        Logger.d(TAG, "fetch, body:$paramsMap")
        // Only GET and POST are handled, compared case-insensitively. Any other method, or a null
        // one, ends in an error reply.
        val isGet = "get".equals(method, ignoreCase = true)
        var path: String? = null
        var domain: String? = null
        val dataHeaders = ArrayList<f.g.x.b0.b>()
        try {
            val url = URL(data)
            val port = if (url.port > 0) ":${url.port}" else ""
            domain = "${url.protocol}://${url.host}${port}/"
            path = url.path + (url.query?.let { "?$it" } ?: "")
            // Every header value is read with `optString`, so non-string values are sent as their
            // string form.
            httpHeaders.keys().forEach { key ->
                dataHeaders.add(f.g.x.b0.b(key, httpHeaders.optString(key)))
            }
        } catch (e: Exception) {
            // A null or malformed URL, or a header read that throws, is reported as an error with
            // the exception message, and no request is made.
            e.printStackTrace()
            (bridgeContext as? b)?.a(BridgeResult.createErrorResult(e.message))
            return
        }
        Logger.d(TAG, "fetch, path:$path, headers:$dataHeaders, paramsMap:$paramsMap")
        // A service is created for this request's domain, which is how one API interface serves
        // arbitrary hosts.
        val iCommonApi = RetrofitUtils.b(domain, ICommonApi::class.java)

        var networkCall: f.g.x.b<String>? = null
        if (isGet) {
            networkCall =
                iCommonApi.get(-1, path, dataHeaders, true)

        } else if ("post".equals(method, ignoreCase = true)) {
            // The POST body is the UTF-8 bytes of `paramsMap`, labelled as JSON. A null body
            // passes null bytes.
            networkCall = iCommonApi.postData(
                -1,
                path,
                f.g.x.e0.e("application/json; charset=utf-8", paramsMap?.toByteArray(Charsets.UTF_8)),
                dataHeaders,
                true
            )
        } else {
            (bridgeContext as? b)?.a(BridgeResult.createErrorResult("Unsupported method: $method"))
        }
        // Runs only when a call was created. For an unsupported method, the error was already sent
        // and `networkCall` stays null.
        networkCall?.a(object : f.g.x.e<String> {
            override fun a(call: f.g.x.b<String>, response: f.g.x.y<String>) {
                try {
                    Logger.d(TAG, "fetch, onResponse:success")
                    val res = JSONObject()
                    // The status code comes from `response.a.b`.
                    res.put("code", response.a.b)
                    try {
                        // A body that parses as a JSON object is nested as an object. Anything
                        // else, such as plain text or an array, is returned as the raw string.
                        val responseData = JSONObject(response.b)
                        res.put("response", responseData)
                    } catch (e: Exception) {
                        res.put("response", response.b)
                    }
                    Logger.d(TAG, "fetch, onResponse:success, res:$res")
                    val bridgeContextImpl = bridgeContext as? b ?: return
                    bridgeContextImpl.a(BridgeResult.createSuccessResult(res))
                } catch (e: Exception) {
                    Logger.i(TAG, "fetch, onResponse:exception")
                    if (Logger.debug()) {
                        e.printStackTrace()
                    }
                    (bridgeContext as? b)?.a(BridgeResult.createErrorResult(e.message))
                }
            }

            // Transport failures answer with an error result that carries the throwable's message.
            override fun a(call: f.g.x.b<String>, t: Throwable) {
                Logger.i(TAG, "fetch, onResponse:onFailure, ${t.cause?.toString()}")
                (bridgeContext as? b)?.a(BridgeResult.createErrorResult(t.message))
            }
        })

    }

    private const val TAG = "webview-CommonJsBridgeEvent"

    /**
     * Holds only the most recent photo request. A new album, camera or takePhoto call overwrites
     * it, and the earlier page no longer receives an answer.
     */
    private var pendingBridgeContext: c? = null
    /**
     * Maps the activity `hashCode()` string to a weakly held handler. Entries stay until
     * `unbindBridgeHandler` removes them, even after the handler itself has been collected.
     */
    private val bridgeHandlers: MutableMap<String, WeakReference<WebBridgeHandler>> =
        mutableMapOf()
}
