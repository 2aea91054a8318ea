/*
 * Keeps the camera screen's state: camera permission, facing, readiness flags, a pad-bind check
 * and a delayed example search. UI code observes the LiveData it returns: permission, balance,
 * search state, pad-bind response and loading. Plain getters and setters cover the rest. The
 * orientation controller is started in init and released in onCleared. startPadBindCheck only
 * moves checkState to Checking, so callers set Checked through setCheckState.
 */
package com.fenrozo.business.solution.search.take.controller

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchResult` as ImageSearchResult
import com.welsato.h.activity_s.proto.`PB_Activity_S$CheckPadBindMiviBexReq` as CheckPadBindMiviBexReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$CheckPadBindMiviBexResp` as CheckPadBindMiviBexResp
import com.welsato.h.ehs.imagesearch.proto.`PB_Ehs_ImageSearch$NewUserGuideReq` as NewUserGuideReq
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseViewModel
import app.common.image.BitmapUtils.INSTANCE as BitmapUtils
import app.common4.AppUtils2
import app.common4.ThreadUtils2
import app.dialog4.PermissionRequest2
import app.dialog4.PermissionUtils
import app.search.mode.LoadState
import app.util4.AppLogger.INSTANCE as AppLogger
import ehs.rpc.EhsApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import orientation.sensor.OrientationHolder
import search.sdk.image.Facing
import search.sdk.image.FacingUtils
import solution.prefs.SolutionPrefs.INSTANCE as SolutionPrefs

class TakeViewModel : BaseViewModel() {

    private var checkState = CheckState.Init

    // 相机资源是否准备好
    private var cameraReady = false
    private var loading = false
    private var autoFocusEnabled = true

    // 相机内外侧
    private var cameraFacing = FacingUtils.fromValue(SolutionPrefs.getLastCameraFacing(), Facing.FRONT)

    /**
     * Written only by the balance listener registered in init.
     */
    private val photoResult = MutableLiveData<Boolean>()

    // 是否有相机权限
    private val cameraPermission = MutableLiveData<Boolean>()

    private var cameraHelper = OrientationHolder()

    // 搜题是否进行中
    private val searchState = MutableLiveData<LoadState>()

    companion object {
        fun obtain(activity: FragmentActivity): TakeViewModel {
            return ViewModelProvider(activity).get(TakeViewModel::class.java)
        }
    }

    enum class CheckState {
        Init,
        Checking,
        Checked
    }
    
    init {
        // resolveController may return null, and then no listener is set and nothing is started.
        cameraHelper.resolveController()?.run {
            setBalanceListener {
                photoResult.value = it.isBalance()
            }
            start()
        }
        // Read synchronously at creation, so observers see a value before any request is made.
        cameraPermission.value = hasCameraPermission()
    }
    fun getCameraReady() = cameraReady

    fun hasCameraPermission(): Boolean {
        return PermissionUtils.isGranted(AppUtils2.getAppContext(), Manifest.permission.CAMERA)
    }

   fun getAutoFocusEnabled() = autoFocusEnabled

    fun getLoading() = loading

    fun requestCameraPermission(context: Context) {
        // When permission is already granted, true is set again on every call, which notifies
        // observers each time.
        if (hasCameraPermission()) {
            cameraPermission.value = true
            return
        }
        PermissionRequest2.Companion.of(context).apply {
            permissions(Manifest.permission.CAMERA)
            onDenied {
                // The comparison with false also passes for null, so the first denial is emitted,
                // while repeated denials do not notify observers again.
                if (cameraPermission.value != false) {
                    cameraPermission.value = false
                }
            }
            start {
                if (cameraPermission.value != true) {
                    cameraPermission.value = true
                }
            }
        }
    }

    fun setCameraReady(isReady: Boolean) {
        cameraReady = isReady
    }

