/*
 * Builds a non-null View from a tool mode, type and data strings, and a level.
 */
package doodle.callback;

import android.view.View;

import k.p.c.i0.tool.ToolMode;

import org.jetbrains.annotations.NotNull;

public interface ViewFactory {

    @NotNull
    View createView(@NotNull ToolMode toolMode, @NotNull String type, @NotNull String data, int level);

}
