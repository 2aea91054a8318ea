/*
 * Fills an update prompt from the shared UpdateManager and wires its buttons to install, download,
 * cancel or exit. onCreate runs the base layout setup first, then the override of
 * setupLottieAnimation reads notes, labels, version and title from the manager into the views
 * found by the base class. Two flags fixed at that moment, forceUpdate and installMode, are
 * captured by both click handlers and decide which path each takes. displayDialog shows the
 * window, stores the show time in a private preferences file and reports the show to the manager.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belnodex.edu.ei.R;

import lib.base.app.update.install.ApkInstaller;
import lib.base.storage.prefs.provider.PreferencesProvider;
import lib.common.services.manager.core.impl.ServiceManager;
import lib.common.ui.util.DimensionUtils;
import lib.upgrade.sdk.core.IUpdateDialog;
import lib.upgrade.sdk.core.UpdateEvents;
import lib.upgrade.sdk.core.UpdateInstaller;
import lib.upgrade.sdk.core.UpdateManager;
import lib.upgrade.sdk.core.UpdateNoteView;

import java.io.File;

public class UpdateDialogNew extends UpdateDialogNewBase implements IUpdateDialog {
    /**
     * Opened in the constructor; displayDialog writes the last show time here and skips the write
     * when it is null.
     */
    public SharedPreferences sp;

    /**
     * Flips the selected state of the clicked view, so each tap on the bind-app row toggles the
     * choice that applyUpdateChoice later reads.
     */
    public final View.OnClickListener selectToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which inflates the layout and assigns every view field this
        // setup writes to; before that those fields are null.
        setupLottieAnimation();

    }

    @Override
    public void setupLottieAnimation() {
        super.setupLottieAnimation();

        // Without a manager nothing is filled in and no click handlers are set, so the buttons
        // keep their layout defaults.
        updater = UpdateManager.getInstance();
        if (updater == null) {
            return;
        }
        final UpdateManager manager = updater;
        // Forcing only counts in auto mode: a forced update opened manually behaves like an
        // optional one for cancel and confirm, while the title below still uses isForceUpdate
        // alone.
        final boolean forceUpdate = manager.isForceUpdate() && isAutoMode;
        // True when a file has already been downloaded; it selects the downloaded notes and the
        // install label.
        final boolean installMode = manager.getDownloadedFile() != null;
        final boolean canInstall = updater.hasInstallAction();

        String downloadedNotes = manager.getDownloadedNotes();
        String updateNotes = manager.getUpdateNotes();
        String noteStr = !installMode ? updateNotes : downloadedNotes;
        String buttonStr = manager.getConfirmButtonText();
        // Each non-empty line becomes its own note row, so "a\n\nb" gives two rows, a and b; text
        // without a newline becomes a single row.
        if (!TextUtils.isEmpty(noteStr)) {
            //默认按\n分割行
            if (noteStr.contains("\n")) {
                String[] notes = noteStr.split("\n");
                for (String note : notes) {
                    if (TextUtils.isEmpty(note)) {
                        continue;
                    }
                    UpdateNoteView noteView = new UpdateNoteView(hostContext);
                    noteView.setNote(note);
                    contentRoot.addView(noteView);
                }
            } else {
                UpdateNoteView noteView = new UpdateNoteView(hostContext);
                noteView.setNote(noteStr);
                contentRoot.addView(noteView);
            }
        }
        String installStr = updater.installActionText;
        // The install action text is used only when the manager reports an install action;
        // newlines are removed so the label stays on one line.
        if (!TextUtils.isEmpty(installStr) && canInstall) {
            if (installStr.contains("\n")) {
                String newText = installStr.replace("\n", "");
                confirmButton.setText(newText);
            } else {
                confirmButton.setText(installStr);
            }
        } else if (forceUpdate) {
            confirmButton.setText(installMode ? R.string.update_install : R.string.update_download);
        }

        // A configured confirm text overrides both labels chosen above.
        if (!TextUtils.isEmpty(buttonStr)) {
            confirmButton.setText(buttonStr);
        }

        String versionName = updater.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            versionText.setText(versionName);
            DimensionUtils.setViewVisibility(versionText, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the version line in the layout.
            DimensionUtils.setViewVisibility(versionText, View.INVISIBLE);
        }
        String updateTitle = updater.getUpdateTitle();
        if (!TextUtils.isEmpty(updateTitle)) {
            titleText.setText(updateTitle);
        } else {
            if (updater.isForceUpdate()) {
                titleText.setText(R.string.update_title_force);
            } else {
                titleText.setText(R.string.update_title_normal);
            }

        }
        // The bind-app row is set up only for an optional prompt with nothing downloaded; in other
        // cases it keeps its layout state and gets no listener.
        if (!forceUpdate && !installMode) {
            manager.loadBindAppInfo();
            // The initial selection comes from the state that loadBindAppInfo just loaded.
            if (manager.isBindAppChecked()) {
                bindAppView.setSelected(true);
            } else {
                bindAppView.setSelected(false);
            }
            if (manager.isBindAppEnabled()) {
                hintText.setText(manager.getBindAppHint());
                DimensionUtils.setViewVisibility(bindAppView, View.VISIBLE);
            } else {
                DimensionUtils.setViewVisibility(bindAppView, View.GONE);
            }
            bindAppView.setOnClickListener(selectToggleListener);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceUpdate) {
                    IUpdateConfig updateConfig = ServiceManager.getService(IUpdateConfig.class);
                    if (updateConfig != null) {
                        UpdateInstaller installer = updateConfig.getUpdateConfig().getUpdateInstaller();
                        ((ApkInstaller) installer).exitApp(getContext());
                        throw null;
                    }
                } else {
                    ((UpdateEvents.Sink) null).callback.onCancel();
                }

                // The bind-app choice is sent only when the row was set up above, matching the
                // same two flags.
                if (!forceUpdate && !installMode) {
                    applyUpdateChoice(manager);
                }
                manager.reportCancel(isAutoMode);

                playDismissAnimation();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an install action the dialog hands off to it and closes without starting
                // any download.
                if (canInstall) {
                    // 安装
                    updater.performInstallAction(getContext());
                    playDismissAnimation();
                } else {
                    // 下载
                    if (updater.canStartDownload()) {
                        downloading = true;
                        updater.prepareDownload();
                        // prepareDownload runs first; if a complete file is already on disk,
                        // installation starts at once instead of downloading again.
                        final File existFile = updater.getDownloadedFile();
                        if (existFile != null) {
                            // 安装文件已经下载完毕，直接提示安装
                            updater.prepareInstall();
                            updater.installApk(hostContext, existFile);
                        } else {
                            updater.startDownload(false);
                            // A forced prompt stays open: a polling thread posts progress every
                            // 1.5 seconds and the bar is shown at 0 of 100 straight away.
                            if (forceUpdate) {
                                new DownloadProgressThread().start();
                                updateProgress(0, 100);
                            }
                        }
                        manager.reportConfirm(isAutoMode);
                        if (!forceUpdate && !installMode) {
                            applyUpdateChoice(manager);
                        }
                        // An optional prompt leaves the download running in the background, shows
                        // a toast and closes.
                        if (!forceUpdate) {
                            DimensionUtils.showToast(hostContext, R.string.update_downloading_bg);

                            ((UpdateEvents.Sink) null).callback.onBackgroundDownload();
                            playDismissAnimation();
                        }
                    } else {
                        // When no download can start, the dialog simply closes.
                        playDismissAnimation();
                    }
                }
            }
        });
    }

    /**
     * Sends the current selected state of the bind-app row to the manager as checked or unchecked;
     * a null manager is ignored.
     */
    public void applyUpdateChoice(final UpdateManager manager) {
        if (manager == null) {
            return;
        }
        if (bindAppView.isSelected()) {
            manager.onBindAppChecked();
        } else {
            manager.onBindAppUnchecked();
        }
    }

    public UpdateDialogNew(Context context, boolean isAutoMode) {
        super(context, isAutoMode);
        // Private preferences file that holds the time the prompt was last shown.
        sp = PreferencesProvider.getSharedPreferences(context, "upgrade_dialog.prefs", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void displayDialog() {
        show();
        //记录
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Wall-clock milliseconds at show time; apply writes asynchronously so showing is not
            // blocked on disk.
            editor.putLong("last_show_timestamp", System.currentTimeMillis());
            editor.apply();
        }
        updater.reportShow(isAutoMode);
    }
}
