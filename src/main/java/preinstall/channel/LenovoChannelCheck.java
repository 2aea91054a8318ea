/*
 * Decides whether a preinstall marker file is present and records the outcome. check2 resets the
 * stored flag and message, then resolves a file through FileManagerHub.getLruCacheFile from a
 * fixed system path. The check passes only when that file exists and has non-empty content, which
 * is then reported as the channel. The reason text and the pass flag go to DefaultPrefs and
 * through PreinstallCheckImpls.
 */
package preinstall.channel;

import com.bytedance.common.utility.Logger;

import java.io.File;

import app.filecache.FileManagerHub;
import app.prefs.store.DefaultPrefs;
import app.util.FileUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 联想预装渠道号检查
 */
public final class LenovoChannelCheck implements PreinstallCheck {
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void reportResult(boolean pass, @Nullable String reason) {
        PreinstallCheckImpls.reportResult(this, pass, reason);
    }

    /**
     * 重置状态
     */
    public final void resetState() {
        DefaultPrefs.instance.setLenovoPreinstall(false);
        DefaultPrefs.instance.setLenovoPreinstallCheckMsg("");
    }

    public void reportChannel(@NotNull String channel) {
        Intrinsics.checkNotNullParameter(channel, "extra");
        PreinstallCheckImpls.reportChannel(this, channel);
    }

    @Override
    public void check2() {
        // Resetting first keeps an earlier pass from surviving a run that fails.
        resetState();
        boolean result = false;
        boolean fileExist = false;
        String reason;
        try {
            File cacheFile = FileManagerHub.INSTANCE.getLruCacheFile("/system/etc/com.belnodex.edu.ei.json", FileManagerHub.INSTANCE.getShortTermType());
            fileExist = cacheFile.exists();
            // Reasons are the empty string on a pass, hasn't content for an empty file, and file
            // hasn't exist when the file is missing.
            if (fileExist) {
                String content = FileUtils.instance.readFile(cacheFile);
                if (content.length() > 0) {
                    result = true;
                    reportChannel(content);
                    DefaultPrefs.instance.setLenovoPreinstall(true);
                    reason = "";
                } else {
                    reason = "hasn't content";
                }
            } else {
                reason = "file hasn't exist";
            }
        } catch (Throwable t) {
            String localizedMessage = "";
            // On an exception the reason becomes the localized message, or the empty string if
            // there is none. result keeps whatever value it had reached, so an exception after
            // result became true still reports a pass. If logging throws as well, the same values
            // are stored and reported before that error is rethrown.
            try {
                localizedMessage = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "";
                Logger.e("LenovoCheckInstall", "check() err: " + t, t);
            } catch (Throwable error) {
                DefaultPrefs.instance.setLenovoPreinstallCheckMsg(localizedMessage);
                reportResult(result, localizedMessage);
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("realCheck(), fileExist:");
                errorBuilder.append(fileExist);
                errorBuilder.append(", content:");
                errorBuilder.append("");
                Logger.i("LenovoCheckInstall", errorBuilder.toString());
                throw error;
            }
            DefaultPrefs.instance.setLenovoPreinstallCheckMsg(localizedMessage);
            reportResult(result, localizedMessage);
            StringBuilder failBuilder = new StringBuilder();
            failBuilder.append("realCheck(), fileExist:");
            failBuilder.append(fileExist);
            failBuilder.append(", content:");
            failBuilder.append("");
            Logger.i("LenovoCheckInstall", failBuilder.toString());
            return;
        }
        DefaultPrefs.instance.setLenovoPreinstallCheckMsg(reason);
        reportResult(result, reason);
        // The log line always shows an empty content field; only fileExist varies.
        StringBuilder builder = new StringBuilder();
        builder.append("realCheck(), fileExist:");
        builder.append(fileExist);
        builder.append(", content:");
        builder.append("");
        Logger.i("LenovoCheckInstall", builder.toString());
    }

    static {
        new Companion(null);
    }
}
