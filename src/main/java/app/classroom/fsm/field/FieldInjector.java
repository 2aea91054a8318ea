/*
 * Static setters that assign FsmStore's messageRepo and roomId fields after construction.
 * FieldPairFactory calls them explicitly, because injectMembers assigns nothing.
 */
package app.classroom.fsm.field;

import live.message.repo.LiveMessageRepo;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<FsmStore> {

  public static void setStore(FsmStore instance, LiveMessageRepo store) {
    instance.messageRepo = store;
  }

  public static void setName(FsmStore instance, String name) {
    instance.roomId = name;
  }

  @Override
  public void injectMembers(FsmStore instance) {
    // Members are set through the static setters above.
  }
}
