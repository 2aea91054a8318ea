package lib.app.core.context;

import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.TeaAgent;

/**
 * What the app tells its log and update services about itself; the Application provides it.
 */
public interface AppLogContext {
    String getVersion();

    int getVersionCode();

    String getChannel();

    int getUpdateVersionCode();

    int getAid();

    String getAppName();

    // What the update service reads besides: the app runs no A/B tests (no A/B values), has no
    // feedback key, and its manifest version and tweaked channel are its version and channel.
    default Context getContext() {
        return BaseApplication.Companion.getInstance();
    }

    default String getDeviceId() {
        return TeaAgent.getServerDeviceId();
    }

    default String getManifestVersion() {
        return getVersion();
    }

    default int getManifestVersionCode() {
        return getVersionCode();
    }

    default String getTweakedChannel() {
        return getChannel();
    }

    default String getFeedbackAppKey() {
        return "";
    }

    default String getAbClient() {
        return null;
    }

    default String getAbFeature() {
        return null;
    }

    default String getAbGroup() {
        return null;
    }

    default String getAbVersion() {
        return null;
    }

    default long getAbFlag() {
        return 0L;
    }
}
