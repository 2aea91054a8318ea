/*
 * Immutable report of a failed finger-detection attempt, written to JSON under the keys given by
 * each @SerializedName. The mask constructor fills identity fields the caller leaves out: client
 * info from the SDK's info provider, the current clock, a fresh random UUID and the environment
 * label from FingerSdkKt. The nested FingerFailAlgOutput carries the algorithm's result and
 * appears as the "output" object. equals, hashCode and toString cover all thirteen fields, so two
 * reports match only when every field does, including createTime and traceId.
 */
package feedback;

import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bralarix.BralaRixSdk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FingerFailFeedbackInfo {
   /**
    * Set to "finger_fail" when the mask constructor defaults it.
    */
   @SerializedName("action_type")
   @NotNull
   public final String actionType;
   /**
    * A defaulted value is the client app id parsed as an int, or 0 when it can't be read or
    * parsed.
    */
   @SerializedName("app_id")
   public final int appId;
   /**
    * A defaulted value is the constant string "1036".
    */
   @SerializedName("biz_source")
   @NotNull
   public final String bizSource;
   /**
    * A defaulted value is System.currentTimeMillis() at construction, in milliseconds since the
    * epoch.
    */
   @SerializedName("create_time")
   public final long createTime;
   @SerializedName("device_id")
   @NotNull
   public final String deviceId;
   /**
    * A defaulted value is a new random UUID string, so two defaulted reports almost surely differ
    * here and never compare equal.
    */
   @SerializedName("trace_id")
   @NotNull
   public final String traceId;
   @SerializedName("user_id")
   @NotNull
   public final String userId;
   /**
    * No mask bit replaces this value, so it is always taken as passed; toString prints it under
    * the label "duration".
    */
   @SerializedName("elapsed_time")
   public final long elapsedTime;
   /**
    * A defaulted value is "boe" or "online", as chosen by FingerSdkKt.getEnvironment().
    */
   @SerializedName("env")
   @NotNull
   public final String env;
   @SerializedName("error_code")
   public final int errorCode;
   @SerializedName("input")
   @NotNull
   public final AlgInput input;
   @SerializedName("output")
   @NotNull
   public final FingerFailFeedbackInfo.FingerFailAlgOutput output;
   /**
    * Written under the camelCase key algVersion, unlike the snake_case keys of the other fields.
    */
   @SerializedName("algVersion")
   @NotNull
   public final String algVersion;

   /**
    * The null checks run before any field is assigned, so a null reference argument fails
    * construction and no part-built object exists.
    */
   public FingerFailFeedbackInfo(@NotNull String actionType, int appId, @NotNull String bizSource, long createTime, @NotNull String deviceId, @NotNull String traceId, @NotNull String userId, long elapsedTime, @NotNull String env, int errorCode, @NotNull AlgInput input, @NotNull FingerFailFeedbackInfo.FingerFailAlgOutput output, @NotNull String algVersion) {
      Intrinsics.checkNotNullParameter(actionType, "actionType");
      Intrinsics.checkNotNullParameter(bizSource, "bizSource");
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(traceId, "traceId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(env, "env");
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(algVersion, "algVersion");
      this.actionType = actionType;
      this.appId = appId;
      this.bizSource = bizSource;
      this.createTime = createTime;
      this.deviceId = deviceId;
      this.traceId = traceId;
      this.userId = userId;
      this.elapsedTime = elapsedTime;
      this.env = env;
      this.errorCode = errorCode;
      this.input = input;
      this.output = output;
      this.algVersion = algVersion;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public FingerFailFeedbackInfo(String actionType, int appId, String bizSource, long createTime, String deviceId, String traceId, String userId, long elapsedTime, String env, int errorCode, AlgInput input, FingerFailFeedbackInfo.FingerFailAlgOutput output, String algVersion, int mask, DefaultConstructorMarker marker) {
      // Each default is computed only when its bit is set, so unused lookups are skipped. Bit 128
      // is never tested, and elapsedTime, errorCode, input, output and algVersion are always
      // passed through. For example, mask 33 (1 + 32) gives actionType "finger_fail" and a fresh
      // trace id, with every other argument as passed.
      this((mask & 1) != 0 ? "finger_fail" : actionType,
            (mask & 2) != 0 ? defaultAppId() : appId,
            (mask & 4) != 0 ? "1036" : bizSource,
            (mask & 8) != 0 ? System.currentTimeMillis() : createTime,
            (mask & 16) != 0 ? defaultDeviceId() : deviceId,
            (mask & 32) != 0 ? randomTraceId() : traceId,
            (mask & 64) != 0 ? defaultUserId() : userId,
            elapsedTime,
            (mask & 256) != 0 ? FingerSdkKt.getEnvironment() : env,
            errorCode, input, output, algVersion);
   }

   /**
    * Reads client info at call time and parses clientAppId with toIntOrNull. A null client info, a
    * null id, a non-numeric value such as "abc" or a value outside the int range all give 0. For
    * example, "1234" gives 1234.
    */
   private static final int defaultAppId() {
      PB_QuerySdk$ClientInfo clientInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
      int appId;
      if (clientInfo != null) {
         String clientAppId = clientInfo.clientAppId;
         if (clientAppId != null) {
            Integer parsed = StringsKt.toIntOrNull(clientAppId);
            if (parsed != null) {
               appId = parsed;
               return appId;
            }
         }
      }

      appId = 0;
      return appId;
   }

   /**
    * Returns the client device id, or the empty string when client info or its device id is null.
    */
   private static final String defaultDeviceId() {
      PB_QuerySdk$ClientInfo clientInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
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
    * Returns the client user id, or the empty string when client info or its user id is null.
    */
   private static final String defaultUserId() {
      PB_QuerySdk$ClientInfo clientInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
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

   private static final String randomTraceId() {
      // The canonical UUID text has 36 characters: 32 hex digits and four hyphens.
      String traceId = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(traceId, "UUID.randomUUID().toString()");
      return traceId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // Same reference means equal at once. Otherwise break same jumps past the false return only
      // when the other object is this type and all thirteen fields match; a null or foreign object
      // fails the instanceof test.
      if (this != other) {
         same: {
            if (other instanceof FingerFailFeedbackInfo) {
               FingerFailFeedbackInfo that = (FingerFailFeedbackInfo)other;
               if (Intrinsics.areEqual(this.actionType, that.actionType) && this.appId == that.appId && Intrinsics.areEqual(this.bizSource, that.bizSource) && this.createTime == that.createTime && Intrinsics.areEqual(this.deviceId, that.deviceId) && Intrinsics.areEqual(this.traceId, that.traceId) && Intrinsics.areEqual(this.userId, that.userId) && this.elapsedTime == that.elapsedTime && Intrinsics.areEqual(this.env, that.env) && this.errorCode == that.errorCode && Intrinsics.areEqual(this.input, that.input) && Intrinsics.areEqual(this.output, that.output) && Intrinsics.areEqual(this.algVersion, that.algVersion)) {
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
    * Folds the field hashes in declaration order as h = h * 31 + next, so reordering fields
    * changes every hash value. A null field counts as 0.
    */
   @Override
   public int hashCode() {
      String text = this.actionType;
      // Starts at 0, so a null algVersion adds nothing to the last step of the fold.
      int algVersionHash = 0;
      int actionTypeHash;
      if (text != null) {
         actionTypeHash = text.hashCode();
      } else {
         actionTypeHash = 0;
      }

      int appIdHash = Integer.hashCode(this.appId);
      text = this.bizSource;
      int bizSourceHash;
      if (text != null) {
         bizSourceHash = text.hashCode();
      } else {
         bizSourceHash = 0;
      }

      int createTimeHash = Long.hashCode(this.createTime);
      text = this.deviceId;
      int deviceIdHash;
      if (text != null) {
         deviceIdHash = text.hashCode();
      } else {
         deviceIdHash = 0;
      }

      text = this.traceId;
      int traceIdHash;
      if (text != null) {
         traceIdHash = text.hashCode();
      } else {
         traceIdHash = 0;
      }

      text = this.userId;
      int userIdHash;
      if (text != null) {
         userIdHash = text.hashCode();
      } else {
         userIdHash = 0;
      }

      int elapsedTimeHash = Long.hashCode(this.elapsedTime);
      text = this.env;
      int envHash;
      if (text != null) {
         envHash = text.hashCode();
      } else {
         envHash = 0;
      }

      int errorCodeHash = Integer.hashCode(this.errorCode);
      AlgInput inputValue = this.input;
      int inputHash;
      if (inputValue != null) {
         inputHash = inputValue.hashCode();
      } else {
         inputHash = 0;
      }

      FingerFailFeedbackInfo.FingerFailAlgOutput outputValue = this.output;
      int outputHash;
      if (outputValue != null) {
         outputHash = outputValue.hashCode();
      } else {
         outputHash = 0;
      }

      text = this.algVersion;
      if (text != null) {
         algVersionHash = text.hashCode();
      }

      // Integer overflow in the fold wraps silently, which is expected for hash mixing.
      return (((((((((((actionTypeHash * 31 + appIdHash) * 31 + bizSourceHash) * 31 + createTimeHash) * 31 + deviceIdHash) * 31 + traceIdHash) * 31 + userIdHash) * 31 + elapsedTimeHash) * 31 + envHash) * 31 + errorCodeHash) * 31 + inputHash) * 31 + outputHash) * 31 + algVersionHash;
   }

   @Override
   @NotNull
   public String toString() {
      return "FingerFailFeedbackInfo(actionType=" + this.actionType + ", appId=" + this.appId + ", bizSource=" + this.bizSource + ", createTime=" + this.createTime + ", deviceId=" + this.deviceId + ", traceId=" + this.traceId + ", userId=" + this.userId + ", duration=" + this.elapsedTime + ", env=" + this.env + ", errorCode=" + this.errorCode + ", input=" + this.input + ", output=" + this.output + ", algVersion=" + this.algVersion + ")";
   }

   /**
    * Algorithm result nested under "output". bralaRixType is written under the key tap_read_type.
    */
   public static final class FingerFailAlgOutput {
      @SerializedName("success")
      public final boolean success;
      @SerializedName("time")
      public final long time;
      @SerializedName("gesture_fail")
      public final int gestureFail;
      @SerializedName("message_id")
      @NotNull
      public final String messageId;
      @SerializedName("sequence_id")
      @NotNull
      public final String sequenceId;
      @SerializedName("tap_read_type")
      @NotNull
      public final String bralaRixType;

      /**
       * Rejects a null messageId, sequenceId or bralaRixType before assigning anything.
       */
      public FingerFailAlgOutput(boolean success, long time, int gestureFail, @NotNull String messageId, @NotNull String sequenceId, @NotNull String bralaRixType) {
         Intrinsics.checkNotNullParameter(messageId, "messageId");
         Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
         Intrinsics.checkNotNullParameter(bralaRixType, "bralaRixType");
         this.success = success;
         this.time = time;
         this.gestureFail = gestureFail;
         this.messageId = messageId;
         this.sequenceId = sequenceId;
         this.bralaRixType = bralaRixType;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         boolean result;
         // Matches only another FingerFailAlgOutput whose six fields are all equal.
         if (this != other) {
            same: {
               if (other instanceof FingerFailFeedbackInfo.FingerFailAlgOutput) {
                  FingerFailFeedbackInfo.FingerFailAlgOutput that = (FingerFailFeedbackInfo.FingerFailAlgOutput)other;
                  if (this.success == that.success && this.time == that.time && this.gestureFail == that.gestureFail && Intrinsics.areEqual(this.messageId, that.messageId) && Intrinsics.areEqual(this.sequenceId, that.sequenceId) && Intrinsics.areEqual(this.bralaRixType, that.bralaRixType)) {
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

      @Override
      public int hashCode() {
         // success adds 1 when true and 0 when false.
         int successHash = this.success ? 1 : 0;
         if (successHash != 0) {
            successHash = 1;
         }

         int timeHash = Long.hashCode(this.time);
         int gestureFailHash = Integer.hashCode(this.gestureFail);
         String text = this.messageId;
         int messageIdHash;
         if (text != null) {
            messageIdHash = text.hashCode();
         } else {
            messageIdHash = 0;
         }

         text = this.sequenceId;
         int sequenceIdHash;
         if (text != null) {
            sequenceIdHash = text.hashCode();
         } else {
            sequenceIdHash = 0;
         }

         text = this.bralaRixType;
         int bralaRixTypeHash;
         if (text != null) {
            bralaRixTypeHash = text.hashCode();
         } else {
            bralaRixTypeHash = 0;
         }

         // The same 31-based fold, over the six fields in declaration order.
         return ((((successHash * 31 + timeHash) * 31 + gestureFailHash) * 31 + messageIdHash) * 31 + sequenceIdHash) * 31 + bralaRixTypeHash;
      }

      @Override
      @NotNull
      public String toString() {
         return "FingerFailAlgOutput(success=" + this.success + ", time=" + this.time + ", gestureFail=" + this.gestureFail + ", messageId=" + this.messageId + ", sequenceId=" + this.sequenceId + ", bralaRixType=" + this.bralaRixType + ")";
      }
   }
}
