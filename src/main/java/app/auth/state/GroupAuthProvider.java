/*
 * Declares observe(), a stream of GroupAuth updates that AuthManager supplies.
 */
package app.auth.state;

import edu.drariza.authorize.GroupAuth;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface GroupAuthProvider {

  @NotNull
  public abstract Observable<GroupAuth> observe();
}
