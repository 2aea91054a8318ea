/*
 * Loads the share init config. run() blocks on a network fetch, reads err_no, err_tips and a data
 * string from the reply, and parses data with Gson. Results reach the callback on the main thread
 * through a Handler. On success, the token regex and panel list are also stored in ShareConfig,
 * and any exception becomes onError(-1, "exception") plus a call to ShareManager.handleError.
 */
package share.strategy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.network.model.InitShareResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import app.share.core.ShareManager;
import lib.social.share.sdk.kit.impl.network.url.ShareUrls;
import evtatro.ShareConfig;

public class ShareInitTask implements Runnable {
    public InitCallback2 listener;

    public interface InitCallback2 {
        public void onSuccess(final InitShareResponse shareResponse);

        void onError(int errCode, String errTips);
    }

    public ShareInitTask(InitCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            String url = "/share_strategy/v2/init/";
            url = ShareUrls.buildUrl(url);
            url = ShareUrls.addCommonParams(url);
            String response = ShareManager.getInstance().fetchData(20480, url);
            // A reply that is not valid JSON throws here and ends in onError(-1, "exception").
            JSONObject jsonObject = new JSONObject(response);
            final String data = jsonObject.optString("data");
            // data is parsed before err_no is checked, so malformed data fails through the catch
            // even when the server reports an error. A missing field gives "", which Gson turns
            // into null.
            final InitShareResponse shareResponse = new GsonBuilder().create().fromJson(data, InitShareResponse.class);
            final int errorNo = jsonObject.optInt("err_no", -1);
            final String errTips = jsonObject.optString("err_tips", "unknown");
            // Success needs non-empty data and err_no exactly 0. A missing err_no counts as -1.
            if (!TextUtils.isEmpty(data) && errorNo == 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess(shareResponse);
                        }
                    }
                });
                // These config writes run on the calling thread after onSuccess is queued, not
                // inside the posted callback.
                if (shareResponse != null) {
                    if (shareResponse.getTokenRegex() != null) {
                        ShareConfig.getInstance().setTokenRegex(shareResponse.getTokenRegex());
                    }
                    if (shareResponse.getPanelList() != null) {
                        // The panel list is stored as JSON text, re-serialized by Gson.
                        String panelJson = new Gson().toJson(shareResponse.getPanelList());
                        ShareConfig.getInstance().setPanelList(panelJson);
                    }
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(errorNo, errTips);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error propagates out of run().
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
