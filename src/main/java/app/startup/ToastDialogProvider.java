package app.startup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the app shows for its server's answers: a tip, a toast, a dialog the server asks for (with
 * the scheme its confirm button opens), and the handling of an expired login session.
 */
public interface ToastDialogProvider {
    void showTip(@NotNull String nlg);

    void showToast(@NotNull String message);

    void showDialog(@NotNull String title, @NotNull String message, @NotNull String confirmText, @NotNull String schema, boolean cancelFocusable, @Nullable String cancelText);

    void dismissDialog();

    void onSessionExpired();
}
