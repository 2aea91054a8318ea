package com.fenrozo.business.debug

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseActivity
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.debug_main.*
import app.common2.ChannelUtil
import lib.app.business.debug.DebugCommonPageFragment
import lib.app.business.debug.DebugPagerAdapter

class DebugPanelActivity : BaseActivity() {

    val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.debug_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = BaseApplication.instance
        // The channel is read once and cached
        // Only the "local_test" and "automation" channels enable the debug page; any other
        // value, including null, leaves it off.
        // The list holds one or two pages: DebugPageFragment first when enabled, then
        // DebugCommonPageFragment always.
        if (ChannelUtil.INSTANCE.isDebugEnable(application)) {
            fragments += DebugPageFragment()
        }


        fragments += DebugCommonPageFragment()

        val mPagerAdapter = DebugPagerAdapter(this, supportFragmentManager, 0)
        // The limit equals the page count, so every page stays alive off screen.
        viewpager.offscreenPageLimit = fragments.size
        viewpager.adapter = mPagerAdapter
    }
}
