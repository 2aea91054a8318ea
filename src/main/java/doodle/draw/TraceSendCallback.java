/*
 * Listener for trace page sends: both the failure and the success callback only log the board id
 * with the same error message, and nothing here marks or resends trace packets.
 */
package doodle.draw;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import doodle.callback.SelectionListener;
import app.board.convert.WeakLoggerDelegate;

public final class TraceSendCallback
  implements SelectionListener
{
  @Override
  public void onSelected(@NotNull String doodleId, @NotNull List<Integer> pageIds)
  {
    WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocalTrace: error doodleId " + doodleId);
  }
  
  @Override
  public void onDeselected(@NotNull String doodleId, @NotNull List<Integer> pageIds)
  {
    WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocalTrace: error doodleId " + doodleId);
  }
}
