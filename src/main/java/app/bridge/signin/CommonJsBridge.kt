/*
 * Exposes native features to web pages through annotated bridge methods, each of which receives a
 * bridge context and answers either with a returned BridgeResult or with a later callback on that
 * context. Activities register host handlers with bindBridgeHandler, and getBridgeHandler finds
 * them again from the context's activity to forward navigation, page-info and event calls. The
 * photo methods share one pending context: uploadImage, uploadImageFromAlbum and
 * uploadImageUsingCamera store it, then the menu, permission and camera steps run, and
 * notifyTakePhotoResult answers it on cancel or denial. Network, upload, payment, sharing and
 * preview work goes to services obtained from ServiceLocator, and their callbacks turn each
 * outcome into JSON for the page.
 */
package app.bridge.signin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayAlipayAuthCallback
import com.fenrozo.business.main.sdk.ICommonApi
import com.bytedance.common.utility.Logger
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.welsato.h.trade.proto.`PB_Trade$Product`
import com.fenrozo.business.web.page.BrowserActivity
import com.fenrozo.business.web.page.BrowserFragment
import com.fenrozo.business.web.qr.BizScanCodeActivity
import com.fenrozo.business.web.view.TakePhotoMenuDialog
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.main.IMainService
import com.fenrozo.commonbusiness.service.pay.IPayService
import com.fenrozo.commonbusiness.service.pay.ITutorPayService
import com.fenrozo.commonbusiness.service.pay.InitCallback
import com.fenrozo.commonbusiness.service.pay.TutorPayCallback
import com.fenrozo.commonbusiness.service.picker.IPickerService
import com.fenrozo.commonbusiness.service.preview.IPreviewService
import com.fenrozo.commonbusiness.service.share.IShareService
import com.ss.android.common.applog.NetUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.util.UUID
import app.sdk.bridge.core.model.JsBridgeContext as BridgeContext2
import app.sdk.bridge.core.model.BridgeResult
import app.cache.CacheFactory
import app.common.JsonUtils
import app.common.runSafely
import app.dialog4.PermissionRequest2
import app.dialog4.PermissionUtils
import app.marker.delta.DeltaMarker
import com.sdk.rest.Call as ApiCall
import com.sdk.rest.Callback
import com.sdk.rest.Response2
import com.sdk.rest.client.Header2
import k.i.u0.d0.e as SourceBody
import k.i.c1.n.ApiFactory
import app.albedor.EventBuilder
import app.albedor.EventHandler
import app.albedor.EventLogger
import app.albedor.EventParams
import app.router.Router
import app.service.locator.ServiceLocator
import app.storage.StorageUtils
import app.toast.ToastUtil
import app.upload.UploadRpcClient
import app.upload5.ReaderHolder
import app.upload5.PrivateChatStatus as UploadResult
import app.statusbar.StatusBarUtils
import app.util.ActivityTracker
import app.util.AppInstallChecker
import app.util.ImageUtils
import app.util.ScreenUtils
import rpc.core.ServiceException
import rpc.core.callback.RpcCallback

object CommonJsBridge {
    /**
     * Log tag shared by every log line in this object, so all bridge traffic can be filtered under
     * one name.
     */
    private const val EVENT_TAG = "webview-CommonJsBridgeEvent"

    /**
     * Request code for the scan screen, used only when the page wants the scanned value back;
     * otherwise onScanCode passes -1 instead.
     */
    private const val REQUEST_CODE_SCAN = 10004
    /**
     * Request code for the capture intent started in openCamera; the hosting activity receives the
     * camera result under this code.
     */
    private const val REQUEST_CODE_CAPTURE = 1002

    /**
     * Time in milliseconds of the last accepted toast; showToast compares each new call against it
     * to drop calls that arrive within 500 ms.
     */
    private var lastToastTime = 0L
    /**
     * Context of the latest photo request. Each of the three photo entry points overwrites it, so
     * only the most recent page call can be answered by notifyTakePhotoResult.
     */
    private var pendingBridgeContext: BridgeContext2? = null

    /**
     * Host handlers keyed by their activity's hash code as a string. The values are weak
     * references, so a bound handler can still be garbage collected, after which lookups return
     * null.
     */
    private val bridgeHandlers = mutableMapOf<String, WeakReference<BridgeHostCallbacks>>()

    /**
     * Binding again for the same activity instance replaces the earlier handler, because the key
     * is the same string.
     */
    fun bindBridgeHandler(activity: Activity, handler: BridgeHostCallbacks) {
        val key = activity.hashCode().toString()
        bridgeHandlers[key] = WeakReference(handler)
        Logger.i(EVENT_TAG, "bindBridgeHandler, current handler size is ${bridgeHandlers.size}")
    }

