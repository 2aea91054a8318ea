/*
 * Common contract for a doodle board: exposes its config, view, send handler, owner and board ids,
 * and switches read-only mode.
 */
package app.doodle.bridge;

import com.edu.classroom.doodle.view.DoodleView;

import doodle.draw.DoodleSendManager;
import core.classroom.feature.doodle.model.DoodleConfig;
import k.p.c.i0.tool.StrokeListener;
import k.p.c.i0.tool.ToolEventListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DoodleBridge {

    @NotNull
    DoodleConfig getConfig();

    @NotNull
    DoodleView getDoodleView();

    /**
     * May return null, so StrokeController checks it before every draw.
     */
    @Nullable
    StrokeListener getRenderer();

    @NotNull
    DoodleSendManager getHandler();

    @Nullable
    ToolEventListener getStrokeCursor();

    @NotNull
    String getOwnerId();

    @NotNull
    String getBoardId();

    void setReadOnly(boolean readonly);
}
