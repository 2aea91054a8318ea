/*
 * Value object with final fields for what room entry needs: the room token response, the tuition
 * room model and an adjustDuration. It follows the Kotlin data class shape, with field-wise equals
 * and hashCode and a readable toString. A mask-based constructor lets the no-argument constructor
 * give every field a default, and neither object field can be null.
 */
package app.classroom.config;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomEnterEntry {
   @NotNull
   public final PB_Ehs_StudyRoom$GetRoomTokenResp tokenResp;
   @NotNull
   public final Model_Tuition_Room$TuitionRoom tuitionRoom;
   public final long adjustDuration;

   public final long getAdjustDuration() {
      return this.adjustDuration;
   }

   @NotNull
   public final PB_Ehs_StudyRoom$GetRoomTokenResp getTokenResp() {
      return this.tokenResp;
   }

   @NotNull
   public final Model_Tuition_Room$TuitionRoom getTuitionRoom() {
      return this.tuitionRoom;
   }

   public RoomEnterEntry(@NotNull PB_Ehs_StudyRoom$GetRoomTokenResp tokenResp, @NotNull Model_Tuition_Room$TuitionRoom tuitionRoom, long adjustDuration) {
      Intrinsics.checkNotNullParameter(tokenResp, "tokenResp");
      Intrinsics.checkNotNullParameter(tuitionRoom, "tuitionRoom");
      this.tokenResp = tokenResp;
      this.tuitionRoom = tuitionRoom;
      this.adjustDuration = adjustDuration;
   }

   public RoomEnterEntry(PB_Ehs_StudyRoom$GetRoomTokenResp tokenResp, Model_Tuition_Room$TuitionRoom tuitionRoom, long adjustDuration, int mask, DefaultConstructorMarker marker) {
      // Bit 1 swaps in a freshly constructed token response, bit 2 a fresh room and bit 4 a zero
      // duration. Mask 7 defaults all three, while mask 4 keeps both given objects and zeroes only
      // the duration.
      this((mask & 1) != 0 ? new PB_Ehs_StudyRoom$GetRoomTokenResp() : tokenResp,
            (mask & 2) != 0 ? new Model_Tuition_Room$TuitionRoom() : tuitionRoom,
            (mask & 4) != 0 ? 0L : adjustDuration);
   }

   public RoomEnterEntry() {
      this(null, null, 0L, 7, null);
   }

   @Override
   @NotNull
   public String toString() {
      return "RoomEnterEntry(tokenResp=" + this.tokenResp + ", tuitionRoom=" + this.tuitionRoom + ", adjustDuration=" + this.adjustDuration + ")";
   }

   @Override
   public int hashCode() {
      PB_Ehs_StudyRoom$GetRoomTokenResp tokenResp = this.tokenResp;
      int result = (tokenResp != null ? tokenResp.hashCode() : 0) * 31;
      Model_Tuition_Room$TuitionRoom tuitionRoom = this.tuitionRoom;
      int tuitionRoomHash = tuitionRoom != null ? tuitionRoom.hashCode() : 0;
      // Computed as (h(tokenResp) * 31 + h(tuitionRoom)) * 31 + h(adjustDuration). The null
      // branches are never taken, because the main constructor rejects null.
      return (tuitionRoomHash + result) * 31 + Long.hashCode(this.adjustDuration);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof RoomEnterEntry) {
            RoomEnterEntry entry = (RoomEnterEntry)other;
            // Equal only when both objects are equal by their own equals and the durations match
            // exactly, which keeps equals consistent with hashCode.
            if (Intrinsics.areEqual(this.tokenResp, entry.tokenResp) && Intrinsics.areEqual(this.tuitionRoom, entry.tuitionRoom) && this.adjustDuration == entry.adjustDuration) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
