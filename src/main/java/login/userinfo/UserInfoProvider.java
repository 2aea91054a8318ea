/*
 * Contract for login user-info support: binding the logout container, logout and version views of
 * an activity with a SharedViewModel, and returning the user agreement and user privacy strings.
 */
package login.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.login.userinfo.viewmodel.SharedViewModel;

import org.jetbrains.annotations.NotNull;

public interface UserInfoProvider {

    void bindLogoutView(@NotNull FragmentActivity activity,
                        @NotNull SharedViewModel model,
                        @NotNull View logoutContainerView,
                        @NotNull View logoutView,
                        @NotNull TextView versionView);

    @NotNull
    String getUserAgreement();

    @NotNull
    String getUserPrivacy();
}
