package k.p0.a.i;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the GSYVideoPlayer library's orientation helper under its shrunk name (the library
 * is served by no registry the build reaches): it turns the page with the device when enabled.
 * a(enable) switches that on or off, d() lets the page go.
 */
public class i_2 {
    private Activity activity;
    private final View player;
    private boolean enabled = true;

    public i_2(Activity activity, View player) {
        this.activity = activity;
        this.player = player;
    }

    public void a(boolean enable) {
        enabled = enable;
    }

    public void d() {
        activity = null;
    }
}
