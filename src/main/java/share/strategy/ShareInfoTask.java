/*
 * Fetches share info for one panel and resource. run() blocks on a network request, parses the
 * reply with Gson and hands the outcome to the callback on the main thread through a Handler. Any
 * thrown failure becomes onError(-1, "exception") and is also passed to ShareManager.handleError.
 */
package share.strategy;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.share.impl.network.model.GetShareInfoResponse;
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

import app.share.core.ShareManager;
import lib.social.share.sdk.kit.impl.network.url.ShareUrls;

public class ShareInfoTask implements Runnable {
    /**
     * Read when the posted callback runs, so clearing it before delivery drops the result.
     */
    public ShareInfoCallback listener;
    public String panelId;
    public String resourceId;
    public JSONObject data;

    public interface ShareInfoCallback {
        public void onSuccess(List<ShareInfo> shareInfoList);

        void onError(int errCode, String errTips);
    }

    public ShareInfoTask(String panelId, String resourceId, JSONObject data, ShareInfoCallback listener) {
        this.listener = listener;
        this.panelId = panelId;
        this.resourceId = resourceId;
        this.data = data;
    }

    @Override
    public void run() {

        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            String url = "/share_strategy/v1/info/";
            url = ShareUrls.buildUrl(url);
            JSONObject paramData = new JSONObject();
            paramData.put("share_panel_id", panelId);
            paramData.put("resource_id", resourceId);
            if (data != null) {
                // The extra data is sent as its JSON text, not as a nested object.
                paramData.put("data", data.toString());
            }
            url = ShareUrls.addCommonParams(url);
            String response = ShareManager.getInstance().fetchDataWithParams(20480, url, paramData);

            final GetShareInfoResponse shareInfoResponse = new GsonBuilder().create().fromJson(response, GetShareInfoResponse.class);

            // A null parse result, as Gson gives for empty input, maps to status -1 and tips
            // "unknown". The posted code therefore reaches the response only when status is 0.
            final int status = shareInfoResponse != null ? shareInfoResponse.getStatus() : -1;
            final String tips = shareInfoResponse != null ? shareInfoResponse.getTips() : "unknown";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // Success needs both status 0 and a non-null list. Status 0 with a null
                        // list goes to onError with status 0.
                        if (status == 0 && shareInfoResponse.getShareInfoList() != null) {
                            listener.onSuccess(shareInfoResponse.getShareInfoList());
                        } else {
                            listener.onError(status, tips);
                        }
                    }
                }
            });
        } catch (final Throwable e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(-1, "exception");
                    }
                }
            });
            ShareManager.getInstance().handleError(e);
        }
    }
}
