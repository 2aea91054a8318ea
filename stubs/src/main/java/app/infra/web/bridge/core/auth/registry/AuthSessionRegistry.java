// Stand-in for the JS bridge SDK's session registry (outside code no registry serves): keeps the
// session the app registers.
package app.infra.web.bridge.core.auth.registry;

import app.infra.web.bridge.core.auth.AuthSession;

public final class AuthSessionRegistry {
    private static volatile AuthSession session;

    private AuthSessionRegistry() {
    }

    public static void register(AuthSession authSession) {
        session = authSession;
    }

    public static AuthSession get() {
        return session;
    }
}
