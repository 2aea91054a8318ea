/*
 * KeepAliveManager whose register and unregister calls only write a debug log under the
 * PolicyDefault tag; the component name is ignored and nothing is kept alive.
 */
package bytedance.device.sdk.internal;

import android.content.ComponentName;
import android.util.Log;

import bytedance.device.sdk.keepalive.KeepAliveManager;

public class KeepAliveManagerDefaultImpl implements KeepAliveManager {
    @Override
    public void registerKeepAliveService(ComponentName componentName) {
        Log.d("PolicyDefault","registerKeepAliveService in other device");
    }

    @Override
    public void unRegisterKeepAliveService(ComponentName componentName) {
        Log.d("PolicyDefault","unRegisterKeepAliveService in other device");
    }
}
