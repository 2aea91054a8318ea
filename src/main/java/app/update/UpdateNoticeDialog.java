/*
 * Builds the main update prompt from the shared UpdateManager and records each showing time in a
 * private preferences file. onCreate calls setupContent, which chooses the notes text, the button
 * label, the title and the hint. It then shows at most one of the reminder and permission toggles
 * and wires the cancel and confirm buttons. A prompt counts as forced only when both the manager's
 * flag and the constructor's force are true. A forced prompt skips the reminder, and on a confirm
 * without a cached APK it starts LegacyUpdateMarker and shows progress instead of closing.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belnodex.edu.ei.R;
import com.ss.android.update.IUpdateConfig;
import com.ss.android.update.UpdateContentLinearLayout;

import java.io.File;

import k.i.servicelocator.ServiceManager;
import app.common.ui.StatusBarUtils;
import app.storage2.PreferenceUtils;

/**
 * 版本升级弹窗
 */
public class UpdateNoticeDialog extends BaseUpdateDialog implements UpdateDialogContract {

    /* preference files */

    protected static final String KEY_LAST_SHOW_TIME = "last_show_timestamp";
    /**
     * Private preferences file holding the time of the last showing.
     */
    protected static final String PREF_NAME = "upgrade_dialog.prefs";


    /**
     * Loaded in the constructor; onShow skips the timestamp write when it is null.
     */
    public  SharedPreferences prefs;

    /**
     * force goes to the base class; setupContent later combines it with the manager's own force
     * flag.
     */
    public UpdateNoticeDialog(Context context, boolean force) {
        super(context, force);
        loadPrefs(context);
    }

    public final void loadPrefs(Context context) {
        prefs = PreferenceUtils.getSharedPreferences(context, PREF_NAME, Context.MODE_PRIVATE);
    }



    // region override life-cycle

    @Override
    public void onShow() {
        // Showing for the first time runs onCreate and therefore setupContent, which sets
        // updateManager before the report call below. apply stores the millisecond timestamp
        // asynchronously.
        show();
        if(prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis());
            editor.apply();
        }
        updateManager.onDialogShow(force);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    // endregion

    public void applyChoice(UpdateManager checker) {
        // Passes the reminder toggle's selected state to the given manager; a null manager is
        // ignored.
        if (checker == null) return;
        if (reminderToggle.isSelected()) {
            checker.onReminderChecked();
        } else {
            checker.onReminderUnchecked();
        }
    }

