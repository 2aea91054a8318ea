package com.share.sdk.lib.core.api.dialog;

import com.share.sdk.lib.core.api.model.TokenInfo;

/**
 * Stands in for the outside share SDK's dialog of a recognised share token (no registry serves the SDK):
 * shown, dismissed, and its listener told which part the user tapped.
 */
public interface TokenDialog {
    boolean isShowing();

    void show();

    void dismiss();

    interface Listener {
        /** clickType is one of the CLICK_TYPE_* constants of the model's StringUtils. */
        void onClick(boolean dismiss, int clickType, TokenInfo info);

        void onDismiss();
    }
}
