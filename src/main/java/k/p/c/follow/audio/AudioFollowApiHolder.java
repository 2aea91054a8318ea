/*
 * Zero-argument Kotlin function that builds an AudioFollowApi from the ClassroomConfig singleton's
 * network client; AudioFollowModule hands its INSTANCE to Kotlin's lazy, so the build waits for
 * first access.
 */
package k.p.c.follow.audio;

import classroom.config.ClassroomConfig;
import com.edu.classroom.follow.repo.fetcher.AudioFollowApi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the {@link AudioFollowApi} on first use.
 */
public final class AudioFollowApiHolder extends Lambda<AudioFollowApi> implements Function0<AudioFollowApi> {

    public static final AudioFollowApiHolder INSTANCE = new AudioFollowApiHolder();

    public AudioFollowApiHolder() {
        super(0);
    }

    @Override
    @NotNull
    public final AudioFollowApi invoke() {
        // Each call asks the network client again; nothing is cached inside this class.
        return ClassroomConfig.Companion.getInstance().getNetworkClient()
                .create(AudioFollowApi.class);
    }
}
