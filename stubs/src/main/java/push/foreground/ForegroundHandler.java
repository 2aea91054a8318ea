// Stands in for the push SDK's foreground hook (served by no registry), which the app calls when it comes to the
// front, so that the push service stops showing its messages as notifications while the app is seen. No push
// service runs here (push.core.DefaultPushService registers with no push server): it only keeps the state.
package push.foreground;

public final class ForegroundHandler {
    public static final ForegroundHandler INSTANCE = new ForegroundHandler();

    private volatile boolean foreground;

    public void onForeground() {
        foreground = true;
    }
}
