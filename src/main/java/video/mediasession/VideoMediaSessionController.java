/*
 * Per-instance media session for one VideoContext held strongly, unlike the weakly referenced
 * shared manager. The lifecycle is start, then any number of pauseSession and resumeSession pairs,
 * then stop. pauseSession releases the session but keeps started set so that resumeSession can
 * rebuild it, while stop both releases the session and clears started. Transport commands reach
 * the context through a callback built at session creation, and the noisy-audio receiver is
 * registered and unregistered apart from that lifecycle.
 */
package video.mediasession;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ss.android.videoshop.context.VideoContext;

import java.util.ArrayList;
import java.util.List;

public class VideoMediaSessionController {


    public boolean started = false;
    public VideoContext videoContext;
    public Context context;

    public List<MediaActionListener> listeners;

    public MediaSession mediaSession;
    public VideoNoisyReceiver noisyReceiver;


    /**
     * MediaSession requires API 21, which the annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoMediaSessionController(Context context, VideoContext videoContext) {
        this.context = context;
        this.videoContext = videoContext;
        this.listeners = new ArrayList<>();
    }


    public void start() {
        // Guarded so repeated start calls create at most one session.
        if (!started) {
            createSession();
            started = true;
        }
    }

    public final void createSession() {
        // Returns early when a session exists, so resumeSession does nothing if pauseSession was
        // never called.
        if (mediaSession != null) {
            return;
        }

        try {
            mediaSession = new MediaSession(context, "Xigua.MediaSession");
            mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
                    | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mediaSession.setMediaButtonReceiver(null);

            PlaybackState.Builder state = new PlaybackState.Builder()
                    .setActions(
                            PlaybackState.ACTION_PLAY_PAUSE
                                    | PlaybackState.ACTION_PAUSE
                                    | PlaybackState.ACTION_PLAY
                                    | PlaybackState.ACTION_SKIP_TO_NEXT
                                    | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                    );

            mediaSession.setPlaybackState(state.build());
            // The callback captures this.videoContext now and does not follow later changes to the
            // field.
            mediaSession.setCallback(new VideoMediaCallback(this.videoContext));

            mediaSession.setActive(true);

        } catch (Exception e) {
            // Exceptions are printed and swallowed, and start still sets started, so a later
            // resumeSession retries when the session was never created.
            e.printStackTrace();
        }
    }

    public void stop() {
        if (started) {
            releaseSession();
            started = false;
        }
    }

    public void pauseSession() {
        // Releases without clearing started, so resumeSession can rebuild the session; before
        // start both calls do nothing.
        if (started) {
            releaseSession();
        }
    }

    public void resumeSession() {
        if (started) {
            createSession();
        }
    }

    public final void releaseSession() {
        // Null-safe, and setting the field to null afterwards lets createSession build a fresh
        // session.
        if (mediaSession == null) {
            return;
        }
        mediaSession.release();
        mediaSession = null;
    }

    public void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyReceiver = new VideoNoisyReceiver();
        try {
            context.registerReceiver(noisyReceiver, filter);
        } catch (Exception e) {
            // A failed registration leaves the field null, so unregisterNoisyReceiver then does
            // nothing.
            noisyReceiver = null;
        }
    }

    public void unregisterNoisyReceiver() {
        // The null check and reset make repeated unregistering harmless.
        if (noisyReceiver != null) {
            context.unregisterReceiver(noisyReceiver);
            noisyReceiver = null;
        }
    }

    /**
     * Video Media Session Callback
     */
    public class VideoMediaCallback extends MediaSession.Callback {

        /**
         * Shadows the outer videoContext; togglePlayback reads this copy, while listeners come
         * from the enclosing controller.
         */
        public VideoContext videoContext;

        public VideoMediaCallback(VideoContext videoContext) {
            super();

            this.videoContext = videoContext;

        }

        @Override
        public boolean onMediaButtonEvent(@NonNull Intent mediaButtonIntent) {
            return super.onMediaButtonEvent(mediaButtonIntent);
        }

        @Override
        public void onPause() {
            // Play and pause both toggle, so the context's current state, not the command, decides
            // which of H() or I() runs, if either.
            togglePlayback();
            for (MediaActionListener listener : listeners) {
                listener.onPause();
            }
        }

        @Override
        public void onPlay() {
            togglePlayback();
            for (MediaActionListener listener : listeners) {
                listener.onPlay();
            }
        }



        @Override
        public void onSkipToNext() {
            for (MediaActionListener listener : listeners) {
                listener.onSkipToNext();
            }
        }

        @Override
        public void onSkipToPrevious() {
            for (MediaActionListener listener : listeners) {
                listener.onSkipToPrevious();
            }
        }

        public final void togglePlayback() {
            if (!videoContext.A() || videoContext.D() || videoContext.F()) {
                return;
            }

            if (videoContext.B()) {
                videoContext.H();

            } else if (videoContext.y()) {
                videoContext.I();
            }
        }
    }

    public class VideoNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                // Reads the enclosing controller's videoContext field as it is when the broadcast
                // arrives.
                videoContext.H();
            }
        }
    }

}
