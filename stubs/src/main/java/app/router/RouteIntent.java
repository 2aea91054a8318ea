// Stands in for SmartRouter's RouteIntent (no registry serves SmartRouter): the route an
// interceptor sees, its url, the intent that will be sent and the transition animations.
package app.router;

import android.content.Intent;
import android.net.Uri;

public final class RouteIntent {
    private final String url;
    private final Intent extra;
    private final int enterAnim;
    private final int exitAnim;

    public RouteIntent(String url, Intent extra, int enterAnim, int exitAnim) {
        this.url = url;
        this.extra = extra;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public String getUrl() { return url; }

    public Uri getUri() { return url == null ? null : Uri.parse(url); }

    public Intent getExtra() { return extra; }

    public int getEnterAnim() { return enterAnim; }

    public int getExitAnim() { return exitAnim; }
}
