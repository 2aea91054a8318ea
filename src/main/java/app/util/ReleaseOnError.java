/*
 * Error listener that releases the captured MediaPlayer when playback fails and returns false,
 * telling the platform the error was not handled.
 */
package app.util;

import android.media.MediaPlayer;

public final class ReleaseOnError implements MediaPlayer.OnErrorListener {
        public final MediaPlayer mediaPlayer;

        public ReleaseOnError(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            this.mediaPlayer.release();
            return false;
        }
    }
