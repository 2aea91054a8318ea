/*
 * Adapts View.OnLayoutChangeListener so that subclasses receive a plain onLayoutChanged call
 * without coordinates. The base onLayoutChanged throws NullPointerException, so a subclass must
 * override it.
 */
package app.common4;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public class BaseLayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(@Nullable View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        onLayoutChanged();
    }

    public void onLayoutChanged() {
        throw null;
    }
}
