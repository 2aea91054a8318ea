package bralarix.finger.detect;

import org.jetbrains.annotations.NotNull;

/**
 * PelsaNixProcessor passes itself to detect() as this listener.
 */
public interface HandDetectListener {
   void onNoHandFound(@NotNull FingerResult result);

   void onDetectHandPos(@NotNull FingerResult result);
}
