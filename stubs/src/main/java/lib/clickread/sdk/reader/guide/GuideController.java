package lib.clickread.sdk.reader.guide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the step sequence of the reader's help guide of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). It keeps the steps in order.
 */
public class GuideController {
    public enum Mode { OVERLAY, OVERLAY_LISTENER }

    /** Told when the guide ends. */
    public interface Callback {
        void onFinish();
    }

    private final List<GuideBuilder> steps;
    private final GuideMask mask;
    private final Callback callback;
    private final Mode mode;

    private GuideController(Builder builder) {
        steps = builder.steps;
        mask = builder.mask;
        callback = builder.callback;
        mode = builder.mode;
    }

    GuideBuilder first() {
        return steps.isEmpty() ? null : steps.get(0);
    }

    GuideBuilder after(GuideBuilder step) {
        int i = steps.indexOf(step);
        if (i < 0 || i + 1 >= steps.size()) {
            if (callback != null) {
                callback.onFinish();
            }
            return null;
        }
        return steps.get(i + 1);
    }

    public List<GuideBuilder> getSteps() {
        return steps;
    }

    public static class Builder {
        private final List<GuideBuilder> steps = new ArrayList<>();
        private GuideMask mask;
        private Callback callback;
        private Mode mode = Mode.OVERLAY;

        public Builder setSteps(GuideBuilder... builders) {
            steps.clear();
            for (GuideBuilder b : builders) {
                if (b != null) {
                    steps.add(b);
                }
            }
            return this;
        }

        public Builder setMask(GuideMask mask) {
            this.mask = mask;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public GuideController build() {
            return new GuideController(this);
        }
    }
}
