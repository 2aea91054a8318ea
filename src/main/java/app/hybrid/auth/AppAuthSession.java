package app.hybrid.auth;

import app.infra.web.bridge.core.auth.AuthSession;

/**
 * The app's JS bridge auth session: ClassroomConfig registers it with AuthSessionRegistry and
 * starts it once the authenticator and interceptor are registered.
 */
public final class AppAuthSession extends AuthSession {
}
