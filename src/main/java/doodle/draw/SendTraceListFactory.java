/*
 * Supplies the empty list backing sendTraceActions, which addTraceAction fills under traceLock and
 * sendLocalTrace drains; created once on first access.
 */
package doodle.draw;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.board.message.TraceMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendTraceListFactory
  extends Lambda<ArrayList<TraceMessage>>
  implements Function0<ArrayList<TraceMessage>>
{
  public static final SendTraceListFactory INSTANCE = new SendTraceListFactory();
  
  public SendTraceListFactory()
  {
    super(0);
  }
  
  @Override
  @NotNull
  public final ArrayList<TraceMessage> invoke()
  {
    return new ArrayList<>();
  }
}
