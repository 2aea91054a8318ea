/*
 * Callback told when a stroke starts and for each point, with that point's index.
 */
package k.p.c.i0.tool;

import edu.drariza.board.Point;

import org.jetbrains.annotations.NotNull;

public interface StrokeListener {
    void onStrokePoint(int index, @NotNull Point point);

    void onStrokeStart();
}
