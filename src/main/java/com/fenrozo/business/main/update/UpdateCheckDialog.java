/*
 * Shows the update-check dialog on whichever activity is on top and keeps a reference to the last
 * dialog shown, so callers can ask whether it is still visible. Mode 1 shows a custom dialog built
 * from the update manager's state; any other mode shows a plain alert with a title, message and
 * confirm button. In the custom dialog, the OK button opens the app market, installs an already
 * downloaded APK or starts a download, and the cancel button records the update as not accepted.
 */
package com.fenrozo.business.main.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.belnodex.edu.ei.R;

import java.io.File;

import app.common.ViewContextKt;
import app.util.ActivityTracker;
import app.update.UpdateDialogApi;
import app.update.UpdateManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateCheckDialog implements UpdateDialogApi {
    static {
        new Companion();
    }

    /**
     * Cleared by the dismiss listener, so isShowing reports false after the dialog closes.
     */
    public Dialog currentDialog;

    @Override
    public boolean isShowing() {
        Dialog dialog = currentDialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void showCheckDialog(int i) {
        // With no tracked activity nothing is shown, and currentDialog keeps whatever value it
        // had.
        Activity topActivity = ActivityTracker.getTopActivity();
        if (topActivity != null) {
            if (i != 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
                builder.setTitle(R.string.check_dialog_error_title);
                builder.setMessage(R.string.check_dialog_none_message);
                // A null listener makes the button simply close the alert.
                builder.setPositiveButton(R.string.check_dialog_confirm, null);
                currentDialog = builder.create();
            } else {
                currentDialog = new UpdateCheckRealDialog(topActivity);
            }
            Dialog dialog = currentDialog;
            if (dialog != null) {
                // For the custom dialog, the first show() runs onCreate, which inflates the layout
                // and wires the buttons before it becomes visible.
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        currentDialog = null;
                    }
                });
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final class UpdateCheckRealDialog extends BaseDialog {
        // Set when a button already handled the dismissal
        public boolean confirmed;

        /**
         * Reads the manager's content, tips and market flag once, when the views are built; the
         * click handler uses the captured market flag, not a fresh lookup.
         */
        public final void initViews() {
            final UpdateManager instance = UpdateManager.getInstance();
            final boolean isMarketUpdate = instance.isMarketUpdate();
            String updateContent = instance.getUpdateContent();
            // The message view is added only for non-empty content, filling the width and wrapping
            // its height.
            if (!TextUtils.isEmpty(updateContent)) {
                ((LinearLayout) findViewById(R.id.update_content_root)).addView(createMessageView(updateContent), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The button label is replaced only for market updates with tips; newlines are
            // stripped so that "Go to\nstore" becomes "Go tostore".
            if (!TextUtils.isEmpty(instance.getMarketUpdateTips()) && isMarketUpdate) {
                PressTextView pressTextView = (PressTextView) findViewById(R.id.update_check_ok_btn);
                String marketUpdateTips = instance.getMarketUpdateTips();
                pressTextView.setText(marketUpdateTips.replace("\n", ""));
            }
            ((ImageView) findViewById(R.id.update_check_cancel_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declines the update and sets confirmed, so the dismiss logic does not record
                    // the decline a second time.
                    instance.setUpdateAccepted(false);
                    UpdateCheckRealDialog.this.confirmed = true;
                    UpdateCheckRealDialog.this.dismiss();
                }
            });
            ((PressTextView) findViewById(R.id.update_check_ok_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The market path closes the dialog without setting confirmed.
                    if (isMarketUpdate) {
                        instance.openMarket(UpdateCheckRealDialog.this.getContext());
                        UpdateCheckRealDialog.this.dismiss();
                        return;
                    }
                    // With no update available, the button only closes the dialog.
                    if (!instance.isUpdateAvailable()) {
                        UpdateCheckRealDialog.this.dismiss();
                        return;
                    }
                    // Set before any work starts, so the dismissal that follows is treated as
                    // handled by the button.
                    UpdateCheckRealDialog.this.confirmed = true;
                    instance.onUpdateConfirmed();
                    // A previously downloaded APK is installed directly; otherwise a download is
                    // started.
                    File file = instance.getDownloadedApk();
                    if (file != null) {
                        instance.onInstallStarted();
                        instance.installApk(UpdateCheckRealDialog.this.getContext(), file);
                    } else {
                        instance.startDownload();
                    }
                    instance.setPendingPrompt(false);
                    UpdateCheckRealDialog.this.dismiss();
                }
            });
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A dismissal caused by a button only resets the flag, so the dialog can be
                    // reused; any other dismissal records the update as not accepted.
                    if (UpdateCheckRealDialog.this.confirmed) {
                        UpdateCheckRealDialog.this.confirmed = false;
                    } else {
                        instance.setUpdateAccepted(false);
                    }
                }
            });
        }

        /**
         * Text size is 16 in the default scaled-pixel unit, with line height 1.4 times normal and
         * no extra spacing.
         */
        public final View createMessageView(String content) {
            TextView textView = new AppCompatTextView(this.getContext());
            textView.setText(content);
            textView.setTextSize(16.0f);
            textView.setTextColor(ViewContextKt.getAppColor(R.color.text01));
            textView.setLineSpacing(0.0f, 1.4f);
            return textView;
        }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            // Must come before setContentView, because Android rejects window features once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.main_dialog_update_check);
            Window window = getWindow();
            if (window != null) {
                // A transparent window background lets the layout draw its own shape, centered and
                // sized to its content.
                window.setBackgroundDrawableResource(R.drawable.transparent);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.update_dialog_animation);
            }
            // Runs after setContentView because initViews looks up views in the inflated layout.
            initViews();
        }

        @Override
        public void show() {
            super.show();
            // Clears the manager's pending-check flag only after the dialog has actually been
            // shown.
            UpdateManager.getInstance().setCheckDialogPending(false);
        }

        public UpdateCheckRealDialog(@NotNull Context context) {
            super(context);
        }
    }
}
