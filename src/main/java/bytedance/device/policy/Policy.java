package bytedance.device.policy;

import android.util.Log;

import bytedance.device.sdk.core.DeviceContext;
import bytedance.device.sdk.core.IPolicy;
import bytedance.device.sdk.internal.DeviceContextDefaultImpl;

/**
 * Fallback policy: each call logs and builds a new default device context.
 */
public class Policy implements IPolicy {

    public static final String TAG_ALL = "PolicyDefault";
    public static final String TAG = "Policy";

    @Override
    public DeviceContext makeDeviceContext() {
        Log.d(TAG, "run in other device!");
        return new DeviceContextDefaultImpl();
    }

}
