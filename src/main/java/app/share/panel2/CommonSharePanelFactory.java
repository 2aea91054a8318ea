/*
 * A share panel whose dialog shows a title fixed at construction. createDialog builds a
 * CommonSharePanelDialog from the activity held in the panel parameters, that title and the
 * listener.
 */
package app.share.panel2;

import android.app.Activity;

import app.share.panel.SharePanel;
import com.fenrozo.business.share.common.CommonSharePanelDialog;
import com.fenrozo.common.uistandard.dialog.BaseDialog;

import java.util.List;

import app.sdk.share.core.api.model.panel.PanelParams;
import k.i.f1.a.b.b.share.ChannelItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonSharePanelFactory extends SharePanel {
    /**
     * Set once in the constructor, so every dialog created by this instance gets the same title.
     */
    public final CharSequence title;

    public CommonSharePanelFactory(@NotNull CharSequence dialogTitle) {
        this.title = dialogTitle;
    }

    @Override
    @NotNull
    public BaseDialog createDialog(@NotNull PanelParams panelContent, @Nullable List<? extends List<? extends ChannelItem>> channelLists,
                                   @Nullable share.panel.SharePanel.Listener listener) {
        Activity activity = panelContent.getActivity();
        CharSequence dialogTitle = title;
        return new CommonSharePanelDialog(activity, dialogTitle, listener);
    }
}
