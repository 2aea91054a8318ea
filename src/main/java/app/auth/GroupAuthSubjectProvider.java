/*
 * A zero-argument function object that creates a new, empty BehaviorSubject of GroupAuth on each
 * invoke. AuthManager hands the shared INSTANCE to a lazy holder, so each manager's subject is
 * made on first use.
 */
package app.auth;

import edu.drariza.authorize.GroupAuth;

import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupAuthSubjectProvider extends Lambda<BehaviorSubject<GroupAuth>> implements Function0<BehaviorSubject<GroupAuth>> {

  public static final GroupAuthSubjectProvider INSTANCE = new GroupAuthSubjectProvider();

  public GroupAuthSubjectProvider() {
    super(0);
  }

  @Override
  @NotNull
  public final BehaviorSubject<GroupAuth> invoke() {
    return BehaviorSubject.create();
  }
}
