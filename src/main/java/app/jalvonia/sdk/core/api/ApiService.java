package app.jalvonia.sdk.core.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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

    // The order, catalogue and URL-signature calls follow the same path form; their exact paths
    // are inferred (the SDK names only their arguments). The access token and device go as query
    // fields.
    @GET("resources/ak/{appkey}/user/{userId}/order.json")
    Call<JsonObject> fetchOrder(@Path("appkey") String appkey, @Path("userId") String userId,
                                @QueryMap Map<String, String> params);

    @GET("jx_click_api/resources/ak/{appkey}/user/{userId}/order.json")
    Call<JsonObject> fetchOrderDebug(@Path("appkey") String appkey, @Path("userId") String userId,
                                     @QueryMap Map<String, String> params);

    @GET("resources/catalog/{library}.json")
    Call<JsonObject> getCatalog(@Path("library") String library);

    @GET("resources/ak/{appkey}/user/{userId}/urlSignature.json")
    Call<JsonObject> getUrlSignature(@Path("userId") String userId, @Path("appkey") String appkey,
                                     @Query("access_token") String accessToken,
                                     @Query("fileNameUrl") String fileNameUrl, @Query("flag") String flag);

    @GET("jx_click_api/resources/ak/{appkey}/user/{userId}/urlSignature.json")
    Call<JsonObject> getUrlSignatureAlt(@Path("userId") String userId, @Path("appkey") String appkey,
                                        @Query("access_token") String accessToken,
                                        @Query("fileNameUrl") String fileNameUrl, @Query("flag") String flag);
}
