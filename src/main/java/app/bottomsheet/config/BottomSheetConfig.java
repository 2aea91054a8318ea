/*
 * Holds one shared instance with a peek ratio fixed at class load and an expand ratio that can be
 * replaced, and builds BehaviorConfig objects from them. computeDefaultRatio gives the fraction of
 * the screen height left after the status bar. createBehaviorConfig picks one of two fixed
 * argument sets. Only the answered-cards branch reads expandRatio, so setExpandRatio must run
 * before that call to take effect.
 */
package app.bottomsheet.config;

import app.common4.AppUtils2;
import app.util4.ScreenUtils;
import com.cyrerio.photosearchbiz.pagesearch.questioncard.behavior.BehaviorConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps bottom sheet ratios and builds {@link BehaviorConfig} instances.
 */
public final class BottomSheetConfig {

    /**
     * Declared before peekRatio so that it exists when peekRatio's initializer calls
     * computeDefaultRatio; that initializer also needs the app context to be available when the
     * class loads.
     */
    @NotNull
    public static final BottomSheetConfig INSTANCE = new BottomSheetConfig();

    // Share of the screen height below the status bar
    public static final float peekRatio = INSTANCE.computeDefaultRatio();

    // Expand ratio, replaced through setExpandRatio
    public static float expandRatio = 0.67f;

    public float getExpandRatio() {
        return expandRatio;
    }

    public void setExpandRatio(@Nullable Float newExpandRatio, @Nullable Float bottomSheetExpandRatioVSearchBarHeight) {
        // A null ratio restores the 0.67 default rather than keeping the previous value.
        expandRatio = (newExpandRatio != null) ? newExpandRatio : 0.67f;
        if (bottomSheetExpandRatioVSearchBarHeight != null) {
            bottomSheetExpandRatioVSearchBarHeight.floatValue();
        }
    }

    @NotNull
    public BehaviorConfig createBehaviorConfig(boolean hasAnsweredKnowledgeCards) {
        // Recomputed on every call instead of reading peekRatio, so it follows the current screen
        // metrics.
        final float ratio = computeDefaultRatio();

        return hasAnsweredKnowledgeCards
                ? new BehaviorConfig(
                false,
                5,
                expandRatio,
                ratio,
                ratio,
                true,
                true,
                false
        )
                : new BehaviorConfig(
                true,
                3,
                ratio,
                ratio,
                ratio,
                false,
                false,
                false
        );
    }

    public final float computeDefaultRatio() {
        int screenHeight = ScreenUtils.getScreenHeight(AppUtils2.getAppContext());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(AppUtils2.getAppContext());
        // The cast to float happens before the division, which avoids integer division. For
        // example, a 2400 px screen with a 100 px status bar gives 2300 / 2400 ≈ 0.958. A zero
        // screen height gives NaN rather than throwing.
        return (float) (screenHeight - statusBarHeight) / screenHeight;
    }
}
