package com.belnodex.edu.ei.network

import com.belnodex.edu.ei.exception.ApiException
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.belnodex.edu.ei.viewmodel.CaptchaViewModel
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.HostSetting
import java.util.concurrent.ConcurrentHashMap

/**
 * The Retrofit client of the app, one for each host that the server setting names.
 */
object ApiClient {

    private const val BASE_URL = "https://ei.example/"

    private val clients = ConcurrentHashMap<String, EiApi>()

    /** The client of the host that the server setting names when a call is made. */
    val api: EiApi
        get() = clients.computeIfAbsent(HostSetting.host(BASE_URL)) { host ->
            Retrofit.Builder()
                .baseUrl(host)
                // Each call carries the session that the login stored, as the passport's cookie.
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                        .header("Cookie", "session_key=" + EventHostPrefs.getString(CaptchaViewModel.KEY_SESSION, "")).build())
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EiApi::class.java)
        }

    /**
     * Runs a passport call: the data of a "success" answer, else an ApiException with the server's
     * description, or the network error.
     */
    fun <T> enqueue(call: Call<ApiResponse<T>>, onSuccess: (T?) -> Unit, onError: (Throwable) -> Unit) {
        call.enqueue(object : Callback<ApiResponse<T>> {
            override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                val body = response.body()
                when {
                    body == null -> onError(ApiException(response.code(), response.message()))
                    body.isSuccess -> onSuccess(body.data)
                    else -> onError(ApiException(body.errorCode, body.description ?: ""))
                }
            }

            override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) = onError(t)
        })
    }
}
