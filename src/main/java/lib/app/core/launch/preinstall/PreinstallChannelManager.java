package lib.app.core.launch.preinstall;

import java.util.Arrays;
import java.util.List;

import preinstall.channel.HonorChannelCheck;
import preinstall.channel.LenovoChannelCheck;
import preinstall.channel.PreinstallCheck;

/**
 * Checks whether this install came preinstalled by a device maker (PreinstallListener starts it
 * once the device id exists): Honor names the channel in a system property, Lenovo in a file under
 * /system/etc. Each check stores its result in DefaultPrefs (the settings page shows it) and
 * reports it through PreinstallReporter.
 */
public final class PreinstallChannelManager {
    public static final PreinstallChannelManager INSTANCE = new PreinstallChannelManager();

    private final List<PreinstallCheck> checks = Arrays.asList(new HonorChannelCheck(), new LenovoChannelCheck());

    private PreinstallChannelManager() {
    }

    public final void start() {
        for (PreinstallCheck check : checks) {
            check.check2();
        }
    }
}
