/*
 * Process-wide bridge between the system media session and the VideoContext attached last. The
 * first attach with a usable context stores the application context, creates an active session
 * that handles media buttons and transport controls, and registers for the audio-becoming-noisy
 * broadcast. Later attaches only swap the weak reference. Play and pause commands toggle playback
 * on that context before notifying listeners, skip commands only notify, and a noisy broadcast
 * calls H() on the context.
 */
package video.mediasession;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import androidx.annotation.NonNull;

import com.ss.android.videoshop.context.VideoContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaSessionManager {


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile MediaSessionManager instance;

    public boolean initialized = false;

    public Context appContext;

    public MediaSession mediaSession;
    /**
     * Weak, so the session does not keep a finished video context alive; every use checks both the
     * reference and its target.
     */
    public WeakReference<VideoContext> videoContextRef;

    public MediaSessionManager.ManagerNoisyReceiver noisyReceiver;

    public List<MediaActionListener> listeners;

    public MediaSessionManager() {
        listeners = new ArrayList<>();
    }


    public static MediaSessionManager getInstance() {
        if (instance == null) {
            synchronized (MediaSessionManager.class) {
                if (instance == null) {
                    instance = new MediaSessionManager();
                }
            }
        }
        return instance;
    }

    public final void initWithContext(VideoContext videoContext) {
        // Returns without setting initialized when any part of the chain is null, so a later
        // attach tries again.
        if (videoContext == null || videoContext.h() == null || videoContext.h().getApplicationContext() == null) {
            return;
        }
        appContext = videoContext.h().getApplicationContext();
        createSession();
        registerNoisyReceiver();
        initialized = true;
    }

    public void attach(VideoContext videoContext) {
        // Replaced on every attach, even after initialization, so callbacks act on the most
        // recently attached context.
        videoContextRef = new WeakReference<>(videoContext);
        if (!initialized) {
            initWithContext(videoContext);
        }
    }

    public void detach(VideoContext videoContext) {
        // Clears only when the given context is the one attached; a stale detach from an earlier
        // context leaves the newer one in place.
        if (videoContextRef != null && videoContextRef.get() == videoContext) {
            videoContextRef = null;
        }
    }


    public final void createSession() {
        // An existing session is kept as is.
        if (mediaSession != null) {
            return;
        }

        try {
            mediaSession = new MediaSession(appContext, "Xigua.MediaSession");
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
            mediaSession.setCallback(new MediaSessionManager.ManagerMediaCallback());

            mediaSession.setActive(true);

        } catch (Exception e) {
            // Errors are printed and swallowed, so initWithContext still registers the receiver
            // and marks itself initialized.
            e.printStackTrace();
        }
    }


    public void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyReceiver = new MediaSessionManager.ManagerNoisyReceiver();
        try {
            appContext.registerReceiver(noisyReceiver, filter);
        } catch (Exception e) {
            // On failure the field is set to null so it holds no unregistered receiver.
            noisyReceiver = null;
        }
    }


    /**
     * Video Media Session Callback
     */
    public class ManagerMediaCallback extends MediaSession.Callback {

        public ManagerMediaCallback() {
            super();

        }

        @Override
        public boolean onMediaButtonEvent(@NonNull Intent mediaButtonIntent) {
            return super.onMediaButtonEvent(mediaButtonIntent);
        }

        @Override
        public void onPause() {
            // Both play and pause go through togglePlayback, which picks the direction from the
            // context's state, not from the command received.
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

            if (videoContextRef == null) return;
            VideoContext videoContext = videoContextRef.get();
            if (videoContext == null) return;

            // Nothing happens unless A() holds and neither D() nor F() does; then H() runs when
            // B() holds, and I() runs when only y() holds.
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

    public class ManagerNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_AUDIO_BECOMING_NOISY is sent when audio output is about to move to the
            // speaker, for example when headphones are unplugged.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (videoContextRef == null) return;
                VideoContext videoContext = videoContextRef.get();
                if (videoContext == null) return;
                videoContext.H();
            }
        }
    }

}
