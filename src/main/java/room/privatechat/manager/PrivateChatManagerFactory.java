/*
 * Dagger factory for PrivateChatManager that holds one provider per constructor argument. get
 * pulls a value from every provider on each call and passes them, in constructor order, to
 * newInstance, which builds a new manager. The static create and newInstance give the same
 * construction without needing a factory instance.
 */
package room.privatechat.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.rtc.oner.StageInviteListener;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.TeacherStreamController;
import app.room.manager.RoomRepository;
import app.classroom.equipment.UserListRepository;
import room.privatechat.dispatch.MessageDispatcher;

public final class PrivateChatManagerFactory implements Factory<PrivateChatManager> {
   /**
    * Supplies the room id used in the manager's channel calls and log events.
    */
   public final Provider<String> roomIdProvider;
   /**
    * Supplies the controller that receives stream updates for the teacher uid.
    */
   public final Provider<TeacherStreamController> validManagerProvider;
   public final Provider<RoomRepository> roomManagerProvider;
   public final Provider<UserListRepository> userInfoManagerProvider;
   /**
    * Supplies the dispatcher whose messages drive the manager's state.
    */
   public final Provider<MessageDispatcher> dispatcherProvider;
   /**
    * Supplies the listener that receives privacy invites for non-teacher uids.
    */
   public final Provider<StageInviteListener> messageMergeManagerProvider;
   public final Provider<StageStreamProvider> apertureProvider;

   public PrivateChatManagerFactory(Provider<String> roomIdProvider, Provider<TeacherStreamController> validManagerProvider, Provider<RoomRepository> roomManagerProvider, Provider<UserListRepository> userInfoManagerProvider, Provider<MessageDispatcher> dispatcherProvider, Provider<StageInviteListener> messageMergeManagerProvider, Provider<StageStreamProvider> apertureProvider) {
      this.roomIdProvider = roomIdProvider;
      this.validManagerProvider = validManagerProvider;
      this.roomManagerProvider = roomManagerProvider;
      this.userInfoManagerProvider = userInfoManagerProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.messageMergeManagerProvider = messageMergeManagerProvider;
      this.apertureProvider = apertureProvider;
   }

   public static PrivateChatManagerFactory create(Provider<String> roomIdProvider, Provider<TeacherStreamController> validManagerProvider, Provider<RoomRepository> roomManagerProvider, Provider<UserListRepository> userInfoManagerProvider, Provider<MessageDispatcher> dispatcherProvider, Provider<StageInviteListener> messageMergeManagerProvider, Provider<StageStreamProvider> apertureProvider) {
      return new PrivateChatManagerFactory(roomIdProvider, validManagerProvider, roomManagerProvider, userInfoManagerProvider, dispatcherProvider, messageMergeManagerProvider, apertureProvider);
   }

   /**
    * Parameters follow the PrivateChatManager constructor order exactly.
    */
   public static PrivateChatManager newInstance(String roomId, TeacherStreamController validManager, RoomRepository roomManager, UserListRepository userInfoManager, MessageDispatcher dispatcher, StageInviteListener messageMergeManager, StageStreamProvider apertureProvider) {
      return new PrivateChatManager(roomId, validManager, roomManager, userInfoManager, dispatcher, messageMergeManager, apertureProvider);
   }

   @Override
   public PrivateChatManager get() {
      // Each provider is read once per call, so any object not scoped elsewhere is created anew
      // for every manager.
      return newInstance(this.roomIdProvider.get(), this.validManagerProvider.get(), this.roomManagerProvider.get(), this.userInfoManagerProvider.get(), this.dispatcherProvider.get(), this.messageMergeManagerProvider.get(), this.apertureProvider.get());
   }
}
