/*
 * Narrows AlertConfig's show check with an optional caller filter: shouldShowAlert first applies
 * the base window and activity-match test, then asks activityFilter, and reset drops the filter
 * along with the base state.
 */
package app.alert;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAlertConfig extends AlertConfig {
    /**
     * Receives the activity being checked and this config, and answers whether the alert may show
     * there.
     */
    public Function2<? super Activity, ? super AlertConfig, Boolean> activityFilter;

    public ActivityAlertConfig(
            @NotNull Class<? extends Activity> activityClz,
            @Nullable Function2<? super Activity, ? super AlertConfig, Boolean> function2
    ) {
        super(activityClz);
        Intrinsics.checkNotNullParameter(activityClz, "activityClz");
        this.activityFilter = function2;
    }

    @Override
    public boolean shouldShowAlert(@NotNull Activity activity, boolean ignoreWindowState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (super.shouldShowAlert(activity, ignoreWindowState)) {
            Function2<? super Activity, ? super AlertConfig, Boolean> function = this.activityFilter;
            // A missing filter counts as a refusal, so an instance built with a null filter never
            // shows until one is assigned.
            if (function != null && true == function.invoke(activity, this).booleanValue()) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void reset() {
        super.reset();
        this.activityFilter = null;
    }
}
