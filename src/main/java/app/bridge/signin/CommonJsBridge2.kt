/*
 * Exposes native features to the page in one WebView through bridge methods: clipboard, an HTTP
 * proxy, app, device and user info, payment, code scanning, sharing, image upload and
 * page-navigation events. Each bridge method gets a BridgeContext2 and either returns a
 * BridgeResult or answers later through bridgeContext.callback. Scanning and photo requests store
 * their context in pendingScanContext or pendingPhotoContext, and sendScanResult or
 * sendPhotoResult answers that stored context later. Page events go to the WebEventListener from
 * setPageHandler, and app.loaded goes to the ReloadCallback from setAppLoadedListener. Upload
 * callbacks registered through addListener are fired together by notifyListeners.
 */
package app.bridge.signin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.net.toFile
import app.cache.CacheFactory
import app.common.JsonUtils
import app.common.runSafely
import app.dialog4.PermissionRequest2
import app.dialog4.PermissionUtils
import app.albedor.EventParams
import app.toast.ToastUtil
import app.upload.MediaUploadManager
import app.upload.UploadRpcClient
import app.upload5.ReaderHolder
import app.upload5.PrivateChatStatus as UploadResult
import app.util.ActivityTracker
import app.util.ImageUtils
import app.util.ScreenUtils
import app.webview.ReloadCallback
import app.webview.WebEventListener
import com.fenrozo.business.main.sdk.ICommonApi
import com.bytedance.common.utility.Logger
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.welsato.h.trade.proto.`PB_Trade$Product`
import com.fenrozo.business.web.qr.BizScanCodeActivity
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.service.main.IMainService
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
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import k.i.c1.n.ApiFactory
import app.statusbar.StatusBarUtils
import com.sdk.rest.Call as ApiCall
import com.sdk.rest.Callback
import com.sdk.rest.Response2
import com.sdk.rest.client.Header2
import k.i.u0.d0.e as SourceBody
import app.router.Router
import rpc.core.ServiceException
import rpc.core.callback.RpcCallback
import app.sdk.bridge.core.model.JsBridgeContext as BridgeContext2
import app.sdk.bridge.core.model.BridgeResult
import app.service.locator.ServiceLocator
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.Observer

/**
 * State here belongs to one page: the WebView is fixed at construction, and the pending contexts
 * and handlers are shared by every bridge method called on this instance.
 */
class CommonJsBridge2 {
    /**
     * A copy-on-write list lets notifyListeners iterate over a snapshot while a callback adds a
     * listener, without a ConcurrentModificationException; addListener keeps entries unique.
     */
    private val listeners: CopyOnWriteArrayList<SimpleCallback> =
        CopyOnWriteArrayList()
    /**
     * When null, app.loaded still returns success but reloads nothing.
     */
    private var appLoadedListener: ReloadCallback? = null
    /**
     * Receives popWindow, pushWindow, teaLog, view.back and setPageInfo; while it is null those
     * calls still return success and have no other effect.
     */
    private var pageHandler: WebEventListener? = null
    /**
     * Set by core.takePhoto, core.uploadImageFromAlbum and core.uploadImageUsingCamera; each call
     * overwrites the previous context, so only the latest request is answered by sendPhotoResult.
     */
    private var pendingPhotoContext: BridgeContext2? = null
    /**
     * Set by media.scanCode and reset to null by sendScanResult after answering, so each stored
     * scan request gets at most one reply.
     */
    private var pendingScanContext: BridgeContext2? = null
    /**
     * Passed to MediaUploadManager by media.upload; it is not read anywhere else.
     */
    private val webView: WebView

    constructor(webview: WebView) {
        webView = webview
    }

    /**
     * Passing null turns app.loaded into a no-op apart from its success result.
     */
    fun setAppLoadedListener(listener: ReloadCallback?) {
        appLoadedListener = listener
    }

    /**
     * Looks up the clipboard service by name; if the lookup returns something other than a
     * ClipboardManager, nothing is copied. The result is success in every case, so the page cannot
     * tell whether the copy happened.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "core.copy")
    internal fun addToClipboard(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("content") content: String
    ): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "addToClipboard, content:$content")
        val systemService: Any? = BaseApplication.instance.getSystemService("clipboard")
        val clipboardManager = if (systemService is ClipboardManager) systemService else null
        runSafely {
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", content))
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * After this, the page-event bridge methods keep returning success but forward nothing until
     * setPageHandler is called again.
     */
    fun clearPageHandler() {
        pageHandler = null
    }

