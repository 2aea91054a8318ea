package app.jalvonia.sdk.core.api;

import com.google.gson.JsonObject;
import com.velvalix.frame.jalvonia.bean.Token;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The click-read server's access-token call, relative to ApiUrls.getBaseUrl(), in the path form of
 * ApiUrls.getUrlSignatureUrl; getTokenAlt adds the staging host's "jx_click_api/" prefix.
 */
public interface TokenService {

    @GET("resources/ak/{appkey}/user/{userId}/token.json")
    Call<Token> getToken(@Path("appkey") String appkey, @Path("userId") String userId);

    @GET("jx_click_api/resources/ak/{appkey}/user/{userId}/token.json")
    Call<Token> getTokenAlt(@Path("appkey") String appkey, @Path("userId") String userId);

    // The device removal's path is inferred (the SDK names only its arguments): the token, this
    // device and the devices to remove go as query fields.
    @POST("resources/ak/{appkey}/user/{userId}/devices/remove.json")
    Call<JsonObject> removeDevices(@Path("appkey") String appkey, @Path("userId") String userId,
                                   @QueryMap Map<String, String> params);

    @POST("jx_click_api/resources/ak/{appkey}/user/{userId}/devices/remove.json")
    Call<JsonObject> removeDevicesDebug(@Path("appkey") String appkey, @Path("userId") String userId,
                                        @QueryMap Map<String, String> params);
}