    fun setAutoFocusEnabled(isEnable: Boolean) {
        autoFocusEnabled = isEnable
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun onCleared() {
        cameraHelper.releaseControllers()
        super.onCleared()
    }

    fun getPhotoResult() = photoResult

    fun getCameraFacing() = cameraFacing

    fun getSearchState() = searchState

    fun getCheckState() = checkState

    fun getCameraPermission() = cameraPermission

    fun setCheckState(checkState: CheckState) {
        this.checkState = checkState
    }

    fun setCameraFacing(facing: Facing) {
        cameraFacing = facing
    }

    fun pickPhoto(activity: FragmentActivity, callBack: (imagePath: String) -> Unit) {
        // Runs on the IO dispatcher, and the callback is not called when the returned path is
        // blank.
        viewModelScope.launch(Dispatchers.IO) {
            BitmapUtils.fetchLocalFirstAlbumPhoto(activity) {
                if (it.isNotBlank()) callBack(it)
            }
        }
    }
    // 绑定检测逻辑
    private val padBindLive = MutableLiveData<CheckPadBindMiviBexResp?>()
    /**
     * Read-only view of padBindLive for observers. A null value means either no result or a failed
     * check.
     */
    private val padBindState = padBindLive as LiveData<CheckPadBindMiviBexResp?>

    fun getPadBindState() = padBindState

    private val loadingLive = MutableLiveData(false)
    private val loadingState = loadingLive as LiveData<Boolean>
    fun getLoadingState() = loadingState


    fun clearPadBindResult() {
        // 清除检查状态
        padBindLive.value = null
    }

    /**
     * Uses setValue on loadingLive, so it must be called from the main thread.
     */
    fun startPadBindCheck() {
        // 设置正在检查状态
        checkState = CheckState.Checking
        
        // 然后执行检查逻辑
        loadingLive.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = EhsApi.checkPadBindMiviBex(CheckPadBindMiviBexReq())
                // postValue is needed because this runs on the IO dispatcher.
                padBindLive.postValue(resp)
            } catch (e: Throwable) {
                AppLogger.logError(
                    "TakeBusinessViewModel", "checkPadBindMiviBexSync err: $e"
                )
                // Any Throwable, including cancellation, lands here.
                padBindLive.postValue(null) // 失败时也需要更新状态
            }
            // Runs after both paths, and it is posted after the pad-bind value, so loading ends
            // only once a response or null has been queued.
            loadingLive.postValue(false)
        }
    }

    // 延迟请求新手引导例题，并转换为搜题结果回调
    @SuppressLint("CheckResult", "LongLogTag")
    fun searchImage(
        activity: FragmentActivity,
        viewLifecycleOwner: LifecycleOwner,
        onStart: () -> Unit,
        onSuccess: (ImageSearchResult) -> Unit,
        onError: () -> Unit
    ) {
        // onStart and LOADING happen at once, and the request itself waits 2000 ms through a
        // helper that is given the view lifecycle owner.
        onStart()
        searchState.value = LoadState.LOADING
        ThreadUtils2.postToMainDelayedIfAlive(viewLifecycleOwner, 2000) {
            // If no response arrives within 5 seconds, the timeout routes to the error lambda
            // below.
            EhsApi.observeNewUserGuide(NewUserGuideReq())
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resp ->
                        val errorCode = resp.baseResp.error.code
                        val pageSize = resp.result.pages.size
                        // A zero error code with zero pages still counts as failure, for example
                        // errorCode 0 with pageSize 0.
                        if (errorCode != 0 || pageSize == 0) {
                            AppLogger.logError(
                                "TakeBusinessViewModel",
                                "调用例题接口失败   bindSampleIdl  errorCode:$errorCode  pageSize:$pageSize"
                            )
                            searchState.value = LoadState.ERROR
                            AppUtils2.showToast2(AppUtils2.getAppContext().getString(R.string.solution_net_error))
                            onError()
                            return@subscribe
                        }
                        // Round-trips through JSON to copy the guide result into an
                        // ImageSearchResult, matching fields by their serialized names.
                        val json = Gson().toJson(resp.result)
                        val newResult =
                            Gson().fromJson(json, ImageSearchResult::class.java)
                        // onSuccess runs before searchState changes, so callbacks see LOADING
                        // while they run.
                        onSuccess(newResult)
                        searchState.value = LoadState.SUCCESS
                    }, {
                        // Covers network errors, the timeout and any exception thrown in the
                        // success lambda, and shows the same toast as an empty result.
                        searchState.value = LoadState.ERROR
                        AppUtils2.showToast2(AppUtils2.getAppContext().getString(R.string.solution_net_error))
                        onError()
                    }
                )
        }
    }
}
