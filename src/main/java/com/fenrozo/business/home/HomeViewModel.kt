/*
 * Supplies the home screen with two pieces of data through read-only LiveData: the study summary
 * and the home start-up entry list. fetchUserStudyInfo loads the summary over the network on the
 * IO dispatcher, converts the duration to minutes and sets it on the main thread, falling back to
 * zeros on error. subscribeHomeStartUp listens to the main service's start-up subject and copies
 * each emitted entry list into LiveData, adding the subscription to disposables. checkLoginStatus
 * queries hardware auth info only for logged-in users and logs the result.
 */
package com.fenrozo.business.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.welsato.h.auth.proto.`PB_Auth$GetThirdPartyHardwareAuthInfoReq` as GetThirdPartyHardwareAuthInfoReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$UserStudyInfoReq` as UserStudyInfoReq
import com.fenrozo.commonbusiness.context.BaseViewModel
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.main.IMainService
import app.model.home.HomeData
import app.model.home.HomeJinGang
import app.service.locator.ServiceLocator
import ehs.rpc.EhsApi
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.auth.rpc.UserApi2

class HomeViewModel : BaseViewModel() {
    /**
     * todayStudyDuration holds whole minutes, as produced by fetchUserStudyInfo, not the seconds
     * returned by the server.
     */
    data class UserStudyInfo(
        val todayStudyDuration: Int,
        val defeatedMates: Float,
    )

    var enabled = false

    private var userStudyInfoData: MutableLiveData<UserStudyInfo> =
        MutableLiveData<UserStudyInfo>()
    private var homeStartUpResData: MutableLiveData<List<HomeJinGang>> =
        MutableLiveData<List<HomeJinGang>>()

    private val userStudyInfo: LiveData<UserStudyInfo> = userStudyInfoData
    private val homeStartUpRes: LiveData<List<HomeJinGang>> = homeStartUpResData

    fun checkLoginStatus() {
        val iLoginService =
            ServiceLocator.getService(ILoginService::class.java)
        // Logged-out users skip the remote call entirely.
        if (!iLoginService.isLogin()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val checkPadBindRet = UserApi2.getHardwareAuthInfo(
                    GetThirdPartyHardwareAuthInfoReq()
                )
                // Only the logId is logged; the response is not stored anywhere.
                Logger.i(
                    TAG,
                    "HomeViewModel checkLoginStatus logId: ${checkPadBindRet.baseResp.logId}"
                )
            } catch (e: Exception) {
                Logger.e(TAG, "HomeViewModel checkLoginStatus exception", e)
            }
        }
    }

    fun subscribeHomeStartUp() {
        val iMainService =
            ServiceLocator.getService(IMainService::class.java)
        // Each call adds another subscription to this subject.
        val sub = iMainService.homeStartUpResSubject
        // Switching to the main thread lets onNext use setValue directly.
        sub.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HomeData> {
                override fun onNext(data: HomeData) {
                    homeStartUpResData.value = data.jinGangs
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {
                }
            })
    }


    fun getUserStudyInfo(): LiveData<UserStudyInfo> {
        return userStudyInfo
    }

    fun getHomeStartUpRes(): LiveData<List<HomeJinGang>> {
        return homeStartUpRes
    }

    fun fetchUserStudyInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val res = withContext(Dispatchers.IO) {
                    EhsApi.userStudyInfo(
                        UserStudyInfoReq()
                    )
                }
                val logId = res.baseResp.logId

                val todayStudyDuration = res.todayStudyDuration
                // Truncates toward zero: 150 seconds gives 2 minutes, and anything under 60
                // seconds gives 0.
                val todayStudyDurationM = (todayStudyDuration / 60).toInt() //秒转换为分钟
                val defeatedMates = res.defeatedMates
                // Set after withContext returns, so this runs on the main thread.
                userStudyInfoData.value = UserStudyInfo(todayStudyDurationM, defeatedMates)
                Logger.i(
                    TAG,
                    "HomeViewModel featUserStudyInfo todayStudyDuration: $todayStudyDurationM defeatedMates: $defeatedMates logId: $logId",
                )
            } catch (e: Exception) {
                Logger.e(
                    TAG,
                    "HomeViewModel featUserStudyInfo exception: $e",
                )
                // On any exception, observers receive a zero summary rather than keeping the
                // previous value.
                userStudyInfoData.value = UserStudyInfo(0, 0F)
            }
        }

    }

    companion object {
        const val TAG = "HomeViewModel"
    }
}
