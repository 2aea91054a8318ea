/*
 * Helpers shared by the feedback records: client info lookup and the environment label written
 * into each report.
 */
package feedback;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;

import app.sdk.config.SdkConfig;
import app.sdk.prefs.SdkRegistry;
import app.bralarix.BralaRixSdk;

public final class FingerSdkKt {
   public static final PB_QuerySdk$ClientInfo getClientInfo() {
      return BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
   }

   public static final String getEnvironment() {
      SdkConfig config = SdkRegistry.INSTANCE.getCurrentConfig();
      String environment;
      // Gives "boe" only when a current config exists and isBoe() is true. A null config falls
      // back to "online".
      if (config != null && config.isBoe()) {
         environment = "boe";
      } else {
         environment = "online";
      }

      return environment;
   }
}
