package app.share.panel2;

import android.app.Activity;

import app.main.feature.share.SharePanel;
import com.fenrozo.business.share.common.CommonSharePanelDialog;
import com.fenrozo.common.uistandard.dialog.BaseDialog;

import java.util.List;

import k.i.f1.a.b.b.d.b;
import share.panel.c;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialogs made by this factory always carry the title given to the constructor.
 */
public final class CommonSharePanelFactory extends SharePanel {
    public final CharSequence title;

    public CommonSharePanelFactory(@NotNull CharSequence dialogTitle) {
        this.title = dialogTitle;
    }

    @Override
    @NotNull
    public BaseDialog createDialog(@NotNull b panelContent, @Nullable List<? extends List<? extends k.i.f1.a.b.b.d.a>> channelLists,
                                   @Nullable c.a listener) {
        Activity activity = panelContent.a();
        CharSequence dialogTitle = title;
        return new CommonSharePanelDialog(activity, dialogTitle, listener);
    }
}
