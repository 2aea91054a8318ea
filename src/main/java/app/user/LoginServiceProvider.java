package app.user;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import org.jetbrains.annotations.NotNull;

import p.h0.d.s_2;

import app.service.locator.ServiceLocator;

/**
 * Supplies UserRepository's login service; each invoke asks ServiceLocator again.
 */
public final class LoginServiceProvider extends s_2<ILoginService> implements p.h0.c.a<ILoginService> {
    public static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    @Override
    @NotNull
    public final ILoginService invoke() {
        return ServiceLocator.getService(ILoginService.class);
    }

    public LoginServiceProvider() {
        super(0);
    }
}
