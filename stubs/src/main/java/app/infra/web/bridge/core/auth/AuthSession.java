// Stand-in for the JS bridge SDK's auth session (outside code no registry serves): the app's
// subclass is registered and then started; start only marks it started.
package app.infra.web.bridge.core.auth;

public abstract class AuthSession {
    private boolean started;

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
