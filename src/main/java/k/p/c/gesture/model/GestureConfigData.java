/*
 * Wraps a GestureTypeConfig and answers whether a given action id appears in its
 * gesture_action_id_list.
 */
package k.p.c.gesture.model;

import edu.drariza.gesture.GestureTypeConfig;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GestureConfigData {
  @NotNull
  public final GestureTypeConfig config;
  
  @NotNull
  public final GestureTypeConfig getConfig() {
    return this.config;
  }
  
  @Override
  @NotNull
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", remoteconfig=").append(this.config.toString());
    // Replaces the leading ", " so a config printing as X gives ConfigData{remoteconfig=X}.
    sb.replace(0, 2, "ConfigData{").append('}');
    return sb.toString();
  }
  
  public final boolean containsGestureAction(int actionId) {
    Iterable<Integer> actionIds = this.config.gesture_action_id_list;
    boolean bool = false;
    // Linear scan that stops at the first match; null entries never match, and an empty list gives
    // false. Example: list [3, null, 7] with actionId 7 returns true.
    for (Iterator<Integer> iterator = actionIds.iterator(); iterator.hasNext(); ) {
      Integer it = iterator.next();
      if (it != null && it.intValue() == actionId) {
        bool = true;
        break;
      } 
    } 
    return bool;
  }
  
  public GestureConfigData(@NotNull GestureTypeConfig config) {
    Intrinsics.checkParameterIsNotNull(config, "config");
    this.config = config;
  }
}
