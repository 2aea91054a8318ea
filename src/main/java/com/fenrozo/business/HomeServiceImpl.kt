/*
 * Supplies the home screen to IHomeService callers: a new HomeFragment, a background pre-inflation
 * of its layout, and a switch passed on to HomeFragment's static operation-dialog flag.
 */
package com.fenrozo.business

import androidx.fragment.app.Fragment
import com.fenrozo.commonbusiness.service.home.IHomeService
import com.belnodex.edu.ei.R
import shared.app.base.core.view.inflate.HomeLayoutInflater
import shared.app.business.home.HomeFragment

class HomeServiceImpl : IHomeService {

    override fun getHomeFragment(): Fragment {
        // A new instance is created on every call.
        return HomeFragment()
    }

    override fun asyncInflate() {
        HomeLayoutInflater.asyncInflate(R.layout.home_cn_fragment_home)
    }

    @Synchronized
    override fun setHomeOperationDialogEnable(enable: Boolean) {
        HomeFragment.setHomeOperationDialogEnable(enable)
    }

}
