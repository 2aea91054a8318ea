/*
 * Host operations for showing, hiding, clearing and adding HighlightItem marks.
 */
package k.i.l0.a.renderer;

import veldetix.highlight.HighlightItem;

import org.jetbrains.annotations.NotNull;

public interface VeldeTixCallbacks {
    void show();

    void addItem(@NotNull HighlightItem item);

    void hide();

    void clear();
}
