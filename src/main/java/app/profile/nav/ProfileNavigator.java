package app.profile.nav;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the home tab and reports canNavigate and isVisible flags to callers.
 */
public interface ProfileNavigator {

    /**
     * Opens the home tab.
     */
    void openHomeTab(@NotNull FragmentActivity activity);

    boolean canNavigate();

    boolean isVisible();

    /** Whether the settings page offers the parents-binding row. */
    boolean isParentsBindingEnabled();

    /** Whether the settings page offers the basic-feature-mode row. */
    boolean isBasicFeatSwitchEnabled();
}
