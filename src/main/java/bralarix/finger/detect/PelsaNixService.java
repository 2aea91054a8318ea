/*
 * Detection engine contract: init loads a model from a directory and reports through
 * DetectCallback, then detect passes frames to the engine along with a listener for the outcome.
 */
package bralarix.finger.detect;

import app.bralarix.capture.PreviewFrame;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PelsaNixService {
   void init(@NotNull String modelDir, @NotNull DetectCallback callback);

   void reset();

   @NotNull
   String version();

   long getDetectDuration();

   void detect(@NotNull HandDetectListener listener, @NotNull PreviewFrame previewFrame, @NotNull List<Object> forbiddenAreaList);
}
