/*
 * Holds avatar upload data in a single LiveData, reachable through both getInfoLiveData() and the
 * info property, which return the same instance. fetchOdinId requests debug info on the IO
 * dispatcher inside viewModelScope, so the call is cancelled along with the ViewModel. It passes
 * the response's odinId to setOdinId, and any exception is only logged.
 */
package com.fenrozo.business.login.userinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.misc.proto.`PB_Ehs_Misc$GetDebugInfoReq` as GetDebugInfoReq
import ehs.rpc.EhsApi
import k.c0.a.k.k.avatar.UploadAvatarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharedViewModel : ViewModel() {
    private val infoLiveData: MutableLiveData<UploadAvatarData> = MutableLiveData()

    fun getInfoLiveData(): MutableLiveData<UploadAvatarData> = infoLiveData

    val info: MutableLiveData<UploadAvatarData> get() = infoLiveData

    fun fetchOdinId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = EhsApi.getDebugInfo(GetDebugInfoReq())
                setOdinId(resp.odinId)
            } catch (e: Exception) {
                Logger.e("SharedViewModel", "featOdinId fail")
            }
        }
    }

    fun setOdinId(odinId: Long) {
    }

    companion object
}
