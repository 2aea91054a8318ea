/*
 * Routes a bridge message by its name. Only the "set_sign_in" command is acted on: its params go
 * to ISignInService.updateSignIn. Any other name is dropped.
 */
package app.bridge.signin;

import app.bridge.BridgeMessage;
import app.service.locator.ServiceLocator;
import com.fenrozo.commonbusiness.service.encourage.ISignInService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class SignInCommandHandler {

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new ConstructorMarker((DefaultConstructorMarker) null);
    }

    public final void handleCommand(@NotNull BridgeMessage command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        String commandStr = command.getName();

        int hasCode = commandStr.hashCode();

        // Any other name returns here without calling the service and without a reply.
        if (hasCode != 2076196874 || !commandStr.equals("set_sign_in")) {

            return;
        }

        updateSignIn2(command.getParams());
    }

    /**
     * Passes the params object as received, null included, to the sign-in service, which is
     * fetched on each call.
     */
    public final void updateSignIn2(JSONObject params2) {
        ServiceLocator.getService(ISignInService.class).updateSignIn(params2);
    }
}
