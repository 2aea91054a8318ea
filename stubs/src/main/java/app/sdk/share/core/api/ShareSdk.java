package app.sdk.share.core.api;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import app.sdk.share.core.api.model.init.ShareSdkConfig;
import app.sdk.share.core.api.model.panel.PanelParams;
import app.sdk.share.core.api.model.panel.params.builder.ShareParamsBuilder;
import app.sdk.share.core.api.service.constants.ShareChannelConstants;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import k.i.f1.a.b.b.share.ChannelItem;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.kit.impl.handler.ChannelHandlers;
import lib.social.share.sdk.kit.impl.runtime.AppHolder;
import share.panel.SharePanel;

/**
 * Stands in for the outside share SDK's entry point (no registry serves the SDK). It does the local work
 * only: a share becomes an Android send intent to the channel's app (ChannelHandlers), a panel is bound with
 * one row of the registered channels and shown; nothing goes over the network and no share result is
 * reported.
 */
public final class ShareSdk {
    private static Application application;
    private static ShareSdkConfig config;

    private ShareSdk() {
    }

    public static void init(Application app, ShareSdkConfig sdkConfig) {
        application = app;
        config = sdkConfig;
    }

    public static Application getApplication() {
        return application;
    }

    public static ShareSdkConfig getConfig() {
        return config;
    }

    /**
     * A channel's activity result (QQ, DingTalk hand theirs back this way). The stand-in starts no channel
     * activity for a result, so none is handled: false.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    /** Sends the content to its channel; false when the channel's app is missing or the activity is gone. */
    public static boolean share(ShareParamsBuilder.Params params) {
        Activity activity = params.getActivity();
        ShareContent content = params.getContent();
        if (activity == null || activity.isFinishing() || content == null) {
            return false;
        }
        AppHolder.getInstance().setCurrentChannel(content.getShareChannel());
        AppHolder.getInstance().setReporter(content.getReporter());
        return ChannelHandlers.getHandler(activity, content.getShareChannel()).share(content);
    }

    /**
     * Binds the panel with one row of the channels registered in ShareChannelConstants and shows it. A pick
     * goes to the panel listener first (true = it shared itself), else the item shares the content.
     */
    public static void showPanel(final PanelParams params) {
        final Activity activity = params.getActivity();
        final SharePanel panel = params.getSharePanel();
        if (activity == null || activity.isFinishing() || panel == null) {
            return;
        }
        final ShareChannelListener listener = params.getShareConfig();
        final ShareContent content = params.getShareContent();
        List<ChannelItem> row = new ArrayList<>();
        for (Object channel : ShareChannelConstants.sShareConfig.keySet()) {
            if (channel instanceof ShareChannel) {
                row.add(new PanelItem((ShareChannel) channel));
            }
        }
        List<List<ChannelItem>> rows = new ArrayList<>();
        rows.add(row);
        final boolean[] clicked = {false};
        panel.bind(params, rows, new SharePanel.Listener() {
            @Override
            public void onChannelSelected(View panelView, boolean autoDismiss, ChannelItem channel) {
                clicked[0] = true;
                boolean handled = listener != null && listener.onItemClick(channel, content, null);
                if (!handled && channel != null && content != null) {
                    if (channel.getChannelType() instanceof ShareChannel) {
                        content.setChannelType((ShareChannel) channel.getChannelType());
                    }
                    channel.onItemClick(activity, panelView, content);
                }
                if (autoDismiss && panel.isShowing()) {
                    panel.dismiss();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onPanelDismiss(clicked[0]);
                }
            }
        });
        panel.show();
        if (listener != null) {
            listener.onPanelShow();
            for (ChannelItem item : row) {
                listener.onItemShow(item);
            }
        }
    }

    /** A panel entry for one channel: its name as label, no icon; a click shares through ChannelHandlers. */
    static final class PanelItem implements ChannelItem {
        private final ShareChannel channel;

        PanelItem(ShareChannel channel) {
            this.channel = channel;
        }

        @Override
        public String getText() {
            return channel.name();
        }

        @Override
        public int getIconId() {
            return 0;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public void onItemClick(android.content.Context context, View panel, ShareContent content) {
            ChannelHandlers.getHandler(context, channel).share(content);
        }

        @Override
        public void bindItemView(View root, android.widget.ImageView icon, android.widget.TextView label) {
        }

        @Override
        public k.i.f1.a.b.b.share.ChannelType getChannelType() {
            return channel;
        }

        @Override
        public int getTextId() {
            return 0;
        }
    }
}