    /**
     * Flips the selected state of the clicked view; setupContent attaches it to the reminder
     * toggle.
     */
    public final View.OnClickListener toggleListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
        }
    };

    @Override
    public void setupContent() {
        super.setupContent();
        updateManager = UpdateManager.getInstance();
        if(updateManager == null) {
            return;
        }

        // A manager flag of true with force false gives a normal prompt, as does force true with a
        // manager flag of false.
        final boolean isForce = updateManager.isForceUpdate() && force;
        final boolean hasCache = updateManager.getDownloadedApk() != null;
        final boolean downloaded = updateManager.isDownloaded();
        String content = updateManager.getCachedUpdateContent();
        String altContent = updateManager.getUpdateContent();
        String okButtonText = updateManager.getButtonText();

        // Cached notes are shown only when a cached APK exists; otherwise the current update text
        // replaces them.
        if (!hasCache) {
            content = altContent;
        }

        // Each non-empty line becomes its own row, so "a\n\nb" gives two rows.
        if (!TextUtils.isEmpty(content)) {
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
        // The downloaded label is used only when downloaded is true. Otherwise a forced prompt
        // shows install or download, depending on hasCache.
        String okBtn =  updateManager.getDownloadedButtonText();
        if (!TextUtils.isEmpty(okBtn) && downloaded) {
            if(okBtn.contains("\n")){
                okBtn=  okBtn.replace("\n","");
                confirmButton.setText(okBtn);
            }else{
                confirmButton.setText(okBtn);
            }

        } else if (isForce) {
            confirmButton.setText(hasCache ? R.string.update_install
                    : R.string.update_download);
        }
        // A non-empty getButtonText overrides every label set above, including the downloaded one.
        if(!TextUtils.isEmpty(okButtonText)){
            confirmButton.setText(okButtonText);
        }
        String qq = updateManager.getHintText();
        // INVISIBLE rather than GONE keeps the hint's space in the layout when there is no text.
        if (!TextUtils.isEmpty(qq)) {
            hintText.setText(qq);
            StatusBarUtils.setViewVisibility(hintText, View.VISIBLE);
        } else {
            StatusBarUtils.setViewVisibility(hintText, View.INVISIBLE);
        }

        // The title comes from the manager if it is set. Otherwise it follows the manager's force
        // flag alone, not isForce, so a force-false dialog can still show the forced title.
        String string = updateManager.getTitle();
               if (!TextUtils.isEmpty(string)) {
          titleText.setText(string);
        } else if (updateManager.isForceUpdate()) {
          titleText.setText(R.string.update_title_force);
        } else {
          titleText.setText(R.string.update_title_normal);
        }

        // The reminder toggle is set up only for a non-forced prompt without a cached APK; in
        // every other case this code leaves it untouched.
        if (!isForce && !hasCache) {
            updateManager.refreshReminder();
            if (updateManager.isReminderChecked()) {
                reminderToggle.setSelected(true);
            } else {
                reminderToggle.setSelected(false);
            }
            if (updateManager.isReminderVisible()) {
                // The reminder text is only set when the toggle is shown.
                reminderText.setText(updateManager.getReminderText());
                StatusBarUtils.setViewVisibility(reminderToggle, View.VISIBLE);
            } else {
                StatusBarUtils.setViewVisibility(reminderToggle, View.GONE);
            }
            reminderToggle.setOnClickListener(toggleListener);
        }

        if (permissionToggle != null) {
            // The permission toggle appears only when the reminder toggle is not visible and the
            // tip is enabled, so the two are never shown together.
            if (reminderToggle.getVisibility() == View.VISIBLE || !PermissionManager.getInstance().isPermissionTipEnabled()) {
                permissionToggle.setVisibility(View.GONE);
                permissionToggle.setSelected(false);
            } else {
                permissionToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setSelected(!v.isSelected());
                    }
                });
                permissionToggle.setVisibility(View.VISIBLE);
                // The toggle is preselected only while permission has not been requested yet.
                if (!PermissionManager.getInstance().isPermissionRequested()) {
                    permissionToggle.setSelected(true);
                }else {
                    permissionToggle.setSelected(false);
                }
                String tip = PermissionManager
                        .getInstance().getPermissionTip();
                if (permissionText != null && !TextUtils.isEmpty(tip)) {
                    permissionText.setText(tip);
                }
            }
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(isForce) {
                    IUpdateConfig updateConfig = ServiceManager.get(IUpdateConfig.class);
                    if(updateConfig != null) {
                        updateConfig.getUpdateConfig().n().a(getContext());
                        throw null;
                    }
                }
                else {
                  Tracker.getInstance()
                      .reportCancel();
                }
                // The reminder choice is saved here only under the same condition that set up the
                // toggle.
                if (!isForce && !hasCache) {
                    applyChoice(updateManager);
                }

                if(permissionToggle != null && permissionToggle.getVisibility() == View.VISIBLE) {
                  StatsReporter.Builder builder = ((StatsReporter.Builder) null).create();
                  builder.put("permission_status", String.valueOf(PermissionManager.getInstance().getPermissionStatus()));
                  StatsReporter.report(8, null, builder.build());
                }

                // This report uses the dialog's own force value, not isForce.
                updateManager.onDialogCancel(force);

                dismissDialog();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Already downloaded: nothing below runs, so neither the permission choice nor the
                // reminder choice is recorded.
                if(downloaded) {
                    updateManager.onDownloadedClick(getContext());
                    dismissDialog();
                    return;
                }
                if(permissionToggle != null && permissionToggle.getVisibility() == View.VISIBLE) {
                    // The toggle state is saved as the permission choice and reported as 1 when
                    // selected and 2 when not.
                    PermissionManager.getInstance().setPermissionAllowed(permissionToggle.isSelected());

                    StatsReporter.Builder builder = ((StatsReporter.Builder) null).create();
                    builder.put("permission_status", String.valueOf(permissionToggle.isSelected() ? 1 : 2));
                    StatsReporter.report(7, null, builder.build());
                }

                // With no update available the dialog just closes, and the permission choice above
                // stays stored.
                if (!updateManager
                        .isUpdateAvailable()) {
                    dismissDialog();
                    return;
                }

                handled = true;

                updateManager.prepareUpdate();

                File newApkFile = updateManager.getDownloadedApk();
                // An APK already on hand is installed at once; otherwise a download starts.
                if (newApkFile != null) {
                    updateManager.onInstallStart();
                    // just do install procedure.
                    updateManager.installApk(context, newApkFile);
                } else {
                    updateManager.startDownload();
                    // A forced prompt stays open. It starts LegacyUpdateMarker and shows 0% at
                    // once, because updateProgress(0, 100) yields 0.
                    if(isForce) {
                        UpdateNoticeDialog.this.new LegacyUpdateMarker().start();
                        updateProgress(0, 100);
                    }
                }

                // Reported with the constructor's force, after the install or download has begun.
                updateManager.onDialogConfirm(force);


                if (!isForce && !hasCache) {
                    applyChoice(updateManager);
                }

                // Only a non-forced prompt shows the background-download toast, reports the
                // confirm and closes, even after an install above; a forced prompt stays up.
                if(!isForce) {
                    StatusBarUtils.displayToast(context, R.string.update_downloading_bg);
                    Tracker.getInstance()
                            .reportConfirm();
                    dismissDialog();
                }

            }
        });

    }

    @Override
    public boolean isDialogVisible() {
        return isShowing();
    }

}
