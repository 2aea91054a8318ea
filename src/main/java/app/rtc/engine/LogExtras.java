/*
 * Adds shared context fields to a JSON log record. LogExtras.fill calls four parts in a fixed
 * order: app and config data, per-user stream types, fallback options and the current scene. The
 * parts are static singletons created once per process, so whatever other code stores in the
 * scene, the uid map or the fallback options shows up in every record filled afterwards. Keys
 * differ between the parts, so none overwrites another.
 */
package app.rtc.engine;

import app.ntp.SntpClient;

import classroom.config.ClassroomConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogExtras {
   @NotNull
   public static final LogExtras.UserInfoExtra userInfoExtra;
   @NotNull
   public static final LogExtras.FallbackExtra fallbackExtra;
   @NotNull
   public static final LogExtras.SceneExtra sceneExtra;
   public static final LogExtras instance;
   /**
    * Holds no state; its values are read afresh from ClassroomConfig and SntpClient on each fill.
    */
   public static final LogExtras.CommonExtra commonExtra;

   @NotNull
   public final LogExtras.FallbackExtra getFallbackExtra() {
      return fallbackExtra;
   }

   @NotNull
   public final LogExtras.SceneExtra getSceneExtra() {
      return sceneExtra;
   }

   public final void fill(@NotNull JSONObject logExtra) throws JSONException {
      Intrinsics.checkNotNullParameter(logExtra, "logExtra");
      commonExtra.fill(logExtra);
      userInfoExtra.fill(logExtra);
      fallbackExtra.fill(logExtra);
      sceneExtra.fill(logExtra);
   }

   static {
      instance = new LogExtras();
      commonExtra = new LogExtras.CommonExtra();
      userInfoExtra = new LogExtras.UserInfoExtra();
      fallbackExtra = new LogExtras.FallbackExtra();
      sceneExtra = new LogExtras.SceneExtra();
   }

   public static final class SceneExtra {
      @NotNull
      public String scene = "";

      static {
         new LogExtras.SceneExtra.Companion((DefaultConstructorMarker)null);
      }

      public final void setScene(@NotNull String value) {
         Intrinsics.checkNotNullParameter(value, "<set-?>");
         this.scene = value;
      }

      public final void fill(@NotNull JSONObject logExtr) throws JSONException {
         Intrinsics.checkNotNullParameter(logExtr, "logExtr");
         // The scene starts as an empty string, so no "ex_classroom_scene" key is written until
         // setScene stores a non-empty value, and setting it back to an empty string leaves the
         // key out of later records.
         boolean hasScene = this.scene.length() > 0;

         if (hasScene) {
            logExtr.put("ex_classroom_scene", this.scene);
         }

      }

      public static final class Companion {
         public Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }

   public static final class CommonExtra {
      public final void fill(@NotNull JSONObject logExtr) throws JSONException {
         Intrinsics.checkNotNullParameter(logExtr, "logExtr");
         logExtr.put("ex_app_role", "student");
         // ClassroomConfig is looked up again for every field, so each record reflects the
         // configuration at fill time; the role and SDK version are fixed strings.
         logExtr.put("ex_host_id", ClassroomConfig.Companion.getInstance().getAppProperty().getAid());
         logExtr.put("ex_channel", ClassroomConfig.Companion.getInstance().getAppProperty().getChannel());
         logExtr.put("ex_sdk_version", "6.8.2");
         logExtr.put("ex_app_version", ClassroomConfig.Companion.getInstance().getAppProperty().getAppVersion());
         logExtr.put("ex_update_version_code", ClassroomConfig.Companion.getInstance().getAppProperty().getAppVersion());
         // Stored as a decimal string, not a number.
         logExtr.put("ntp_time", String.valueOf(SntpClient.getRealTimeMillis()));
      }
   }

   public static final class UserInfoExtra {
      @NotNull
      public final HashMap<String, String> userStreamTypes = new HashMap<>();

      public final void fill(@NotNull JSONObject logExtra) throws JSONException {
         Intrinsics.checkNotNullParameter(logExtra, "logExtra");
         // An empty map writes no "ex_userinfo" key at all rather than an empty array.
         if (this.userStreamTypes.size() != 0) {
            JSONArray array = new JSONArray();
            // Each entry becomes an object with "uid" set to the key and "stream_type" to the
            // value; HashMap iteration order is unspecified, so array order can differ between
            // records.
            Iterator<Map.Entry<String, String>> iterator = this.userStreamTypes.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry<String, String> entry = iterator.next();
               JSONObject userInfo = new JSONObject();
               userInfo.put("uid", entry.getKey());
               userInfo.put("stream_type", entry.getValue());
               array.put(userInfo);
            }

            logExtra.put("ex_userinfo", array);
         }
      }
   }

   public static final class FallbackExtra {
      public int sendFallbackOption;
      public int pullFallbackOption;

      public final void setSendFallbackOption(int value) {
         this.sendFallbackOption = value;
      }

      public final void setPullFallbackOption(int value) {
         this.pullFallbackOption = value;
      }

      public final void fill(@NotNull JSONObject logExtr) throws JSONException {
         Intrinsics.checkNotNullParameter(logExtr, "logExtr");
         // Both options are always written, as 0 when no setter has run.
         logExtr.put("ex_send_fallback_option", this.sendFallbackOption);
         logExtr.put("ex_pull_fallback_option", this.pullFallbackOption);
      }
   }
}
