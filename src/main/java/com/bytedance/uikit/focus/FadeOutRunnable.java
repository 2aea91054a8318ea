/*
 * Fades the given image to invisible after a 400ms start delay and over 400ms, and runs as the end
 * action of the focus-frame shrink animation.
 */
package com.bytedance.uikit.focus;

import android.widget.ImageView;

public final class FadeOutRunnable implements Runnable {

    public final ImageView view;

    public final void run() {
        view.animate().alpha(0.0F).setStartDelay(400L).setDuration(400L).start();
    }

    public FadeOutRunnable(ImageView view) {
        this.view = view;
    }
}
