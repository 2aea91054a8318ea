/*
 * Forwards clicks on a status screen's retry view to a reload listener.
 */
package app.loadstatus;

import android.view.View;

import app.reload.ReloadListener;

final class ReloadClickListener implements View.OnClickListener {
    private final ReloadListener listener;

    @Override
    public final void onClick(View v) {
        ReloadListener reloadListener = this.listener;
        // A null listener is allowed; the click is then ignored.
        if (reloadListener != null) {
            reloadListener.onReload();
        }

    }

    ReloadClickListener(ReloadListener listener) {
        this.listener = listener;
    }
}
