/*
 * Routes an incoming launch intent to an in-app destination through Router. onCreate picks the
 * target from an external-device action, the intent's data URI or a "key_schema" extra, and wraps
 * it in a (Context) -> Unit action. A URI on one of the two share hosts either becomes an
 * hsnapsolve route directly or, when its path is a short code, is exchanged over the network by
 * exchangeCode, which later opens the result itself. Until the user has agreed to the privacy
 * terms, deferLaunch parks the action in the shared pendingAction instead of running it. The
 * activity finishes at once unless a code exchange is pending, in which case exchangeCode's
 * callbacks finish it.
 */
package com.fenrozo.business.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.common.AppExecutors
import app.common.JsonUtils
import app.prefs.store.LaunchPrefs
import app.router.Router
import app.startup3.LaunchState
import app.util.ActivityTracker
import com.bytedance.common.utility.Logger
import com.google.gson.JsonObject
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h.share.proto.`PB_Share$ExchangeUrlReq` as ExchangeUrlReq
import com.fenrozo.common.utility.context.BaseApplication
import io.reactivex.android.schedulers.AndroidSchedulers

class SchemeActivity : AppCompatActivity() {

    // 从推送进来
    private var fromPush: Boolean = false
    // 从深链进来
    private var fromDeepLink: Boolean = false
    // 推送平台规则id
    private var pushRuleId: Long = 0

    companion object {
        // 如果第一次直接从推送打开App, 暂存下来, 等接受完 隐私协议 后, 在打开
        var pendingAction: ((Context) -> Unit)? = null

        // 深链未解析出目标时使用的暂存链路，取用后清空
        var pendingDeepLinkExtra: String = ""
    }

    // 默认结束本页面
    private var shouldFinish: Boolean = true

    /**
     * 从深链URI中提取短码
     * 仅处理两个深链域名，路径去掉开头的 / 后长度为 8~16 且不含 /
     */
    fun extractCodeFromUri(uri: Uri): String? {
        if (uri.host != "link.share.example" && uri.host != "link-test.share.example") return null
        // For /abcd1234 the code is abcd1234 (8 chars). /detail/000000 contains a slash, and a
        // lone / leaves nothing, so both return null and the caller converts the URI instead.
        val path = uri.path?.takeIf { it.isNotEmpty() }?.substring(1) // 去掉开头的 /
        return path?.takeIf { it.length in 8..16 && !it.contains("/") }
    }

    /**
     * 将 https 深链 URI 转成内部 hsnapsolve 路由
     * 例如 /detail/000000 -> hsnapsolve://detail/000000
     */
    fun buildHsnapsolveUrl(uri: Uri): String {
        // buildUpon keeps the path, query and fragment, so only the scheme and the host change.
        return uri.buildUpon()
            .scheme("hsnapsolve")
            .authority("")
            .build()
            .toString()
            .replaceFirst("/", "")
    }

    /**
     * 解析 URI 为目标路由 URL
     * 对于深链域名返回转换后的 hsnapsolve URL，
     * 对于短码深链返回空字符串（异步处理），
     * 对于其他 URI 返回原始 URL
     */
    fun resolveUri(uri: Uri): String {
        // Both share hosts mark the launch as a deep link. A short code also starts the exchange
        // and clears shouldFinish, so onCreate leaves the activity open for the asynchronous
        // result.
        return when {
            uri.host == "link.share.example" -> {
                fromDeepLink = true
                val code = extractCodeFromUri(uri)
                if (code != null) {
                    exchangeCode(code)
                    shouldFinish = false
                    ""  // 异步处理，稍后 startActivity
                } else {
                    buildHsnapsolveUrl(uri)
                }
            }
            uri.host == "link-test.share.example" -> {
                fromDeepLink = true
                val code = extractCodeFromUri(uri)
                if (code != null) {
                    exchangeCode(code)
                    shouldFinish = false
                    ""
                } else {
                    buildHsnapsolveUrl(uri)
                }
            }
            else -> uri.toString()
        }
    }

    /**
     * 将深链域名或 hsnapsolve URI 转为可用于 Router.build 的内部路由 URL。
     * 其他 URI 返回 null。
     */
    fun toSchemeUrl(uri: Uri): String? {
        // Unlike resolveUri, this never starts an exchange and never touches fromDeepLink or
        // shouldFinish. A share-host URL returned by the exchange is therefore converted directly
        // rather than exchanged again.
        return when {
            uri.host == "link.share.example" -> buildHsnapsolveUrl(uri)
            uri.host == "link-test.share.example" -> buildHsnapsolveUrl(uri)
            uri.scheme == "hsnapsolve" -> uri.toString()
            else -> null
        }
    }

    /**
     * Activity 栈中只有本页面且目标不是首页时，先打开首页。
     * 返回 true 表示打开了首页，false 表示无需处理。
     */
    fun openMainIfEmptyStack(scheme: String?): Boolean {

        // The stack counts as empty only when the tracker holds exactly one activity and that
        // activity is this one. In that case Home is opened before the caller runs the target
        // action.
        val isEmpty = ActivityTracker.getActivities().size == 1 && ActivityTracker.getTopActivity() == this
        Logger.i("SchemeActivity", "ActivityStack isEmpty = $isEmpty")
        if (isEmpty && scheme != null
            && !scheme.contains("//home/home_main")) {
            Logger.i("SchemeActivity", "empty stack and target is not MAIN, so open MAIN first")
            Router.build(BaseApplication.instance, "//home/home_main").open()
            return true
        }
        return false
    }