    /**
     * Starts a purchase directly if the pay service is already initialised; otherwise it
     * initialises the service first and starts the purchase only from the init callback. A failed
     * init is still sent as a success result whose payload carries code 7, so the page has to read
     * the code rather than the success flag.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "biz.payForProduct")
    @SuppressLint("CheckResult")
    internal fun buyProduct(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("product") productJson: String
    ) {
        val payService: ITutorPayService =
            ServiceLocator.getService(ITutorPayService::class.java)
        if (payService.isInitialized()) {
            startPurchase(bridgeContext, productJson)
        } else {
            payService.init(object : InitCallback {
                override fun onInitResult(initialized: Boolean) {
                    if (initialized) {
                        this@CommonJsBridge2.startPurchase(bridgeContext, productJson)
                        return
                    }
                    val result = JSONObject()
                    result.put("code", 7)
                    bridgeContext.callback(BridgeResult.createSuccessResult(result))
                }
            })
        }
    }

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "fetch")
    internal fun fetch(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("url") urlString: String?,
        @BridgeParam("method") method: String?,
        @BridgeParam("headers") httpHeaders: JSONObject,
        @BridgeParam("body") body: String?
    ) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "fetch, data:$urlString")
        Logger.d("webview-CommonJsBridgeEvent-v2", "fetch, method:$method")
        Logger.d("webview-CommonJsBridgeEvent-v2", "fetch, headers:$httpHeaders")
        Logger.d("webview-CommonJsBridgeEvent-v2", "fetch, body:$body")
        var hostString: String? = null
        var path: String? = null
        val headers = ArrayList<Header2?>()
        // The comparison ignores case, so "GET", "get" and "Get" all select the GET branch; a null
        // method matches neither branch and ends in the unsupported-method error.
        val isGet = "get".equals(method, true)
        // Parsing the URL and copying the headers share one try block: any exception here, such as
        // a malformed or null URL, is sent to the page as an error, and no request is made.
        try {
            val url = URL(urlString)
            val portPart = if (url.getPort() > 0) ":" + url.getPort() else ""
            hostString = url.getProtocol() + "://" + url.getHost() + portPart + "/"
            path = url.getPath() + (if (url.getQuery() != null) "?" + url.getQuery() else "")
            // Every header value goes through optString, so numbers and booleans in the headers
            // JSON are sent in their string form.
            val keys = httpHeaders.keys()
            while (keys.hasNext()) {
                val name = keys.next() as String?
                val value = httpHeaders.optString(name)
                headers.add(Header2(name, value))
            }
        } catch (unused: Exception) {
            bridgeContext.callback(BridgeResult.createErrorResult(unused.message))
            return
        }
        Logger.d(
            "webview-CommonJsBridgeEvent-v2",
            "fetch, path:$path, headers:$headers, paramsMap:$body"
        )
        // The API instance is bound to the base URL, so each call below passes only the relative
        // path.
        val commonApi = ApiFactory.create(hostString, ICommonApi::class.java) as ICommonApi
        var apiCall: ApiCall<String?>? = null
        // Only GET and POST build a call; any other method leaves apiCall null and gets the error
        // below.
        if (isGet) {
            apiCall = commonApi.get(-1, path, headers, true) as ApiCall<String?>?
        } else if ("post".equals(method, true)) {
            // The POST body is sent as UTF-8 bytes with a JSON content type, whatever the page
            // actually put in body.
            apiCall = commonApi.postData(
                -1,
                path,
                SourceBody(
                    "application/json; charset=utf-8",
                    body?.toByteArray(Charsets.UTF_8),
                    *arrayOfNulls<String>(0)
                ),
                headers,
                true
            ) as ApiCall<String?>?
        }
        if (apiCall == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("fetch, unsupported method: $method"))
            return
        }
        // The request runs asynchronously, and the page is answered once from exactly one of the
        // two callbacks.
        apiCall.enqueue(object : Callback<String?> {
            // Puts whatever response.code() returns into the code field and reports a success
            // result without checking that code.
            override fun onResponse(call: ApiCall<String?>, response: Response2<String?>) {
                var res: JSONObject?
                Logger.d("webview-CommonJsBridgeEvent-v2", "fetch, onResponse:success")
                try {
                    res = JSONObject()
                    res.put("code", response.code())
                    // Tries to embed the body as a JSON object; if parsing fails (for example
                    // plain text or a JSON array), the raw body string is stored under response
                    // instead.
                    try {
                        res.put(
                            "response",
                            JSONObject(
                                response.body()
                            )
                        )
                    } catch (ignore: Exception) {
                        res.put("response", response.body())
                    }
                    Logger.d(
                        "webview-CommonJsBridgeEvent-v2",
                        "fetch, onResponse:success, res:$res"
                    )
                    bridgeContext.callback(BridgeResult.createSuccessResult(res))
                } catch (e: Exception) {
                    Logger.e("webview-CommonJsBridgeEvent-v2", "fetch, onResponse:exception", e)
                    bridgeContext.callback(BridgeResult.createErrorResult(e.message))
                }
            }

            // Transport failures reach the page as an error carrying only the throwable's message;
            // its cause is only logged.
            override fun onFailure(call: ApiCall<String?>, t: Throwable) {
                Logger.i(
                    "webview-CommonJsBridgeEvent-v2",
                    "fetch, onResponse:onFailure, " + t.cause?.toString()
                )
                bridgeContext.callback(BridgeResult.createErrorResult(t.message))
            }
        })
    }

    /**
     * Sends the app id and version through the callback, then returns a separate empty success
     * result. The app id is a fixed constant.
     */
    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "app.getAppInfo")
    fun getAppInfo(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "getAppInfo")
        val appInfo = JSONObject()
        appInfo.put("appId", 4495)
        appInfo.put("version", CacheFactory.INSTANCE.newCache().getAppVersion())
        bridgeContext.callback(BridgeResult.createSuccessResult(appInfo))
        return BridgeResult.createSuccessResult()
    }

    /**
     * Fills a map with the common network parameters and passes it to the page as one JSON object.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.getDeviceInfo")
    fun getDeviceInfo(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "[Js]:app.getDeviceInfo")
        val commonParams = HashMap<String?, String?>()
        NetUtil.putCommonParams(commonParams, true)
        bridgeContext.callbackSuccessResult(JSONObject(commonParams as MutableMap<*, *>))
    }

    /**
     * Reads the language from a new cache instance and serialises it through JsonUtils into
     * {"language": ...}.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "app.getLanguage")
    internal fun getLanguage(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "getLanguage")
        val language = CacheFactory.INSTANCE.newCache().getLanguage()
        val params = HashMap<String?, String?>()
        params["language"] = language
        return BridgeResult.createSuccessResult(
            JSONObject(
                JsonUtils.toJson(params)
            )
        )
    }

    /**
     * Reads the server time from the main service and answers through the callback; the method
     * itself returns nothing.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "core.getTimeFromServer")
    @SuppressLint(value = ["kotlin_checked_exception"])
    fun getTimeFromServer(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "getTimeFromServer")
        val result = JSONObject()
        result.put(
            "time",
            (ServiceLocator.getService(
                IMainService::class.java
            ) as IMainService).currentServerTime
        )
        bridgeContext.callback(BridgeResult.createSuccessResult(result))
    }

    /**
     * Builds userId, userName and avatarUrl from the current user; when there is no user, or a
     * field is null, that field becomes an empty string. The common network parameters are nested
     * under commonParams and are left out if their JSON cannot be parsed. The data goes through
     * the callback (or an error if serialisation throws), and an empty success result is returned
     * as well.
     */
    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "userInfo")
    fun getUserInfo(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "getUserInfo")
        val currentUser =
            (ServiceLocator.getService(IUserService::class.java) as IUserService).currentUser
        val commonParams = HashMap<String?, String?>()
        val userInfo = HashMap<String?, Any?>()
        NetUtil.putCommonParams(commonParams, true)
        userInfo["userId"] = currentUser?.userId?.toString() ?: ""
        userInfo["userName"] = currentUser?.nickName ?: ""
        userInfo["avatarUrl"] = currentUser?.avatar ?: ""
        Logger.i("webview-CommonJsBridgeEvent-v2", "getUserInfo resp:$userInfo")
        val commonParamsJson = JsonUtils.toJson(commonParams)
        try {
            userInfo["commonParams"] = JSONObject(commonParamsJson)
        } catch (ignore: Exception) {
        }
        try {
            bridgeContext.callback(
                BridgeResult.createSuccessResult(JSONObject(JsonUtils.toJson(userInfo)))
            )
        } catch (e: Exception) {
            bridgeContext.callback(BridgeResult.createErrorResult(e.message))
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * conversationShortId must parse as a Long. A non-numeric value, or any exception from opening
     * the page or finishing, sends an error naming the id. On success the solving page opens and
     * the current activity finishes. Without an activity, nothing is sent back.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "view.goSolving")
    internal fun goSolving(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("cannotForward") cannotForward: Boolean,
        @BridgeParam("conversationShortId") conversationShortId: String,
        @BridgeParam("pickUpTime") pickUpTime: Long
    ) {
        val activity = bridgeContext.getActivity()
        if (activity != null) {
            try {
                CacheFactory.INSTANCE.newCache().openSolvingPage(
                    activity, conversationShortId.toLong(), pickUpTime, cannotForward, false
                )
                activity.finish()
            } catch (e: Exception) {
                bridgeContext.callback(BridgeResult.createErrorResult("Invalid conversationShortId: $conversationShortId"))
            }
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the current window; if there is no activity or window,
     * the call returns without a callback.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.keepScreenOnOrOff")
    internal fun keepScreenOnOrOff(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("isScreenOn") isScreenOn: Boolean
    ) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "keepScreenOnOrOff: $isScreenOn")
        val activity = bridgeContext.getActivity() ?: return
        val window = activity.getWindow() ?: return
        if (isScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Hands selection and upload to MediaUploadManager. The trailing lambda registers each
     * SimpleCallback it is given through addListener, so notifyListeners can reach it later.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "media.upload")
    fun mediaUpload(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("method") method: String,
        @BridgeParam("type") type: String,
        @BridgeParam("maxCount") maxCount: Int
    ) {
        Logger.i(
            "WebViewJSBridgeExecutor",
            "[Js]:media.upload, method:" + method + ", type:" + type + ", maxCount:" + maxCount
        )
        MediaUploadManager.instance.selectAndUpload(
            bridgeContext, webView, method, type, maxCount
        ) { simpleCallback -> addListener(simpleCallback) }
    }

    /**
     * Triggers the registered reload callback, if any, and always returns success.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.loaded")
    fun onAppLoaded2(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "[Js]:app.loaded")
        appLoadedListener?.reload()
        return BridgeResult.createSuccessResult()
    }

    /**
     * Reports top and bottom insets in dp: marginTop is the status bar height, and marginBottom is
     * the navigation bar height when it is shown, or 0 when there is no activity. Left and right
     * are always 0.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "getSafetyArea")
    internal fun onGotSafetyArea(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.d("webview-CommonJsBridgeEvent-v2", "onGotSafetyArea")
        val safetyArea = HashMap<String?, Any?>()
        val statusBarHeight =
            StatusBarUtils.getStatusBarHeight(BaseApplication.instance)
        val statusBarHeightDp = StatusBarUtils.pxToDp(BaseApplication.instance, statusBarHeight)
        Logger.i(
            "webview-CommonJsBridgeEvent-v2",
            "onGotSafetyArea, height:$statusBarHeight, heightDp:$statusBarHeightDp"
        )
        safetyArea["marginTop"] = statusBarHeightDp
        val activity = bridgeContext.getActivity()
        val navigationBarHeight =
            if (activity != null) ScreenUtils.getNavigationBarHeightIfShown(activity) else 0
        val navigationBarHeightDp =
            StatusBarUtils.pxToDp(BaseApplication.instance, navigationBarHeight)
        Logger.i(
            "webview-CommonJsBridgeEvent-v2",
            "onGotSafetyArea, navigationBarHeight:$navigationBarHeight, navigationHeightDp:$navigationBarHeightDp"
        )
        safetyArea["marginBottom"] = navigationBarHeightDp
        safetyArea["marginLeft"] = 0
        safetyArea["marginRight"] = 0
        return BridgeResult.createSuccessResult(
            JSONObject(JsonUtils.toJson(safetyArea))
        )
    }

    /**
     * Forwards depth and matchUrl unchanged to the page handler; how they are interpreted is up to
     * the handler.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "popWindow")
    internal fun onPopWindow(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("depth") depth: Int,
        @BridgeParam("matchUrl") matchUrl: String?
    ): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "onPopWindow, depth:$depth, matchUrl:$matchUrl")
        if (pageHandler != null) {
            pageHandler!!.notifyStatus(depth, matchUrl)
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * The pushed URL is handed to the handler's notifyTitle.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "pushWindow")
    internal fun onPushWindow(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("url") url: String
    ): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "onPushWindow, url:$url")
        if (pageHandler != null) {
            pageHandler!!.notifyTitle(url)
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Answers failure at once if there is no activity. Otherwise it stores the context before
     * launching the scanner, so that sendScanResult can answer it. trackParams is logged
     * pretty-printed with an indent of 4.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "media.scanCode")
    fun onScanCode(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam(defaultBoolean = true, value = "isReturnParam") isReturnParam: Boolean,
        @BridgeParam(defaultString = "", value = "type") type: String,
        @BridgeParam(defaultString = "", value = "promptTitle") promptTitle: String,
        @BridgeParam(defaultString = "", value = "promptContent") promptContent: String,
        @BridgeParam("trackParams") trackParams: JSONObject?
    ) {
        Logger.i(
            "webview-CommonJsBridgeEvent-v2",
            "[Js]:media.scanCode, type:" + type + ", isReturnParam:" + isReturnParam
        )
        Logger.i(
            "webview-CommonJsBridgeEvent-v2",
            StringBuilder().append("[Js]:media.scanCode, trackParams: \n")
                .append(trackParams?.toString(4)).toString()
        )
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callbackFailureResult()
            return
        }
        pendingScanContext = bridgeContext
        // a request code is only used when the scan result is returned to the page
        BizScanCodeActivity.companion.start(
            activity,
            type,
            promptTitle,
            promptContent,
            isReturnParam,
            trackParams,
            if (isReturnParam) 10004 else -1
        )
    }

    /**
     * Decodes the base64 image into a bitmap. If decoding fails or there is no activity, the page
     * gets a failure. On success the page is told {"success": true} before the share screen opens,
     * so success means the image decoded, not that it was shared.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.shareImage")
    fun onShareImage(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("platform") platform: JSONArray?,
        @BridgeParam("base64") base64: String,
        @BridgeParam("trackParams") trackParams: JSONObject?
    ) {
        val result: JSONObject
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callbackFailureResult()
            return
        }
        val bitmap = ImageUtils.instance.base64ToBitmap(base64)
        if (bitmap != null) {
            result = JSONObject()
            result.putOpt("success", true)
            bridgeContext.callbackSuccessResult(result)
            (ServiceLocator.getService(IShareService::class.java) as IShareService).showImageShareActivity(
                activity, bitmap, trackParams
            )
            return
        }
        bridgeContext.callbackFailureResult()
    }

    /**
     * Forwards the event name and data to the page handler and returns success even when there is
     * no handler.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "teaLog")
    internal fun onTeaLog(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("eventName") eventName: String,
        @BridgeParam("dataJson") dataJson: JSONObject?
    ): BridgeResult {
        Logger.d("webview-CommonJsBridgeEvent-v2", "onTeaLog, eventName:$eventName, dataJson:$dataJson")
        if (pageHandler != null) {
            pageHandler!!.notifyEvent(eventName, dataJson)
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Asks the page handler to close; it always returns success.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.back")
    fun onViewBack(@BridgeContext bridgeContext: BridgeContext2): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "[Js]:view.back")
        if (pageHandler != null) {
            pageHandler!!.onClose()
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Routes the URL through Router using the bridge's activity, and returns success without
     * waiting for the route to open.
     */
    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "view.openNativePage")
    internal fun openNativePage(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("url") url: String
    ): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "open native url: $url")
        Router.buildRoute(bridgeContext.getActivity(), url).open()
        return BridgeResult.createSuccessResult()
    }

    /**
     * Posts the params to url through UploadRpcClient; both outcomes are turned into the same
     * result shape by sendResult.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "core.postForm")
    fun postFormDataFromNative(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("url") url: String,
        @BridgeParam("params") params: JSONObject,
        @BridgeParam("config") config: JSONObject
    ) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "[Js]:core.postForm, url=" + url + " params=" + params)
        UploadRpcClient.instance.postUpload(
            url,
            params,
            object : RpcCallback<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    sendResult(bridgeContext, true, data, null)
                }

                override fun onError(serviceException: ServiceException) {
                    sendResult(bridgeContext, false, null, serviceException)
                }
            })
    }

    /**
     * A null or blank src gets a parameter error, and a missing activity gets an error. Otherwise
     * success is sent first and the preview service is then asked to show the image.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "view.previewImage")
    internal fun previewImage(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("src") src: String?
    ) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "previewImage, imageSrc: $src")
        if (src == null || src.isBlank()) {
            bridgeContext.callback(BridgeResult.createParamsErrorResult("Parameter error, src: $src"))
            return
        }
        val activity = bridgeContext.getActivity() ?: run {
            bridgeContext.callback(
                BridgeResult.createErrorResult("Preview image failed, bridge activity is null")
            )
            return
        }
        bridgeContext.callback(BridgeResult.createSuccessResult())
        ServiceLocator.getService(IPreviewService::class.java).previewImage(
            activity,
            src
        )
    }

    /**
     * Delegates to MediaUploadManager with the upload id; as with media.upload, any SimpleCallback
     * it supplies is registered through addListener.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "media.reUpload")
    fun reUploadMedia(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("uploadId") uploadId: String
    ) {
        Logger.i("WebViewJSBridgeExecutor", "[Js]:media.reUpload, uploadId:$uploadId")
        MediaUploadManager.instance.reUpload(
            uploadId
        ) { simpleCallback -> addListener(simpleCallback) }
    }

    /**
     * Forwards the type and data to the page handler's notifyAction and always returns success.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "setPageInfo")
    internal fun setPageInfo(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("type") type: String,
        @BridgeParam("data") data: JSONObject?
    ): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "setPageInfo, type:$type, dataJson:$data")
        if (pageHandler != null) {
            pageHandler!!.notifyAction(type, data)
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Shares the content and optional image through the cache's shareInvite, with inviteCode added
     * to the event params as invite_code. It returns success even when there is no activity and
     * nothing is shared.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.shareIndia")
    internal fun shareIndia(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("content") content: String,
        @BridgeParam("imageUri") imageUri: String?,
        @BridgeParam("inviteCode") inviteCode: String
    ): BridgeResult {
        Logger.i("webview-CommonJsBridgeEvent-v2", "shareIndia")
        val activity = bridgeContext.getActivity()
        if (activity != null) {
            val eventParams = EventParams()
            eventParams.put("invite_code", inviteCode)
            CacheFactory.INSTANCE.newCache().shareInvite(activity, content, imageUri, eventParams)
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Same parsing and error handling as goSolving, but with pickUpTime 0, cannotForward false and
     * the last flag true, and it leaves the current activity open.
     */
    @BridgeMethod(privilege = "public", sync = "SYNC", value = "view.showAnsweringDetail")
    internal fun showAnsweringDetail(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("conversationShortId") conversationShortId: String
    ) {
        val activity = bridgeContext.getActivity()
        if (activity != null) {
            try {
                CacheFactory.INSTANCE.newCache().openSolvingPage(
                    activity, conversationShortId.toLong(), 0L, false, true
                )
            } catch (e: Exception) {
                bridgeContext.callback(BridgeResult.createErrorResult("Invalid conversationShortId: $conversationShortId"))
            }
        }
    }

    /**
     * A null message is skipped silently; the result is success either way.
     */
    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "app.toast")
    internal fun showToast(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("content") content: String?
    ): BridgeResult {
        Logger.d("webview-CommonJsBridgeEvent-v2", "toastContent:  $content")
        if (content != null) {
            ToastUtil.showShort(content)
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Rejects a null or blank image with a parameter error. Otherwise it turns the string into a
     * File through its URI (toFile accepts only file-scheme URIs) and uploads it, answering with
     * {"url": tosKey} on success or an error naming the image on failure.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "uploadAnswerImage")
    internal fun uploadAnswerImage(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("image") image: String?
    ) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "uploadAnswerImage, image: $image")
        if (image == null || image.isBlank()) {
            bridgeContext.callback(BridgeResult.createParamsErrorResult("Parameter error, image: $image"))
            return
        }
        uploadFile(ImageUtils.parseUri(image).toFile(), { tosKey ->
            Logger.i("webview-CommonJsBridgeEvent-v2", "uploadAnswerImage Success!, file: $tosKey")
            bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject().put("url", tosKey)))
        }, { _ ->
            bridgeContext.callback(BridgeResult.createErrorResult("uploadFailed: $image"))
        })
    }

    /**
     * Only records the context so that a later sendPhotoResult can answer it; nothing else happens
     * here.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "core.takePhoto")
    internal fun uploadImage(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("eventName") eventName: String,
        @BridgeParam("dataJson") dataJson: JSONObject?
    ) {
        Logger.d("webview-CommonJsBridgeEvent-v2", "takePhoto, eventName:$eventName, dataJson:$dataJson")
        pendingPhotoContext = bridgeContext
    }

    /**
     * Stores the context first, so that a denied permission can still be answered through
     * sendPhotoResult. The activity comes from ActivityTracker's top activity, not from the bridge
     * context. If there is none, the call ends without any reply.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "core.uploadImageFromAlbum")
    internal fun uploadImageFromAlbum(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.d("webview-CommonJsBridgeEvent-v2", "uploadImageFromAlbum")
        pendingPhotoContext = bridgeContext
        val activity: Activity? = ActivityTracker.getTopActivity()
        if (activity == null) {
            return
        }
        this.requestStoragePermission(activity, {
            this.openPicker(activity)
        }, {
            this.sendPhotoResult()
        })
    }

    /**
     * Like core.takePhoto, it only records the context for sendPhotoResult.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "core.uploadImageUsingCamera")
    internal fun uploadImageUsingCamera(@BridgeContext bridgeContext: BridgeContext2) {
        Logger.d("webview-CommonJsBridgeEvent-v2", "uploadImageUsingCamera")
        pendingPhotoContext = bridgeContext
    }

    /**
     * Replaces any earlier handler; page events go only to the latest one.
     */
    fun setPageHandler(handler: WebEventListener) {
        pageHandler = handler
    }

    /**
     * Parses the product JSON. If parsing yields null, a success result with code 2 is sent. With
     * an activity present, the pay service's code is forwarded unchanged inside a success result;
     * without one, nothing is sent.
     */
    @SuppressLint("kotlin_checked_exception")
    fun startPurchase(bridgeContext: BridgeContext2, productJson: String?) {
        val product = JsonUtils.fromJson(productJson, `PB_Trade$Product`::class.java) as `PB_Trade$Product`?
        if (product == null) {
            val result = JSONObject()
            result.put("code", 2)
            bridgeContext.callback(BridgeResult.createSuccessResult(result))
            return
        }
        val activity = bridgeContext.getActivity()
        if (activity != null) {
            (ServiceLocator.getService(ITutorPayService::class.java) as ITutorPayService).buyProduct(
                activity,
                product,
                object : TutorPayCallback {
                    override fun onPayCallback(code: Int) {
                        val result = JSONObject()
                        result.put("code", code)
                        bridgeContext.callback(BridgeResult.createSuccessResult(result))
                    }
                }
            )
        }
    }

    /**
     * Opens the gallery through the picker service, passing false as its flag.
     */
    fun openPicker(activity: Activity) {
        (ServiceLocator.getService(IPickerService::class.java) as IPickerService).openGalleryForResult(
            activity, false
        )
    }

    /**
     * If read and write storage are both already granted, grantedAction runs at once with no
     * prompt. Otherwise both permissions are requested, deniedAction is registered for a denial,
     * and grantedAction runs from start's callback. onDenied is registered before start so that
     * the denial handler is in place when the request begins.
     */
    fun requestStoragePermission(
        activity: Activity,
        grantedAction: Function0<Unit>,
        deniedAction: Function0<Unit>
    ) {
        val readGranted = PermissionUtils.isGranted(
            activity, "android.permission.READ_EXTERNAL_STORAGE"
        )
        val writeGranted = PermissionUtils.isGranted(
            activity, "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        if (readGranted && writeGranted) {
            grantedAction.invoke()
            return
        }
        val request = PermissionRequest2.of(activity)
        request.permissions(
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
        )
        request.onDenied { deniedAction.invoke() }
        request.start { grantedAction.invoke() }
    }

    /**
     * Uploads the file's absolute path, doing the work on the io scheduler and delivering results
     * on the main thread, so both callbacks run on the main thread. Each emitted result passes its
     * image tos key to onSuccess, and an error calls onFailure(true). Either callback may be null,
     * in which case that outcome is only logged.
     */
    fun uploadFile(
        file: File,
        onSuccess: ((String) -> Unit)?,
        onFailure: ((Boolean) -> Unit)?
    ) {
        Logger.i("webview-CommonJsBridgeEvent-v2", "uploadFile " + file.exists())
        val absolutePath = file.absolutePath
        ReaderHolder.INSTANCE.getReader().uploadImageWithRxJava(absolutePath, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadResult> {
                override fun onNext(uploadResult: UploadResult) {
                    Logger.i(
                        "webview-CommonJsBridgeEvent-v2",
                        "uploadFile success, toUploadImgPath:" + file.absolutePath
                    )
                    val mImageToskey = uploadResult.getImageInfo().mImageToskey
                    onSuccess?.invoke(mImageToskey)
                    Logger.d("webview-CommonJsBridgeEvent-v2", "uploadFile success, tosKey: $mImageToskey")
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    onFailure?.invoke(true)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Always answers with an error result whose data holds error_key_take_photo: 1 when success is
     * false and 0 when it is true. For example, sendPhotoResult() sends {"error_key_take_photo":
     * 1}. With no pending context, nothing is sent.
     */
    fun sendPhotoResult(success: Boolean = false) {
        if (pendingPhotoContext != null) {
            val result = HashMap<String?, Any?>()
            result["error_key_take_photo"] = if (!success) 1 else 0
            pendingPhotoContext!!.callback(
                BridgeResult.createErrorResult(
                    null, JSONObject(
                        JsonUtils.toJson(result)
                    )
                )
            )
        }
    }

    /**
     * A null or empty scan result is reported as a failure; otherwise the page gets {"result":
     * scanResult}. The context is cleared afterwards in both cases.
     */
    fun sendScanResult(scanResult: String?) {
        if (pendingScanContext != null) {
            if (scanResult == null || scanResult.isEmpty()) {
                pendingScanContext!!.callbackFailureResult()
            } else {
                val result = JSONObject()
                result.putOpt("result", scanResult)
                pendingScanContext!!.callbackSuccessResult(result)
            }
            pendingScanContext = null
        }
    }

    /**
     * Calls onComplete on every registered listener in the order they were added. Listeners are
     * not removed here, so each call fires all of them again.
     */
    fun notifyListeners() {
        val it: Iterator<SimpleCallback?> = listeners.iterator()
        while (it.hasNext()) {
            it.next()!!.onComplete()
        }
    }

    /**
     * The contains check uses equals, so registering the same callback twice leaves a single
     * entry, and it fires once per notifyListeners call.
     */
    fun addListener(simpleCallback: SimpleCallback) {
        if (!listeners.contains(simpleCallback)) {
            listeners.add(simpleCallback)
        }
    }

    /**
     * Builds one payload for core.postForm. Success gives {"data": data or "", "result": true}. A
     * failure with an exception also adds "error": {"code": errorCode, "message": message}. For
     * example, a failed post with error code 5 is sent as a failure carrying {"data": "",
     * "result": false, "error": {"code": 5, ...}}.
     */
    private fun sendResult(
        bridgeContext: BridgeContext2,
        success: Boolean,
        data: JSONObject?,
        serviceException: ServiceException?
    ) {
        val result = JSONObject()
        result.put("data", data ?: "")
        result.put("result", success)
        if (!success && serviceException != null) {
            val error = JSONObject()
            error.put(KEY_ERROR_CODE, serviceException.errorCode)
            error.put(KEY_ERROR_MSG, serviceException.message)
            result.put(KEY_ERROR_TYPE, error)
        }
        if (success) {
            bridgeContext.callbackSuccessResult(result)
        } else {
            bridgeContext.callbackFailureResult(result)
        }
    }

    /**
     * JSON keys of the error object that sendResult adds on failure.
     */
    companion object {
        private const val KEY_ERROR_CODE = "code"
        private const val KEY_ERROR_MSG = "message"
        private const val KEY_ERROR_TYPE = "error"
    }
}
