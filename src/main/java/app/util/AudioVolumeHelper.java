/*
 * Reads and sets the music stream volume through the system AudioManager. The getters query the
 * service directly and return 0 when the context does not supply an AudioManager. setVolume wraps
 * the change in a VolumeSetTask and hands it to ViewContextKt.runSafely as a Function0. Volumes
 * are in the stream's own steps, from 0 up to getMaxVolume.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

import org.jetbrains.annotations.NotNull;

import app.common.ViewContextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Intro: 音量调节
 */
public final class AudioVolumeHelper {

    @NotNull
    public static final app.util.AudioVolumeHelper instance;

    public final int getVolume(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AudioManager audioManager = null;
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        // The instanceof test also covers a null service, leaving audioManager null and the result
        // 0.
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        }

        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public final int getMaxVolume(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AudioManager audioManager = null;
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        }
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public final void setVolume(@NotNull Context context, int volume) {
        Intrinsics.checkNotNullParameter(context, "context");
        ViewContextKt.runSafely(null, new app.util.AudioVolumeHelper.VolumeSetTask(context, volume));
    }

    static {
        AudioVolumeHelper helper = new AudioVolumeHelper();
        instance = helper;
    }

    /**
     * A no-argument Kotlin function object that holds the context and volume to apply when it is
     * invoked.
     */
    public static final class VolumeSetTask extends Lambda implements Function0 {

        public final Context context;

        public final int volume;

        @Override
        @NotNull
        public Object invoke() {
            this.applyVolume();
            return Unit.INSTANCE;
        }

        public final void applyVolume() {
            AudioManager audioManager = null;
            Object systemService = this.context.getSystemService(Context.AUDIO_SERVICE);
            if (systemService instanceof AudioManager) {
                audioManager = (AudioManager) systemService;
            }

            if (audioManager != null) {
                // FLAG_PLAY_SOUND makes the system play its feedback tone at the new level.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.volume, AudioManager.FLAG_PLAY_SOUND);
            }

        }

        public VolumeSetTask(Context context, int volume) {
            // An arity of 0 matches Function0.
            super(0);
            this.context = context;
            this.volume = volume;
        }
    }
}
