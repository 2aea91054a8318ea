/*
 * Supplies the ask-friends variant of the share panel. createDialog reads an integer from the
 * share content's extra params and builds an AskFriendsShareDialog for the panel's activity,
 * passing that value and the listener.
 */
package app.share.panel.askfriends;

import android.app.Activity;

import com.fenrozo.business.share.askfriends.AskFriendsShareDialog;
import com.fenrozo.common.uistandard.dialog.BaseDialog;

import java.util.List;

import app.share.panel.SharePanel;
import k.i.f1.a.b.b.share.ChannelItem;
import app.sdk.share.core.api.model.panel.PanelParams;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AskFriendsSharePanel extends SharePanel {
    @Override
    @NotNull
    public BaseDialog createDialog(@NotNull PanelParams panelContent, @Nullable List<? extends List<? extends ChannelItem>> list, @Nullable share.panel.SharePanel.Listener listener) {
        Intrinsics.checkNotNullParameter(panelContent, "panelContent");
        Object obj = panelContent.getShareContent().getExtraParams().getValue();
        // Any non-Integer value, including null or a numeric string, falls back to 0; for example,
        // Integer 3 gives 3, while the string "3" gives 0.
        Integer num = (Integer) (obj instanceof Integer ? obj : null);
        int intValue = num != null ? num.intValue() : 0;
        Activity activity = panelContent.getActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "panelContent.activity");
        return new AskFriendsShareDialog(activity, intValue, listener);
    }
}
