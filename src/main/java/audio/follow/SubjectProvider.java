/*
 * Lazy initializer that returns a new AudioRecorderFactoryImpl on each invoke. The stateless
 * INSTANCE can be handed to any number of lazy holders, and each holder decides how often invoke
 * runs.
 */
package audio.follow;

import app.classroom.core.base.record.AudioRecorderFactoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubjectProvider extends Lambda<AudioRecorderFactoryImpl> implements Function0<AudioRecorderFactoryImpl> {
    public static final SubjectProvider INSTANCE = new SubjectProvider();

    public SubjectProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final AudioRecorderFactoryImpl invoke() {
        return new AudioRecorderFactoryImpl();
    }
}
