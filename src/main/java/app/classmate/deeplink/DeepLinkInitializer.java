/*
 * Sets up the deep-link SDK for an Application. It wires this package's depend, executor, network,
 * app-link and host callbacks into a DeepLinkDependAbility, turns debug off and initializes the
 * SDK. It then waits for a device id before requesting the referrer upload.
 */
package app.classmate.deeplink;

import android.app.Application;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility;
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import java.util.ArrayList;

import app.common.DeviceIdHelper;
import app.common.DidListener;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkInitializer {

    static {
        new DeepLinkInitializer();
    }

    @JvmStatic
    public static final void initialize(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Auto-check is on, and the forbidden activity list is empty, so no activity is excluded.
        DeepLinkDependAbility deepLinkAbility = new DeepLinkDependAbility.Builder()
                .withApplication(application)
                .withAutoCheck(true)
                .withDeepLinkDepend(new DeepLinkDepend())
                .withService(IExecutor.class, new DeepLinkExecutor())
                .withService(INetwork.class, new DeepLinkNetwork())
                .withCallBackForAppLink(new AppLinkCallback())
                .withCallbackForHost(new HostCallback())
                .withForbiddenActivityList(new ArrayList<>())
                .build();
        DeepLinkApi.setDebug(false);
        // Init runs before the listener is added, so the SDK is already set up when the device-id
        // callback calls into it.
        DeepLinkApi.init(deepLinkAbility);

        DeviceIdHelper.INSTANCE.addDidListener(new DidListener() {
            @Override
            public void onDidReady(@NotNull String deviceId) {
                Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                Logger.i("ZLinkHelper", "onDeviceIdGet referrerAndUploadForHuaWeiAsync did:" + deviceId);
                // Runs once the device id is ready, using the application captured from the
                // initialize argument.
                DeepLinkApi.referrerAndUploadForHuaWeiAsync(application, true);
            }
        });
    }
}
