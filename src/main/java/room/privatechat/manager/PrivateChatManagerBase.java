/*
 * Keeps the classroom's current private chat state and reacts to each change by opening or closing
 * user channels. init installs an observer on the dispatcher and then starts it. Each incoming
 * message is compared with the stored state. When a new chat id replaces a live chat, a synthetic
 * Close of the old chat is applied first. onStateChanged then acts on the status, stores the
 * message and notifies the registered handlers. Uids touched while a chat is open are kept in two
 * pending lists that the next Close replays with isPending false.
 */
package room.privatechat.manager;

import androidx.annotation.CallSuper;

import edu.drariza.common.RoomInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.rtc.oner.StageStreamProvider;
import classroom.config.ClassroomConfig;
import app.classroom.logging.ApertureReporter;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatHandler;
import app.privatechat2.PrivateChatMessage;
import app.privatechat2.PrivateChatState;
import app.room.manager.RoomRepository;
import app.classroom.equipment.UserListRepository;
import app.privatechat.PrivateChatLogKt;
import room.privatechat.dispatch.MessageDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrivateChatManagerBase implements PrivateChatController {
   public final RoomRepository roomManager;
   public final List<PrivateChatHandler> listeners;
   /**
    * Uids opened with isPending true during an open chat; on Close they are opened again with
    * isPending false and the list is cleared.
    */
   public final List<String> pendingOpenUids;
   /**
    * Uids closed with isPending true during an open chat; on Close the non-teacher ones are closed
    * again with isPending false, then the list is cleared.
    */
   public final List<String> pendingCloseUids;
   @Nullable
   public PrivateChatMessage currentState;
   public final MessageDispatcher dispatcher;

   public PrivateChatManagerBase(@NotNull RoomRepository roomManager, @NotNull UserListRepository userInfoManager, @NotNull MessageDispatcher dispatcher, @NotNull StageStreamProvider apertureProvider) {
      this.roomManager = roomManager;
      this.dispatcher = dispatcher;
      this.listeners = new ArrayList<>();
      this.pendingOpenUids = new ArrayList<>();
      this.pendingCloseUids = new ArrayList<>();
   }

   public final boolean isTeacher(@NotNull String uid) {
      RoomInfo roomInfo = this.roomManager.getRoomInfo().getValue();
      // When room info is missing, the uid is compared with null, so a non-null uid gives false.
      return Intrinsics.areEqual(uid, (Object)(roomInfo != null ? roomInfo.teacher_id : null));
   }

   public abstract void openUserChannel(@NotNull String uid, boolean isPending);

   public abstract void closeUserChannel(@NotNull String uid, boolean isPending);

   @Nullable
   public final PrivateChatMessage getCurrentState() {
      return this.currentState;
   }

   public final void notifyListeners(PrivateChatMessage state) {
      Iterator<PrivateChatHandler> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         PrivateChatHandler listener = iterator.next();
         listener.handle(state);
      }

   }

   @CallSuper
   public final void onStateChanged(PrivateChatMessage state) {
      PrivateChatLogKt.logDataChange(ApertureReporter.instance, state);
      PrivateChatMessage curState;
      switch(state.getStatus()) {
      case Open:
         this.handleOpened(state);
         break;
      case Close:
         if (!this.pendingOpenUids.isEmpty()) {
            Iterator<String> openIterator = this.pendingOpenUids.iterator();

            while(openIterator.hasNext()) {
               String uid = openIterator.next();
               this.openUserChannel(uid, false);
            }

            this.pendingOpenUids.clear();
         }

         if (!this.pendingCloseUids.isEmpty()) {
            Iterator<String> closeIterator = this.pendingCloseUids.iterator();

            while(closeIterator.hasNext()) {
               String uid = closeIterator.next();
               // The teacher uid stays out of the replayed close calls, though the list is still
               // cleared below.
               if (!this.isTeacher(uid)) {
                  this.closeUserChannel(uid, false);
               }
            }

            this.pendingCloseUids.clear();
         }
         break;
      // Example: Open with id a, then InProgress with id a. handleOpened runs only once, because
      // InProgress skips it while the stored status is Open.
      case InProgress:
         curState = this.currentState;
         if ((curState != null ? curState.getStatus() : null) != PrivateChatState.Open) {
            this.handleOpened(state);
         }
         break;
      default:
         break;
      }

      // The state is stored only after the switch, so the InProgress branch above compares against
      // the previous state.
      this.currentState = state;
      this.notifyListeners(state);
   }

   public final boolean isStateChanged(PrivateChatMessage state) {
      // Returns true only when a non-Close message arrives while a non-Close chat with a different
      // id is stored. For example, stored Open id a and new InProgress id b gives true; no stored
      // state gives false.
      if (state.getStatus() == PrivateChatState.Close) {
         return false;
      } else {
         PrivateChatMessage curState = this.currentState;
         if ((curState != null ? curState.getStatus() : null) != null) {
            curState = this.currentState;
            if ((curState != null ? curState.getStatus() : null) != PrivateChatState.Close) {
               String id = state.getId();
               curState = this.currentState;
               return !Intrinsics.areEqual(id, (Object)(curState != null ? curState.getId() : null));
            }
         }

         return false;
      }
   }

   public final void handleOpened(PrivateChatMessage state) {
      // When the current user is the sender, only the receiver's channel is closed. When the
      // current user is the receiver, only the sender's channel is closed. Anyone else opens both
      // channels.
      if (this.isCurrentUserTarget(state)) {
         this.closeUserChannel(state.getReceiverUid(), true);
         this.pendingCloseUids.add(state.getReceiverUid());
      } else if (this.isCurrentUserInitiator(state)) {
         this.closeUserChannel(state.getSenderUid(), true);
         this.pendingCloseUids.add(state.getSenderUid());
      } else {
         this.openUserChannel(state.getSenderUid(), true);
         this.openUserChannel(state.getReceiverUid(), true);
         // Both uids are recorded so that the next Close opens them again with isPending false.
         this.pendingOpenUids.add(state.getReceiverUid());
         this.pendingOpenUids.add(state.getSenderUid());
      }

   }

   @Override
   public void init() {
      MessageDispatcher messageDispatcher = this.dispatcher;
      // The observer must be set before the dispatcher starts, because the dispatcher drops
      // messages while no observer is set.
      messageDispatcher.setObserver(new Function1<PrivateChatMessage, Unit>() {
         @Override
         public Unit invoke(PrivateChatMessage state) {
            onStateChange(state);
            return Unit.INSTANCE;
         }

         public final void onStateChange(@NotNull PrivateChatMessage state) {
            // A message equal to the stored one is ignored, so a repeated delivery does not replay
            // channel actions.
            if (!Intrinsics.areEqual(state, PrivateChatManagerBase.this.getCurrentState())) {
               if (PrivateChatManagerBase.this.isStateChanged(state)) {
                  PrivateChatManagerBase manager = PrivateChatManagerBase.this;
                  PrivateChatMessage current = manager.getCurrentState();
                  String id;
                  // A null stored id becomes an empty string in the synthetic Close.
                  if (current == null || (id = current.getId()) == null) {
                     id = "";
                  }

                  // Closes the previous chat before the new one is applied
                  manager.onStateChanged(new PrivateChatMessage(id, PrivateChatState.Close, "", ""));
               }

               PrivateChatManagerBase.this.onStateChanged(state);
            }

         }
      });
      messageDispatcher.init();
      PrivateChatLogKt.logInit(ApertureReporter.instance);
   }

   @Override
   public void release() {
      // The dispatcher is released first, so new messages stop before the handlers are cleared.
      this.dispatcher.release();
      this.listeners.clear();
      PrivateChatLogKt.logRelease(ApertureReporter.instance);
   }

   public final boolean isCurrentUserInitiator(PrivateChatMessage state) {
      // True when the current account uid equals the message's receiver uid.
      return Intrinsics.areEqual(ClassroomConfig.Companion.getInstance().getAccountInfo().getUidProvider().invoke(), state.getReceiverUid());
   }

   public final boolean isCurrentUserTarget(PrivateChatMessage state) {
      // True when the current account uid equals the message's sender uid.
      return Intrinsics.areEqual(ClassroomConfig.Companion.getInstance().getAccountInfo().getUidProvider().invoke(), state.getSenderUid());
   }

   @Override
   public void onPrivateChatChanged(@NotNull PrivateChatHandler listener) {
      this.listeners.add(listener);
   }

   @Override
   public void onPrivateChatRemoved(@NotNull PrivateChatHandler listener) {
      this.listeners.remove(listener);
   }
}
