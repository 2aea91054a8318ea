/*
 * Packages one step, parsing a JSON string and loading its fields into a VideoRef, as a
 * no-argument Kotlin function so buildVideoRef can hand it to runSafely.
 */
package app.media;

import com.ss.ttvideoengine.model.VideoRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ExtractFieldsAction extends Lambda implements Function0 {
  public final VideoRef ref;
  public final String videoRefString;

  @Override
  public Object invoke() {
    this.extract();
    return Unit.INSTANCE;
  }

  public final void extract() {
    try {
      this.ref.extractFields(new JSONObject(this.videoRefString));
    } catch (Throwable thrown) {
      // Malformed JSON or a failing extractFields surfaces here and is rethrown as is to whoever
      // invoked the function.
      throw sneakyThrow(thrown);
    }
  }

  public ExtractFieldsAction(VideoRef ref, String videoRefString) {
    // Arity 0, as Function0 requires.
    super(0);
    this.ref = ref;
    this.videoRefString = videoRefString;
  }

  // Rethrows any exception unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
