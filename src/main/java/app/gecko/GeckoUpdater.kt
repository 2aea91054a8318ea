/*
 * Sets up a package updater once from the shared classroom config, and retries from a timer while
 * the device id is still empty. update() validates the config, passes the timeout, device id,
 * access key, channels, bucket, cache directory, EventReporter and optional base url into builder
 * calls, builds the instance and registers one GroupUpdateListener per group type. It then warms
 * up SchemeHandler and may run GeckoInitializer. geckoReady is the shared flag: once set, update()
 * returns at once and the timer cancels itself. The listeners log every callback and send result
 * codes, and they turn CacheSwitch off when an update or version check fails.
 */
package app.gecko

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Pair
import classroom.config.ClassroomConfig
import com.bytedance.geckox.model.UpdatePackage
import java.io.File
import org.json.JSONObject

object GeckoUpdater {

    /**
     * Nothing in this object sets it back to false, so once it is set, later update() calls and
     * timer ticks do nothing.
     */
    private var geckoReady: Boolean = false

    fun update() {
        if (geckoReady) {
            return
        }
        // The switch is turned on before validation and turned off again on the invalid path, so a
        // rejected attempt leaves it off.
        CacheSwitch.enabled = true
        val classroomConfig = config
        if (!isConfigValid(classroomConfig)) {
            // With an invalid config but a non-empty device id, the object is marked ready without
            // building anything, which also stops further retries. Only an empty device id starts
            // the timer, and only once, since retryTimerStarted then stays true.
            if (classroomConfig.appProperty.getDeviceIdProvider().invoke().isNotEmpty()) {
                geckoReady = true
            } else if (!retryTimerStarted) {
                startRetryTimer()
            }
            CacheSwitch.enabled = false
            return
        }
        // Ready is set before the switch check, so if the switch reports disabled the setup is
        // skipped with init code 2 and is not attempted again.
        geckoReady = true
        if (!CacheSwitch.isEnabled()) {
            GeckoReporter.instance.reportInitResult(2)
            return
        }

        val geckoConfig = classroomConfig.geckoConfig
        val builder = k.i.w.c.b(classroomConfig.appContext)
        builder.a(geckoConfig.timeout)
        builder.b(classroomConfig.appProperty.getDeviceIdProvider().invoke())
        builder.c(geckoConfig.accessKey)
        // Channels are spread as varargs, while the single bucket is wrapped in a one-element
        // array.
        builder.b(*geckoConfig.channels.toTypedArray())
        builder.a(arrayOf(geckoConfig.bucket))
        // The cache directory comes from the same SchemeHandler instance that warmUp uses below.
        builder.a(File(SchemeHandler.instance.getCacheDir()))
        builder.a(false)
        builder.a(EventReporter)
        val baseUrl = geckoConfig.baseUrl
        // The base url call is made only when the config has one; otherwise it is skipped.
        if (baseUrl != null) {
            builder.a(baseUrl)
        }

        // Each group type from the config gets its own listener tagged with that group, so every
        // log entry and report names the group it came from.
        val build = builder.a()
        val gecko = k.i.w.a.a(build)
        for (groupType in geckoConfig.getGroupTypes()) {
            gecko.a(groupType, createListener(groupType))
        }

        // Warm-up runs after the listeners are registered, and GeckoInitializer runs only when the
        // app property enables it.
        SchemeHandler.instance.warmUp(classroomConfig)
        if (classroomConfig.appProperty.isGeckoInitEnabled()) {
            GeckoInitializer.instance.initialize(classroomConfig)
        }
    }

    /**
     * It keeps update() from starting the single lazily created timer more than once.
     */
    var retryTimerStarted = false

    /**
     * Runs for 10 s with a tick about every 2 s; Android's CountDownTimer ticks right after start,
     * so update() is retried roughly at 0, 2, 4, 6 and 8 s until geckoReady turns true.
     */
    private val retryGeckoTimer: CountDownTimer by lazy {
        object : CountDownTimer(10_000, 2_000) {
            override fun onTick(timeLong: Long) {
                // Calling update() from here cannot start a second timer, because
                // retryTimerStarted is already true.
                if (geckoReady) {
                    cancel()
                } else {
                    update()
                }
            }

            /**
             * Init code 1 is reported only when the full ten seconds pass without readiness.
             */
            override fun onFinish() {
                if (!geckoReady) {
                    // 10s之后还是没有初始化成功，则记录一条上报
                    GeckoReporter.instance.reportInitResult(1)
                }
                cancel()
            }
        }
    }


    private fun startRetryTimer() {
        // 10s创建一个CountDownTimer，每2s会收到一次回调，如果当前未初始化完成 则重复调用Gecko初始化
        // 如果10s内任意一次初始化成功的话，当前的CountDownTimer在下一次回调时取消
        retryGeckoTimer.start()
        retryTimerStarted = true
    }

    /**
     * When not ready, it starts an update() attempt as a side effect but still returns false, even
     * if that attempt succeeded; true comes only on a later call.
     */
    fun checkReady(): Boolean {
        if (!geckoReady) {
            update()
            return false
        }
        return true
    }

    /**
     * The config needs a non-empty device id first, then the gecko config's own isValid().
     */
    private fun isConfigValid(classroomConfig: ClassroomConfig): Boolean {
        if (classroomConfig.appProperty.getDeviceIdProvider().invoke().isEmpty()) {
            return false
        }
        if (!classroomConfig.geckoConfig.isValid()) {
            return false
        }
        return true
    }

    /**
     * The config is read on each access rather than cached, so every update() call sees the
     * current singleton.
     */
    private val config
        get() = ClassroomConfig.getInstance()


