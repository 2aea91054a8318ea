/*
 * Turns a launch into an opened Router route. The launch is either an intent carrying a schema
 * string in its extras or a view URI. A URI goes through resolveExchangeUri: a short code on the
 * link hosts is exchanged over the network, and the returned URL relaunches this activity as an
 * extra; any other link-host path is rewritten to the hsnapsolve scheme. The activity finishes at
 * the end of onCreate unless an exchange is still pending. Until the agreement is accepted nothing
 * is routed; home is started if needed and the target is kept in the process-wide companion
 * fields.
 */
package com.fenrozo.commonbusiness.context.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.common.utility.Logger
import com.google.gson.JsonObject
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h.share.proto.`PB_Share$ExchangeUrlReq` as ExchangeUrlReq
import com.welsato.h.share.proto.`PB_Share$ExchangeUrlResp` as ExchangeUrlResp
import com.belnodex.edu.ei.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.fenrozo.commonbusiness.context.BaseActivity
import lib.base.business.ui.settings.agreement.AgreementManager
import com.fenrozo.common.utility.context.BaseApplication
import lib.base.core.common.rx.AppSchedulers
import lib.base.core.common.stack.ActivityStack
import app.router.Router

class SchemeActivity : BaseActivity() {
    /**
     * Target route string; when neither the extras nor the URI produce one, it stays null and no
     * route is opened.
     */
    private var schema: String? = null

    /**
     * Set only on a launch without a data URI, together with pushRuleId; both feed
     * buildSourceJson.
     */
    private var fromPush = false
    private var pushRuleId = 0L
    /**
     * Reset to true in every onCreate; only a pending exchange request clears it, so the activity
     * stays alive until a response callback finishes it.
     */
    private var shouldFinish = true
    /**
     * Set whenever the URI host is a link host, whether the link is exchanged or rewritten; it
     * selects the deep_link source tag unless the launch came from a push.
     */
    private var deepLink = false

    companion object {
        /**
         * Fallback schema used and cleared by the next URI launch whose resolution comes out
         * blank.
         */
        var pendingSchema = ""
        var handled = false
        /**
         * Stores the target instead of routing it while the agreement is not accepted; home
         * targets and blank strings are never stored here.
         */
        var deferredSchema = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shouldFinish = true

        // No data URI means the launch carried extras, as the relaunch from handleEntrySchema
        // does.
        val uri: Uri? = intent.data
        if (uri == null) {
            schema = intent.getStringExtra("key_schema")

            fromPush = intent.getBooleanExtra("key_from_push", false)
            pushRuleId = intent.getLongExtra("key_push_rule_id", 0L)
        } else {
            // A blank result, either from a pending exchange or from an unrecognised URI, falls
            // back to pendingSchema.
            if (resolveExchangeUri(uri).isNotBlank()) {
                schema = resolveExchangeUri(uri)
            } else if (pendingSchema.isNotEmpty()) {
                schema = pendingSchema
                pendingSchema = ""
            }
        }
        Logger.i("SchemeActivity", "scheme: $schema")

        if (!AgreementManager.isAgreed()) {
            val scheme = schema
            checkStackAndEnterScheme(scheme)
        } else {
            val scheme = schema
            // True when this activity is the only entry on the stack; opening home first gives the
            // target screen something beneath it.
            val isRouterTop = ActivityStack.getList().size == 1 && ActivityStack.peek() == this
            Logger.i("SchemeActivity", "ActivityStack isEmpty = $isRouterTop")
            if (isRouterTop && scheme != null && !scheme.contains("//home/home_main")) {
                // 执行scheme跳转，要保证首页已经打开
                Logger.i("SchemeActivity", "empty stack and target is not MAIN, so open MAIN first")
                Router.buildRoute(BaseApplication.instance, "//home/home_main").open()
            }
            if (scheme != null) {
                // The push flag and the source JSON are attached to the route intent before
                // open(); for example, push rule 42 gives {"push":"42"}.
                val route = Router.buildRoute(this, scheme)
                route.intent.putExtra("key_from_push", fromPush)
                route.intent.putExtra("key_from_source", buildSourceJson())
                route.open()
            }
        }

        if (shouldFinish) {
            finish()
        }
    }

