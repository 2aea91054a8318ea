package app.share.defaultpanel;

import com.fenrozo.business.share.default_.DefaultShareDialog;
import com.fenrozo.common.uistandard.dialog.BaseDialog;

import app.main.feature.share.SharePanel;

import java.util.List;

import k.i.f1.a.b.b.d.b;
import share.panel.c;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the titled factory, this one hands the whole panel content and the channel lists to the
 * dialog unchanged.
 */
public final class DefaultSharePanelFactory extends SharePanel {

    @Override
    @NotNull
    public BaseDialog createDialog(@NotNull b panelContent, @Nullable List<? extends List<? extends k.i.f1.a.b.b.d.a>> channelLists,
                                   @Nullable c.a listener) {
        return new DefaultShareDialog(panelContent, channelLists, listener);
    }
}
