package lib.base.business.ui.settings.agreement;

import com.belnodex.edu.ei.utils.EventHostPrefs;

/**
 * Whether the user has agreed to the privacy policy: the splash screen's privacy dialog clears
 * keva_privacy_flag when the user agrees, and the second home's privacy page
 * (LaunchPrefs.setHasAgreedPrivacy) writes the same flag.
 */
public final class AgreementManager {
    private AgreementManager() {
    }

    public static boolean isAgreed() {
        return !EventHostPrefs.INSTANCE.getBoolean("keva_privacy_flag", true);
    }
}
