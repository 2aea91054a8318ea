package com.share.sdk.lib.core.api.dialog;

/**
 * Stands in for the outside share SDK's dialog of an image share token (no registry serves the SDK):
 * shown, dismissed, and its listener told when the user goes on to save and share.
 */
public interface ImageTokenDialog {
    boolean isShowing();

    void show();

    void dismiss();

    interface Listener {
        void onClick(boolean accept);

        void onDismiss();
    }
}
