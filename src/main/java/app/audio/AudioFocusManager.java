/*
 * Requests and releases transient audio focus and switches the AudioManager between communication
 * and normal modes. The constructor builds a focus listener that forwards each gain variant to
 * onAudioFocusGain and each loss variant to onAudioFocusLoss. It also reads the ring-mode
 * preference and samples the wired-headset state once. requestAudioFocus is paired with release,
 * which abandons focus and then reapplies the audio mode saved in preferences. While a wired
 * headset was present at construction, applyAudioMode and both mode setters change nothing.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.belnodex.edu.ei.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.prefs.OpusPrefs;

public class AudioFocusManager {

    public Context context;

    public volatile AudioManager audioManager;

    public AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public int preAudioMode = AudioManager.MODE_NORMAL;

    public volatile boolean ringModeEnabled;

    /**
     * Snapshot taken in the constructor and never refreshed, so plugging or unplugging a headset
     * later isn't seen.
     */
    public boolean wiredHeadsetOn;

    public AudioFocusManager(Context context, final AudioFocusListener listener) {
        this.context = context;

        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Any other focus change value is ignored.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        if (null != listener)
                            listener.onAudioFocusGain();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        if (null != listener)
                            listener.onAudioFocusLoss();
                        break;
                }
            }
        };


        ringModeEnabled = OpusPrefs.getBooleanSetting(context, context.getString(R.string.pref_user_ring_mode),false);

        wiredHeadsetOn = audioManager.isWiredHeadsetOn();

    }



    public void release(Context context) {

        // Falls back to the passed context's service if the field is null.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if ( audioManager != null && null != focusChangeListener ) {

            // Any Throwable from abandoning focus is swallowed so that the mode restore below
            // still runs.
            try {

                audioManager.abandonAudioFocus(focusChangeListener);

            } catch ( Throwable ex ) {
            }
        }

        restorePreAudioMode();

    }

    public void requestAudioFocus(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if ( audioManager != null && null != focusChangeListener ) {
            try {
                // Asks for short-lived focus on the music stream. The request result is not
                // checked, so focus changes arrive only through the listener.
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } catch ( Throwable ex ) {
            }
        }
    }

    public void setPreAudioMode(int preAudioMode) {
        this.preAudioMode = preAudioMode;
    }

    public int getPreAudioMode() {
        return preAudioMode;
    }

    /*
    * Calls the hidden AudioSystem.setForceUse(1, 1) through reflection.
    */
    public final void forceMediaRoute() {
        try {
            Class audioSystemClass = Class.forName("android.media.AudioSystem");
            Method setForceUse = audioSystemClass.getMethod("setForceUse", int.class, int.class);
            setForceUse.invoke(null, 1, 1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public boolean isWiredHeadsetOn() {
        return wiredHeadsetOn;
    }

    public void restorePreAudioMode() {
        // Reads the stored mode, defaulting to MODE_NORMAL when none was saved. This uses the
        // preference, not the preAudioMode field that reapplyAudioMode uses.
        int prevAudioMode = OpusPrefs.getIntSetting(context, context.getString(R.string.pref_pre_audio_mode), AudioManager.MODE_NORMAL);

        applyAudioMode(prevAudioMode);
    }

    public final void setCommunicationMode() {
        if ( audioManager != null && !wiredHeadsetOn ) {

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                // If the mode is already communication, this returns early, so the speakerphone
                // check below is skipped too.
                if ( audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION ) {
                    return;
                }

                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

                forceMediaRoute();

            } else {
                // Before Lollipop, MODE_IN_CALL is used instead and forceMediaRoute is not called.
                if ( audioManager.getMode() != AudioManager.MODE_IN_CALL ) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
            }

            // Both branches end with the speakerphone off.
            if ( audioManager.isSpeakerphoneOn() ) {
                audioManager.setSpeakerphoneOn(false);
            }
        }
    }

    public final void setNormalMode() {
        if ( audioManager != null && !wiredHeadsetOn ) {

            // If the mode is already normal, this returns early and leaves the speakerphone as it
            // is.
            if ( audioManager.getMode() == AudioManager.MODE_NORMAL ) {
                return;
            }

            audioManager.setMode(AudioManager.MODE_NORMAL);

            // Switching back to normal turns the speakerphone on.
            if ( !audioManager.isSpeakerphoneOn() && !wiredHeadsetOn ) {
                audioManager.setSpeakerphoneOn(true);
            }

            if ( wiredHeadsetOn ) {
                forceMediaRoute();
            }
        }
    }


    public boolean isRingModeEnabled() {
        return ringModeEnabled;
    }

    public int getAudioMode() {
        return audioManager.getMode();
    }

    public boolean isStreamMuted(int streamType) {
        // A stream counts as muted only when its volume index is exactly 0.
        return audioManager.getStreamVolume(streamType) == 0;
    }


    public final void applyAudioMode(int mode) {
        if ( isWiredHeadsetOn() ) {
            return;
        } else {
            // Only MODE_IN_COMMUNICATION selects communication mode. Any other value, for example
            // MODE_IN_CALL or MODE_RINGTONE, falls through to setNormalMode.
            if ( mode ==  AudioManager.MODE_IN_COMMUNICATION ) {
                setCommunicationMode();
            } else {
                setNormalMode();
            }
        }
    }

    public void reapplyAudioMode() {
        applyAudioMode(preAudioMode);
    }


}
