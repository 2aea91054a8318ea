// Stand-in for the JS bridge SDK's privilege filter (outside code no registry serves): one shared
// instance, given to the authenticator; it holds no privilege list.
package app.infra.web.bridge.core.auth;

public final class PrivilegeAuthFilter {
    private static final PrivilegeAuthFilter INSTANCE = new PrivilegeAuthFilter();

    private PrivilegeAuthFilter() {
    }

    public static PrivilegeAuthFilter inst() {
        return INSTANCE;
    }
}
