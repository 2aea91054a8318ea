/*
 * Animates a view's alpha through ViewCompat to fade it in or out, with an optional
 * AnimationListener. For each event the listener returns true to take over, which skips the
 * helper's own step: toggling the drawing cache, and for fade-out also hiding the view. The
 * two-argument overloads pass no listener.
 */
package app.jalvonia.util;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class ViewFadeHelper {
    public static void fadeIn(View view, int duration) {
            fadeIn(view, duration, null);
    }

    public static void fadeOut(View view, int duration) {
        fadeOut(view, duration, null);
    }

    public interface AnimationListener {
        boolean onAnimationEnd(View view);
        boolean onAnimationStart(View view);
        boolean onAnimationCancel(final View view);
    }

    /**
     * The view is made visible at alpha 0 first so the fade starts transparent; with no listener
     * no animator listener is set, so the drawing cache is left alone.
     */
    public static void fadeIn(final View view, int duration, final AnimationListener listener) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);

        ViewPropertyAnimatorListener l = null;
        if (listener != null) {
            l = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    if (!listener.onAnimationStart(view)) {
                        view.setDrawingCacheEnabled(true);
                    }
                }

                @Override
                public void onAnimationEnd(View view) {
                    if (!listener.onAnimationEnd(view)) {
                        view.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {
                    listener.onAnimationCancel(view);
                }
            };
        }

        ViewCompat.animate(view)
                .alpha(1f).setDuration(duration)
                .setListener(l);
    }

    /**
     * Unlike fadeIn, the animator listener is always attached, so with no listener the view gets
     * the default handling and ends as GONE.
     */
    public static void fadeOut(final View view, int duration, final AnimationListener listener) {
        ViewCompat.animate(view).alpha(0f).setDuration(duration).setListener(new ViewPropertyAnimatorListener() {

            @Override
            public void onAnimationStart(View view) {
                if (listener == null || !listener.onAnimationStart(view)) {
                    view.setDrawingCacheEnabled(true);
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                if (listener == null || !listener.onAnimationEnd(view)) {
                    view.setVisibility(View.GONE);
                    view.setDrawingCacheEnabled(false);
                }
            }

            @Override
            public void onAnimationCancel(View view) {
                // Cancel is only forwarded to the listener; nothing is reset here.
                if (listener != null) {
                    listener.onAnimationCancel(view);
                }
            }
        });
    }


}
