// Stands in for the push SDK's foreground hook (served by no registry), which the app's PushLifecycleHandler calls
// when the app comes to the front. No push service runs here (push.core.DefaultPushService registers with no push
// server), so there is no one to tell: it only keeps the state.
package push.foreground;

public final class ForegroundHandler {
    public static final ForegroundHandler INSTANCE = new ForegroundHandler();

    private volatile boolean foreground;

    public void onForeground() {
        foreground = true;
    }
}
