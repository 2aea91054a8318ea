/*
 * Supplies the empty list backing readyToSendActions in DoodleSendManager, where sendLocal holds
 * actions whose stroke is still too short; created once on first access.
 */
package doodle.draw;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.board.message.ActionMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadyActionListFactory
  extends Lambda<List<ActionMessage>>
  implements Function0<List<ActionMessage>>
{
  public static final ReadyActionListFactory INSTANCE = new ReadyActionListFactory();
  
  public ReadyActionListFactory()
  {
    super(0);
  }
  
  @Override
  @NotNull
  public final List<ActionMessage> invoke()
  {
    return new ArrayList<>();
  }
}
