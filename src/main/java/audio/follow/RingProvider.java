/*
 * Lazy initializer that creates a new AudioFollowRepository with its no-argument constructor
 * whenever invoke runs. The shared INSTANCE holds no state, so one object can serve every lazy
 * holder.
 */
package audio.follow;

import com.edu.classroom.follow.repo.AudioFollowRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RingProvider extends Lambda<AudioFollowRepository> implements Function0<AudioFollowRepository> {
    public static final RingProvider INSTANCE = new RingProvider();

    public RingProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final AudioFollowRepository invoke() {
        return new AudioFollowRepository();
    }
}
