package app.search.config;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthResp;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.upload4.UploadResult;

/**
 * What the search SDK's image upload (upload.client.UploadClient and its subclasses) asks of its
 * host: the upload token request, the uploader's key, domain and environment, the preference keys
 * the token and its fetch time are cached under, and how a finished upload becomes a result.
 */
public interface SdkConfig {

    /**
     * Fetches a fresh upload token; UploadClient caches AuthResp.auth under getTosTokenName().
     */
    @NotNull
    Observable<Pb_SEARCH_SDK$AuthResp> requestAuth();

    @NotNull
    String getAppKey();

    @NotNull
    String getGatewayHost();

    /**
     * Preference key of the time the cached token was fetched.
     */
    @NotNull
    String getToolName();

    /**
     * Preference key of the cached token.
     */
    @NotNull
    String getTosTokenName();

    boolean isBoe();

    /**
     * Turns the object key of an uploaded file and its local path into the result handed to the
     * caller.
     */
    @NotNull
    UploadResult buildUploadTask(@NotNull String tosKey, @NotNull String localPath);
}