    private fun createListener(group: String): k.i.w.l.a {
        return GroupUpdateListener(group)
    }


    /**
     * Every override logs an event name with the group, plus the channel under the key chanel
     * where one is given. Update success, update failure and the version-check callbacks also
     * report results.
     */
    private class GroupUpdateListener constructor(private val group: String) : k.i.w.l.a() {

        override fun b(channel: String?) {
            GeckoLogger.instance.i(
                "geckoUpdateListener-onUpdating", Bundle().apply {
                    putString("group", group)
                    putString("chanel", channel ?: "")
                }
            )
        }

        override fun c(updatePackage: UpdatePackage?) {
            val bundle = Bundle().apply {
                putString("group", group)
                updatePackage?.let { fillBundle(it, this) }
            }
            GeckoLogger.instance.i(
                "geckoUpdateListener-onUpdateStart", bundle
            )
        }

        override fun b(updatePackage: UpdatePackage?) {
            val bundle = Bundle().apply {
                putString("group", group)
                updatePackage?.let { fillBundle(it, this) }
            }
            GeckoLogger.instance.i(
                "geckoUpdateListener-onDownloadSuccess", bundle
            )
        }

        /**
         * Update success reports init code 0 and update result 1 with the channel and version.
         */
        override fun a(channel: String?, version: Long) {
            val bundle = Bundle().apply {
                putString("group", group)
                putString("chanel", channel ?: "")
                putLong("version", version)
            }
            GeckoLogger.instance.i(
                "geckoUpdateListener-onUpdateSuccess", bundle
            )
            GeckoReporter.instance.reportInitResult(0)
            GeckoReporter.instance.reportUpdateResult(
                1,
                group,
                channel,
                version
            )
        }

        override fun a(updatePackage: UpdatePackage?) {
            val bundle = Bundle().apply {
                putString("group", group)
                updatePackage?.let { fillBundle(it, this) }
            }
            GeckoLogger.instance.i(
                "geckoUpdateListener-onActivateSuccess", bundle
            )
        }

        override fun a() {
            GeckoLogger.instance.i(
                "geckoUpdateListener-onUpdateFinish", Bundle().apply {
                    putString("group", group)
                }
            )
        }

        override fun a(channel: String?) {
            GeckoLogger.instance.i(
                "geckoUpdateListener-onClean", Bundle().apply {
                    putString("group", group)
                    putString("chanel", channel ?: "")
                }
            )
        }

        /**
         * Update failure disables the cache switch, reports init code 4 and reports update result
         * 0 with version 0.
         */
        override fun a(channel: String?, throwable: Throwable?) {
            CacheSwitch.enabled = false
            val bundle = Bundle().apply {
                putString("group", group)
                putString("chanel", channel ?: "")
            }
            GeckoLogger.instance.e("geckoUpdateListener-onUpdateFailed", throwable, bundle)
            GeckoReporter.instance.reportInitResult(4)
            GeckoReporter.instance.reportUpdateResult(
                0,
                group,
                channel,
                0L
            )
        }

        override fun b(updatePackage: UpdatePackage?, throwable: Throwable?) {
            val bundle = Bundle().apply {
                putString("group", group)
                updatePackage?.let { fillBundle(it, this) }
            }
            GeckoLogger.instance.e(
                "geckoUpdateListener-onDownloadFail", throwable, bundle
            )
        }

        override fun a(updatePackage: UpdatePackage?, throwable: Throwable?) {
            val bundle = Bundle().apply {
                putString("group", group)
                updatePackage?.let { fillBundle(it, this) }
            }
            GeckoLogger.instance.e(
                "geckoUpdateListener-onActivateFail", throwable, bundle
            )
        }

        /**
         * When the server check returns no updates, init code 0 is reported here; when there are
         * updates, that code comes from the update-success callback instead.
         */
        override fun a(versions: Map<String, List<Pair<String, Long>>>?, updates: Map<String, List<UpdatePackage>>?) {
            GeckoLogger.instance.i(
                "geckoUpdateListener-onCheckServerVersionSuccess", Bundle().apply {
                    putString("group", group)
                }
            )
            if (updates.isNullOrEmpty()) {
                GeckoReporter.instance.reportInitResult(0)
            }
        }

        /**
         * Version-check failure disables the cache switch and reports init code 3, with no update
         * result.
         */
        override fun a(versions: Map<String, List<Pair<String, Long>>>?, throwable: Throwable?) {
            CacheSwitch.enabled = false
            val bundle = Bundle().apply {
                putString("group", group)
            }
            GeckoLogger.instance.e("geckoUpdateListener-onCheckServerVersionFail", throwable, bundle)
            GeckoReporter.instance.reportInitResult(3)
        }


    }

    /**
     * A null channel or access key becomes an empty string, so the Bundle always holds both keys;
     * the version is stored as a long.
     */
    private fun fillBundle(updatePackage: UpdatePackage, bundle: Bundle) {
        val channel = updatePackage.channel
        bundle.putString("chanel", channel ?: "")
        bundle.putLong("version", updatePackage.version)
        val accessKey = updatePackage.accessKey
        bundle.putString("accessKey", accessKey ?: "")
    }

    /**
     * Forwards each named JSON event unchanged to k.r0.b.l.g.a.a; update() passes this object to
     * the builder.
     */
    object EventReporter: k.i.w.t.a {

        override fun a(
            logName: String?,
            jsonObject: JSONObject?
        ) {
            k.r0.b.l.g.a.a(logName, jsonObject)
        }

    }
}
