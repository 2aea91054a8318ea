package base.upload;

import com.welsato.android.photosearch.core.upload.UploadConfig;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthResp;
import com.welsato.imagesearch.i.proto.Pb_Imagesearch_Service;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.search.config.SdkConfig;
import app.upload4.UploadResult;
import standin.server.HostSetting;

/**
 * The app's upload settings for the photo search SDK: the token comes from the image search
 * service's upload_auth, files go to the production upload domain (or where HostSetting points
 * it), and a result's URLs are the object key put into the photo search URL formats.
 */
public final class SearchUploadConfig implements SdkConfig {

    @Override
    @NotNull
    public Observable<Pb_SEARCH_SDK$AuthResp> requestAuth() {
        return Pb_Imagesearch_Service.uploadAuthRxJava(new Pb_SEARCH_SDK$AuthReq());
    }

    /**
     * Empty like the app's other upload config (commonbusiness UploadConfig.userKey): the token
     * alone authorises the upload.
     */
    @Override
    @NotNull
    public String getAppKey() {
        return "";
    }

    @Override
    @NotNull
    public String getGatewayHost() {
        return HostSetting.host("upload.example");
    }

    @Override
    @NotNull
    public String getToolName() {
        return "photo_search_upload_time";
    }

    @Override
    @NotNull
    public String getTosTokenName() {
        return "photo_search_tos_token";
    }

    @Override
    public boolean isBoe() {
        return false;
    }

    @Override
    @NotNull
    public UploadResult buildUploadTask(@NotNull String tosKey, @NotNull String localPath) {
        return new UploadResult(tosKey, String.format(UploadConfig.URL_FORMAT_ORIGIN, tosKey), localPath,
                String.format(UploadConfig.URL_FORMAT_COMPRESS, tosKey));
    }
}
