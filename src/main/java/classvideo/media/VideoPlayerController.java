/*
 * Commands a player by media id (preload, play now, after a nullable delay, or from a position),
 * and exposes a Boolean status LiveData and the current position.
 */
package classvideo.media;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoPlayerController {
    void preload(@NotNull String mediaId);

    void play(@NotNull String mediaId);

    void playDelayed(@NotNull String mediaId, @Nullable Integer delay);

    void release();

    void stop();

    @NotNull
    MutableLiveData<Boolean> getStatusLiveData();

    void playFrom(@NotNull String mediaId, int position);

    int getPosition();
}