    /**
     * 栈中只有当前页面时，先打开主页；目标 scheme 留待之后跳转
     */
    private fun checkStackAndEnterScheme(scheme: String?) {
        // A stack size of 0 or 1 means nothing but this activity is open. A failure to start
        // HomeActivity is only logged, and the target is still deferred.
        if (ActivityStack.getList().size <= 1) {
            try {
                startActivity(Intent().setClassName(packageName, "com.fenrozo.business.main.HomeActivity"))
            } catch (e: Exception) {
                Logger.e("SchemeActivity", "startMainActivity failed: $e")
            }
        }

        if (scheme != null && scheme.isNotBlank() && !scheme.contains("//home/home_main")) {
            deferredSchema = scheme
        }
    }


    /**
     * 外链处理
     * - 路径为 8~16 位兑换口令时请求兑换真实链接
     * - 否则转换为 hsnapsolve 链接
     * - hsnapsolve 链接原样返回，其他链接忽略
     */
    private fun resolveExchangeUri(uri: Uri): String = when {
        // Example: path "/abcd1234" gives code "abcd1234" (8 characters) and starts an exchange.
        // "/abc" is too short and "/abcd/12345" contains a slash, so both are rewritten by
        // toHsnapsolveUri instead. A missing or empty path yields no code.
        uri.host == "link.example" || uri.host == "link-test.example" -> {
            deepLink = true

            val host = uri.host

            val inviteCode = if (host == "link.example" || host == "link-test.example") {
                uri.path?.takeIf { it.isNotEmpty() }?.substring(1) ?: null
            } else {
                null
            }?.takeIf { it.length in 8..16 && "/" !in it }

            if (inviteCode != null) {
                val req = ExchangeUrlReq()
                req.code = inviteCode

                // The request runs on the io scheduler and both callbacks run on the main thread;
                // each callback finishes this activity.
                Pb_In_Service.exchangeUrlRxJava(req)
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleEntrySchema(it) }, { handleEntryDeeplinkError(it) })
                // Keeps onCreate from finishing. Returning "" leaves schema to the pendingSchema
                // fallback.
                shouldFinish = false
                ""
            } else {
                uri.toHsnapsolveUri()
            }
        }
        else -> resolveSchemeTarget(uri) ?: ""
    }

    /**
     * Starts a fresh instance in a new task with the exchanged URL as key_schema, so that instance
     * takes the extras path of onCreate with fromPush false.
     */
    private fun handleEntrySchema(resp: ExchangeUrlResp) {
        finish()
        val intent = Intent(BaseApplication.instance, SchemeActivity::class.java)
        intent.putExtra("key_schema", resp.url)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.instance.startActivity(intent)
    }

    /**
     * On failure the user lands on HomeActivity through a launcher-style main intent.
     */
    private fun handleEntryDeeplinkError(throwable: Throwable) {
        Logger.e("SchemeActivity", "fetch schema error: ${throwable.message}")
        BaseApplication.instance
            .startActivity(
                Intent()
                    .setClassName(
                        BaseApplication.instance.packageName,
                        "com.fenrozo.business.main.HomeActivity"
                    )
                    .setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        finish()
    }

    /**
     * Push wins over deep link, which wins over native: a link-host URI gives
     * {"deep_link":"solution_detail"} and a plain launch gives {"native":""}. A serialisation
     * failure yields an empty string.
     */
    private fun buildSourceJson() = JsonObject().apply {
        if (fromPush) {
            addProperty("push", "$pushRuleId")
        } else if (deepLink) {
            addProperty("deep_link", "solution_detail")
        } else {
            addProperty("native", "")
        }
    }.let {
        try {
            it.toString()
        } catch (e: Exception) {
            ""
        }
    }

    private fun Uri.toHsnapsolveUri(): String {
        var targetUri = buildUpon().scheme("hsnapsolve").authority("").build().toString()
        val separator = targetUri.indexOf("/")
        if (separator >= 0) {
            targetUri = targetUri.replaceRange(separator, separator + 1, "")
        }
        return targetUri
    }

    /**
     * Called here only for URIs that are not on the link hosts: an hsnapsolve URI comes back
     * unchanged and any other scheme gives null.
     */
    private fun resolveSchemeTarget(uri: Uri): String? {
        return when {
            uri.host == "link.example" || uri.host == "link-test.example" -> {
                uri.toHsnapsolveUri()
            }
            "hsnapsolve" == uri.scheme -> {
                uri.toString()
            }
            else -> {
                null
            }
        }
    }

    /* BaseActivity */
    override fun getLayoutId(): Int = R.layout.context_scheme_layout
    /* BaseActivity end */
}
