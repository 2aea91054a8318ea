/*
 * Runs startup code blocks and, only when tracing is enabled, wraps each one in an Android Trace
 * section. Whether tracing is enabled is decided once per process from the app channel property,
 * and that decision is shared through ChannelUtil flags.
 */
package com.fenrozo.commonbusiness.context.init

import android.os.Trace
import android.util.Log
import app.util.AppProperties
import com.fenrozo.common.utility.context.BaseApplication
import app.common2.ChannelUtil

object InitTraceUtil {
    fun traceSection(section: String, block: () -> Unit) {
        // The enabled check is evaluated lazily, so the first traced section pays for the channel
        // lookup.
        if (isTraceEnabled()) {
            Trace.beginSection(section)
            block.invoke()
            Trace.endSection()
        } else {
            block.invoke()
        }
    }

    // Tracing is only enabled for the local_test and automation channels; the result is cached in ChannelUtil.
    private val enableTraceLazy = lazy {
        val context = BaseApplication.instance
        // When another reader has already set sDebugChecked, its sDebugEnabled value is reused and
        // the property is not read again.
        if (!ChannelUtil.sDebugChecked) {
            val channel = AppProperties.getInstance(context).getObject("meta_umeng_channel")
            ChannelUtil.sDebugEnabled = "local_test" == channel || "automation" == channel
            ChannelUtil.sDebugChecked = true
        }
        Log.d("ChannelUtil", "isDebugEnable: ${ChannelUtil.sDebugEnabled}")
        ChannelUtil.sDebugEnabled
    }

    /**
     * The lazy value is computed on the first call, and later calls return that same result.
     */
    fun isTraceEnabled() = enableTraceLazy.value
}
