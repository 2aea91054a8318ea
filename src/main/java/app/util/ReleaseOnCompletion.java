/*
 * Completion listener that releases the MediaPlayer captured at construction, so a player nobody
 * holds frees itself once playback ends.
 */
package app.util;

import android.media.MediaPlayer;

public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
        public final MediaPlayer mediaPlayer;

        public ReleaseOnCompletion(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            this.mediaPlayer.release();
        }
    }
