package app.doodle.bridge;

import android.view.MotionEvent;

import app.doodle.action.BaseAction;
import edu.drariza.board.ActionType;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Adds drawing: size changes, clearing, item drawing, actions and touch input. getPointMap returns
 * a concurrent nested map and is never null.
 */
public interface DrawBridge extends DoodleBridge {

    void onSizeChanged(int width, int height);

    @NotNull
    ConcurrentHashMap<String, ConcurrentHashMap<String, LinkedList<Integer>>> getPointMap();

    void clearCanvas();

    void drawItems(@NotNull List<? extends BaseAction> items);

    void onAction(@NotNull ActionType action, boolean needGranted);

    void onTouchEvent(@NotNull MotionEvent event);

    /** Told by the view whether a local stroke is being drawn. */
    void setDrawingLocal(boolean drawingLocal);

    /** Back to the state of a new board, as each draw session starts. */
    void startSession();
}
