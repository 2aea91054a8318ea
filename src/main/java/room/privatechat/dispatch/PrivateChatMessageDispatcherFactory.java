/*
 * Dagger factory for PrivateChatMessageDispatcher that pulls a FsmSubscriber from its provider on
 * each get.
 */
package room.privatechat.dispatch;

import app.classroom.fsm.field.FsmSubscriber;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrivateChatMessageDispatcherFactory implements Factory<PrivateChatMessageDispatcher> {
   public final Provider<FsmSubscriber> fsmManagerProvider;

   public PrivateChatMessageDispatcherFactory(Provider<FsmSubscriber> fsmManagerProvider) {
      this.fsmManagerProvider = fsmManagerProvider;
   }

   public static PrivateChatMessageDispatcherFactory create(Provider<FsmSubscriber> fsmManagerProvider) {
      return new PrivateChatMessageDispatcherFactory(fsmManagerProvider);
   }

   public static PrivateChatMessageDispatcher newInstance(FsmSubscriber fsmManager) {
      return new PrivateChatMessageDispatcher(fsmManager);
   }

   @Override
   public PrivateChatMessageDispatcher get() {
      // Each call asks the provider again and builds a new dispatcher, so instances are not shared
      // unless the caller scopes them.
      return newInstance(this.fsmManagerProvider.get());
   }
}
