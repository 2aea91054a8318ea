/*
 * Wake-up contract: enable, disable, or trigger with a keywords flag and a payload.
 */
package sdk.speech.engine;

import org.jetbrains.annotations.NotNull;

public interface WakeUpController {
    /**
     * Always true. Setting it through begin$ means that loading the interface also loads
     * WakeUpHolder.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Forces the holder class to initialize.
        WakeUpHolder holder = WakeUpHolder.instance;
        return true;
    }

    void disableWakeUp();

    void enableWakeUp();

    void triggerWakeUp(boolean byKeywords, @NotNull String payload);

    static final class WakeUpDefaults {
        /**
         * Both arguments are ignored, so calling this has no effect.
         */
        public static void setWakeUp(@NotNull WakeUpController controller, boolean wakeUp) {
        }
    }

    static final class WakeUpHolder {
        public static final WakeUpHolder instance = new WakeUpHolder();
    }
}
