/*
 * A single shared zero-argument Kotlin function object that builds a new AudioRecorderFactoryImpl
 * on each invoke call. AudioRecorderHolder passes it to LazyKt.lazy.
 */
package app.classroom;

import app.classroom.core.base.record.AudioRecorderFactoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AudioRecorderProvider extends Lambda<AudioRecorderFactoryImpl> implements Function0<AudioRecorderFactoryImpl> {
    public static final AudioRecorderProvider INSTANCE = new AudioRecorderProvider();

    @Override
    @NotNull
    public final AudioRecorderFactoryImpl invoke() {
        return new AudioRecorderFactoryImpl();
    }

    public AudioRecorderProvider() {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
    }
}
