// Stand-in for the JS bridge SDK's authenticator (outside code no registry serves): it holds the
// filter that decides which bridge calls a page may make; this stand-in checks nothing itself.
package app.infra.web.bridge.api;

import app.infra.web.bridge.core.auth.PrivilegeAuthFilter;

public class JsBridgeAuthenticator {
    private PrivilegeAuthFilter filter;

    public void setFilter(PrivilegeAuthFilter filter) {
        this.filter = filter;
    }

    public PrivilegeAuthFilter getFilter() {
        return filter;
    }
}
