/*
 * Queues callbacks that wait for the device id, or for the device id and install id together, and
 * fires them once those ids are non-empty. A listener added after the ids exist is called at once
 * on the adding thread and is never stored. Otherwise it waits in a copy-on-write list until a
 * deviceIdListener callback runs dispatchDeviceIds, which notifies and then clears that list.
 * deviceIdListener is handed to k.r0.b.m.e.a in the static block during class load.
 */
package app.common;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.applog.TeaAgent;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceIdHelper {
  @NotNull
  private static final String TAG = "DeviceIdHelper";
  @NotNull
  public static final DeviceIdHelper INSTANCE = new DeviceIdHelper();
  
  /**
   * Waiting device-id callbacks; copy-on-write, so the loops in dispatchDeviceIds walk a snapshot
   * while other threads add.
   */
  public static final CopyOnWriteArrayList<DidListener> didListeners = new CopyOnWriteArrayList();
  /**
   * Waiting callbacks that need both ids; this list stays filled while the device id is present
   * but the install id is still empty.
   */
  public static final CopyOnWriteArrayList<DidAndIidListener> iidListeners = new CopyOnWriteArrayList();
  public static final k.r0.b.m.e.a deviceIdListener = new k.r0.b.m.e.a() {
    @Override
    public void onDeviceRegistrationInfoChanged(@Nullable String deviceId, @Nullable String installId) {
      Logger.i(TAG, "onDeviceRegistrationInfoChanged, did: " + deviceId + ", iid: " + installId);
      dispatchDeviceIds(deviceId, installId);
    }
    
    @Override
    public void onDidLoadLocally(boolean success) {
      if (!success) {
        return;
      }
      String did = TeaAgent.getServerDeviceId();
      String iid = TeaAgent.getInstallId();
      Logger.i(TAG, "onDidLoadLocally, did: " + did + ", iid: " + iid);
      dispatchDeviceIds(did, iid);
    }
    
    @Override
    public void onRemoteConfigUpdate(boolean success, boolean isNewUser) {
      // Only logs; no listener is notified here.
      Logger.i(TAG, "onRemoteConfigUpdate: success:" + success + ", noPreviousDid:" + isNewUser);
    }
    
    // Install-id listeners are reached only inside the device-id branch. With the device id
    // present and the install id empty, device-id listeners fire and are cleared while install-id
    // listeners stay for a later call. With the device id empty, neither list is touched.
    public final void dispatchDeviceIds(String did, String iid) {
      boolean isDidReady = !TextUtils.isEmpty(did);
      if (isDidReady) {
        for (DidListener listener : didListeners) {
          listener.onDidReady(did);
        }
        
        // Clearing after the loop makes each queued listener fire only once.
        DeviceIdHelper.INSTANCE.clearDidListeners();
        
        boolean isIidReady = !TextUtils.isEmpty(iid);
        if (isIidReady) {
          for (DidAndIidListener didAndIidlistener : iidListeners) {
            didAndIidlistener.onDidAndIidReady(did, iid);
          }
          DeviceIdHelper.INSTANCE.clearIidListeners();
        } else {
          Logger.e(TAG, "Failed invoke DidAndIidGetListener, empty iid");
        }
      } else {
        Logger.e(TAG, "Failed invoke DeviceIdGetListener, empty did");
      }
    }
    
  };
  
  static {
    // Receive device registration updates
    k.r0.b.m.e.a(deviceIdListener);
  }
  
  /**
   * Checks TeaAgent's current device id first: non-empty means an immediate callback on this
   * thread, empty means the listener waits for dispatch.
   */
  public final void addDidListener(@NotNull DidListener listener) {
    String did = TeaAgent.getServerDeviceId();
    if (TextUtils.isEmpty(did)) {
      didListeners.add(listener);
    } else {
      Logger.d(TAG, "addListener, current did not empty, " + listener);
      listener.onDidReady(did);
    }
  }
  
  public final void clearDidListeners() {
    didListeners.clear();
  }
  
  /**
   * Calls back at once only when both ids are non-empty; if either is empty the listener is
   * queued, even when the device id alone is ready.
   */
  public final void addIidListener(@NotNull DidAndIidListener listener) {
    String did = TeaAgent.getServerDeviceId();
    String iid = TeaAgent.getInstallId();
    if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid)) {
      Logger.d(TAG, "addListener, current did, iid not empty, " + listener);
      listener.onDidAndIidReady(did, iid);
    } else {
      iidListeners.add(listener);
    }
  }
  
  public final void clearIidListeners() {
    iidListeners.clear();
  }
}
