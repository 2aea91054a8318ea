/*
 * Immutable report of a finger-feedback attempt with a general AlgOutput, written to JSON under
 * the @SerializedName keys. The request fields come first, and the identity and context fields
 * come last. The mask constructor can default only those last five: appId, createTime, deviceId,
 * userId and env. Client info is read through FingerSdkKt.getClientInfo(). equals, hashCode and
 * toString cover all thirteen fields in declaration order.
 */
package feedback;

import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FingerFeedbackInfo {
   @SerializedName("trace_id")
   @NotNull
   public final String traceId;
   @SerializedName("action_type")
   @NotNull
   public final String actionType;
   @SerializedName("biz_source")
   @NotNull
   public final String bizSource;
   /**
    * toString prints this field under the label "duration".
    */
   @SerializedName("elapsed_time")
   public final long elapsedTime;
   @SerializedName("error_code")
   public final int errorCode;
   @SerializedName("algVersion")
   @NotNull
   public final String algVersion;
   @SerializedName("input")
   @NotNull
   public final AlgInput input;
   @SerializedName("output")
   @NotNull
   public final AlgOutput output;
   @SerializedName("app_id")
   public final int appId;
   @SerializedName("create_time")
   public final long createTime;
   @SerializedName("device_id")
   @NotNull
   public final String deviceId;
   @SerializedName("user_id")
   @NotNull
   public final String userId;
   @SerializedName("env")
   @NotNull
   public final String env;

   /**
    * The null checks cover all nine reference parameters and run before any assignment.
    */
   public FingerFeedbackInfo(@NotNull String traceId, @NotNull String actionType, @NotNull String bizSource, long elapsedTime, int errorCode, @NotNull String algVersion, @NotNull AlgInput input, @NotNull AlgOutput output, int appId, long createTime, @NotNull String deviceId, @NotNull String userId, @NotNull String env) {
      Intrinsics.checkNotNullParameter(traceId, "traceId");
      Intrinsics.checkNotNullParameter(actionType, "actionType");
      Intrinsics.checkNotNullParameter(bizSource, "bizSource");
      Intrinsics.checkNotNullParameter(algVersion, "algVersion");
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(env, "env");
      this.traceId = traceId;
      this.actionType = actionType;
      this.bizSource = bizSource;
      this.elapsedTime = elapsedTime;
      this.errorCode = errorCode;
      this.algVersion = algVersion;
      this.input = input;
      this.output = output;
      this.appId = appId;
      this.createTime = createTime;
      this.deviceId = deviceId;
      this.userId = userId;
      this.env = env;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public FingerFeedbackInfo(String traceId, String actionType, String bizSource, long elapsedTime, int errorCode, String algVersion, AlgInput input, AlgOutput output, int appId, long createTime, String deviceId, String userId, String env, int mask, DefaultConstructorMarker marker) {
      // Bits 1 through 128 are never tested, so the first eight arguments are always used as
      // passed. Bits 256 to 4096 map to the ninth through thirteenth parameters. For example, mask
      // 768 (256 + 512) takes appId from client info and createTime from the clock.
      this(traceId, actionType, bizSource, elapsedTime, errorCode, algVersion, input, output,
            (mask & 256) != 0 ? defaultAppId() : appId,
            (mask & 512) != 0 ? System.currentTimeMillis() : createTime,
            (mask & 1024) != 0 ? defaultDeviceId() : deviceId,
            (mask & 2048) != 0 ? defaultUserId() : userId,
            (mask & 4096) != 0 ? FingerSdkKt.getEnvironment() : env);
   }

   /**
    * Gives 0 only when client info or its app id is null. Integer.parseInt throws
    * NumberFormatException for a non-numeric or out-of-range id, so such an id makes construction
    * throw and does not become 0, as it does in FingerFailFeedbackInfo.
    */
   private static final int defaultAppId() {
      PB_QuerySdk$ClientInfo clientInfo = FingerSdkKt.getClientInfo();
      int appId;
      if (clientInfo != null) {
         String clientAppId = clientInfo.clientAppId;
         if (clientAppId != null) {
            appId = Integer.parseInt(clientAppId);
            return appId;
         }
      }

      appId = 0;
      return appId;
   }

   /**
    * Returns the client device id, or the empty string when client info or the id is null.
    */
   private static final String defaultDeviceId() {
      PB_QuerySdk$ClientInfo clientInfo = FingerSdkKt.getClientInfo();
      String deviceId;
      if (clientInfo != null) {
         String clientDeviceId = clientInfo.clientDeviceId;
         if (clientDeviceId != null) {
            deviceId = clientDeviceId;
            return deviceId;
         }
      }

      deviceId = "";
      return deviceId;
   }

   /**
    * Returns the client user id, or the empty string when client info or the id is null.
    */
   private static final String defaultUserId() {
      PB_QuerySdk$ClientInfo clientInfo = FingerSdkKt.getClientInfo();
      String userId;
      if (clientInfo != null) {
         String clientUserId = clientInfo.clientUserId;
         if (clientUserId != null) {
            userId = clientUserId;
            return userId;
         }
      }

      userId = "";
      return userId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // Same reference means equal at once; otherwise all thirteen fields must match.
      if (this != other) {
         same: {
            if (other instanceof FingerFeedbackInfo) {
               FingerFeedbackInfo that = (FingerFeedbackInfo)other;
               if (Intrinsics.areEqual(this.traceId, that.traceId) && Intrinsics.areEqual(this.actionType, that.actionType) && Intrinsics.areEqual(this.bizSource, that.bizSource) && this.elapsedTime == that.elapsedTime && this.errorCode == that.errorCode && Intrinsics.areEqual(this.algVersion, that.algVersion) && Intrinsics.areEqual(this.input, that.input) && Intrinsics.areEqual(this.output, that.output) && this.appId == that.appId && this.createTime == that.createTime && Intrinsics.areEqual(this.deviceId, that.deviceId) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.env, that.env)) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * Folds the field hashes with multiplier 31 in declaration order, starting from traceId. A null
    * field counts as 0.
    */
   @Override
   public int hashCode() {
      String text = this.traceId;
      // Starts at 0, so a null env adds nothing to the last step.
      int envHash = 0;
      int traceIdHash;
      if (text != null) {
         traceIdHash = text.hashCode();
      } else {
         traceIdHash = 0;
      }

      text = this.actionType;
      int actionTypeHash;
      if (text != null) {
         actionTypeHash = text.hashCode();
      } else {
         actionTypeHash = 0;
      }

      text = this.bizSource;
      int bizSourceHash;
      if (text != null) {
         bizSourceHash = text.hashCode();
      } else {
         bizSourceHash = 0;
      }

      int elapsedTimeHash = Long.hashCode(this.elapsedTime);
      int errorCodeHash = Integer.hashCode(this.errorCode);
      text = this.algVersion;
      int algVersionHash;
      if (text != null) {
         algVersionHash = text.hashCode();
      } else {
         algVersionHash = 0;
      }

      AlgInput inputValue = this.input;
      int inputHash;
      if (inputValue != null) {
         inputHash = inputValue.hashCode();
      } else {
         inputHash = 0;
      }

      AlgOutput outputValue = this.output;
      int outputHash;
      if (outputValue != null) {
         outputHash = outputValue.hashCode();
      } else {
         outputHash = 0;
      }

      int appIdHash = Integer.hashCode(this.appId);
      int createTimeHash = Long.hashCode(this.createTime);
      text = this.deviceId;
      int deviceIdHash;
      if (text != null) {
         deviceIdHash = text.hashCode();
      } else {
         deviceIdHash = 0;
      }

      text = this.userId;
      int userIdHash;
      if (text != null) {
         userIdHash = text.hashCode();
      } else {
         userIdHash = 0;
      }

      text = this.env;
      if (text != null) {
         envHash = text.hashCode();
      }

      return (((((((((((traceIdHash * 31 + actionTypeHash) * 31 + bizSourceHash) * 31 + elapsedTimeHash) * 31 + errorCodeHash) * 31 + algVersionHash) * 31 + inputHash) * 31 + outputHash) * 31 + appIdHash) * 31 + createTimeHash) * 31 + deviceIdHash) * 31 + userIdHash) * 31 + envHash;
   }

   @Override
   @NotNull
   public String toString() {
      return "FingerFeedbackInfo(traceId=" + this.traceId + ", actionType=" + this.actionType + ", bizSource=" + this.bizSource + ", duration=" + this.elapsedTime + ", errorCode=" + this.errorCode + ", algVersion=" + this.algVersion + ", input=" + this.input + ", output=" + this.output + ", appId=" + this.appId + ", createTime=" + this.createTime + ", deviceId=" + this.deviceId + ", userId=" + this.userId + ", env=" + this.env + ")";
   }
}
