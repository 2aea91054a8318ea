/*
 * Builds a new SDKInfo on each call, setting its version and platform fields and giving it its own
 * empty search meta map.
 */
package app.request;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SDKInfo;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class SdkInfoFactory {
   @NotNull
   public static final Pb_SEARCH_SDK$SDKInfo createSdkInfo() {
      Pb_SEARCH_SDK$SDKInfo info = new Pb_SEARCH_SDK$SDKInfo();
      info.sdkVersion = "";
      info.devicePlatform = 1;
      info.searchMetaInfo = new HashMap();
      return info;
   }
}
