/*
 * Describes one guide element: where it sits relative to the target, its margin layout params, and
 * how to build its view from a context.
 */
package app.common.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;

import org.jetbrains.annotations.NotNull;

public interface GuideItem {
    @NotNull
    NewUserGuideView.Placement getDirection();

    @NotNull
    ViewGroup.MarginLayoutParams getLayoutParams();

    @NotNull
    View createView(@NotNull Context context);
}
