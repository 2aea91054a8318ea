package app.jalvonia.sdk.core.api;

import com.velvalix.frame.jalvonia.bean.Token;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The click-read server's access-token call, relative to ApiUrls.getBaseUrl(), in the path form of
 * ApiUrls.getUrlSignatureUrl; getTokenAlt adds the staging host's "jx_click_api/" prefix.
 */
public interface TokenService {

    @GET("resources/ak/{appkey}/user/{userId}/token.json")
    Call<Token> getToken(@Path("appkey") String appkey, @Path("userId") String userId);

    @GET("jx_click_api/resources/ak/{appkey}/user/{userId}/token.json")
    Call<Token> getTokenAlt(@Path("appkey") String appkey, @Path("userId") String userId);
}
