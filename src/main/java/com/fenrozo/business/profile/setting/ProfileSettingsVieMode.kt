/*
 * Loads the odin id for the settings screen: fetchOdinId calls EhsApi.getDebugInfo on the IO
 * dispatcher within viewModelScope and stores the result in odinId, which stays 0 until a call
 * succeeds.
 */
package com.fenrozo.business.profile.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.misc.proto.`PB_Ehs_Misc$GetDebugInfoReq` as GetDebugInfoReq
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSettingsVieMode : ViewModel() {

    val tag = "ProfileSettingsVieMode"
    var odinId: Long = 0

    fun fetchOdinId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val debugRsp = EhsApi.getDebugInfo(GetDebugInfoReq())
                // Written from the IO thread; a failed call only logs and leaves the previous
                // value.
                odinId = debugRsp.odinId
            } catch (e: Exception) {
                Logger.e(tag, "ProfileSettingsVieMode featOdinId ")
            }
        }

    }
}
