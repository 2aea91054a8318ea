/*
 * Plays a system default sound once, using a fresh MediaPlayer that frees itself through the
 * completion and error listeners, so callers keep no reference to it.
 */
package app.util;

import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.fenrozo.common.utility.context.BaseApplication;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class RingtonePlayer {
    @NotNull
    public final static RingtonePlayer instance = new RingtonePlayer();

    public final void playDefaultRingtone() throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(BaseApplication.Companion.getInstance(), RingtoneManager.getDefaultUri(2));
            mediaPlayer.setOnCompletionListener(new ReleaseOnCompletion(mediaPlayer));
            mediaPlayer.setOnErrorListener(new ReleaseOnError(mediaPlayer));
            // Prepares synchronously. If this call or setDataSource throws IOException, the player
            // is released here and the exception rethrown, since neither listener would fire.
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer.release();
            throw e;
        }
        mediaPlayer.start();
    }
}
