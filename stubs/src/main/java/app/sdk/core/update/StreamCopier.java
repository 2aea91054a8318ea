// Stand-in for the update SDK's update config and its builder (no registry serves the SDK; the
// decompiler named it StreamCopier): keeps the values the app gives it.
package app.sdk.core.update;

import app.base.ui.update.dialog.UpdateDialogConfig;

import com.bytedance.services.app.common.context.api.AppCommonContext;

public class StreamCopier {
    public AppCommonContext commonConfig;
    public UpdateDialogConfig dialogConfig;
    public int notificationIcon;
    public String providerAuthority;
    public UpdateStrategyInfo strategyInfo;
    public long timeout;
    public boolean showProgress;
    public boolean forceCheck;
    public String deviceId;
    public boolean silentMode;

    public static class Builder {
        private final StreamCopier config = new StreamCopier();

        public Builder setCommonConfig(AppCommonContext commonConfig) {
            config.commonConfig = commonConfig;
            return this;
        }

        public Builder setDialogConfig(UpdateDialogConfig dialogConfig) {
            config.dialogConfig = dialogConfig;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            config.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setProviderAuthority(String providerAuthority) {
            config.providerAuthority = providerAuthority;
            return this;
        }

        public Builder setStrategyInfo(UpdateStrategyInfo strategyInfo) {
            config.strategyInfo = strategyInfo;
            return this;
        }

        public Builder setTimeout(long timeout) {
            config.timeout = timeout;
            return this;
        }

        public Builder setShowProgress(boolean showProgress) {
            config.showProgress = showProgress;
            return this;
        }

        public Builder setForceCheck(boolean forceCheck) {
            config.forceCheck = forceCheck;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder setSilentMode(boolean silentMode) {
            config.silentMode = silentMode;
            return this;
        }

        public StreamCopier build() {
            return config;
        }
    }
}
