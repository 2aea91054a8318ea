/*
 * Shows a centered, untitled update prompt whose body lists the update notes from the shared
 * UpdateManager, one row per non-empty line. onCreate inflates the layout, finds the ok button,
 * the cancel image and the content container, and then calls bindContent, which needs those views
 * to be set. The handled flag is shared by the click listeners and the dismiss listener. A click
 * that has already reported its outcome sets it, so the dismiss listener clears it instead of
 * reporting a cancel a second time.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnodex.edu.ei.R;
import com.ss.android.update.UpdateContentLinearLayout;

import java.io.File;

public class UpdateCheckDialog2 extends Dialog implements UpdateDialogApi {

    /** 是否已处理（点击ok或cancel） */
    public boolean handled = false;

    /**
     * Kept from the constructor and used to build the content rows and to install the APK.
     */
    public Context context;

    /**
     * Set in bindContent, so it is null until onCreate has run; the click and dismiss listeners
     * all read it.
     */
    public UpdateManager updateManager;

    /**
     * Both are looked up in onCreate; bindContent dereferences them, so it must not run before
     * that.
     */
    public TextView okButton;
    public ImageView cancelButton;

    /**
     * Receives one content row for each non-empty line of the update text.
     */
    public LinearLayout contentRoot;


    public UpdateCheckDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void showAgain(int updatePopCount) {
        show();

        updateManager.onDialogShow(false);
    }

    /**
     * Fills the note rows and wires the buttons from UpdateManager state. If no manager instance
     * exists it returns at once, and both buttons and the dismiss listener stay unwired.
     */
    public final void bindContent() {
        updateManager = UpdateManager.getInstance();
        if(updateManager == null) {
            return;
        }
        // Captured once here; the ok listener uses this value, so a download that finishes while
        // the dialog is open does not change what a click does.
        final boolean downloaded = updateManager.isDownloaded();
        String content = updateManager.getUpdateContent();
        if (!TextUtils.isEmpty(content)) {
            // Text with line breaks becomes one row per line, and empty pieces are skipped, so
            // "a\n\nb" gives two rows.
            if(content.contains("\n")){
                String[] contentList = content.split("\n");
                for(String item: contentList){
                    if(!TextUtils.isEmpty(item)) {
                        UpdateContentLinearLayout contentItem = new UpdateContentLinearLayout(context);
                        contentItem.a(item);
                        contentRoot.addView(contentItem);
                    }
                }
            }
            else {
                UpdateContentLinearLayout contentItem = new UpdateContentLinearLayout(context);
                contentItem.a(content);
                contentRoot.addView(contentItem);
            }
        }
        String okButtonText = updateManager.getDownloadedButtonText();
        // The downloaded label replaces the layout text only when the APK is downloaded; line
        // breaks are removed, so "Install\nnow" shows as "Installnow".
        if (!TextUtils.isEmpty(okButtonText) && downloaded) {
            if(okButtonText.contains("\n")){
                okButtonText=  okButtonText.replace("\n","");
                okButton.setText(okButtonText);
            }else{
                okButton.setText(updateManager.getDownloadedButtonText());
            }

        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the cancel and sets handled before dismissing, so the dismiss listener
                // does not report it again.
                updateManager.onDialogCancel(false);
                handled = true;
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already downloaded: the click goes to onDownloadedClick. handled stays false
                // here, so the dismiss listener also calls onDialogCancel.
                if(downloaded) {
                    updateManager.onDownloadedClick(getContext());
                    dismiss();
                    return;
                }

                // No update on offer: the dialog just closes, and because handled is false the
                // dismiss listener reports a cancel.
                if (!updateManager.isUpdateAvailable()) {
                    dismiss();
                    return;
                }

                // Set before the manager calls, so the dismiss at the end is not counted as a
                // cancel.
                handled = true;

                updateManager.prepareUpdate();

                // An APK already on hand is installed directly; without one, a download is started
                // instead.
                File newApkFile = updateManager.getDownloadedApk();
                if (newApkFile != null) {
                    updateManager.onInstallStart();
                    // just do install procedure.
                    updateManager.installApk(context, newApkFile);
                } else {
                    updateManager.startDownload();
                }

                updateManager.onDialogConfirm(false);
                dismiss();
            }
        });

        // Runs on every dismissal, including a back press; clearing handled leaves the flag ready
        // for the next showing.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (handled) {
                    handled = false;
                } else {
                    updateManager.onDialogCancel(false);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_check_dialog_layout);
        Window window = getWindow();
        if(window != null) {
            // A transparent, wrap-content, centered window lets the layout's own shape form the
            // visible dialog.
            window.setBackgroundDrawableResource(R.drawable.transparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        okButton = (TextView) findViewById(R.id.update_check_ok_btn);
        cancelButton = (ImageView) findViewById(R.id.update_check_cancel_btn);
        contentRoot = findViewById(R.id.update_content_root);
        // Called last because it needs the three views found above.
        bindContent();
    }
}
