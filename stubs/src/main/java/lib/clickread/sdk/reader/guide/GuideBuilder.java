package lib.clickread.sdk.reader.guide;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a target of the reader's help guide of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). It keeps its steps, mask and target view.
 */
public class GuideBuilder extends GuideBase {
    private final Activity activity;
    private final List<GuideStep> steps = new ArrayList<>();
    private GuideMask mask;
    private View target;

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }

    public GuideBuilder addStep(GuideStep step) {
        steps.add(step);
        return this;
    }

    public GuideBuilder setMask(GuideMask mask) {
        this.mask = mask;
        return this;
    }

    public GuideBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    public List<GuideStep> getSteps() {
        return steps;
    }

    public View getTarget() {
        return target;
    }
}
