package com.belnodex.edu.ei.network

import com.belnodex.edu.ei.model.ExerciseHistoryResp
import com.belnodex.edu.ei.model.PassportUser
import com.belnodex.edu.ei.model.QuestionsResp
import com.belnodex.edu.ei.model.UserInfoRequestBody
import com.belnodex.edu.ei.model.UserModifyGradeRequestBody
import com.belnodex.edu.ei.model.UserResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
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

    @POST("ei/user/modify_grade/")
    fun modifyGrade(@Body body: UserModifyGradeRequestBody): Call<ApiResponse<Any>>

    @Multipart
    @POST("ei/user/upload_avatar/")
    fun uploadAvatar(@Part avatar: MultipartBody.Part): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("ei/user/modify_nickname/")
    fun modifyNickname(@Field("nickname") nickname: String): Call<ApiResponse<Any>>

    /** The feedback text and the pictures the user added (image parts named "images"). */
    @Multipart
    @POST("ei/feedback/submit/")
    fun submitFeedback(@Part("content") content: RequestBody, @Part images: List<MultipartBody.Part>): Call<ApiResponse<Any>>

    /** The user's finished exercises, newest first, [limit] from [offset]. */
    @GET("ei/exercise/records/")
    fun getExerciseHistory(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<ExerciseHistoryResp>

    @GET("ei/exercise/questions/")
    fun getQuestions(@Query("record_id") recordId: String): Call<QuestionsResp>
}
