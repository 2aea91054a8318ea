/*
 * Tells the deep-link SDK that privacy is confirmed, returning true on every call.
 */
package app.classmate.deeplink;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;

public final class HostCallback implements CallBackForHost {

  @Override
  public boolean isConfirmedPrivacy() {
    return true;
  }
}
