/*
 * Builds a WrappedEngine in steps. It creates a ForwardingEngineListener and has ProxyLoader load
 * a single- or multi-room SDK proxy around it for the PRODUCT or BOE environment. It then reports
 * the load time and outcome, sets the device id, and wraps the proxy, listener and flags. release
 * hands teardown to ProxyLoader.
 */
package rtc.engine.bridge;

import android.content.Context;
import android.os.SystemClock;

import app.classroom.quality.ServiceLogger;

import classroom.config.ClassroomConfig;

import com.edu.classroom.compat.IOnerSDKProxy;

import oner.sdk.ProxyLoader;
import oner.sdk.model.EnvType;
import oner.sdk.model.RegionType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RtcEngineLoader implements EngineProvider {
   @NotNull
   @Override
   public WrappedEngine create(@NotNull Context context, @NotNull String appId, boolean onLine, boolean preload, boolean multiRoom) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(appId, "appId");
      ForwardingEngineListener proxyEngineHandler = new ForwardingEngineListener();
      // Wall-clock start for the load timing. The wrapper's createTime below uses elapsedRealtime
      // instead, so the two values are not comparable.
      long startTime = System.currentTimeMillis();
      IOnerSDKProxy proxy = null;
      try {
         proxy = this.createProxy(context, appId, onLine, preload, multiRoom, proxyEngineHandler);
         long costTime = System.currentTimeMillis() - startTime;
         this.reportLoad(0, costTime, 0);
      } catch (Exception e) {
         long costTime = System.currentTimeMillis() - startTime;
         // A failed load is still reported, with load_result 1, before the original exception
         // propagates unchanged.
         this.reportLoad(0, costTime, 1);
         throw rethrowUnchecked(e);
      }

      // Guards against a null proxy: reaching this throws a NullPointerException instead of
      // wrapping null.
      if (proxy == null) {
         Intrinsics.throwNpe();
      }

      proxy.setDeviceId(ClassroomConfig.getInstance().getAppProperty().getDeviceIdProvider().invoke());
      return new WrappedEngine(appId, onLine, proxy, proxyEngineHandler, preload, SystemClock.elapsedRealtime());
   }

   public final IOnerSDKProxy createProxy(Context context, String appId, boolean onLine, boolean preload, boolean multiRoom, ForwardingEngineListener proxyEngineHandler) {
      // Only the environment differs between the branches. region is DEFAULT in both, and
      // multiRoom picks the loader method.
      if (onLine) {
         EnvType env = EnvType.PRODUCT;
         RegionType region = RegionType.DEFAULT;

         return multiRoom ? ProxyLoader.INSTANCE.loadMultiRoomProxy(context, appId, proxyEngineHandler, env, region) : ProxyLoader.INSTANCE.loadProxy(context, appId, proxyEngineHandler, env, region);
      } else {
         EnvType env = EnvType.BOE;
         RegionType region = RegionType.DEFAULT;
         return multiRoom ? ProxyLoader.INSTANCE.loadMultiRoomProxy(context, appId, proxyEngineHandler, env, region) : ProxyLoader.INSTANCE.loadProxy(context, appId, proxyEngineHandler, env, region);
      }
   }

   /**
    * Sends one classroom_rtc_service event. For example, a successful 120 ms load yields
    * {load_type:0, load_result:0} plus {load_time:120}. create always passes load_type 0.
    */
   public final void reportLoad(int loadType, long loadTime, int loadResult) {
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("load_type", loadType);
         jsonObject.put("load_result", loadResult);

         JSONObject jsonDuration = new JSONObject();
         jsonDuration.put("load_time", loadTime);

         // The mask 8 tells the Kotlin default-argument bridge to use the default for the fourth
         // parameter, so the null passed there is ignored.
         ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_rtc_service", jsonObject, jsonDuration, null, 8, null);
      } catch (Throwable throwable) {
         throw rethrowUnchecked(throwable);
      }
   }

   @Override
   public void release() {
      ProxyLoader.INSTANCE.release();
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
