/*
 * Tracks device connectivity for observers by registering a ConnectivityManager callback as soon
 * as the view model is created and unregistering it when the view model is cleared. The callback
 * feeds two LiveData streams: one holds the transport type of the validated network, the other
 * holds whether any network is available. A loss is reported only after a one-second wait and a
 * recheck, run in the view model's coroutine scope. Every write uses postValue, because these
 * callbacks can arrive on a thread other than the main thread.
 */
package com.fenrozo.commonbusiness.context.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.status.AvailabilityState
import app.classroom.status.NetworkType
import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.network.NetworkUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkStatusViewModel : ViewModel() {

    companion object {
        private const val TAG = "NetworkStatusViewModel"
    }

    //网络类型
    val networkStatusLiveData  = MutableLiveData<NetworkType>()
    //网络是否可用
    val networkAvailableStatusLiveData = MutableLiveData<AvailabilityState>()
    /**
     * Kept so unregisterNetworkStatus can pass the same instance that was registered; it stays
     * null if no ConnectivityManager was obtained, and unregistering then does nothing.
     */
    var callback: NetworkCallbackImpl? = null

    /**
     * Registration happens in the constructor, so callbacks can fire before any observer attaches;
     * LiveData then hands late observers only the latest value.
     */
    init {
        registerNetworkStatus()
    }

    override fun onCleared() {
        super.onCleared()
        Logger.d(TAG, "NetworkStatusViewModel onCleared")
        unregisterNetworkStatus()
    }

    @SuppressLint("MissingPermission")
    fun registerNetworkStatus() {
        Logger.d(TAG, "NetworkStatusViewModel registerNetworkStatus")
        val connectivityManager =
            BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
        //添加网络监听回调
        if (connectivityManager != null) {
            callback = NetworkCallbackImpl(this, networkStatusLiveData, networkAvailableStatusLiveData)
            val request = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(request, callback!!)
        }
    }

    fun unregisterNetworkStatus() {
        Logger.d(TAG, "NetworkStatusViewModel unregisterNetworkStatus")
        if (callback != null) {
            val connectivityManager =
                BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.unregisterNetworkCallback(callback!!)
        }
    }

    /**
     * 监听网络可用状态与网络类型的变化
     */
    class NetworkCallbackImpl(
        val viewModel: ViewModel,
        val networkStatusLiveData: MutableLiveData<NetworkType>,
        val networkAvailableStatusLiveData: MutableLiveData<AvailabilityState>
    ) : ConnectivityManager.NetworkCallback() {

        // 当原先的网络连接丢失时会回调这个函数
        override fun onLost(network: Network) {
            super.onLost(network)
            //延迟1秒后再判断是否真正断网
            viewModel.viewModelScope.launch {
                try {
                    delay(1000)
                    // After the wait, LOST is posted only if the helper still reports no
                    // connection; otherwise nothing is posted and the availability value is left
                    // unchanged.
                    if (!NetworkUtils2.isNetworkConnected(BaseApplication.instance)) {
                        networkAvailableStatusLiveData.postValue(AvailabilityState.LOST)
                        Logger.d(TAG, "NetworkCallbackImpl onLost 网络不可用")
                    }
                } catch (e: Exception) {
                    Logger.d(TAG, "NetworkCallbackImpl exception : $e")
                }
            }
        }

        // 当网络的功能发生更改时调用此函数
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            when {
                // 如果网络未通过验证，跳过
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> {}
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Logger.d(TAG, "onCapabilitiesChanged WIFI")
                    networkStatusLiveData.postValue(NetworkType.WIFI)
                }
                // Reached only when Wi-Fi transport is absent, because the Wi-Fi branch is checked
                // first. CMWAP is posted only if the helper does not report Wi-Fi connected, so a
                // cellular update does not overwrite WIFI while Wi-Fi is still up.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Logger.d(TAG, "onCapabilitiesChanged 流量")
                    if (!NetworkUtils2.isWifiConnected(BaseApplication.instance)) {
                        networkStatusLiveData.postValue(NetworkType.CMWAP)
                    }
                }

                else -> {
                    Logger.d(TAG, "onCapabilitiesChanged 其它网络")
                    networkStatusLiveData.postValue(NetworkType.AUTO)
                }
            }
        }

        //网络可用
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Posted at once for every available network, without the delay and recheck that a
            // loss goes through.
            networkAvailableStatusLiveData.postValue(AvailabilityState.AVAILABLE)
            Logger.d(TAG, "NetworkCallbackImpl onAvailable ${"网络可用"}")
        }
    }
}
