package com.belnodex.edu.ei.network

import com.belnodex.edu.ei.model.PassportUser
import com.belnodex.edu.ei.model.QuestionsResp
import com.belnodex.edu.ei.model.UserInfoRequestBody
import com.belnodex.edu.ei.model.UserResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server calls of the app: the passport (SMS login) and the user and exercise data.
 */
interface EiApi {

    /** type 1: the code as a text message, 2: read out in a phone call. */
    @FormUrlEncoded
    @POST("passport/mobile/send_code/")
    fun sendCode(@Field("mobile") mobile: String, @Field("type") type: Int): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("passport/mobile/sms_login/")
    fun smsLogin(@Field("mobile") mobile: String, @Field("code") code: String): Call<ApiResponse<PassportUser>>

    @POST("ei/user/info/")
    fun getUser(@Body body: UserInfoRequestBody): Call<UserResp>

    @FormUrlEncoded
    @POST("ei/user/modify_nickname/")
    fun modifyNickname(@Field("nickname") nickname: String): Call<ApiResponse<Any>>

    @GET("ei/exercise/questions/")
    fun getQuestions(@Query("record_id") recordId: String): Call<QuestionsResp>
}
