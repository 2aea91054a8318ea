/*
 * Implements UserInfoProvider with a bindLogoutView that leaves all passed views untouched. The
 * agreement and privacy getters return the userAgreement and userPrivacy fields of the protocol
 * settings from SettingsAccessor.
 */
package login.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.login.userinfo.viewmodel.SharedViewModel;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.core.settings.SettingsAccessor;

public final class UserInfoProviderImpl implements UserInfoProvider {

    @Override
    public void bindLogoutView(@NotNull FragmentActivity activity,
                               @NotNull SharedViewModel model,
                               @NotNull View logoutContainerView,
                               @NotNull View logoutView,
                               @NotNull TextView versionView) {
        // Nothing to bind in this implementation.
    }

    @NotNull
    @Override
    public String getUserAgreement() {
        // The protocol settings are looked up on every call, and this class caches nothing, so
        // each getter returns whatever the accessor holds at that moment.
        return SettingsAccessor.instance.getProtocolSettings().userAgreement;
    }

    @NotNull
    @Override
    public String getUserPrivacy() {
        return SettingsAccessor.instance.getProtocolSettings().userPrivacy;
    }
}
