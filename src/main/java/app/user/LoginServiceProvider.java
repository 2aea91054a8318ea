/*
 * Serves as the initializer for UserRepository's lazy login-service field. It looks up
 * ILoginService in the ServiceLocator on first use, and the Lazy then keeps the result for later
 * calls.
 */
package app.user;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import app.service.locator.ServiceLocator;
import kotlin.jvm.functions.Function0;

public final class LoginServiceProvider extends Lambda<ILoginService> implements Function0<ILoginService> {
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
