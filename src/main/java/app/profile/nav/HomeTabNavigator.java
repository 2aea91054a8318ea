/*
 * Profile navigator that sends the user to tab index 0 through the main service. Every capability
 * check it answers returns true.
 */
package app.profile.nav;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.commonbusiness.service.main.IMainService;

import org.jetbrains.annotations.NotNull;

import app.service.locator.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabNavigator implements ProfileNavigator {

    @Override
    public void openHomeTab(@NotNull FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        ServiceLocator.getService(IMainService.class).setTabIndex(activity, 0);
    }

    @Override
    public boolean canNavigate() {
        // These checks return fixed values, so none of these features can be switched off through
        // this navigator.
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isParentsBindingEnabled() {
        return true;
    }

    @Override
    public boolean isBasicFeatSwitchEnabled() {
        return true;
    }
}
