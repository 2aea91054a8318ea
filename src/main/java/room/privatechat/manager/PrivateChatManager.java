/*
 * Implements the channel actions of the private chat base class for one room. Each action is
 * logged and then routed by role. The room's teacher uid goes to the teacher stream controller.
 * Any other uid goes to the stage invite listener with the privacy interaction type.
 */
package room.privatechat.manager;

import com.edu.classroom.base.di.ClassroomScope;

import javax.inject.Inject;

import app.rtc.oner.StageInteractionType;
import app.rtc.oner.StageInviteListener;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.TeacherStreamController;
import app.classroom.logging.ApertureReporter;
import app.rtc.engine.UserStream;
import app.room.manager.RoomRepository;
import app.classroom.equipment.UserListRepository;
import app.privatechat.PrivateChatLogKt;
import room.privatechat.dispatch.MessageDispatcher;

import org.jetbrains.annotations.NotNull;

@ClassroomScope
public final class PrivateChatManager extends PrivateChatManagerBase {
   public final String roomId;
   public final TeacherStreamController validManager;
   /**
    * Receives the privacy invite flags and streams for every uid that is not the teacher.
    */
   public final StageInviteListener messageMergeManager;

   @Inject
   public PrivateChatManager(@NotNull String roomId, @NotNull TeacherStreamController validManager, @NotNull RoomRepository roomManager, @NotNull UserListRepository userInfoManager, @NotNull MessageDispatcher dispatcher, @NotNull StageInviteListener messageMergeManager, @NotNull StageStreamProvider apertureProvider) {
      super(roomManager, userInfoManager, dispatcher, apertureProvider);
      this.roomId = roomId;
      this.validManager = validManager;
      this.messageMergeManager = messageMergeManager;
   }

   @Override
   public void openUserChannel(@NotNull String uid, boolean isPending) {
      PrivateChatLogKt.logValleLio(ApertureReporter.instance, this.roomId, uid, isPending);
      if (this.isTeacher(uid)) {
         TeacherStreamController controller = this.validManager;
         // The stream's second flag is the inverse of isPending, so pending true builds new
         // UserStream(uid, false, true).
         UserStream stream = new UserStream(uid, !isPending, true);
         controller.updateTeacherStream(stream, this.roomId);
      } else {
         this.messageMergeManager.onStageInviteFlags(this.roomId, StageInteractionType.PRIVACY, uid, isPending, false);
      }

   }

   @Override
   public void closeUserChannel(@NotNull String uid, boolean isPending) {
      // The log receives the inverted pending flag, while the stream below receives the flag as
      // given.
      PrivateChatLogKt.logMuteAudio(ApertureReporter.instance, this.roomId, uid, !isPending);
      if (this.isTeacher(uid)) {
         this.validManager.updateTeacherStream(new UserStream(uid, isPending, true), this.roomId);
      } else {
         // Unlike openUserChannel, the non-teacher path here passes a whole UserStream rather than
         // separate flags.
         this.messageMergeManager.onStageInviteItem(this.roomId, StageInteractionType.PRIVACY, new UserStream(uid, isPending, true));
      }

   }
}
