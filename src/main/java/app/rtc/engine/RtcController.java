/*
 * Contract for an RTC engine wrapper: setting video profile and resolution, pulling audio and
 * video per user and room, publishing the local stream, attaching listeners, and exposing user
 * roles, connection state, equipment rules and user ids as LiveData. release, clearStreams and
 * getUserView complete it. DefaultImpls holds static helpers that fill in omitted arguments before
 * calling the real method.
 */
package app.rtc.engine;

import androidx.lifecycle.LiveData;

import oner.sdk.model.ClientRole;
import app.rtc.engine.state.ConnectionState;

import classroom.config.ClassroomConfig;

import edu.drariza.common.RtcConfRule;
import edu.drariza.common.RtcEquipment;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RtcController {
   void setVideoProfile(int profile);

   void setVideoResolution(int width, int height, int frame, int bitrate, @Nullable QualityPolicy policy);

   void updateAudioStream(@NotNull String roomId, @NotNull String uid, boolean pull);

   void setStreamListener(@NotNull StreamListener listener);

   void setCallback(@Nullable Callback callback);

   void setFieldDataListener(@Nullable FieldDataListener listener);

   void setAudioEnabled(boolean enabled);

   boolean hasStream(@NotNull String roomId, @NotNull String uid, int type);

   @Nullable
   Map<String, UserStream> getUserStreams(@NotNull String roomId);

   void release();

   void updateVideoStream(@NotNull String roomId, @NotNull String uid, boolean pull);

   void setVideoEnabled(boolean enabled);

   void startPublishing(@NotNull String roomId);

   @NotNull
   RoomUserView getUserView(@NotNull String uid);

   void clearStreams();

   void stopPublishing(@NotNull String roomId);

   boolean isPublishing();

   @NotNull
   LiveData<Map<String, ClientRole>> getUserRolesLiveData();

   @NotNull
   LiveData<Pair<ConnectionState, Integer>> getConnectionStateLiveData();

   @NotNull
   LiveData<Map<RtcEquipment, RtcConfRule>> getRtcEquipmentRulesLiveData();

   @NotNull
   LiveData<Set<String>> getUserIdsLiveData();

   void muteLocalVideoStream(boolean mute);

   void switchCamera();

   public interface Callback {
      void onComplete();
   }

   public static final class DefaultImpls {
      /**
       * A non-null marker is rejected. When bit 1 of mask is set, the given roomId is ignored and
       * the current room id from ClassroomConfig is used, so startPublishing$default(c, null, 1,
       * null) publishes to the configured room.
       */
      public static void startPublishing$default(RtcController controller, String roomId, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPublishing");
         }
         controller.startPublishing((mask & 1) != 0 ? ClassroomConfig.Companion.getInstance().getRoomId() : roomId);
      }

      /**
       * Same substitution as startPublishing$default: mask bit 1 swaps roomId for the configured
       * room id.
       */
      public static void stopPublishing$default(RtcController controller, String roomId, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: stopPublishing");
         }
         controller.stopPublishing((mask & 1) != 0 ? ClassroomConfig.Companion.getInstance().getRoomId() : roomId);
      }

      public static void setVideoResolution$default(RtcController controller, int width, int height, int frame, int bitrate, QualityPolicy policy, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setVideoResolution");
         }
         // Only bit 0x10 of mask is checked; when set the policy becomes null, so mask 0x10 with
         // MAINTAIN_FRAMERATE still passes null, while width, height, frame and bitrate always
         // pass as given.
         controller.setVideoResolution(width, height, frame, bitrate, (mask & 0x10) != 0 ? null : policy);
      }
   }
}
