/*
 * Dagger factory that returns a new ClassroomAsrManager on every get(). The factory is one
 * instance, held lazily by the nested Holder class.
 */
package app.speech2;

import dagger.internal.Factory;

public final class SpeechEngineFactory implements Factory<ClassroomAsrManager> {
  @Override
  public ClassroomAsrManager get() {
    return createEngine();
  }

  public static SpeechEngineFactory instance() {
    return Holder.instance;
  }

  public static final class Holder {
    public static final SpeechEngineFactory instance = new SpeechEngineFactory();
  }

  public static ClassroomAsrManager createEngine() {
    return new ClassroomAsrManager();
  }
}
