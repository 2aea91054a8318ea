/*
 * Callback notified when a role's group permissions change; the new permissions may be null.
 */
package app.rtc.oner;

import edu.drariza.authorize.GroupAuth;

import org.jetbrains.annotations.Nullable;

/**
 * 角色权限变更
 */
public interface GroupAuthListener {

  public void onGroupAuthChanged(@Nullable GroupAuth auth);
}
