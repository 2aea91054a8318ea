/*
 * Declares the check2 entry point shared by the preinstall checks, plus static helpers that
 * forward channels and results to PreinstallReporter.
 */
package preinstall.channel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 预装检查
 */
public interface PreinstallCheck {

    public static final class PreinstallCheckImpls {
        public static void reportChannel(@NotNull PreinstallCheck $this, @NotNull String channel) {
            Intrinsics.checkNotNullParameter(channel, "extra");
            PreinstallReporter.INSTANCE.reportChannel(channel);
        }

        public static void reportResult(@NotNull PreinstallCheck $this, boolean pass, @Nullable String reason) {
            // A null reason is sent as an empty string. Neither helper uses the $this argument.
            if (reason == null) {
                reason = "";
            }
            PreinstallReporter.INSTANCE.reportResult(pass, reason);
        }
    }

    /**
     * 检查
     */
    void check2();
}
