package app.jalvonia.sdk.core.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The click-read server's book calls, relative to ApiUrls.getBaseUrl(). Paths follow the one the
 * SDK builds itself (ApiUrls.getUrlSignatureUrl): resources/ak/{appkey}/user/{userId}/...; the Alt
 * calls add the "jx_click_api/" prefix used on the staging host.
 */
public interface ApiService {

    @GET("resources/ak/{appkey}/user/{userId}/books/{library}.json")
    Call<JsonObject> getBookList(@Path("library") String library, @Path("appkey") String appkey,
                                 @Path("userId") String userId);

    /**
     * Debug mode asks for the library of the versioned key, e.g. "abc_3_5".
     */
    @GET("resources/ak/{appkey}/user/{userId}/books/{library}.json")
    Call<JsonObject> getBookListDebug(@Path("library") String library, @Path("appkey") String appkey,
                                      @Path("userId") String userId);

    @GET("resources/ak/{appkey}/user/{userId}/book/{bookId}.json")
    Call<JsonObject> getBookItem(@Path("userId") String userId, @Path("appkey") String appkey,
                                 @Path("bookId") String bookId);

    @GET("resources/ak/{appkey}/user/{userId}/book/{bookId}/practices.json")
    Call<JsonObject> getMathPractices(@Path("userId") String userId, @Path("appkey") String appkey,
                                      @Path("bookId") String bookId);

    @GET("resources/ak/{appkey}/user/{userId}/book/{bookId}/videos.json")
    Call<JsonObject> getMathVideos(@Path("userId") String userId, @Path("appkey") String appkey,
                                   @Path("bookId") String bookId);

    @POST("logs/openbook.json")
    Call<JsonObject> uploadOpenLogs(@Body RequestBody body);

    @POST("jx_click_api/logs/openbook.json")
    Call<JsonObject> uploadOpenLogsAlt(@Body RequestBody body);
}
