/*
 * Runs the classroom SDK's one-time startup. A single init call stores the config, then brings up
 * settings, channels, time sync, authorization, the application-level initializer and the JS
 * bridge in that order. It then starts a background purge of week-old playback rows, schedules a
 * delayed update on a weak handler, and finally sets up the courseware image pipeline. All state
 * lives in the companion object, so the once-only flag and the handler are shared across the
 * process.
 */
package app.bootstrap

import android.annotation.SuppressLint
import android.app.Application
import android.os.Message
import app.channel.setup.ApplicationInitializer
import com.edu.classroom.rx.ClassroomBootstrap
import app.bridge2.JsBridgeSetup
import classroom.config.ClassroomConfig
import app.gecko.GeckoUpdater
import app.ntp.NtpInitializer
import app.ntp.SntpClient
import app.classroom.quality.ChannelRegistry
import app.classroom.quality.ServiceLogger
import app.classroom.settings.ClassroomSettingsManager
import app.courseware.imagepipeline.CoursewareImagePipeline
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.collection.WeakHandler
import com.edu.classroom.base.authorization.AuthorizationManager
import com.edu.classroom.core.db.ClassroomPlaybackDatabase
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 课堂 SDK 初始化入口
 * 负责初始化全局依赖和资源
 */
class ClassroomInit {
    companion object {
        /**
         * Used only to post delayed runnables; its message callback is empty, so plain messages
         * sent to it do nothing.
         */
        private val handler = WeakHandler(object : WeakHandler.IHandler {
            override fun handleMsg(msg: Message?) {

            }
        })
        /**
         * Once-only flag, set before any setup step runs, so a second init throws even if the
         * first one stopped partway.
         */
        private var initialized = false

        init {
            // 引用以触发 ClassroomBootstrap 的类加载
            ClassroomBootstrap.INSTANCE
        }

        /**
         * 初始化课堂 SDK
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun init(config: ClassroomConfig) {
            if (initialized) {
                throw RuntimeException("Classroom has inited")
            }
            initialized = true
            // The config is registered globally before any component below is initialized.
            ClassroomConfig.setup(config)

            ClassroomSettingsManager.INSTANCE.initialize()
            ChannelRegistry.INSTANCE.initialize(config)

            // 初始化 NTP 服务
            NtpInitializer.INSTANCE.initialize(object : () -> Unit {
                override fun invoke() {
                    // Invoked by NtpInitializer; reports one widgets event whose ntp_state_launch
                    // is 1 when SntpClient reports it is not available and 0 when it is.
                    val hasLaunch = !SntpClient.isAvailable()
                    ServiceLogger.INSTANCE.reportEvent(
                        "widgets",
                        JSONObject().put("ntp_state_launch", if (hasLaunch) 1 else 0),
                        null,
                        JSONObject().put("scene", "other")
                    )
                }
            })
            AuthorizationManager.INSTANCE.inst()
            // The cast throws ClassCastException if appContext is not an Application instance.
            ApplicationInitializer.init(config.appContext as Application)

            JsBridgeSetup.INSTANCE.init()

            // 清理七天前的回放数据
            Observable.create(ObservableOnSubscribe<Int> { em ->
                val historyList =
                    ClassroomPlaybackDatabase.getInstance().recordDao()
                        .queryIdsBefore((System.currentTimeMillis() - 86_400_000 * 7))
                // Each expired id is removed from the record, message and resource tables, in that
                // order.
                for (item in historyList) {
                    ClassroomPlaybackDatabase.getInstance().recordDao().deleteById(item)
                    ClassroomPlaybackDatabase.getInstance().messageDao().deleteById(item)
                    ClassroomPlaybackDatabase.getInstance().resourceDao().deleteById(item)
                }
                // Emits no items, only completion, so the item consumer below never runs; an
                // exception thrown by a query reaches the error consumer instead.
                em.onComplete()
            }).subscribeOn(Schedulers.io()).subscribe(Consumer<Int> {

            }, Consumer<Throwable> {
                Logger.d("playback_clean", "fail")
            }, Action {
                Logger.d("playback_clean", "success")
            })

            // 延迟初始化部分组件
            scheduleDeferredWork()

            CoursewareImagePipeline.initialize(config.appContext)
        }

        /**
         * 延迟初始化部分组件
         */
        fun scheduleDeferredWork() {
            // The update runs about two seconds after init rather than inline.
            handler.postDelayed(Runnable {
                GeckoUpdater.update()
            }, 2000L)
        }
    }
}
