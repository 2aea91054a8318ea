// Stand-in for the JS bridge SDK's authenticator factory (outside code no registry serves).
package app.infra.web.bridge.core.auth;

import app.infra.web.bridge.api.JsBridgeAuthenticator;

public final class AuthenticatorFactory {
    private AuthenticatorFactory() {
    }

    public static JsBridgeAuthenticator create() {
        return new JsBridgeAuthenticator();
    }
}
