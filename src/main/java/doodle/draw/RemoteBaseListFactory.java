/*
 * Supplies the empty list backing toRemoteBaseActions, through which sendPendingActions hands
 * parsed batches to sendLocal; created once on first access.
 */
package doodle.draw;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.board.message.ActionMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteBaseListFactory
  extends Lambda<ArrayList<ActionMessage>>
  implements Function0<ArrayList<ActionMessage>>
{
  public static final RemoteBaseListFactory INSTANCE = new RemoteBaseListFactory();
  
  public RemoteBaseListFactory()
  {
    super(0);
  }
  
  @Override
  @NotNull
  public final ArrayList<ActionMessage> invoke()
  {
    return new ArrayList<>();
  }
}
