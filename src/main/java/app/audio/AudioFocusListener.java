package app.audio;

/**
 * Called for all three gain kinds and all three loss kinds of focus change, including the ducking
 * ones.
 */
public interface AudioFocusListener {

    /**
     * Fired when our application loses the audio focus
     */
    void onAudioFocusLoss();

    /**
     *  Fired when our application gains the audio focus.
     */
    void onAudioFocusGain();

  }
