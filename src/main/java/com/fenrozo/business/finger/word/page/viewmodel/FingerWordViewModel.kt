/*
 * Runs the pad-binding check for the finger-word screen. checkPadBind sets checkStatus to
 * Checking, shows progress through checking and calls the remote check on the IO dispatcher. It
 * publishes the response, or null on any throwable, through padBindResult before clearing
 * checking. markChecked and clearPadBindResult let the screen record the outcome and reset the
 * published result.
 */
package com.fenrozo.business.finger.word.page.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import check.status.CheckStatus
import com.bytedance.common.utility.Logger
import com.welsato.h.activity_s.proto.`PB_Activity_S$CheckPadBindMiviBexReq` as CheckPadBindMiviBexReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$CheckPadBindMiviBexResp` as CheckPadBindMiviBexResp
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FingerWordViewModel : ViewModel() {

    var enabled = true

    var checkStatus: CheckStatus = CheckStatus.Init

    //检测状态
    private val _checking: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val checking: LiveData<Boolean> = _checking

    private val _padBindResult: MutableLiveData<CheckPadBindMiviBexResp?> =
        MutableLiveData()
    val padBindResult: LiveData<CheckPadBindMiviBexResp?> = _padBindResult

    fun checkPadBind() {
        checkStatus = CheckStatus.Checking
        // This uses setValue, so the call must come from the main thread; inside the coroutine
        // postValue is used instead.
        _checking.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = EhsApi.checkPadBindMiviBex(
                    CheckPadBindMiviBexReq()
                )
                _padBindResult.postValue(res)
            } catch (e: Throwable) {
                Logger.e(TAG, "checkPadBindMiviBexSync err: $e")
                _padBindResult.postValue(null)
            }
            // Runs after both success and failure, so progress ends whichever way the check turns
            // out.
            _checking.postValue(false)
        }
    }

    fun clearPadBindResult() {
        _padBindResult.value = null
    }

    fun markChecked() {
        checkStatus = CheckStatus.Checked
    }

    companion object {
        private const val TAG = "FingerWordViewModel"
    }
}
