/*
 * Tests whiteboard operations and messages. Operations sort by sequence, and an UndoOperation
 * clone gets its own shape list but shares the shapes in it. UndoOperation caches its path the
 * first time it is built. A DownMessage scales its pointer width through DensityUtils at the xhdpi
 * density set by the qualifier.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.board.convert.DensityUtils;
import app.board.message.ActionType2;
import app.board.message.DownMessage;
import app.board.operation.BaseOperation;
import app.board.operation.CleanOperation;
import app.board.operation.OperationType;
import app.board.operation.UndoOperation;
import app.board.text.ShapeBriefInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardOperationTest {

    @Test
    public void operationsReplayInSequenceOrder() {
        // The first constructor argument is the sequence. Long.MIN_VALUE, 5 and Long.MAX_VALUE
        // sort in that order from any start order, so compareTo handles the extreme longs.
        BaseOperation late = new CleanOperation(Long.MAX_VALUE, "t", 1L);
        BaseOperation early = new CleanOperation(Long.MIN_VALUE, "t", 2L);
        BaseOperation undo = new UndoOperation(5L, "s", 3L, new ArrayList<>());
        List<BaseOperation> ops = new ArrayList<>(Arrays.asList(late, undo, early));
        Collections.sort(ops);
        assertEquals(Arrays.asList(early, undo, late), ops);
        assertEquals(OperationType.UNDO, undo.getType());
    }

    @Test
    public void undoCopyKeepsItsOwnShapeList() throws Exception {
        ShapeBriefInfo shape = new ShapeBriefInfo("t", 1L);
        // Sequence 7 and operator t; the shape list is a mutable ArrayList so the clone below can
        // be given more shapes.
        UndoOperation undo = new UndoOperation(7L, "t", 0L, new ArrayList<>(Collections.singletonList(shape)));
        undo.setSelected(true);
        // clone copies the list but not its elements. A shape added to the copy leaves the
        // original with one, while the first element is the same object in both.
        UndoOperation copy = (UndoOperation) undo.clone();
        copy.getPoints().add(new ShapeBriefInfo("t", 2L));
        assertEquals(1, undo.getPoints().size());
        assertNotSame(undo.getPoints(), copy.getPoints());
        assertSame(shape, copy.getPoints().get(0));
        // reset clears only the copy's selection; the original stays selected.
        copy.reset();
        assertEquals(false, copy.isSelected());
        assertEquals(true, undo.isSelected());
        // The path is built once from operator and sequence, then cached.
        ShapeBriefInfo path = undo.getPath();
        // Setting the sequence to 8 after the first getPath still returns the path built from
        // operator t and sequence 7.
        undo.sequence = 8L;
        assertSame(path, undo.getPath());
        assertEquals(new ShapeBriefInfo("t", 7L), path);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void pointerWidthIsScaledToAFifthInPixels() {
        // DensityUtils keeps the density in a static field. The test sets it to -1 before scaling,
        // and the results below follow the xhdpi density of 2.
        DensityUtils.density = -1f;
        DownMessage down = new DownMessage(1L, "pen", "s", "b", 3L, 10f, 20f, 0.5f);
        assertEquals(ActionType2.SEND_ACTION_DOWN, down.actionType);
        down.setWidth(10f);
        assertEquals(10f, down.getWidth(), 0f);
        // A width of 10 at density 2 is 20 pixels, and a fifth of that is 4.
        assertEquals(4f, down.getScaledWidth(), 0.001f);
        // From level 3 the stroke is a fifth of its pixels; below, the board's default size is used.
        assertEquals(4f, DensityUtils.scaleByLevel(down.context, 3, 10f), 0.001f);
        // Level 1 ignores the 99 passed in, and the default size here also comes to 4.
        assertEquals(4f, DensityUtils.scaleByLevel(down.context, 1, 99f), 0.001f);
    }
}
