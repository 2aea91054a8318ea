/*
 * Room id, username and class name for a gesture session, all non-null; GestureState.copy rebuilds
 * one from another's values.
 */
package k.p.c.gesture.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GestureUserInfo {
  @NotNull
  public final String roomId;
  
  @NotNull
  public String username;
  
  @NotNull
  public String classname;
  
  @NotNull
  public final String getRoomId() {
    return this.roomId;
  }
  
  @NotNull
  public final String getUsername() {
    return this.username;
  }
  
  @NotNull
  public final String getClassname() {
    return this.classname;
  }
  
  public GestureUserInfo(@NotNull String roomId, @NotNull String username, @NotNull String classname) {
    // Each argument is checked before any field is set, so no field is assigned when any argument
    // is null.
    Intrinsics.checkParameterIsNotNull(roomId, "roomId");
    Intrinsics.checkParameterIsNotNull(username, "username");
    Intrinsics.checkParameterIsNotNull(classname, "classname");
    this.roomId = roomId;
    this.username = username;
    this.classname = classname;
  }
}
