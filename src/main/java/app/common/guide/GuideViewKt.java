/*
 * Helpers that build a NewUserGuideView and read screen sizes.
 */
package app.common.guide;

import android.app.Activity;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;

import app.util.ActivityTracker;
import app.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GuideViewKt {
    @NotNull
    public static final NewUserGuideView buildGuideView(@NotNull kotlin.jvm.functions.Function1<? super NewUserGuideView.Builder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Creates a fresh Builder, lets the block configure it, then builds the view, so the block
        // must apply every setting before it returns.
        NewUserGuideView.Builder builder = new NewUserGuideView.Builder();
        block.invoke(builder);
        return builder.build();
    }

    public static final int getDisplayWidth() {
        return ScreenUtils.getScreenWidth(BaseApplication.Companion.getApplication());
    }

    public static final int getTopInset() {
        Activity topActivity = ActivityTracker.getTopActivity();
        // Uses the real screen height measured on the tracked top activity when there is one, and
        // otherwise the screen height from the application context.
        return topActivity != null ? ScreenUtils.instance.getRealScreenHeight(topActivity) : ScreenUtils.getScreenHeight(BaseApplication.Companion.getApplication());
    }
}
