/*
 * Provides one-shot readings of device load for monitoring: two independent CPU figures, free and
 * total memory from /proc/meminfo, this process's PSS and a connection count. Each function stands
 * alone and keeps no state between calls. getCpuUsage, getFreeMemoryMb and getTotalMemoryMb log
 * failures through BridgeLogger and return 0 instead of throwing. getCpuUsageRatio sleeps, so it
 * blocks its caller.
 */
package app.monitor3

import android.app.ActivityManager
import app.screenshot.FrameStats
import base.cpu.freq.CpuFreqSampler
import base.log.bridge.BridgeLogger
import base.perf.cpu.CpuTimeSampler
import classroom.config.ClassroomConfig
import com.bytedance.ttnet.TTNetInit
import java.io.BufferedReader
import java.io.FileReader

/**
 * 设备硬件性能指标采集。
 *
 * 包含 CPU（两种计算方式）、内存、进程 PSS、网络状况的采集。
 */

fun getCpuUsage(): Double {
    var cpuUsage = 0.0
    try {
        // 通过反射读取 CPU 采集类的结果
        val ctor = CpuFreqSampler::class.java.getDeclaredConstructor()
        ctor.isAccessible = true
        val inst = ctor.newInstance()
        cpuUsage = CpuFreqSampler::class.java.getDeclaredMethod("a")
            .invoke(inst) as Double
        try {
            // A result of 0.0 or -1.0 from a counts as no reading, so d is tried as a second
            // source. Any negative value left after that is clamped to 0.0.
            if (cpuUsage == 0.0 || cpuUsage == -1.0) {
                cpuUsage = CpuFreqSampler::class.java.getDeclaredMethod("d")
                    .invoke(inst) as Double
            }
            if (cpuUsage < 0.0) cpuUsage = 0.0
        } catch (e: Exception) {
            BridgeLogger.error("ClassroomEnvironmentUtils", "cpuUsage error")
        }
    } catch (e: Exception) {
        BridgeLogger.error("ClassroomEnvironmentUtils", "cpuUsage error")
    }
    return cpuUsage
}

fun getCpuUsageRatio(): Double {
    var cpuUsage2 = 0.0
    // Both counters are read, then read again after a 360 ms sleep. The result is the app's share
    // of the total CPU time spent in that window: for example, an app delta of 18 over a total
    // delta of 360 gives 0.05. A -1 from either first read returns 0.0.
    val time = CpuTimeSampler.getAppCpuTime()
    if (time != -1L) {
        val time2 = CpuTimeSampler.getTotalCpuTime()
        try {
            Thread.sleep(360)
        } catch (e: Exception) {
        }
        if (time2 != -1L) {
            val time3 = CpuTimeSampler.getAppCpuTime()
            val time4 = CpuTimeSampler.getTotalCpuTime()
            // Equal totals would divide by zero, so the ratio stays 0.0.
            if (time4 != time2) {
                cpuUsage2 = ((time3 - time) * 1.0f / (time4 - time2)).toDouble()
            }
        }
    }
    return cpuUsage2
}

fun getFreeMemoryMb(): Int {
    var free = 0
    try {
        // Skips the first /proc/meminfo line and parses the second. Splitting on single whitespace
        // characters leaves empty tokens, so the value is taken as the second-to-last token, just
        // before the unit. For "MemFree:  204800 kB" that is 204800, giving 200 MB.
        val reader = BufferedReader(FileReader("/proc/meminfo"), 8192)
        reader.readLine()
        val parts = reader.readLine().split("\\s".toRegex()).toTypedArray()
        free = parts[parts.size - 2].toInt() / 1024
        reader.close()
    } catch (e: Exception) {
        BridgeLogger.error("ClassroomEnvironmentUtils", "freeMemory error")
    }
    return free
}

fun getConnectionCount(): Int {
    var res: Int
    res = FrameStats.touchCount
    // 无有效值时按网络质量估算
    if (res <= 0) {
        // Example: a connection type of 4 gives ceil((8 - 4 + 1) * 0.625) = ceil(3.125) = 4, and a
        // higher type gives a lower count.
        res = Math.ceil((8 - TTNetInit.getEffectiveConnectionType() + 1) * 0.625).toInt()
    }
    return res
}

fun getTotalMemoryMb(): Int {
    var free = 0
    try {
        val reader = BufferedReader(FileReader("/proc/meminfo"), 8192)
        // Same parsing as getFreeMemoryMb, but on the first /proc/meminfo line.
        val parts = reader.readLine().split("\\s".toRegex()).toTypedArray()
        free = parts[parts.size - 2].toInt() / 1024
        reader.close()
    } catch (e: Exception) {
        BridgeLogger.error("ClassroomEnvironmentUtils", "totalMemory error")
    }
    return free
}

fun getProcessPssMb(): Int {
    val mi = ActivityManager.MemoryInfo()
    val activityManager = (ClassroomConfig.getInstance().appContext.getSystemService("activity")
        as ActivityManager)
    activityManager.getMemoryInfo(mi)
    // totalPss is in kilobytes, so dividing by 1024 gives MB. Index 0 matches the single pid
    // passed in.
    return activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))[0].totalPss / 1024
}
