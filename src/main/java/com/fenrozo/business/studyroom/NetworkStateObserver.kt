/*
 * Shows a short toast when the observed network type is CMWAP and ignores all other values.
 */
package com.fenrozo.business.studyroom

import androidx.lifecycle.Observer
import app.toast.ToastUtil
import app.classroom.status.NetworkType
import com.belnodex.edu.ei.R

object NetworkStateObserver : Observer<NetworkType> {
    override fun onChanged(state: NetworkType) {
        // A null value returns early before the when is evaluated.
        when (state ?: return) {
            NetworkType.CMWAP -> ToastUtil.showShortWithCancel(R.string.studyroom_network_cmwap)
            else -> {}
        }
    }
}
