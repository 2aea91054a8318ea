package app.core.base.common.state.session;

/**
 * This run's privacy consent: PrivacyActivity sets it once the user agrees, just before it opens
 * the home page.
 */
public final class PrivacyState {
    public static volatile boolean agreed;

    private PrivacyState() {
    }
}
