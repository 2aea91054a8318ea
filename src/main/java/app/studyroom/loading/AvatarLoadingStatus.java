/*
 * Supplies a loading placeholder that has no retry button and, when bound, fills an avatar stack
 * with skeleton shapes. bindStatus disables the hint view. Only if the layout holds the stack, it
 * passes the stack four square skeletons followed by one wide skeleton. Each skeleton is a
 * FrameLayout holding two identical RoundViews from the round-skeleton methods. Those methods set
 * the fill colour, a 1dp stroke and a 16dp corner radius through the view's style delegate, then
 * disable the view. The constructor's context is kept for colour lookups and dp conversion, and
 * bindStatus passes it to the skeleton builders.
 */
package app.studyroom.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundView;
import com.cyrerio.uikit.widget.flowlayout.StackLayout;

import java.util.ArrayList;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;
import app.ui.style2.BackgroundStyle;
import ui.background.RadiusStyle;
import app.ui.style2.StrokeStyle;
import app.util.ScreenUtils;
import ui.background.ViewBackgroundBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AvatarLoadingStatus extends LoadStatus {
    /**
     * Resolves colours and dp sizes for every RoundView. The wrapping methods take their own
     * context, but their children are still built from this one.
     */
    public final Context context;

    /**
     * Rejects a null context at once, before it is stored.
     */
    public AvatarLoadingStatus(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Builds one disabled 32dp by 32dp rounded view filled with the colour resource colorRes.
     * Background, stroke and radius are each set by handing a one-argument style block to the
     * delegate; the delegate calls invoke, and invoke forwards to apply.
     */
    public final View createSquareRoundSkeleton(int colorRes) {
        RoundView roundView = new RoundView(this.context);
        ViewBackgroundBuilder delegate = roundView.getDelegate();
        // Normal and disabled colours get the same value, so the fill looks the same once the view
        // is disabled at the end of this method.
        final class SquareBackgroundConfig extends Lambda implements Function1 {
            public final void apply(@NotNull BackgroundStyle style) {
                Intrinsics.checkNotNullParameter(style, "$receiver");
                style.setNormalColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, colorRes));
                style.setDisabledColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, colorRes));
            }

            @Override
            public Object invoke(Object o) {
                apply((BackgroundStyle) o);
                return Unit.INSTANCE;
            }

            SquareBackgroundConfig() {
                super(1);
            }
        }
        delegate.configureBackground(new SquareBackgroundConfig());
        // The outline uses a fixed colour resource, identical for both states, and a width of 1dp
        // converted to pixels.
        final class SquareStrokeConfig extends Lambda implements Function1 {
            public final void apply(@NotNull StrokeStyle style) {
                Intrinsics.checkNotNullParameter(style, "$receiver");
                style.setNormalColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, R.color.imgselector_color_111111));
                style.setDisabledColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, R.color.imgselector_color_111111));
                style.setWidth(ScreenUtils.dp2pxFloat(AvatarLoadingStatus.this.context, 1.0f));
            }

            @Override
            public Object invoke(Object o) {
                apply((StrokeStyle) o);
                return Unit.INSTANCE;
            }

            SquareStrokeConfig() {
                super(1);
            }
        }
        delegate.configureStroke(new SquareStrokeConfig());
        // A 16dp radius is half of the 32dp side, so the corners meet and the square draws as a
        // circle.
        final class SquareRadiusConfig extends Lambda implements Function1 {
            public final void apply(@NotNull RadiusStyle style) {
                Intrinsics.checkNotNullParameter(style, "$receiver");
                style.setRadius(ScreenUtils.dp2pxFloat(AvatarLoadingStatus.this.context, 16.0f));
            }

            @Override
            public Object invoke(Object o) {
                apply((RadiusStyle) o);
                return Unit.INSTANCE;
            }

            SquareRadiusConfig() {
                super(1);
            }
        }
        delegate.configureRadius(new SquareRadiusConfig());
        // Width and height are both 32dp. FrameLayout params are used because createSquareSkeleton
        // adds this view to a FrameLayout.
        roundView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.instance.dp2px(this.context, 32.0f), ScreenUtils.instance.dp2px(this.context, 32.0f)));
        roundView.setEnabled(false);
        return roundView;
    }

    /**
     * Same construction as createSquareRoundSkeleton, but the view is 128dp wide and 32dp high.
     */
    public final View createWideRoundSkeleton(int colorRes) {
        RoundView roundView = new RoundView(this.context);
        ViewBackgroundBuilder delegate = roundView.getDelegate();
        final class WideBackgroundConfig extends Lambda implements Function1 {
            public final void apply(@NotNull BackgroundStyle style) {
                Intrinsics.checkNotNullParameter(style, "$receiver");
                style.setNormalColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, colorRes));
                style.setDisabledColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, colorRes));
            }

            @Override
            public Object invoke(Object o) {
                apply((BackgroundStyle) o);
                return Unit.INSTANCE;
            }

            WideBackgroundConfig() {
                super(1);
            }
        }
        delegate.configureBackground(new WideBackgroundConfig());
        final class WideStrokeConfig extends Lambda implements Function1 {
            public final void apply(@NotNull StrokeStyle style) {
                Intrinsics.checkNotNullParameter(style, "$receiver");
                style.setNormalColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, R.color.imgselector_color_111111));
                style.setDisabledColor(ContextCompat.getColor(AvatarLoadingStatus.this.context, R.color.imgselector_color_111111));
                style.setWidth(ScreenUtils.dp2pxFloat(AvatarLoadingStatus.this.context, 1.0f));
            }

            @Override
            public Object invoke(Object o) {
                apply((StrokeStyle) o);
                return Unit.INSTANCE;
            }

            WideStrokeConfig() {
                super(1);
            }
        }
        delegate.configureStroke(new WideStrokeConfig());
        // With the height at 32dp, the 16dp radius turns each short end into a half circle, giving
        // a pill shape.
        final class WideRadiusConfig extends Lambda implements Function1 {
            public final void apply(@NotNull RadiusStyle style) {
                Intrinsics.checkNotNullParameter(style, "$receiver");
                style.setRadius(ScreenUtils.dp2pxFloat(AvatarLoadingStatus.this.context, 16.0f));
            }

            @Override
            public Object invoke(Object o) {
                apply((RadiusStyle) o);
                return Unit.INSTANCE;
            }

            WideRadiusConfig() {
                super(1);
            }
        }
        delegate.configureRadius(new WideRadiusConfig());
        // Width 128dp and height 32dp, matching the container size set in createWideSkeleton.
        roundView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.instance.dp2px(this.context, 128.0f), ScreenUtils.instance.dp2px(this.context, 32.0f)));
        roundView.setEnabled(false);
        return roundView;
    }

    /**
     * Wraps two wide skeletons of the same colour in a 128dp by 32dp FrameLayout. The context
     * parameter is used only for this container and its size; the children come from the field
     * context.
     */
    public final View createWideSkeleton(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        View createWideRoundSkeleton = createWideRoundSkeleton(R.color.studyroom_color_2A2E54);
        View createWideRoundSkeleton2 = createWideRoundSkeleton(R.color.studyroom_color_2A2E54);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.instance.dp2px(context, 128.0f), ScreenUtils.instance.dp2px(context, 32.0f));
        // Both children share size and position, so the one added second is drawn over the first.
        frameLayout.addView(createWideRoundSkeleton2);
        frameLayout.addView(createWideRoundSkeleton);
        frameLayout.setEnabled(false);
        // The container gets plain ViewGroup.LayoutParams, sized the same as its children.
        frameLayout.setLayoutParams(layoutParams);
        return frameLayout;
    }

    /**
     * Square counterpart of createWideSkeleton: two 32dp round skeletons stacked in a 32dp by 32dp
     * FrameLayout.
     */
    public final View createSquareSkeleton(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        View createSquareRoundSkeleton = createSquareRoundSkeleton(R.color.studyroom_color_2A2E54);
        View createSquareRoundSkeleton2 = createSquareRoundSkeleton(R.color.studyroom_color_2A2E54);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.instance.dp2px(context, 32.0f), ScreenUtils.instance.dp2px(context, 32.0f));
        frameLayout.addView(createSquareRoundSkeleton2);
        frameLayout.addView(createSquareRoundSkeleton);
        frameLayout.setEnabled(false);
        frameLayout.setLayoutParams(layoutParams);
        return frameLayout;
    }

    @Override
    public boolean hasRetryButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_load_loading;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper statusViewHelper, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(statusViewHelper, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Disables the hint view whether or not the avatar stack exists.
        statusViewHelper.findView(R.id.rv_hint1).setEnabled(false);
        // Looks the stack up on the root view first, so a layout without it skips the filling step
        // instead of reaching the cast below.
        if (statusViewHelper.getRootView().findViewById(R.id.sl_avatar_loading) != null) {
            StackLayout stackLayout = (StackLayout) statusViewHelper.findView(R.id.sl_avatar_loading);
            ArrayList<View> arrayList = new ArrayList<>();
            // i runs from 0 to 3 inclusive, adding four square skeletons. The wide one goes last,
            // so the list holds five views.
            for (int i = 0; i <= 3; i++) {
                arrayList.add(createSquareSkeleton(this.context));
            }
            arrayList.add(createWideSkeleton(this.context));
            // Each bind builds new skeleton views rather than reusing earlier ones.
            stackLayout.setViewList(arrayList);
        }
    }
}
