/*
 * Implements GuideItem as a drawable shown in an image view. It holds the drawable id, the
 * placement and the margin params given at construction.
 */
package app.common.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;

import org.jetbrains.annotations.NotNull;

public class ImageGuideItem implements GuideItem {

    public final int imageRes;
    @NotNull
    public final NewUserGuideView.Placement direction;
    @NotNull
    public final ViewGroup.MarginLayoutParams layoutParams;

    public ImageGuideItem(@DrawableRes int imageRes, @NotNull NewUserGuideView.Placement direction, @NotNull ViewGroup.MarginLayoutParams relativeParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(direction, "direction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relativeParams, "relativeParams");
        this.imageRes = imageRes;
        this.direction = direction;
        this.layoutParams = relativeParams;
    }

    @Override
    @NotNull
    public NewUserGuideView.Placement getDirection() {
        return this.direction;
    }

    @Override
    @NotNull
    public ViewGroup.MarginLayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    @Override
    @NotNull
    public View createView(@NotNull Context c) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
        // Builds a new view on every call. FIT_XY stretches the drawable to fill whatever bounds
        // the view gets, without keeping its aspect ratio. The stored layout params are not
        // attached here; they are exposed only through getLayoutParams.
        AppCompatImageView imageView = new AppCompatImageView(c);
        imageView.setImageResource(this.imageRes);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
