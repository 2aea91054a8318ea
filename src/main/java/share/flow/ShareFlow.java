/*
 * Runs a single share to a preset channel without a panel. The constructor copies every setting
 * from the request parameters and tags the content. `start()` then either dispatches at once or
 * first fetches server share info. Both paths meet in `dispatchShare()`, which clones the content,
 * applies the first matching server entry, notifies the listener and, unless the hook intercepts,
 * calls `shareToChannel()`. Elapsed times are all measured from the static
 * `ShareStatistics.startTime` set at construction, recorded with stage 0 at start, 1 when the
 * handler succeeds and 3 when it declines.
 */
package share.flow;

import android.app.Activity;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

import lib.social.share.sdk.core.api.callback.ShareCallback;
import app.share.sdk.lib.core.api.callback.ShareEventListener;
import app.share.sdk.lib.core.api.callback.ShareHook;
import app.share.sdk.lib.core.api.callback.ShareInfoCallback;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import k.i.f1.a.b.b.share.request.ShareParams;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.sdk.lib.core.api.ui.ShareDialog;
import app.share.sdk.lib.core.impl.action.ChannelHandlers;
import app.share.sdk.lib.core.impl.action.handler.ChannelHandler;
import app.share.core.ShareManager;
import app.share.sdk.lib.core.impl.event.ShareStatistics;
import app.share.sdk.lib.core.impl.event.ShareStats;
import app.share.sdk.lib.core.impl.registry.AppHolder;
import app.share.sdk.lib.core.impl.util.ShareHelper;
import app.share.sdk.lib.core.impl.util.ShareLog;

import org.json.JSONObject;

public class ShareFlow {
    public ShareParams params;

    public String shareId;

    public String shareChannel;

    public JSONObject extras;

    public ShareContent shareModel;

    public Activity activity;

    public boolean directShare;

    public boolean forceShare;

    public ShareHook hook;

    public ShareEventListener listener;

    public ShareDialog loadingDialog;

    public ShareFlow(ShareParams params) {
        //统计时长
        ShareStatistics.startTime = System.currentTimeMillis();
        if (params == null) {
            // With no params every field stays null, so `start()` sends its reports and then stops
            // at the `shareModel` null check.
            return;
        }
        this.params = params;
        activity = this.params.getActivity();
        shareId = this.params.getShareId();
        shareChannel = this.params.getShareChannel();

        // The content object is used as is, so the event name, id and channel set below land on
        // the caller's instance.
        shareModel = this.params.getShareModel();
        //添加统计标志
        shareModel.setEventName("exposed");
        shareModel.setShareId(shareId);
        shareModel.setShareChannel(shareChannel);
        extras = this.params.getExtras();
        directShare = this.params.isDirectShare();
        forceShare = this.params.isForceShare();
        hook = this.params.getHook();
        listener = this.params.getListener();
    }

    /**
     * Decides whether `start()` fetches share info before dispatching: `directShare` wins over
     * `forceShare`, and otherwise a fetch happens only when params hold no infos. Example: both
     * flags false and an empty list gives true.
     */
    public final boolean shouldShowPanel() {
        if (directShare) {
            return false;
        }
        if (forceShare) {
            return true;
        }
        return this.params.getShareInfos() == null || this.params.getShareInfos().size() == 0;
    }

    /**
     * Prefers the loading dialog carried by the content and falls back to the manager's progress
     * view; a dialog already showing is left alone.
     */
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = shareModel.getLoadingDialog();
            if (loadingDialog == null) {
                loadingDialog = ShareManager.getInstance().getShareProgressView(activity);
            }
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * A failure while dismissing is only logged, and the field is cleared in finally so the next
     * `showLoading()` obtains the dialog again.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            ShareLog.log(e.toString());
        } finally {
            loadingDialog = null;
        }
    }

    public final void fetchShareInfo() {
        // Loading is shown only when a hook exists and says it does not handle loading itself;
        // with a null hook no dialog appears.
        if (hook != null && !hook.isLoadingHandled()) {
            showLoading();
        }
        // Both callbacks continue to `dispatchShare()`, so a failed fetch still shares, just
        // without server overrides.
        AppHolder.getRegistry().fetchShareInfo(shareId, shareChannel, shareModel.getTargetType(), shareModel, extras, new ShareInfoCallback() {
            @Override
            public void onSuccess(List<ShareInfo> shareInfos) {
                // Stored on params because `dispatchShare()` reads the infos from there.
                params.setShareInfos(shareInfos);
                if (hook != null && !hook.isDismissHandled()) {
                    dismissLoading();
                }
                dispatchShare();
            }

            @Override
            public void onFailed() {
                if (hook != null && !hook.isDismissHandled()) {
                    dismissLoading();
                }
                dispatchShare();
            }
        });
    }

    public void start() {
        // These reports and the stage 0 timing run before the null check, so they are sent even
        // when nothing is shared.
        ShareStats.reportExposure(shareModel);
        ShareStats.reportStart(shareModel, true);
        ShareStatistics.record(0, System.currentTimeMillis() - ShareStatistics.startTime);
        if (shareModel == null) {
            return;
        }
        ShareChannel channel = shareModel.getChannelType();
        AppHolder.getRegistry().markSelected(channel);

        // Content is prepared before the fetch-or-dispatch decision, so the fetch already sees
        // prepared content.
        ShareHelper.prepareContent(shareModel);
        if (shouldShowPanel()) {
            fetchShareInfo();
        } else {
            dispatchShare();
        }
    }

    public void dispatchShare() {
        // Without content or a channel type nothing is dispatched and no listener fires.
        if (shareModel != null && shareModel.getChannelType() != null) {
            // Overrides go onto a clone, leaving the stored `shareModel` unchanged.
            ShareContent content = shareModel.clone();
            ShareChannel channel = content.getChannelType();
            if (listener != null) {
                listener.onBeforeShare(content);
            }
            if (params.getShareInfos() != null) {
                for (ShareInfo shareInfo : params.getShareInfos()) {
                    ShareChannel shareChannel = ShareChannel.fromCode(shareInfo.getChannel());
                    // Only the first info whose code maps to the same channel is applied; later
                    // matches are ignored.
                    if (shareChannel != null && shareChannel == channel) {
                        content = ShareInfo.applyToShareModel(shareInfo, content);
                        break;
                    }
                }
            }
            if (listener != null) {
                listener.onShareReady(content);
            }
            // An empty anonymous callback is handed to the hook; when `interceptShare` returns
            // true, `shareToChannel` is skipped.
            ShareCallback callback = new ShareCallback() {
            };
            if (hook == null || !hook.interceptShare(content, callback)) {
                shareToChannel(content, channel);
            }
        }
    }

    public void shareToChannel(ShareContent content, ShareChannel channel) {
        ChannelHandler handler = ChannelHandlers.getHandler(activity, channel);
        // With no handler for the channel the share ends without recording stage 1 or 3.
        if (handler == null) {
            return;
        }
        // `COPY_LINK` content is handed over without the target-type preparation.
        if (channel != ShareChannel.COPY_LINK) {
            ShareHelper.prepareContent(content, content.getTargetType());
        }
        // A true result reports the share with its token and records stage 1; false records stage
        // 3.
        if (handler.handle(content)) {
            ShareStats.reportShareResult(content, ShareHelper.getToken(content));
            ShareStatistics.record(1, System.currentTimeMillis() - ShareStatistics.startTime);
        } else {
            ShareStatistics.record(3, System.currentTimeMillis() - ShareStatistics.startTime);
        }
    }
}
