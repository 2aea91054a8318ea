// Stand-in for the update SDK's update helper (no registry serves the SDK): the state the app's
// update dialogs read. There is no update server, so it knows of no update, has downloaded nothing
// and downloads nothing.
package app.update;

import android.content.Context;

import java.io.File;

public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public boolean isUpdateAvailable() {
        return false;
    }

    public boolean isForceUpdate() {
        return false;
    }

    public boolean isMarketUpdate() {
        return false;
    }

    public boolean isDownloading() {
        return false;
    }

    public String getUpdateContent() {
        return "";
    }

    public String getMarketUpdateTips() {
        return "";
    }

    public String getWhatsNew() {
        return "";
    }

    public String getDownloadedTips() {
        return "";
    }

    public File getDownloadedFile() {
        return null;
    }

    public File getDownloadedApk() {
        return null;
    }

    /** Leaves the pair (downloaded, total) at 0: nothing is downloading. */
    public void readProgress(IntPair progress) {
    }

    public void startDownload() {
    }

    public void openMarket(Context context) {
    }

    public void installApk(Context context, File apk) {
    }

    public void beforeUpdate() {
    }

    public void beforeInstall() {
    }

    public void afterUpdate(boolean autoUpdate) {
    }

    public void onUpdateConfirmed() {
    }

    public void onInstallStarted() {
    }

    public void onDialogShow(boolean autoUpdate) {
    }

    public void onDialogClose(boolean autoUpdate) {
    }

    public void setUpdateAccepted(boolean accepted) {
    }

    public void setPendingPrompt(boolean pending) {
    }

    public void setCheckDialogPending(boolean pending) {
    }
}
