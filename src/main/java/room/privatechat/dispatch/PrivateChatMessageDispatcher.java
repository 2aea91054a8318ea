/*
 * Turns updates of the FSM's private_chat field into PrivateChatMessage values and pushes them to
 * one observer. init subscribes through FsmSubscriber. Each update is mapped, missing uids are
 * filled with defaults, and the result goes to whichever observer is set at that moment. release
 * disposes the subscription, drops the observer and cancels the main coroutine scope that this
 * object also exposes as its own. The observer should be set before init, so that early updates
 * are not dropped.
 */
package room.privatechat.dispatch;

import edu.drariza.stage.PrivateChatData;
import edu.drariza.stage.PrivateChatUser;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FsmSubscriber;
import app.privatechat2.PrivateChatMessage;
import app.privatechat2.PrivateChatState;
import app.privatechat2.PrivateChatStatusMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import io.reactivex.disposables.Disposable;

public final class PrivateChatMessageDispatcher implements MessageDispatcher, CoroutineScope {
   private static final PrivateChatMessageDispatcher.Companion Companion = new PrivateChatMessageDispatcher.Companion(null);
   /**
    * Main-thread coroutine scope created for each instance; its context backs getCoroutineContext,
    * and it is cancelled in release.
    */
   public final CoroutineScope scope;
   /**
    * Read at delivery time, so replacing it affects only later messages; while it is null,
    * messages are dropped.
    */
   public Function1<? super PrivateChatMessage, Unit> observer;
   public final FsmSubscriber fsmManager;
   public Disposable subscription;

   @Inject
   public PrivateChatMessageDispatcher(@NotNull FsmSubscriber fsmManager) {
      this.scope = CoroutineScopeKt.MainScope();
      this.fsmManager = fsmManager;
   }

   @Override
   public void setObserver(@NotNull Function1<? super PrivateChatMessage, Unit> observer) {
      this.observer = observer;
   }

   @Override
   public void init() {
      this.subscription = this.fsmManager.subscribeSingle("PrivateChatMessageDispatcher", "private_chat", new Function1<CommonFieldData<PrivateChatData>, Unit>() {
         @Override
         public Unit invoke(@Nullable CommonFieldData<PrivateChatData> it) {
            // Updates that carry no field data are ignored.
            if (it == null) {
               return Unit.INSTANCE;
            }
            // A status the mapper cannot turn into a chat state yields null, and the update is
            // skipped.
            PrivateChatState status = PrivateChatStatusMapper.INSTANCE.toChatStatus(it.getStatus());
            if (status != null) {
               String uniqId = it.getData().uniq_id;
               PrivateChatUser initiator = it.getData().initiator;
               String initiatorUid;
               // A missing initiator and a missing user id both become an empty string, so the
               // message never holds a null uid.
               if (initiator == null || (initiatorUid = initiator.user_id) == null) {
                  initiatorUid = "";
               }
               PrivateChatUser target = it.getData().target;
               String targetUid;
               if (target == null || (targetUid = target.user_id) == null) {
                  targetUid = "";
               }
               Long inviteExpireTimeMs = it.getData().invite_expire_time_ms;
               long expireTime = inviteExpireTimeMs;
               PrivateChatMessage message = new PrivateChatMessage(uniqId, status, initiatorUid, targetUid, expireTime);
               // Copied to a local so that the null check and the call use the same observer.
               Function1<? super PrivateChatMessage, Unit> currentObserver = PrivateChatMessageDispatcher.this.observer;
               if (currentObserver != null) {
                  currentObserver.invoke(message);
               }
            }
            return Unit.INSTANCE;
         }
      });
   }

   @Override
   public void release() {
      if (this.subscription != null) {
         this.subscription.dispose();
      }
      this.observer = null;
      CoroutineScopeKt.cancel(this.scope, null);
   }

   @NotNull
   @Override
   public CoroutineContext getCoroutineContext() {
      return scope.getCoroutineContext();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
