/*
 * Runs one monitoring collection on a background coroutine. execute takes a snapshot from a lazily
 * created PerformanceMonitor and passes it through the subclass's process. It stores the result,
 * then hands it to the callback and then the listener, in that order. configure must be called
 * first, because config is lateinit and execute reads it.
 */
package app.monitor3

import app.classroom.settings.EnvSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class ScopedTaskBase : CoroutineScope {
    // 协程化取数，上层传入执行回调
    interface Callback {
        fun onResult(report: ReportData?, params: Map<String, String>?)
    }

    // 采集到的最新监控数据
    var result: ReportData? = null
    // 采集配置，决定是否执行
    lateinit var config: EnvSettings
    // 具体执行任务对象
    private var task: Job? = null
    // 取数对象
    var monitor: PerformanceMonitor? = null
    // 子类实现处理逻辑
    abstract fun process(report: ReportData): ReportData

    /**
     * The monitor is created before the envEnabled check, so a disabled config still builds it but
     * launches nothing. Only the latest Job is kept, so cancel stops only the most recent run.
     */
    fun execute(result: StrictResultListener?, callback: Callback?, params: Map<String, String>?) {
        if (monitor == null) {
            monitor = PerformanceMonitor(config)
        }
        if (!config.envEnabled) {
            return
        }
        task = launch(Dispatchers.Default) {
            val data = monitor!!.collectSnapshot()
            val reportData = process(data)
            this@ScopedTaskBase.result = reportData
            // 回调检测结果
            callback?.onResult(this@ScopedTaskBase.result, params)
            // 通知监听者
            result?.onReport(this@ScopedTaskBase.result!!)
        }
    }

    // 取消任务
    fun cancel() {
        task?.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    fun configure(config: EnvSettings): ScopedTaskBase {
        this.config = config
        return this
    }
}
