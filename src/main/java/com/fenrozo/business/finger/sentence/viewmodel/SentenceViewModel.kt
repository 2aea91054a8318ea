/*
 * Holds the state of a sentence screen: a growing list of recognised sentences and the result of a
 * pad-binding check. appendSentence maps each incoming sentence response into SpeechResult items,
 * appends them in place to the list held by _sentenceList, then signals observers. checkPadBind
 * sets checkStatus to Checking and runs the remote check off the main thread. It publishes the
 * response, or null on failure, through padBindResult, while checking shows progress. markChecked
 * and clearPadBindResult let the caller settle the state afterwards.
 */
package com.fenrozo.business.finger.sentence.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import check.status.CheckStatus
import com.bytedance.common.utility.Logger
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$BralaRixSentenceResp` as BralaRixSentenceResp
import com.welsato.h.activity_s.proto.`PB_Activity_S$CheckPadBindMiviBexReq` as CheckPadBindMiviBexReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$CheckPadBindMiviBexResp` as CheckPadBindMiviBexResp
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import ehs.rpc.EhsApi
import app.common.notifyObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import speech.model.SpeechResult
import tracking.finger.FingerSentenceTracker

class SentenceViewModel : ViewModel() {

    var enabled = true

    var checkStatus: CheckStatus = CheckStatus.Init

    //检测状态
    private val _checking: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val checking: LiveData<Boolean> = _checking

    private val _padBindResult: MutableLiveData<CheckPadBindMiviBexResp?> =
        MutableLiveData()
    val padBindResult: LiveData<CheckPadBindMiviBexResp?> = _padBindResult

    /**
     * Starts with a mutable list so getSentenceItems can append to it directly instead of
     * replacing the value.
     */
    private val _sentenceList: SingleLiveEvent<List<SpeechResult>> = SingleLiveEvent(mutableListOf())
    val sentenceList: LiveData<out List<SpeechResult>>
        get() = _sentenceList

    fun clearPadBindResult() {
        _padBindResult.value = null
    }

    fun markChecked() {
        checkStatus = CheckStatus.Checked
    }

    val cleaner: FingerSentenceTracker = FingerSentenceTracker()

    /**
     * Language 1 adds the chResult entries as BralaRixCnResult items and language 2 adds the
     * enResult entries as BralaRixEnResult items. For example, language 2 with three enResult
     * entries appends three items that share messageId and sequenceId. Any other language value
     * adds nothing but still notifies.
     */
    fun appendSentence(
        sentence: BralaRixSentenceResp,
        messageId: String,
        sequenceId: String
    ) {
        if (sentence.language == 1) {
            val sentenceItems = getSentenceItems()
            val transChSentenceResults = sentence.chResult
            sentenceItems.addAll(transChSentenceResults.map {
                SpeechResult.
                BralaRixCnResult(
                    it,
                    messageId,
                    sequenceId,
                    0
                )
            })
        } else if (sentence.language == 2) {
            val sentenceItems = getSentenceItems()
            val transEnSentenceResults = sentence.enResult
            sentenceItems.addAll(transEnSentenceResults.map {
                SpeechResult.BralaRixEnResult(
                    it,
                    messageId,
                    sequenceId,
                    0
                )
            })
        }
        // The list was changed in place, so observers are told about the change only through this
        // call.
        this._sentenceList.notifyObserver()
    }

    override fun onCleared() {
        super.onCleared()
        cleaner.reportReadEnd()
    }

    fun checkPadBind() {
        checkStatus = CheckStatus.Checking
        // This uses setValue, so checkPadBind must be called on the main thread; the coroutine
        // below uses postValue instead.
        _checking.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = EhsApi.checkPadBindMiviBex(
                    CheckPadBindMiviBexReq()
                )
                _padBindResult.postValue(res)
            } catch (e: Throwable) {
                Logger.e("FingerWordViewModel", "checkPadBindMiviBexSync err: $e")
                // A failure is published as null, the same value clearPadBindResult sets.
                _padBindResult.postValue(null)
            }
            _checking.postValue(false)
        }
    }

    /**
     * Relies on the value still being the mutable list set at construction; a null value throws
     * here.
     */
    private fun getSentenceItems(): MutableList<SpeechResult> {
        return _sentenceList.value!! as MutableList<SpeechResult>
    }
}
