package region.tile;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the drawable's tasks on the thread of its looper (the main thread for the tile drawable).
 */
public final class UiHandler extends Handler {
    public UiHandler(Looper looper) {
        super(looper);
    }

    public void postTask(Runnable task) {
        post(task);
    }
}
