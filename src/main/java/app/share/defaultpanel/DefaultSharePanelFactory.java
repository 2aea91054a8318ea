/*
 * A share panel that builds the default share dialog and passes the panel parameters, channel
 * lists and listener through unchanged.
 */
package app.share.defaultpanel;

import com.fenrozo.business.share.default_.DefaultShareDialog;
import com.fenrozo.common.uistandard.dialog.BaseDialog;

import app.share.panel.SharePanel;

import java.util.List;

import app.sdk.share.core.api.model.panel.PanelParams;
import k.i.f1.a.b.b.share.ChannelItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultSharePanelFactory extends SharePanel {

    @Override
    @NotNull
    public BaseDialog createDialog(@NotNull PanelParams panelContent, @Nullable List<? extends List<? extends ChannelItem>> channelLists,
                                   @Nullable share.panel.SharePanel.Listener listener) {
        // A new dialog is built on every call; channelLists and listener may be null and are
        // handed to the dialog as given.
        return new DefaultShareDialog(panelContent, channelLists, listener);
    }
}
