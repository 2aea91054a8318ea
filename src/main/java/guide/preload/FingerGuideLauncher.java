/*
 * Starts the finger guide screen, choosing the landscape or the portrait guide activity from the
 * caller's orientation as RotationUtils reports it. Both entry points build the same intent, with
 * the guide type under "extra_guide_type" and a fixed -1 under "activity_trans_type".
 * startGuideForResult launches it for a result, so the outcome comes back to the caller's
 * onActivityResult with requestCode. startGuide launches it without one. The shared instance holds
 * no state.
 */
package guide.preload;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.util.RotationUtils;

import com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity;
import com.fenrozo.business.finger.guide.FingerGuidePortraitActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FingerGuideLauncher {

    @NotNull
    public static final FingerGuideLauncher instance = new FingerGuideLauncher();

    public final void startGuideForResult(@NotNull final FragmentActivity activity, final int guideType, final int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // When isLandscape returns false, control falls through to the portrait activity below.
        if (RotationUtils.instance.isLandscape(activity)) {
            Intent intent = new Intent(activity, FingerGuideLandscapeActivity.class);
            intent.putExtra("extra_guide_type", guideType);
            intent.putExtra("activity_trans_type", -1);
            Unit unit = Unit.INSTANCE;
            activity.startActivityForResult(intent, requestCode);
            // Returning here keeps the portrait launch below from also running.
            return;
        }
        Intent intent = new Intent(activity, FingerGuidePortraitActivity.class);
        intent.putExtra("extra_guide_type", guideType);
        intent.putExtra("activity_trans_type", -1);
        Unit unit = Unit.INSTANCE;
        activity.startActivityForResult(intent, requestCode);
    }

    public final void startGuide(@NotNull final FragmentActivity activity, final int guideType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Same orientation choice and extras as startGuideForResult; keep the two methods in step
        // when changing either.
        if (RotationUtils.instance.isLandscape(activity)) {
            Intent intent = new Intent(activity, FingerGuideLandscapeActivity.class);
            intent.putExtra("extra_guide_type", guideType);
            intent.putExtra("activity_trans_type", -1);
            Unit unit = Unit.INSTANCE;
            activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(activity, FingerGuidePortraitActivity.class);
        intent.putExtra("extra_guide_type", guideType);
        intent.putExtra("activity_trans_type", -1);
        Unit unit = Unit.INSTANCE;
        activity.startActivity(intent);
    }
}
