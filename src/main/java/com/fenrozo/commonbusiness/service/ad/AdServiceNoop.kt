/*
 * Implements the ad service contract with empty bodies, so popup reporting, popup dialogs,
 * resource checks and teardown do nothing.
 */
package com.fenrozo.commonbusiness.service.ad

import android.content.Context

/**
 * 广告
 */
class AdServiceNoop:IAdService {

    override fun reportPopupShowedAndUpdate(popupId: String?) {
    }

    override fun showPopupDialog(context: Context, adId: Long, title: String?, content: String?) {
    }

    override fun onDestroy() {

    }

    override fun checkAdResources() {

    }

}
