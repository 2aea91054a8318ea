package com.fenrozo.business.debug

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseActivity
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.debug_main.*
import lib.app.base.channel.ChannelUtil
import lib.app.business.debug.DebugCommonPageFragment
import lib.app.business.debug.DebugPageFragment
import lib.app.business.debug.DebugPagerAdapter
import lib.app.common.util.channel.ChannelReader
import lib.outline.support.text.OutlineSupport

class DebugPanelActivity : BaseActivity() {

    val fragments = mutableListOf<Fragment>()

    override val layoutId: Int
        get() = R.layout.debug_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = BaseApplication.getInstance()
        // The channel is read once and cached
        if (!ChannelUtil.debugEnableChecked) {
            val channel = ChannelReader.of(application).getValue("meta_umeng_channel")
            // Only the "local_test" and "automation" channels enable the debug page; any other
            // value, including null, leaves it off.
            ChannelUtil.debugEnable = "local_test" == channel || "automation" == channel
            ChannelUtil.debugEnableChecked = true
        }
        OutlineSupport.appendAndLog(OutlineSupport.newBuilder("isDebugEnable: "), ChannelUtil.debugEnable, "ChannelUtil")
        // The list holds one or two pages: DebugPageFragment first when enabled, then
        // DebugCommonPageFragment always.
        if (ChannelUtil.debugEnable) {
            fragments += DebugPageFragment()
        }


        fragments += DebugCommonPageFragment()

        val mPagerAdapter = DebugPagerAdapter(this, supportFragmentManager, 0)
        // The limit equals the page count, so every page stays alive off screen.
        viewpager.offscreenPageLimit = fragments.size
        viewpager.adapter = mPagerAdapter
    }
}