    /**
     * 构造路由跳转的 action 闭包。
     * scheme 为 null 或空白时返回 null。
     */
    fun buildLaunchAction(scheme: String?): ((Context) -> Unit)? {
        if (scheme.isNullOrBlank()) return null
        // Copied into locals now, so the closure keeps this launch's push flag and source JSON
        // even if it runs later from pendingAction.
        val fromPush = this@SchemeActivity.fromPush
        val fromSource = buildSourceJson()
        return { context ->
            val builder = Router.build(context, scheme)
            builder.putExtra("key_from_push", fromPush)
            builder.putExtra("key_from_source", fromSource)
            builder.open()
        }
    }

    @SuppressLint("CheckResult")
    fun exchangeCode(code: String) {
        val req = ExchangeUrlReq()
        req.code = code
        // The request runs on the network scheduler and its result comes back on the main thread,
        // where the launch and finish() happen.
        Pb_In_Service.exchangeUrlRxJava(req)
            .subscribeOn(AppExecutors.INSTANCE.networkScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val baseResp = resp.baseResp
                val err = baseResp?.error
                // A missing base response or error, a nonzero error code or an empty url all count
                // as failure, and the activity just finishes.
                if (baseResp == null || err == null || err.code != 0 || resp.url.isNullOrEmpty()) {
                    Logger.i("SchemeActivity", "exchangeUrl error response")
                    finish()
                    return@subscribe
                }
                val decodedUri = Uri.parse(resp.url)
                val extraJson = JsonUtils.toJson(resp.extra)
                Logger.i("SchemeActivity", "exchangeUrl uri=$decodedUri, extra=$extraJson")
                val schemeUrl = toSchemeUrl(decodedUri)
                if (schemeUrl != null) {
                    // Unlike buildLaunchAction, this closure reads fromPush and buildSourceJson()
                    // when it is invoked. It also marks the launch as a deep link and carries the
                    // serialized extra.
                    val launch: (Context) -> Unit = { context ->
                        val builder = Router.build(context, schemeUrl)
                        builder.putExtra("key_from_push", fromPush)
                        builder.putExtra("key_from_source", buildSourceJson())
                        builder.putExtra("key_from_deep_link", true)
                        builder.putExtra("key_deep_link_extra", extraJson)
                        builder.open()
                    }
                    // 用户未完成隐私和协议授权时先不执行跳转
                    if (!LaunchPrefs.getInstance().hasAgreedPrivacy2) deferLaunch(launch) else launch(this)
                }
                // Reached whether or not the URL mapped to a route, because onCreate skipped its
                // own finish for this path.
                finish()
            }, { err ->
                Logger.i("SchemeActivity", "exchangeUrl failed $err")
                finish()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Marks the launch as foreground when this activity is created within 200 ms of
        // LaunchState's launch time; once the launch is marked foreground, the check is skipped.
        if (!LaunchState.INSTANCE.isForeground) {
            val current = SystemClock.elapsedRealtime()
            val deltaFromLaunch = current - LaunchState.INSTANCE.launchTime
            LaunchState.INSTANCE.setForeground(deltaFromLaunch < 200)
        }
        super.onCreate(savedInstanceState)

        // Reset on every create; resolveUri may clear it while a short code is being exchanged.
        shouldFinish = true
        val action: ((Context) -> Unit)?
        val scheme: String?
        // 外部设备入口，直接跳转学习室
        if (intent.action == "com.cyrerio.action.tuition.ENTER") {
            Logger.i("SchemeActivity", "receive from examplepad")
            action = StudyRoomJumpAction
            scheme = null
        } else {
            scheme = intent.data?.let { uri ->
                // https 深链
                resolveUri(uri).takeIf { it.isNotBlank() } ?: pendingDeepLinkExtra.also {
                    if (pendingDeepLinkExtra.isNotEmpty()) pendingDeepLinkExtra = ""
                }
            } ?: run {
                // 从 key_schema 参数中读取跳转的hsnapsolve链路，从push进来的，携带上推送平台规则id
                val gateScheme = intent.getStringExtra("key_schema") ?: ""
                fromPush = intent.getBooleanExtra("key_from_push", false)
                pushRuleId = intent.getLongExtra("key_push_rule_id", 0L)
                gateScheme
            }
            Logger.i("SchemeActivity", "scheme: $scheme")
            action = buildLaunchAction(scheme)
        }

        // 用户未完成隐私和协议授权时先不执行跳转
        if (!LaunchPrefs.getInstance().hasAgreedPrivacy2) {
            deferLaunch(action)
        } else {
            openMainIfEmptyStack(scheme)
            action?.invoke(this)
        }

        if (shouldFinish) {
            finish()
        }
    }

    fun buildSourceJson(): String {
        return JsonObject().let { json ->
            if (fromPush) {
                json.addProperty("push", pushRuleId.toString())
            } else if (fromDeepLink) {
                json.addProperty("deep_link", "solution_detail")
            } else {
                json.addProperty("native", "")
            }
            try {
                json.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }

    fun deferLaunch(action: ((Context) -> Unit)?) {
        // ActivityTracker.activities 只有 SchemeActivity 或为空时, 先启动 MainActivity,
        // 目标 action 暂存到 pendingAction
        if (ActivityTracker.getActivities().size <= 1) {
            try {
                // Home is started by class name; a failure to start it is only logged, and the
                // action is still stored.
                val mainIntent = Intent().apply {
                    setClassName(packageName, "com.fenrozo.business.main.HomeActivity")
                }
                startActivity(mainIntent)
            } catch (e: Exception) {
                Logger.e("SchemeActivity", "startMainActivity failed: $e")
            }
        }
        // Overwrites any earlier pending action, even with null.
        pendingAction = action
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
