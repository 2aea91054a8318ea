/*
 * Collects a snapshot of CPU, memory and connection readings and throttles each reading with its
 * own time-based cache. Every reading goes through refreshIfExpired, which calls the fetcher only
 * after the cache's interval has passed and otherwise returns the stored value. collectSnapshot
 * runs the readings concurrently on the IO dispatcher, defaults null results to zero and packs
 * them into ReportData, which is kept in snapShot.
 */
package app.monitor3

import app.classroom.settings.EnvSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs coroutines in a MainScope, so it uses that scope's main-thread context.
 */
open class PerformanceMonitor(private val config: EnvSettings) : CoroutineScope {

    private val scope = MainScope()
    private var cpuUsageCache = ResultCacheBean()
    private var cpuCompatCache = ResultCacheBean()
    private var freeMemoryCache = ResultCacheBean()
    private var netQualityCache = ResultCacheBean()
    private var usedMemoryCache = ResultCacheBean()
    private var totalMemoryCache = ResultCacheBean()

    /**
     * interval is in milliseconds, compared with System.currentTimeMillis; the default
     * lastCheckPoint of 0 makes the first check fetch.
     */
    data class ResultCacheBean(var interval: Int = 5000, var lastCheckPoint: Long = 0L, var cache: Any? = null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var snapShot: ReportData

    /**
     * The three memory caches share memConfig's limit, so they expire on the same schedule.
     */
    init {
        cpuUsageCache.interval = config.cpuConfig.limit
        cpuCompatCache.interval = config.diskConfig.limit
        freeMemoryCache.interval = config.memConfig.limit
        netQualityCache.interval = config.netConfig.limit
        usedMemoryCache.interval = config.memConfig.limit
        totalMemoryCache.interval = config.memConfig.limit
    }

    /**
     * get data from cache if the time of next fetch has not come
     */
    fun refreshIfExpired(fetcher: () -> Any, bean: ResultCacheBean): ResultCacheBean {
        // The comparison is strict: with interval 5000 and lastCheckPoint 10000, a call at 14000
        // or 15000 keeps the cache, and a call at 15001 fetches.
        if (System.currentTimeMillis() - bean.lastCheckPoint > bean.interval) {
            // The timestamp is taken before fetcher runs, so time spent fetching counts toward the
            // next interval.
            bean.lastCheckPoint = System.currentTimeMillis()
            bean.cache = fetcher()
        }
        return bean
    }

    suspend fun collectSnapshot(): ReportData {
        // The five async blocks are children of this context, so withContext returns only after
        // all of them finish.
        withContext(Dispatchers.IO) {
            val cpuUsage = async {
                cpuUsageCache =
                    if (EnvironmentConfig.Companion.isEnabled) refreshIfExpired(::getCpuUsage, cpuUsageCache)
                    else refreshIfExpired(::getCpuUsageRatio, cpuUsageCache)
                // After the zero default, the cast throws if the fetcher returned a type other
                // than Double.
                if (cpuUsageCache.cache == null) cpuUsageCache.cache = 0.0
                cpuUsageCache.cache as Double
            }

            val freeMemory = async {
                freeMemoryCache = refreshIfExpired(::getFreeMemoryMb, freeMemoryCache)
                if (freeMemoryCache.cache == null) freeMemoryCache.cache = 0
                freeMemoryCache.cache as Int
            }

            val networkRate = async {
                netQualityCache = refreshIfExpired(::getConnectionCount, netQualityCache)
                if (netQualityCache.cache == null) netQualityCache.cache = 0
                netQualityCache.cache as Int
            }

            val usedMemory = async {
                usedMemoryCache = refreshIfExpired(::getProcessPssMb, usedMemoryCache)
                if (usedMemoryCache.cache == null) usedMemoryCache.cache = 0
                usedMemoryCache.cache as Int
            }

            val totalMemory = async {
                var totalMem: Int
                // Only while isDefaultEnabled holds does this refresh total memory and store it in
                // intervalSeconds; otherwise the last stored value is returned. Clearing isEnabled
                // changes which CPU fetcher the CPU block uses, and the two blocks run in no fixed
                // order.
                if (EnvironmentConfig.Companion.isDefaultEnabled) {
                    totalMemoryCache = refreshIfExpired(::getTotalMemoryMb, totalMemoryCache)
                    if (totalMemoryCache.cache == null) totalMemoryCache.cache = 0
                    totalMem = totalMemoryCache.cache as Int
                    EnvironmentConfig.intervalSeconds = totalMem
                    EnvironmentConfig.Companion.isEnabled = false
                }
                totalMem = EnvironmentConfig.intervalSeconds
                totalMem
            }

            // Values are passed to ReportData in a fixed order: CPU, free memory, connections,
            // used memory, total memory.
            snapShot = ReportData(
                cpuUsage.await(),
                freeMemory.await(),
                networkRate.await(),
                usedMemory.await(),
                totalMemory.await()
            )
            snapShot
        }
        return snapShot
    }


}
