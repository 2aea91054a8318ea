package com.belnodex.edu.ei.network

import com.belnodex.edu.ei.exception.ApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.HostSetting

/**
 * The one Retrofit client of the app.
 */
object ApiClient {

    private const val BASE_URL = "https://ei.example/"

    val api: EiApi by lazy {
        Retrofit.Builder()
            .baseUrl(HostSetting.host(BASE_URL))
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
