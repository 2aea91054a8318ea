/*
 * Supplies the empty list backing sendBaseActions, the raw input queue that addSendAction fills
 * and sendPendingActions drains; created once on first access.
 */
package doodle.draw;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.board.message.ActionMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendBaseListFactory
  extends Lambda<ArrayList<ActionMessage>>
  implements Function0<ArrayList<ActionMessage>>
{
  public static final SendBaseListFactory INSTANCE = new SendBaseListFactory();
  
  public SendBaseListFactory()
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
