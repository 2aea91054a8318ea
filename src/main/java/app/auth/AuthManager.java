/*
 * Turns authorization data from a field subscription into a stream of GroupAuth for one room. The
 * constructor stores the room id and subscriber, then subscribes to the "auth_data" field under
 * its tag. Each delivered AuthData is looked up by room id and pushed into a lazily created
 * BehaviorSubject. observe() hands out that subject, so a late subscriber still receives the most
 * recent GroupAuth.
 */
package app.auth;

import edu.drariza.authorize.AuthData;
import edu.drariza.authorize.GroupAuth;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

import app.auth.state.GroupAuthProvider;
import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FsmSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthManager implements GroupAuthProvider {

  public final String tag = "AuthorizeManager";

  public final FsmSubscriber fsmManager;
  public final String roomId;

  @Inject
  public AuthManager(@NotNull String roomId, @NotNull FsmSubscriber fsmManager) {
    this.roomId = roomId;
    this.fsmManager = fsmManager;
    // Subscribing here is possible because Java runs the field initializer for the lazy holder
    // before the constructor body.
    observeAuthData();
  }

  public final Lazy<BehaviorSubject<GroupAuth>> groupAuthPublisher$delegate = LazyKt.lazy(GroupAuthSubjectProvider.INSTANCE);

  public final BehaviorSubject<GroupAuth> getGroupAuthPublisher() {
    return this.groupAuthPublisher$delegate.getValue();
  }

  @Override
  @NotNull
  public Observable<GroupAuth> observe() {
    // hide() keeps callers from casting the stream back to the subject and emitting into it.
    return getGroupAuthPublisher().hide();
  }

  /**
   * A room with no entry in the map gets an empty GroupAuth from a default Builder, so subscribers
   * still receive a value.
   */
  public final void onAuthData(AuthData data) {
    GroupAuth groupAuth = data.GroupAuthMap.get(this.roomId);
    if (groupAuth == null) {
      groupAuth = new GroupAuth.Builder().build();
    }
    getGroupAuthPublisher().onNext(groupAuth);
  }

  public final void observeAuthData() {
      this.fsmManager.subscribeSingle(this.tag, "auth_data", (new Function1<CommonFieldData<AuthData>, Unit>() {
      public final void onAuthResult(@Nullable CommonFieldData<AuthData> data) {
        // A null delivery is ignored, and the last emitted GroupAuth stays current.
        if (data != null) {
          AuthManager.this.onAuthData(data.getData());
        }
      }

      @Override
      public Unit invoke(CommonFieldData<AuthData> data) {
        onAuthResult(data);
        return Unit.INSTANCE;
      }
    }));
  }
}
