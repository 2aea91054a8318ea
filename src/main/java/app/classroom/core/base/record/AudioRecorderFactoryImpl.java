package app.classroom.core.base.record;

/**
 * The classroom's audio recorder factory, which AudioRecorderHolder makes lazily (AudioRecorderProvider). Nothing
 * asks it for a recorder: the holder's recorder is set by no caller, so it records nothing.
 */
public final class AudioRecorderFactoryImpl {
}
