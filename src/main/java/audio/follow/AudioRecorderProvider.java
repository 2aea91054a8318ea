/*
 * Lazy initializer that builds an AudioRecordRingImpl from the context held by ClassroomConfig's
 * singleton. The context is read when invoke runs, not when INSTANCE is created, so the lazy
 * holder's first access decides which context is used.
 */
package audio.follow;

import classroom.config.ClassroomConfig;
import com.edu.classroom.follow.record.AudioRecordRingImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AudioRecorderProvider extends Lambda<AudioRecordRingImpl> implements Function0<AudioRecordRingImpl> {
    public static final AudioRecorderProvider INSTANCE = new AudioRecorderProvider();

    public AudioRecorderProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final AudioRecordRingImpl invoke() {
        return new AudioRecordRingImpl(ClassroomConfig.Companion.getInstance().getContext());
    }
}
