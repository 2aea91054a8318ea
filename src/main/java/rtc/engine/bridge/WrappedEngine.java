/*
 * Immutable value holder returned by RtcEngineLoader.create. It pairs the loaded SDK proxy with
 * the listener it reports to, the load flags and a creation timestamp. Equality and hashing cover
 * all six fields, so two wrappers match only if their proxies and listeners are equal and they
 * were created at the same time.
 */
package rtc.engine.bridge;

import com.edu.classroom.compat.IOnerSDKProxy;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedEngine {
   public final boolean onLine;
   @JvmField
   @NotNull
   public final IOnerSDKProxy engine;
   @JvmField
   @NotNull
   public final EngineCallbackBinder proxyEngineHandler;
   @JvmField
   public final boolean preload;
   /**
    * Set from SystemClock.elapsedRealtime in RtcEngineLoader, which is monotonic and unaffected by
    * wall-clock changes.
    */
   @JvmField
   public final long createTime;
   @NotNull
   public final String appId;

   @NotNull
   public final String getAppId() {
      return this.appId;
   }

   public final boolean isOnLine() {
      return this.onLine;
   }

   public WrappedEngine(@NotNull String appId, boolean onLine, @NotNull IOnerSDKProxy engine, @NotNull EngineCallbackBinder proxyEngineHandler, boolean preload, long createTime) {
      Intrinsics.checkParameterIsNotNull(appId, "appId");
      Intrinsics.checkParameterIsNotNull(engine, "engine");
      Intrinsics.checkParameterIsNotNull(proxyEngineHandler, "proxyEngineHandler");
      this.appId = appId;
      this.onLine = onLine;
      this.engine = engine;
      this.proxyEngineHandler = proxyEngineHandler;
      this.preload = preload;
      this.createTime = createTime;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The identity check short-circuits self-comparison, and any non-WrappedEngine, null
      // included, is unequal.
      if (this != other) {
         if (other instanceof WrappedEngine) {
            WrappedEngine that = (WrappedEngine)other;
            if (Intrinsics.areEqual(this.appId, that.appId) && this.onLine == that.onLine && Intrinsics.areEqual(this.engine, that.engine) && Intrinsics.areEqual(this.proxyEngineHandler, that.proxyEngineHandler) && this.preload == that.preload && this.createTime == that.createTime) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Uses a standard 31-multiplier fold. For example, appId hash 2, onLine true, engine 3, handler
    * 4, preload false and createTime 5 gives ((((2*31+1)*31+3)*31+4)*31+0)*31+5 = 58275045. Larger
    * hashes overflow and wrap silently.
    */
   @Override
   public int hashCode() {
      String appIdValue = this.appId;
      int result = (appIdValue != null ? appIdValue.hashCode() : 0) * 31;
      boolean flag = this.onLine;
      int onLineHash = flag ? 1 : 0;
      result = (result + onLineHash) * 31;
      IOnerSDKProxy engineValue = this.engine;
      result = (result + (engineValue != null ? engineValue.hashCode() : 0)) * 31;
      EngineCallbackBinder handlerValue = this.proxyEngineHandler;
      result = (result + (handlerValue != null ? handlerValue.hashCode() : 0)) * 31;
      flag = this.preload;
      int preloadHash = flag ? 1 : 0;
      result = (result + preloadHash) * 31;
      return (new Long(this.createTime)).hashCode() + result;
   }

   @Override
   @NotNull
   public String toString() {
      return "WrappedEngine(appId=" + this.appId + ", onLine=" + this.onLine + ", engine=" + this.engine + ", proxyEngineHandler=" + this.proxyEngineHandler + ", preload=" + this.preload + ", createTime=" + this.createTime + ")";
   }
}
