package k.p0.a.i;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the GSYVideoPlayer library's orientation helper under its shrunk name (the library
 * is served by no registry the build reaches): a(enable) keeps whether the page may turn with the
 * device, d() lets the page go; it listens to no sensor, so the page never turns.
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
