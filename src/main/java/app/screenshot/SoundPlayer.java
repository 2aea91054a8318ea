/*
 * Plays short sounds from resource ids through one lazily created SoundPool limited to one stream.
 * The first request for a resource loads it, stores the pool's sample id in soundIds and the
 * volume in pendingVolumes, and plays it from the load-complete listener. Later requests play the
 * cached sample at once. All state is static and meant for use on the main thread.
 */
package app.screenshot;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer {

    public static SoundPool soundPool;

    public static final SoundPlayer INSTANCE = new SoundPlayer();

    public static final SparseIntArray soundIds = new SparseIntArray();

    private static final SparseArray<Float> pendingVolumes = new SparseArray<>();


    @MainThread
    public final void play(@Nullable final Context context, final int soundId, float leftVolume) {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
        Intrinsics.areEqual(mainLooper.getThread(), Thread.currentThread());

        try {
            // The pool is created on first use and reused afterwards. The builder path is taken on
            // Lollipop and newer, the legacy constructor otherwise.
            if (soundPool == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes attr = (new AudioAttributes.Builder()).setUsage(13).setContentType(4).build();
                    soundPool = (new SoundPool.Builder()).setAudioAttributes(attr).setMaxStreams(1).build();
                } else {
                    soundPool = new SoundPool(1, 3, 0);
                }
            }

            final SoundPool _soundPool = soundPool;
            if (_soundPool != null) {
                // 0 marks a resource that has not been loaded yet, since successful loads return
                // sample ids above 0.
                int cacheSoundId = soundIds.get(soundId, 0);
                if (cacheSoundId == 0) {
                    // If load returns 0 or less, nothing is cached, so the next call for this
                    // resource tries loading again. Either way this call returns without playing.
                    final int loadedId = _soundPool.load(context, soundId, 1);
                    if (loadedId > 0) {
                        soundIds.put(soundId, loadedId);
                        // The volume is keyed by the pool's sample id because that is the id the
                        // listener receives.
                        pendingVolumes.put(loadedId, leftVolume);
                        // play the sound once it has finished loading
                        _soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public final void onLoadComplete(SoundPool sp, int streamId, int loadStatus) {
                                // Plays the sound that finished loading at its requested volume,
                                // and only when its load status is 0.
                                Float volume = pendingVolumes.get(streamId);
                                // The entry is removed first, so a repeated completion for the
                                // same id plays nothing.
                                pendingVolumes.remove(streamId);
                                if (volume != null && loadStatus == 0) {
                                    _soundPool.play(streamId, volume, volume, 1, 0, 1.0F);
                                }

                            }
                        });
                    }
                    return;
                }

                // Plays once at the given volume on both channels at normal rate.
                _soundPool.play(cacheSoundId, leftVolume, leftVolume, 1, 0, 1.0F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
