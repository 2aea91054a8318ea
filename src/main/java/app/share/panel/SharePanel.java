/*
 * Base for share panels driven by the share SDK. bind stores the panel parameters and their
 * activity, then asks the subclass, through createDialog, for the dialog that show, dismiss and
 * isShowing act on. bind must run before those three; otherwise they throw
 * UninitializedPropertyAccessException. Separately, showLoading and dismissLoading manage a
 * loading dialog held in the panel field, which is resolved lazily and cleared on dismissal so
 * that the next showLoading resolves it again.
 */
package app.share.panel;

import android.app.Activity;
import android.app.Dialog;

import com.fenrozo.common.uistandard.dialog.BaseDialog;

import java.util.List;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.share.ChannelItem;
import app.sdk.share.core.api.model.panel.PanelParams;
import k.i.f1.a.b.b.dialog.ShareDialog;
import app.share.core.ShareManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SharePanel implements share.panel.SharePanel {
    public Activity activity;
    public BaseDialog dialog;
    public PanelParams panelContent;
    public ShareDialog panel;

    @Override
    public void bind(@NotNull PanelParams panelContent, @Nullable List<? extends List<? extends ChannelItem>> list, @Nullable share.panel.SharePanel.Listener listener) {
        Intrinsics.checkNotNullParameter(panelContent, "panelContent");
        this.panelContent = panelContent;
        Activity activity = panelContent.getActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "panelContent.activity");
        this.activity = activity;
        this.dialog = createDialog(panelContent, list, listener);
    }

    @NotNull
    public abstract BaseDialog createDialog(@NotNull PanelParams panelContent, @Nullable List<? extends List<? extends ChannelItem>> list, @Nullable share.panel.SharePanel.Listener listener);

    @Override
    public void dismissLoading() {
        ShareDialog shareDialog = this.panel;
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // Clearing the reference forces the next showLoading to resolve the loading dialog again,
        // which picks up any change in the share content.
        this.panel = null;
    }

    @Override
    public void dismiss() {
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        } else {
            // Throws UninitializedPropertyAccessException, so the following throw is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    @Override
    public boolean isShowing() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    @Override
    public void show() {
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is resolved only while the field is empty, and is then reused until
        // dismissLoading clears it.
        if (this.panel == null) {
            PanelParams panelParams = this.panelContent;
            if (panelParams != null) {
                // Prefer the loading dialog supplied by the share content, else the default progress view
                ShareContent shareContent = panelParams.getShareContent();
                this.panel = shareContent != null ? shareContent.getShareDialog() : null;
                if (this.panel == null) {
                    ShareManager shareManager = ShareManager.getInstance();
                    Activity activity = this.activity;
                    if (activity != null) {
                        this.panel = shareManager.getShareProgressView(activity);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("panelContent");
                throw null;
            }
        }
        ShareDialog shareDialog = this.panel;
        if (shareDialog != null) {
            // Shows the loading dialog only when it is not already visible, so repeated
            // showLoading calls do not call show on a dialog that is already showing.
            if (!(!shareDialog.isShowing())) {
                shareDialog = null;
            }
            if (shareDialog != null) {
                shareDialog.show();
            }
        }
    }
}
