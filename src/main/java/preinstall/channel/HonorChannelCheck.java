/*
 * Reads a preinstall channel from a system property and records the outcome. check2 clears the
 * stored value and message, then looks up the property through reflection on
 * android.os.SystemProperties. It then stores and reports the channel, and reports pass or failure
 * through PreinstallCheckImpls.
 */
package preinstall.channel;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.reflect.Reflect;

import app.prefs.store.DefaultPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 荣耀预装渠道号检查
 */
public final class HonorChannelCheck implements PreinstallCheck {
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
     * 重置渠道号
     */
    public final void resetChannel() {
        DefaultPrefs.instance.setHonorPreinstallValue("");
        DefaultPrefs.instance.setHonorPreinstallCheckMsg("");
    }

    public void reportChannel(@NotNull String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        PreinstallCheckImpls.reportChannel(this, channel);
    }

    @Override
    public void check2() {
        String str = "honor channel is empty";
        // Clearing first means a failed or empty lookup never leaves an earlier run's channel
        // stored.
        resetChannel();
        boolean result = false;
        String channel;
        try {
            Reflect reflect = Reflect.on("android.os.SystemProperties");
            // The one-element parameter list of String.class selects the get(String) overload.
            Class[] paramTypes = new Class[1];
            for (int i = 0; i < 1; i++) {
                paramTypes[i] = String.class;
            }
            channel = (String) reflect.call("get", paramTypes, "ro.channel.com.lightning.edu.ei").get();
        } catch (Throwable t) {
            // On a lookup error the check fails with the honor channel is empty message and
            // returns early. If logging the error also throws, the same result is stored and
            // reported before that second error is rethrown.
            try {
                Logger.e("HonorCheckPreinstall", "check() err: " + t, t);
            } catch (Throwable error) {
                DefaultPrefs.instance.setHonorPreinstallCheckMsg(str);
                reportResult(false, str);
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("check(), honorChannel: ");
                errorBuilder.append((String) null);
                Logger.i("HonorCheckPreinstall", errorBuilder.toString());
                throw error;
            }
            DefaultPrefs.instance.setHonorPreinstallCheckMsg(str);
            reportResult(false, str);
            StringBuilder failBuilder = new StringBuilder();
            failBuilder.append("check(), honorChannel: ");
            failBuilder.append((String) null);
            Logger.i("HonorCheckPreinstall", failBuilder.toString());
            return;
        }
        // A null or empty property counts as no channel: result stays false and the message keeps
        // its default text. A non-empty value is reported and stored, and the message is cleared.
        if (channel != null && channel.length() != 0) {
            result = true;
        }
        if (result) {
            Intrinsics.checkNotNull(channel);
            reportChannel(channel);
            DefaultPrefs.instance.setHonorPreinstallValue(channel);
            str = "";
        }
        DefaultPrefs.instance.setHonorPreinstallCheckMsg(str);
        reportResult(result, str);
        StringBuilder builder = new StringBuilder();
        builder.append("check(), honorChannel: ");
        builder.append(channel);
        Logger.i("HonorCheckPreinstall", builder.toString());
    }

    static {
        new Companion(null);
    }
}
