package app.upload5;

import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;

import ehs.rpc.EhsApi;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Settings of UploadClient's uploads: the token comes from the app service's upload_auth (the same
 * endpoint the business uploads use), files go to the production upload domain, and the token and
 * its fetch time are cached under their own keys in UploadPrefs.
 */
public final class ToolUploadConfig {
    @NotNull
    public static final ToolUploadConfig instance = new ToolUploadConfig();

    @NotNull
    public final Observable<PB_Auth$AuthResp> getAuthObservable() {
        return EhsApi.uploadAuth(new PB_Auth$AuthReq());
    }

    @NotNull
    public final String getTosTokenKey() {
        return "tool_upload_tos_token";
    }

    @NotNull
    public final String getTimeKey() {
        return "tool_upload_time";
    }

    @NotNull
    public final String getHost() {
        return "upload.example";
    }

    /**
     * Empty like the app's other upload config (commonbusiness UploadConfig.userKey): the token
     * alone authorises the upload.
     */
    @NotNull
    public final String getAppKey() {
        return "";
    }

    public final boolean isBoe() {
        return false;
    }
}
