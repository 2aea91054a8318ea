/*
 * Holds back outgoing requests whose URL matches blockFilter until the URL carries a device_id
 * query parameter. The companion registers itself with DeviceIdManager when the class is
 * initialized. Each non-empty device id it receives then wakes every thread waiting on
 * deviceReady. In `a`, a matching request without device_id first takes TeaAgent's server device
 * id if one exists, and it checks for that id once outside deviceLock and once inside it.
 * Otherwise the thread parks on deviceReady and fills in the id after the signal. withDeviceIds
 * rebuilds the URL with device_id and iid placed first.
 */
package com.fenrozo.business.main.sdk

import android.net.Uri

import app.core.base.device.DeviceIdListener
import app.core.base.device.DeviceIdManager
import com.bytedance.common.utility.Logger
import com.ss.android.common.applog.TeaAgent

import f.g.w.z.e
import f.g.x.b0.c
import f.g.x.d0.a
import f.g.x.y_2

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class Wait4DidInterceptor : a {
    companion object : DeviceIdListener {
        init {
            DeviceIdManager.addListener(this)
        }

        val deviceLock = ReentrantLock()
        val deviceReady: Condition = deviceLock.newCondition()
        override fun onDeviceIdGet(deviceId: String) {
            // Empty ids are ignored, so waiters keep blocking until a non-empty id arrives.
            if (deviceId.isEmpty()) return
            // did 就绪，唤醒等待中的请求
            deviceLock.lock()
            // Called with deviceLock held, as signalAll requires, and it wakes every parked
            // request at once rather than one.
            deviceReady.signalAll()
            deviceLock.unlock()
        }

        /**
         * A URL is held when any predicate returns true. The single entry matches URLs containing
         * appservice.example but lets device_register, app_log and log_settings paths through
         * untouched.
         */
        val blockFilter = arrayListOf<(url: String) -> Boolean>({
            it.contains("appservice.example") &&
                    !it.contains("/service/2/device_register/") &&
                    !it.contains("/service/2/app_log/") &&
                    !it.contains("/service/2/log_settings/")
        })
    }

    override fun a(chain: a.a_2): y_2<*> {
        chain as f.g.x.d0.b
        var request = chain.c
        // A null URL becomes empty, which the filter never matches.
        val url = request.b ?: ""

        val urlNeedIntercept = blockFilter.run {
            any { it.invoke(url) }
        }

        if (urlNeedIntercept && !chain.c.hasDeviceId) {
            Logger.w(
                "Wait4DidInterceptor",
                "url no did!!!! url = ${chain.c.b}"
            )
            // takeIf turns an empty id into null, so both missing and empty count as not ready.
            val serverDeviceId = TeaAgent.getServerDeviceId()?.takeIf { it.isNotEmpty() }
            if (serverDeviceId != null) { // TeaAgent 已有 did，直接填充后发送请求
                Logger.w(
                    "Wait4DidInterceptor",
                    "url no did,but Applog has did,fill it, url = ${chain.c.b}"
                )
                request = chain.c.withDeviceIds(serverDeviceId, TeaAgent.getInstallId())
            } else { // 略微 hack 的做法，直接等待 TeaAgent 回调 did
                deviceLock.lock()
                // This is re-read under the lock because a callback that fired between the first
                // check and lock() has already signalled. await would then wait for a signal that
                // already happened. onDeviceIdGet needs the same lock to signal, so it cannot slip
                // in after this check.
                val lockedDeviceId = TeaAgent.getServerDeviceId()?.takeIf { it.isNotEmpty() }
                if (lockedDeviceId != null) {
                    Logger.w(
                        "Wait4DidInterceptor",
                        "url no did,but Applog has did,fill it, url = ${chain.c.b}"
                    )
                    request = chain.c.withDeviceIds(lockedDeviceId, TeaAgent.getInstallId())
                } else {
                    Logger.w(
                        "Wait4DidInterceptor",
                        "must wait for did synchronized, url = ${chain.c.b}"
                    )
                    // 等待 did 回调后补全请求参数
                    deviceReady.await()
                    // This point is reached after a signal, because await released deviceLock
                    // while the thread was parked and holds it again here.
                    Logger.w("Wait4DidInterceptor", "got did, resume request")
                    val did = TeaAgent.getServerDeviceId()
                    // An id still missing after the signal goes to e.a as a RuntimeException along
                    // with the URL.
                    if (did.isNullOrEmpty()) RuntimeException("TeaAgent no did after callback").run { e.a(this, request.b) }
                    request = request.withDeviceIds(did, TeaAgent.getInstallId())
                }
                deviceLock.unlock()
            }
        }

        Logger.w("Wait4DidInterceptor", "final url = ${request.b}")
        // Any matching URL that still lacks device_id after filling goes to e.a with that URL.
        if (urlNeedIntercept) {
            when {
                !request.hasDeviceId -> RuntimeException("url no did").run { e.a(this, request.b) }
            }
        }
        return chain.a(request)
    }

    /**
     * True only for a present, non-empty value, so a URL with ?device_id= counts as missing.
     */
    private val c.hasDeviceId: Boolean
        get() = Uri.parse(b).getQueryParameter("device_id").isNullOrEmpty().not()

    private fun c.withDeviceIds(deviceId: String, installId: String): c {
        val url = Uri.parse(b)
        return when {
            // An existing non-empty device_id leaves the request unchanged, so it is never
            // overwritten.
            url.getQueryParameter("device_id").isNullOrEmpty().not() -> this
            else -> {
                // Every parameter except device_id and iid is copied, so an empty device_id or an
                // old iid is replaced rather than duplicated. Because a HashMap holds the copies,
                // their order changes and a repeated key keeps only its first value.
                val params = hashMapOf<String, String>()
                url.queryParameterNames.forEach {
                    if (it != "device_id" && it != "iid") {
                        params[it] = url.getQueryParameter(it)
                    }
                }
                val newUrl = Uri.Builder()
                    .scheme(url.scheme)
                    .authority(url.authority)
                    .path(url.path)
                    .fragment(url.fragment).run {
                        // For example, ?a=1&device_id= becomes ?device_id=D&iid=I&a=1.
                        appendQueryParameter("device_id", deviceId)
                        appendQueryParameter("iid", installId)
                        params.forEach { (key, value) ->
                            appendQueryParameter(key, value)
                        }
                        build()
                    }
                return c.a(this).run {
                    a(newUrl.toString())
                    a()
                }
            }
        }
    }
}
