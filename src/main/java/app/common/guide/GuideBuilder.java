/*
 * Collects the settings for a guide overlay: a title, an anchor view, a list of guide items, a
 * function that turns a view into a rectangle, and a size value. The fields are public and can
 * also be reached through the setters and getters. addItem appends image items to the list in call
 * order.
 */
package app.common.guide;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;

import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuideBuilder {

    @JvmField
    @NotNull
    public static final kotlin.jvm.functions.Function1<View, RectF> DEFAULT_LOCATOR;

    @Nullable
    public String title;
    @Nullable
    public View anchorView;
    @NotNull
    public final List<GuideItem> items = new ArrayList();
    @NotNull
    public kotlin.jvm.functions.Function1<? super View, ? extends RectF> locator = DEFAULT_LOCATOR;
    /**
     * Starts at -1 and changes only through setSizeDp or a direct write to the field.
     */
    @Dimension(unit = 1)
    public float sizeDp = -1.0f;

    static {
        new Companion(null);
        // Assigned when the class loads, before any instance exists, so the locator field of every
        // new builder starts as the shared ViewRectLocator instance.
        DEFAULT_LOCATOR = ViewRectLocator.INSTANCE;
    }

    public GuideBuilder() {
        new RectF();
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final View getAnchorView() {
        return this.anchorView;
    }

    @NotNull
    public final kotlin.jvm.functions.Function1<View, RectF> getLocator() {
        return (kotlin.jvm.functions.Function1<View, RectF>) this.locator;
    }

    public final void setAnchorView(@Nullable View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Returns the builder's own list, so items a caller adds to it are kept alongside those added
     * through addItem.
     */
    @NotNull
    public final List<GuideItem> getItems() {
        return this.items;
    }

    public final void setLocator(@NotNull kotlin.jvm.functions.Function1<? super View, ? extends RectF> function1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.locator = function1;
    }

    public final void setSizeDp(float f) {
        this.sizeDp = f;
    }

    public final float getSizeDp() {
        return this.sizeDp;
    }

    /**
     * Wraps the drawable id, placement and margin params in a new ImageGuideItem. A null placement
     * or null params throws before anything is added.
     */
    public final void addItem(@DrawableRes int drawableResId, @NotNull NewUserGuideView.Placement direction, @NotNull ViewGroup.MarginLayoutParams relativeParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(direction, "direction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relativeParams, "relativeParams");
        this.items.add(new ImageGuideItem(drawableResId, direction, relativeParams));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
