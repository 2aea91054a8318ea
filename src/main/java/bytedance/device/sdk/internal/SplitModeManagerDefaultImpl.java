/*
 * SplitModeManager that reports split mode as always off and only logs listener registration and
 * removal, so a registered IModeChangeListener never receives a callback.
 */
package bytedance.device.sdk.internal;

import android.util.Log;

import bytedance.device.sdk.splitmode.IModeChangeListener;
import bytedance.device.sdk.splitmode.SplitModeManager;

public class SplitModeManagerDefaultImpl implements SplitModeManager{
    @Override
    public boolean isSplitMode() {
        Log.d("PolicyDefault","isSplitMode");
        // Constant false, so callers always take the non-split path.
        return false;
    }

    @Override
    public void registerSplitMode(IModeChangeListener listener) {
        Log.d("PolicyDefault","registerSplitMode");
    }

    @Override
    public void unRegisterSplitMode(IModeChangeListener listener) {
        Log.d("PolicyDefault","unRegisterSplitMode");
    }
}
