/*
 * Maps a view to its bounds in window coordinates as a RectF; a null view gives an empty rectangle
 * at 0,0.
 */
package app.common.guide;

import android.graphics.RectF;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewRectLocator extends kotlin.jvm.internal.Lambda<RectF> implements kotlin.jvm.functions.Function1<View, RectF> {

    public static final ViewRectLocator INSTANCE = new ViewRectLocator();

    public ViewRectLocator() {
        super(1);
    }

    @Override
    @NotNull
    public final RectF invoke(@Nullable View view) {
        RectF rect;
        int[] iArr = new int[2];
        if (view != null) {
            view.getLocationInWindow(iArr);
            // Right and bottom add the view's size to its window position. A view at (100, 200)
            // sized 50×30 gives (100, 200, 150, 230).
            rect = new RectF(iArr[0], iArr[1], (float) iArr[0] + view.getWidth(), (float) iArr[1] + view.getHeight());
        } else {
            rect = new RectF();
        }
        return rect;
    }
}
