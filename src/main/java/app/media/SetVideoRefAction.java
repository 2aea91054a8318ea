/*
 * Defers model.setVideoRef(ref) as a no-argument Kotlin function so buildVideoModel can run it
 * through runSafely; invoke performs the call and returns Unit.
 */
package app.media;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetVideoRefAction extends Lambda implements Function0 {
  public final VideoModel model;
  public final VideoRef ref;

  @Override
  public Object invoke() {
    this.setVideoRef();
    return Unit.INSTANCE;
  }

  public final void setVideoRef() {
    this.model.setVideoRef(this.ref);
  }

  public SetVideoRefAction(VideoModel model, VideoRef ref) {
    // Arity 0, as Function0 requires.
    super(0);
    this.model = model;
    this.ref = ref;
  }
}
