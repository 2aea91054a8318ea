package sdk.diandu.core.app.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Stand-in for the click-read SDK's evaluation server calls (its SDK exists nowhere in the sources
 * and no registry serves it): whether an app key may share evaluation results. The paths follow the
 * SDK's resources/ak/{appkey} form and are inferred; the staging call adds "jx_click_api/".
 */
public interface ApiService {
    @GET("jx_click_api/resources/ak/{appkey}/share.json")
    Call<JsonObject> getSharePermission(@Path("appkey") String appkey);

    @GET("resources/ak/{appkey}/share.json")
    Call<JsonObject> getShareStatus(@Path("appkey") String appkey);
}
