/*
 * Callback contract for room, user, stream and connection events. Implementers receive ids as
 * non-null strings, plus optional error text or stats and integer status, type or reason codes.
 * DefaultImpls gives empty bodies for five of the nine callbacks, so only onUserError, onUserLeft,
 * onConnected and onDisconnected always need an implementation.
 */
package app.rtc.engine;

import app.media.model.UserStats;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FieldDataListener {
   void onRoomError(@NotNull String roomId, @Nullable String error);

   void onUserError(@NotNull String uid, @Nullable String error);

   void onUserJoined(@NotNull String uid, int status, int type);

   void onUserOffline(@NotNull String roomId, int status, int reason);

   void onUserLeft(@NotNull String uid, @Nullable String reason);

   void onStreamStats(@NotNull String roomId, @Nullable UserStats stats);

   void onStreamStatus(@NotNull String roomId, @Nullable String uid, int status, int type, int index);

   void onConnected();

   void onDisconnected();

   /**
    * Each helper only rejects a null room or user id and then does nothing; the listener argument
    * is never read.
    */
   public static final class DefaultImpls {
      public static void onUserOffline(@NotNull FieldDataListener $this, @NotNull String roomId, int status, int reason) {
         Intrinsics.checkNotNullParameter(roomId, "roomId");
      }

      public static void onRoomError(@NotNull FieldDataListener $this, @NotNull String roomId, @Nullable String error) {
         Intrinsics.checkNotNullParameter(roomId, "roomId");
      }

      public static void onStreamStatus(@NotNull FieldDataListener $this, @NotNull String roomId, @Nullable String uid, int status, int type, int index) {
         Intrinsics.checkNotNullParameter(roomId, "roomId");
      }

      public static void onStreamStats(@NotNull FieldDataListener $this, @NotNull String roomId, @Nullable UserStats stats) {
         Intrinsics.checkNotNullParameter(roomId, "roomId");
      }

      public static void onUserJoined(@NotNull FieldDataListener $this, @NotNull String uid, int status, int type) {
         Intrinsics.checkNotNullParameter(uid, "uid");
      }
   }
}