    /**
     * The key is recomputed from the hash code, so the same activity instance that was bound must
     * be passed here for the entry to be removed.
     */
    fun unbindBridgeHandler(activity: Activity) {
        val key = activity.hashCode().toString()
        bridgeHandlers.remove(key)
        Logger.i(EVENT_TAG, "unbindBridgeHandler, current handler size is ${bridgeHandlers.size}")
    }

    /**
     * Synchronous: the result goes straight back to the page. The clip has an empty label, and
     * when the clipboard service cannot be obtained nothing is copied but success is still
     * returned.
     */
    @BridgeMethod(privilege = "protected", value = "core.copy", sync = "SYNC")
    internal fun addToClipboard(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("content") content: String): BridgeResult {
        Logger.i(EVENT_TAG, "addToClipboard, content:" + content)
        val clipboardManager =
            BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        runSafely {
            clipboardManager?.setPrimaryClip(
                ClipData.newPlainText("", content)
            )
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Does nothing unless the top activity is a BrowserActivity. The fragment in its container is
     * looked up once, before the dialog opens, and used as the event handler for the analytics
     * events of both menu choices.
     */
    fun showTakePhotoMenu() {
        val activity = ActivityTracker.getTopActivity()
        (activity as? BrowserActivity)?.let { activity ->
            val takePhotoMenuDialog = TakePhotoMenuDialog()
            val container = activity.containerId
            val f = activity.supportFragmentManager.findFragmentById(container)
            // The camera choice logs photo_type 1 and the album choice logs photo_type 2 before
            // launching, and both then dismiss the menu. Cancelling only reports a failed
            // take-photo result to the pending context.
            takePhotoMenuDialog.setListener(object : TakePhotoMenuDialog.PhotoMenuCallback {
                override fun onTakePhoto() {
                    Logger.i(EVENT_TAG, "onTakePhoto")
                    val event = EventBuilder.create("tutor_info_photo_upload")
                    event.putString("photo_type", "1")
                    EventLogger.dispatch(f as? BrowserFragment, event)
                    openCamera(activity)
                    takePhotoMenuDialog.dismiss()
                }

                override fun onSelectPhoto() {
                    Logger.i(EVENT_TAG, "onSelectPhoto")
                    val event = EventBuilder.create("tutor_info_photo_upload")
                    event.putString("photo_type", "2")
                    EventLogger.dispatch(f as? BrowserFragment, event)
                    pickFromAlbum(activity)
                    takePhotoMenuDialog.dismiss()
                }

                override fun onMenuCancel() {
                    notifyTakePhotoResult()
                }
            })
            takePhotoMenuDialog.show(activity.supportFragmentManager, "menu")
        }
    }

    /**
     * Initializes the pay service on first use and then purchases. If initialization fails, the
     * page gets a success result carrying code 7 instead of an error result, so the page must read
     * the code field.
     */
    @BridgeMethod(privilege = "protected", value = "biz.payForProduct", sync = "ASYNC")
    @SuppressLint("CheckResult")
    internal fun buyProduct(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("product") productJson: String) {
        val service = ServiceLocator.getService(ITutorPayService::class.java)
        if (service.isInitialized) {
            startPurchase(bridgeContext, productJson)
        } else {
            service.init(object : InitCallback {
                override fun onInitResult(success: Boolean) {
                    if (success) {
                        startPurchase(bridgeContext, productJson)
                    } else {
                        val response = JSONObject()
                        response.put("code", 7)
                        bridgeContext.callback(BridgeResult.createSuccessResult(response))
                    }
                }
            })
        }
    }

    // Devices up to Android 6.0 store the captured photo directly under the app's external files dir
    private val legacySdk by lazy {
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
    }

    /**
     * The lazy delegate evaluates the version check once per process. openCamera uses it to choose
     * between a file under the external files dir and a file from StorageUtils.
     */
    fun isLegacySdk(): Boolean {
        return legacySdk
    }

    /**
     * Shared by the photo menu and uploadImageFromAlbum. It only opens the gallery and does not
     * answer the pending context itself.
     */
    fun pickFromAlbum(activity: Activity) {
        ServiceLocator.getService(IPickerService::class.java).openGalleryForResult(activity, false)
    }

    /**
     * Stores the context before showing the menu, so that a later cancel or a permission denial
     * can still answer it. eventName and dataJson are only logged.
     */
    @BridgeMethod(privilege = "protected", value = "core.takePhoto", sync = "ASYNC")
    internal fun uploadImage(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("eventName") eventName: String, @BridgeParam("dataJson") dataJson: JSONObject?) {
        Logger.d(EVENT_TAG, "takePhoto, eventName:$eventName, dataJson:$dataJson")
        pendingBridgeContext = bridgeContext
        showTakePhotoMenu()
    }

    /**
     * knowledgeId is only logged. Each call posts a new DeltaMarker to the default EventBus for
     * its subscribers.
     */
    @BridgeMethod(privilege = "protected", value = "updatePracticeListState", sync = "SYNC")
    internal fun refreshPracticeFragment(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("knowledgeId") knowledgeId: String?): BridgeResult {
        Logger.d(EVENT_TAG, "refresh practice fragment {$knowledgeId}")
        org.greenrobot.eventbus.EventBus.getDefault().post(DeltaMarker())
        return BridgeResult.createSuccessResult()
    }

    /**
     * Reports the take-photo outcome to the pending bridge context.
     */
    fun notifyTakePhotoResult(success: Boolean = false) {
        // Does nothing when no photo request is pending. The outcome is always sent as an error
        // result whose data holds error_key_take_photo, 0 for success and 1 otherwise, so the page
        // has to read that key rather than the result status.
        pendingBridgeContext?.let { bridgeContext ->
            val resultMap = HashMap<String, Any>()
            resultMap.put("error_key_take_photo", if (success) 0 else 1)
            val tempJson = JsonUtils.toJson(resultMap)
            bridgeContext.callback(BridgeResult.createErrorResult(null, JSONObject(tempJson)))
        }
    }

    /**
     * Returns true only when camera permission is already granted, and the caller then runs the
     * action itself. Otherwise it starts a request that runs the action on grant and reports a
     * failed photo result on denial, and it returns false so the action is not run twice.
     */
    fun checkCameraPermission(activity: Activity, runnable: Runnable): Boolean {
        return if (PermissionUtils.isGranted(activity, Manifest.permission.CAMERA)) {
            true
        } else {
            val request = PermissionRequest2.of(activity)
            request.permissions(Manifest.permission.CAMERA)
            request.onDenied {
                Logger.d(EVENT_TAG, "CommonJsBridgeEvent checkCapturePermission onDenied ")
                notifyTakePhotoResult()
            }
            request.start { runnable.run() }
            false
        }
    }

    /**
     * Both read and write storage permissions must already be held for onGranted to run at once.
     * If either one is missing, both are requested together, and onRefused is wired to the denial
     * path.
     */
    fun requestStoragePermission(activity: Activity, onGranted: () -> Unit, onRefused: () -> Unit) {
        val readPermissionGranted =
            PermissionUtils.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermissionGranted =
            PermissionUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (readPermissionGranted && writePermissionGranted) {
            // 已有读权限和写权限，可以进行读写操作
            onGranted()
        } else {
            val request2 = PermissionRequest2.of(activity)
            request2.permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            request2.onDenied {
                onRefused()
            }
            request2.start(onGranted)
        }
    }

    /**
     * First checks that some app can handle the capture intent. If none resolves, the method
     * returns without starting anything and without answering the pending context.
     */
    fun openCamera(activity: Activity) {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(BaseApplication.instance.packageManager) != null) {
            // Wrapped in a Runnable so it can run at once or wait until checkCameraPermission gets
            // a grant; the intent is rebuilt inside so the deferred run has its own instance.
            val action = Runnable {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The name is a random UUID with a .png suffix, so each capture targets a new
                // file.
                val localFilePath =
                    BaseApplication.instance.getExternalFilesDir("cover")
                        .toString() + "/" + UUID.randomUUID()
                    .toString() + ".png"
                // On Android 6.0 and below the file under the external files dir "cover" is used.
                // Newer releases take a file from StorageUtils with a fresh UUID name instead.
                val toUploadImgPath = if (isLegacySdk()) {
                    File(localFilePath)
                } else {
                    StorageUtils.instance.getImageFile(UUID.randomUUID().toString() + ".png")
                }
                (activity as? BrowserActivity)?.setValue(toUploadImgPath.absolutePath)
                Logger.d(
                    EVENT_TAG,
                    "gotoTakePhoto, save photoPath: " + toUploadImgPath.absolutePath
                )
                // Removes any file already at that path, so the camera writes into an empty
                // target.
                if (toUploadImgPath.exists()) toUploadImgPath.delete()
                captureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            activity,
                            BaseApplication.instance.packageName + ".provider",
                            toUploadImgPath
                        )
                    } else {
                        Uri.fromFile(toUploadImgPath)
                    }
                )
                // These keys are not standard MediaStore extras, so camera apps are free to ignore
                // the facing and autofocus hints.
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                captureIntent.putExtra("autofocus", true)
                activity.startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE)
            }
            // Runs now only when permission was already granted. Otherwise the permission request
            // started inside checkCameraPermission runs it later.
            if (checkCameraPermission(activity, action)) {
                action.run()
            }
        }
    }

    /**
     * Although declared SYNC, it answers through the context callback, with the service's current
     * server time under the key time.
     */
    @BridgeMethod(privilege = "public", value = "core.getTimeFromServer", sync = "SYNC")
    fun getTimeFromServer(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.i(EVENT_TAG, "getTimeFromServer")
        val timeResult = JSONObject()
        timeResult.put("time", ServiceLocator.getService(IMainService::class.java).getCurrentServerTime())
        bridgeContext.callback(BridgeResult.createSuccessResult(timeResult))
    }

    @BridgeMethod(privilege = "public", value = "app.loaded", sync = "ASYNC")
    fun onAppLoaded(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i(EVENT_TAG, "[Js]:app.loaded")
        getBridgeHandler(bridgeContext)?.onBack()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "public", value = "view.back", sync = "ASYNC")
    fun onViewBack(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i(EVENT_TAG, "[Js]:view.back")
        getBridgeHandler(bridgeContext)?.onClose()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "public", value = "media.scanCode", sync = "ASYNC")
    fun onScanCode(@BridgeContext bridgeContext: BridgeContext2,
                           @BridgeParam("isReturnParam", defaultBoolean = true) isReturnParam: Boolean,
                           @BridgeParam("type", defaultString = "") type: String,
                           @BridgeParam("promptTitle", defaultString = "") promptTitle: String,
                           @BridgeParam("promptContent", defaultString = "") promptContent: String,
                           @BridgeParam("trackParams") trackParams: JSONObject?
    ) {
        Logger.i(EVENT_TAG, "[Js]:media.scanCode, type:$type, isReturnParam:$isReturnParam")
        Logger.i(EVENT_TAG, "[Js]:media.scanCode, trackParams: \n${trackParams?.toString(4)}")

        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callbackFailureResult()
            return
        }

        scanContexts[activity] = bridgeContext
        // isReturnParam picks the request code: true passes 10004 and false passes -1.
        val requestCode = if (isReturnParam) REQUEST_CODE_SCAN else -1
        BizScanCodeActivity.companion.start(activity, type, promptTitle, promptContent, isReturnParam, trackParams, requestCode)
    }

    @BridgeMethod(privilege = "public", value = "app.getDeviceInfo", sync = "ASYNC")
    fun getDeviceInfo(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.i(EVENT_TAG, "[Js]:app.getDeviceInfo")
        val commonParams = HashMap<String, String>()
        NetUtil.putCommonParams(commonParams, true)
        bridgeContext.callbackSuccessResult(JSONObject(commonParams))
    }

    @BridgeMethod(privilege = "public", value = "view.shareImage", sync = "ASYNC")
    fun onShareImage(@BridgeContext bridgeContext: BridgeContext2,
                             @BridgeParam("platform") platform: JSONArray?,
                             @BridgeParam("base64") base64: String,
                             @BridgeParam("trackParams") trackParams: JSONObject?
    ) {
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callbackFailureResult()
            return
        }

        ImageUtils.instance.base64ToBitmap(base64)?.let {
            bridgeContext.callbackSuccessResult(JSONObject().apply {
                putOpt("success", true)
            })
            ServiceLocator.getService(IShareService::class.java).showImageShareActivity(activity, it, trackParams)
        } ?: bridgeContext.callbackFailureResult()
    }

    @BridgeMethod(privilege = "protected", value = "view.goSolving", sync = "SYNC")
    internal fun goSolving(@BridgeContext bridgeContext: BridgeContext2,
                          @BridgeParam("cannotForward") cannotForward: Boolean,
                          @BridgeParam("conversationShortId") conversationShortId: String,
                          @BridgeParam("pickUpTime") pickUpTime: Long) {
        val activity = bridgeContext.getActivity()
        activity?.let {
            try {
                val shortId = conversationShortId.toLong()
                CacheFactory.INSTANCE.newCache().openSolvingPage(activity, shortId, pickUpTime, cannotForward, false)
                it.finish()
            } catch (e: Exception) {
                bridgeContext.callbackErrorResult("Invalid conversationShortId: $conversationShortId")
            }
        }
    }

    @BridgeMethod(privilege = "protected", value = "view.showAnsweringDetail", sync = "SYNC")
    internal fun showAnsweringDetail(@BridgeContext bridgeContext: BridgeContext2,
                                    @BridgeParam("conversationShortId") conversationShortId: String) {
        val activity = bridgeContext.getActivity()
        activity?.let {
            try {
                val shortId = conversationShortId.toLong()
                CacheFactory.INSTANCE.newCache().openSolvingPage(activity, shortId, 0L, false, true)

            } catch (e: Exception) {
                bridgeContext.callbackErrorResult("Invalid conversationShortId: $conversationShortId")
            }
        }
    }

    @BridgeMethod(privilege = "protected", value = "app.toast", sync = "SYNC")
    internal fun showToast(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("content") content: String?
    ): BridgeResult {
        if (System.currentTimeMillis() - lastToastTime < 500) {
            return BridgeResult.createErrorResult("click too fast")
        }
        lastToastTime = System.currentTimeMillis()
        Logger.d(EVENT_TAG, "toastContent:  $content")
        content?.let {
            ToastUtil.showShort(it)
        }
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "view.shareIndia", sync = "ASYNC")
    internal fun shareIndia(@BridgeContext bridgeContext: BridgeContext2,
                                     @BridgeParam("content") content: String,
                                     @BridgeParam("imageUri") imageUri: String?,
                                     @BridgeParam("inviteCode") inviteCode: String
                                     ): BridgeResult {
        Logger.i(EVENT_TAG, "shareIndia")
        val activity = bridgeContext.getActivity()
        if (activity != null) {
            CacheFactory.INSTANCE.newCache().shareInvite(activity, content, imageUri, EventParams().apply { put("invite_code", inviteCode) })
        }
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "setPageInfo", sync = "SYNC")
    internal fun setPageInfo(@BridgeContext bridgeContext: BridgeContext2,
                            @BridgeParam("type") type: String,
                            @BridgeParam("data") dataJson: JSONObject?): BridgeResult {
        Logger.i(EVENT_TAG, "setPageInfo, type:$type, dataJson:$dataJson")
        getBridgeHandler(bridgeContext)?.sendEvent(type, dataJson)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "app.getAppInfo", sync = "SYNC")
    fun getAppInfo(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i(EVENT_TAG, "getAppInfo")
        val response = JSONObject()
        response.put("appId", 4495)
        response.put("version", CacheFactory.INSTANCE.newCache().getAppVersion())
        bridgeContext.callback(BridgeResult.createSuccessResult(response))
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "userInfo", sync = "SYNC")
    fun getUserInfo(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i(EVENT_TAG, "getUserInfo")
        val activity = ActivityTracker.getTopActivity()
        val handler: BridgeHostCallbacks? = activity as? BrowserActivity
        if (handler != null) {
            val user = handler.getDialogState()
            val commonParams = HashMap<String, String>()
            val userInfo = HashMap<String, Any>()
            NetUtil.putCommonParams(commonParams, true)
            userInfo["userId"] = if (user == null) "" else user.userId.toString()
            userInfo["userName"] = user?.nickName ?: ""
            userInfo["avatarUrl"] = user?.avatar ?: ""
            val commonParamsJson = JsonUtils.toJson(commonParams)
            try {
                userInfo["commonParams"] = JSONObject(commonParamsJson)
            } catch (e: Exception) {
            }
            try {
                val userInfoJson = JSONObject(JsonUtils.toJson(userInfo))
                bridgeContext.callback(BridgeResult.createSuccessResult(userInfoJson))
            } catch (e: Exception) {
                bridgeContext.callback(BridgeResult.createErrorResult(e.message))
            }
        }
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "ifAppInstalled", sync = "SYNC")
    internal fun ifAppInstalled(@BridgeContext bridgeContext: BridgeContext2,
                                @BridgeParam("data") data: JSONObject?): BridgeResult {
        if (data != null) {
            val packageName = data.optString("packageName")
            if (packageName != null) {
                val result = JSONObject().put("result", AppInstallChecker.instance.isPackageInstalled(packageName))
                return BridgeResult.createSuccessResult(result)
            }
        }
        return BridgeResult.createErrorResult(null)
    }

    @BridgeMethod(privilege = "protected", value = "view.openNativePage", sync = "SYNC")
    internal fun openNativePage(@BridgeContext bridgeContext: BridgeContext2,
                                @BridgeParam("url") url: String): BridgeResult {
        Logger.i(EVENT_TAG, "view.openNativePage open native url: $url")
        Router.buildRoute(bridgeContext.getActivity(), url).open()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "app.getLanguage", sync = "SYNC")
    internal fun getLanguage(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i(EVENT_TAG, "getLanguage")
        val language = CacheFactory.INSTANCE.newCache().getLanguage()
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("language", language)
        val json = JsonUtils.toJson(paramsMap)
        return BridgeResult.createSuccessResult(JSONObject(json))
    }

    @BridgeMethod(privilege = "protected", value = "uploadAnswerImage", sync = "ASYNC")
    internal fun uploadAnswerImage(@BridgeContext bridgeContext: BridgeContext2,
                          @BridgeParam("image") image: String?) {
        Logger.i(EVENT_TAG, "uploadAnswerImage, image: $image")
        if (image.isNullOrBlank()) {
            bridgeContext.callback(BridgeResult.createParamsErrorResult("Parameter error, image: $image"))
            return
        }

        val uri = ImageUtils.parseUri(image)
        val file = uri.toFile()
        uploadFile(file, {
            Logger.i(EVENT_TAG, "uploadAnswerImage Success!, file: $it")
            bridgeContext.callback(
                BridgeResult.createSuccessResult(JSONObject().put("url", it)))
        }) { bridgeContext.callback(BridgeResult.createErrorResult("uploadFailed: $image")) }
    }

    @BridgeMethod(privilege = "protected", value = "view.previewImage", sync = "ASYNC")
    internal fun previewImage(@BridgeContext bridgeContext: BridgeContext2,
                          @BridgeParam("src") imageSrc: String?){
        Logger.i(EVENT_TAG, "previewImage, imageSrc: $imageSrc")
        if (imageSrc.isNullOrBlank()) {
            bridgeContext.callbackParamsErrorResult("Parameter error, src: $imageSrc")
            return
        }

        val activity = bridgeContext.getActivity()
        activity?.let {
            bridgeContext.callbackSuccessResult()
            ServiceLocator.getService(IPreviewService::class.java).previewImage(it, imageSrc)
        } ?: bridgeContext.callbackErrorResult("Preview image failed, bridge activity is null")
    }

    @BridgeMethod(privilege = "protected", value = "fetch", sync = "ASYNC")
    internal fun fetch(@BridgeContext bridgeContext: BridgeContext2,
                      @BridgeParam("url") data: String?,
                      @BridgeParam("method") method: String?,
                      @BridgeParam("headers") httpHeaders: JSONObject,
                      @BridgeParam("body") paramsMap: String?
    ) {
        Logger.i(EVENT_TAG, "fetch, data:$data")
        Logger.d(EVENT_TAG, "fetch, method:$method")
        Logger.d(EVENT_TAG, "fetch, headers:$httpHeaders")
        Logger.d(EVENT_TAG, "fetch, body:$paramsMap")
        val headerList = mutableListOf<Header2>()
        val isGetForm = "get".equals(method, true)

        var address: String? = null
        var path: String? = null
        try {
            // A malformed or null url, or a failure while copying headers, ends in the catch below
            // with an error callback, and no request is made.
            val url = URL(data)
            address = url.protocol + "://" + url.host + (if (url.port > 0) ":" + url.port else "") + "/"
            path = url.path + if (url.query != null) "?" + url.query else ""
            httpHeaders.keys().forEach {
                val value = httpHeaders.optString(it)
                headerList.add(Header2(it, value))
            }
        } catch (e: Exception) {
            Logger.e(EVENT_TAG, "fetch, invalid request", e)
            bridgeContext.callback(BridgeResult.createErrorResult(e.message))
            return
        }

        Logger.d(EVENT_TAG, "fetch, path:$path, headers:$headerList, paramsMap:$paramsMap")

        val apiCall = ApiFactory.create(
                address,
                ICommonApi::class.java
            ).let {
                if (isGetForm) {
                    it.get(-1, path, headerList, true)
                } else if ("post".equals(method, true)) {
                    // POST sends the body string as bytes with a JSON content type; a null body
                    // passes null bytes.
                    it.postData(
                        -1,
                        path,
                        SourceBody(
                            "application/json; charset=utf-8",
                            paramsMap?.toByteArray(),
                            *arrayOf<String>()
                        ), headerList, true
                    )
                } else {
                    // For any other method the error is reported here, and the null result makes
                    // the enqueue below do nothing.
                    bridgeContext.callback(BridgeResult.createErrorResult("Unsupported method: $method"))
                    null
                }
            }

        apiCall?.enqueue(object : Callback<String> {
                override fun onResponse(call: ApiCall<String>, response: Response2<String>) {
                    // The body is stored as a JSON object when it parses, otherwise as the raw
                    // string, and the HTTP code is always included so the page can judge the
                    // reply.
                    try {
                        Logger.d(EVENT_TAG, "fetch, onResponse:success")
                        val resultJson = JSONObject().apply {
                            put("code", response.code())
                            try {
                                put("response", JSONObject(response.body()))
                            } catch (e: Exception) {
                                put("response", response.body())
                            }
                        }
                        Logger.d(EVENT_TAG, "fetch, onResponse:success, res:$resultJson")
                        bridgeContext.callback(BridgeResult.createSuccessResult(resultJson))
                    } catch (e: Exception) {
                        Logger.e(EVENT_TAG, "fetch, onResponse:exception", e)
                        bridgeContext.callback(BridgeResult.createErrorResult(e.message))
                    }
                }

                // Transport failures are reported as an error result with the throwable's message;
                // only the cause is logged.
                override fun onFailure(call: ApiCall<String>, t: Throwable) {
                    Logger.i(EVENT_TAG, "fetch, onResponse:onFailure, ${t.cause?.toString()}")
                    bridgeContext.callback(BridgeResult.createErrorResult(t.message))
                }
            })
    }

    @BridgeMethod(privilege = "public", value = "popWindow", sync = "SYNC")
    internal fun onPopWindow(@BridgeContext bridgeContext: BridgeContext2,
                            @BridgeParam("depth") depth: Int,
                            @BridgeParam("matchUrl") matchUrl: String?
    ): BridgeResult {
        Logger.i(EVENT_TAG, "onPopWindow, depth:$depth, matchUrl:$matchUrl")
        getBridgeHandler(bridgeContext)?.onError(depth, matchUrl)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "public", value = "pushWindow", sync = "SYNC")
    internal fun onPushWindow(@BridgeContext bridgeContext: BridgeContext2,
                            @BridgeParam("url") url: String
    ): BridgeResult {
        Logger.i(EVENT_TAG, "onPushWindow, url:$url")
        getBridgeHandler(bridgeContext)?.onUrlChanged(url)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "protected", value = "teaLog", sync = "SYNC")
    internal fun onTeaLog(@BridgeContext bridgeContext: BridgeContext2,
                         @BridgeParam("eventName") eventName: String,
                         @BridgeParam("dataJson") dataJson: JSONObject?
    ): BridgeResult {
        Logger.d(EVENT_TAG, "onTeaLog, eventName:$eventName, dataJson:$dataJson")
        // With a bound handler, the event goes only to its onEvent. The code below runs only when
        // no handler is bound for the context's activity.
        val browser = getBridgeHandler(bridgeContext)
        if (browser != null) {
            browser.onEvent(eventName, dataJson)
            return BridgeResult.createSuccessResult()
        }

        val event = EventBuilder.create(eventName)
        val isLoggedIn = ServiceLocator.getService(ILoginService::class.java).isLogin()
        // Writes is_login 1 or 0 into the page's own dataJson object. When dataJson is null, no
        // login flag is added and the event carries no data.
        dataJson?.put("is_login", if (isLoggedIn) 1 else 0)

        event.putJson(dataJson)
        EventLogger.dispatch(bridgeContext.getActivity() as? EventHandler, event)
        Logger.d(EVENT_TAG, "onTeaLogEvent, NOT browser event:$eventName, dataJson:$dataJson")
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "public", value = "view.keepScreenOnOrOff", sync = "ASYNC")
    internal fun keepScreenOnOrOff(@BridgeContext bridgeContext: BridgeContext2,
            @BridgeParam("isScreenOn") isScreenOn: Boolean
    ) {
        Logger.i(EVENT_TAG, "keepScreenOnOrOff: $isScreenOn")
        val activity = bridgeContext.getActivity()
        activity?.let {
            val window = it.getWindow()
            window?.let {
                if (isScreenOn) {
                    it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    @BridgeMethod(privilege = "public", value = "core.postForm", sync = "ASYNC")
    fun postFormDataFromNative(
        @BridgeContext bridgeContext: BridgeContext2, @BridgeParam("url") url: String,
        @BridgeParam("params") params: JSONObject, @BridgeParam("config") config: JSONObject
    ) {
        Logger.i(EVENT_TAG, "[Js]:core.postForm, url=$url params=$params")
        UploadRpcClient.instance.postUpload(url, params, object : RpcCallback<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                sendResult(true, result)
            }

            override fun onError(exception: ServiceException) {
                sendResult(false, error = exception)
            }

            private fun sendResult(
                isSuccess: Boolean,
                result: JSONObject? = null,
                error: ServiceException? = null
            ) {
                val resultJson = JSONObject()
                // A null result is stored as an empty string, so the data key is always present.
                resultJson.put("data", result ?: "")
                resultJson.put("result", isSuccess)
                if (!isSuccess && error != null) {
                    val errorJson = JSONObject()
                    errorJson.put("code", error.code)
                    errorJson.put("message", error.message)
                    resultJson.put("error", errorJson)
                }
                if (isSuccess) {
                    bridgeContext.callbackSuccessResult(resultJson)
                } else {
                    bridgeContext.callbackFailureResult(resultJson)
                }
            }
        })
    }

    @BridgeMethod(privilege = "public", value = "getSafetyArea", sync = "SYNC")
    internal fun onGotSafetyArea(@BridgeContext bridgeContext: BridgeContext2
    ): BridgeResult {
        Logger.d(EVENT_TAG, "onGotSafetyArea")
        val paramsMap = HashMap<String, Any>()
        val height = StatusBarUtils.getStatusBarHeight(BaseApplication.instance)
        val heightDp = StatusBarUtils.pxToDp(BaseApplication.instance, height)
        Logger.i(EVENT_TAG, "onGotSafetyArea, height:$height, heightDp:$heightDp")

        val activity = bridgeContext.getActivity()
        val navigationBarHeight =
            if (activity != null) ScreenUtils.getNavigationBarHeightIfShown(activity) else 0

        val navigationHeightDp =
            StatusBarUtils.pxToDp(BaseApplication.instance, navigationBarHeight)
        Logger.i(EVENT_TAG, "onGotSafetyArea, navigationBarHeight:$height, navigationHeightDp:$heightDp")

        paramsMap["marginTop"] = heightDp
        paramsMap["marginBottom"] = navigationHeightDp
        paramsMap["marginLeft"] = 0
        paramsMap["marginRight"] = 0
        val json = JsonUtils.toJson(paramsMap)
        return BridgeResult.createSuccessResult(JSONObject(json))
    }

    @BridgeMethod(privilege = "protected", value = "requestAuth", sync = "ASYNC")
    internal fun requestAuth(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("data") data: JSONObject?) {
        val activity = bridgeContext.getActivity()
        activity?.let {
            data?.let {
                val appName = data.optString("appName")
                appName?.let {
                    if (appName.contentEquals("ALIPAY")) {
                        val authInfo = data.optString("authInfo")
                        authInfo?.let {
                            Logger.d(EVENT_TAG, "authAlipay authInfo {$authInfo}")
                            ServiceLocator.getService(IPayService::class.java).authAlipay(
                                activity,
                                authInfo,
                                object : TTCJPayAlipayAuthCallback {
                                    override fun onAuthResult(result: Map<String, String>) {
                                        bridgeContext.callback(
                                            BridgeResult.createSuccessResult(
                                                JSONObject(JsonUtils.toJson(result))
                                            )
                                        )
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    // Handlers are keyed by the hash code of the activity hosting the web page
    fun getBridgeHandler(bridgeContext: BridgeContext2): BridgeHostCallbacks? {
        // Returns null when the context has no activity, when nothing is bound for it, or when the
        // handler was already collected; callers then skip the host step.
        val activity = bridgeContext.getActivity()
        val key = activity?.hashCode()?.toString()
        return bridgeHandlers[key]?.get()
    }

    /**
     * Parses the product JSON. When parsing yields null, the page gets a success result with code
     * 2. Without an activity nothing is bought and no callback is sent. Otherwise the pay
     * service's callback code is forwarded as a success result.
     */
    fun startPurchase(bridgeContext: BridgeContext2, productJson: String) {
        val product = JsonUtils.fromJson(productJson, `PB_Trade$Product`::class.java)
        if (product == null) {
            val response = JSONObject()
            response.put("code", 2)
            bridgeContext.callback(BridgeResult.createSuccessResult(response))
            return
        }

        val activity = bridgeContext.getActivity()
        activity?.let { activity ->
            ServiceLocator.getService(ITutorPayService::class.java).buyProduct(activity, product, object : TutorPayCallback {
                override fun onPayCallback(code: Int) {
                    val response = JSONObject()
                    response.put("code", code)
                    bridgeContext.callback(BridgeResult.createSuccessResult(response))
                }
            })
        }
    }

    /**
     * The upload runs on the io scheduler, and its callbacks are observed on the main thread, so
     * success and error run on the UI thread. error is always invoked with true.
     */
    fun uploadFile(
        file: File,
        success: ((url: String) -> Unit)?,
        error: ((error: Boolean) -> Unit)?
    ) {
        Logger.i(EVENT_TAG, "uploadFile ${file.exists()}")
        ReaderHolder.INSTANCE.getReader().uploadImageWithRxJava(
            file.absolutePath, null
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<UploadResult> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(uploadResult: UploadResult) {
                Logger.i(EVENT_TAG, "uploadFile success, toUploadImgPath:${file.absolutePath}")
                // The image key from the upload result is what success receives; uploadAnswerImage
                // sends it to the page as url.
                val tosKey = uploadResult.getImageInfo().mImageToskey
                success?.invoke(tosKey)
                Logger.d(EVENT_TAG, "uploadFile success, tosKey: $tosKey")
            }

            override fun onError(e: Throwable) {
                error?.invoke(true)
            }

            override fun onComplete() {}
        })
    }

    @BridgeMethod(privilege = "protected", value = "core.uploadImageFromAlbum", sync = "ASYNC")
    internal fun uploadImageFromAlbum(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.d(EVENT_TAG, "uploadImageFromAlbum")
        pendingBridgeContext = bridgeContext
        val activity = ActivityTracker.getTopActivity()
        (activity as? BrowserActivity)?.let {
            requestStoragePermission(it,
                onGranted = { pickFromAlbum(it) },
                onRefused = { notifyTakePhotoResult()}
            )
        }
    }

    @BridgeMethod(privilege = "protected", value = "core.uploadImageUsingCamera", sync = "ASYNC")
    internal fun uploadImageUsingCamera(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.d(EVENT_TAG, "uploadImageUsingCamera")
        pendingBridgeContext = bridgeContext
        val activity = ActivityTracker.getTopActivity()
        (activity as? BrowserActivity)?.let {
            openCamera(it)
        }
    }

    /**
     * Scan contexts keyed by the activity instance itself. onScanCode adds them and
     * removeScanContext removes them.
     */
    private val scanContexts = mutableMapOf<Activity, BridgeContext2>()

    /**
     * Drops the context stored by onScanCode for this activity; a later scan from the same
     * activity stores a new one.
     */
    fun removeScanContext(activity: Activity){
        scanContexts.remove(activity)
    }
}
