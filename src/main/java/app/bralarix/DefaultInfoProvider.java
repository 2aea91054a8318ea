/*
 * Supplies client info, product info and the app key by reading SdkRegistry's current auth info on
 * every call, with no caching. Before auth info exists, the two info getters return null and
 * getAppKey returns an empty string, as it also does when the auth key itself is null.
 */
package app.bralarix;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import app.sdk.config.AppAuthInfo;
import app.sdk.prefs.SdkRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultInfoProvider implements ProcessorClientInfo {
  @Override
  @Nullable
  public PB_QuerySdk$ClientInfo getClientInfo() {
    AppAuthInfo authInfo = SdkRegistry.INSTANCE.getAuthInfo();
    if (authInfo != null) {
      return authInfo.getClientInfo();
    }
    return null;
  }

  @Override
  @Nullable
  public PB_QuerySdk$ProductInfo getProductInfo() {
    AppAuthInfo authInfo = SdkRegistry.INSTANCE.getAuthInfo();
    if (authInfo != null) {
      return authInfo.getProductInfo();
    }
    return null;
  }

  @Override
  @NotNull
  public String getAppKey() {
    String str;
    AppAuthInfo authInfo = SdkRegistry.INSTANCE.getAuthInfo();
    if (!(authInfo == null || (str = authInfo.getAuthKey()) == null)) {
      return str;
    }
    return "";
  }
}
