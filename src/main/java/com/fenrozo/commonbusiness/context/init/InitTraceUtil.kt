package com.fenrozo.commonbusiness.context.init

import android.os.Trace
import android.util.Log
import com.fenrozo.common.utility.channel.ChannelReader
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.ChannelUtil

object InitTraceUtil {
    fun traceSection(section: String, block: () -> Unit) {
        // Without tracing, the block still runs exactly once; only the section markers are left
        // out.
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
        val context = BaseApplication.getApp()
        // The flag may already be set through ChannelUtil elsewhere, in which case the channel
        // metadata is not read here.
        if (!ChannelUtil.debugEnableChecked) {
            val channel = ChannelReader.getInstance(context).getMetaValue("meta_umeng_channel")
            ChannelUtil.debugEnable = "local_test" == channel || "automation" == channel
            ChannelUtil.debugEnableChecked = true
        }
        Log.d("ChannelUtil", "isDebugEnable: ${ChannelUtil.debugEnable}")
        ChannelUtil.debugEnable
    }

    fun isTraceEnabled() = enableTraceLazy.value
}
