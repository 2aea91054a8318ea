/*
 * Tests AudioFocusManager. When the manager is built it reads a ring-mode flag from the opussp
 * shared preferences, and it maps the system's audio focus changes onto an AudioFocusListener's
 * gain and loss calls. The gains and losses fields count each call the listener gets.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private int gains;
    private int losses;

    private final AudioFocusListener listener = new AudioFocusListener() {
        @Override
        public void onAudioFocusLoss() {
            losses++;
        }

        @Override
        public void onAudioFocusGain() {
            gains++;
        }
    };

    @Test
    public void ringModeIsReadFromTheOpusPreferences() {
        // Ring mode is off until the preference under pref_user_ring_mode is written. commit
        // writes it before returning, so the manager built next reads true.
        assertFalse(new AudioFocusManager(context, listener).isRingModeEnabled());
        context.getSharedPreferences("opussp", Context.MODE_PRIVATE).edit()
                .putBoolean(context.getString(R.string.pref_user_ring_mode), true).commit();
        assertTrue(new AudioFocusManager(context, listener).isRingModeEnabled());
    }

    @Test
    public void focusChangesReachTheListenerAsGainOrLoss() {
        AudioFocusManager manager = new AudioFocusManager(context, listener);
        // These four changes give one gain and two losses: transient gain counts as a gain,
        // transient loss that can duck and full loss both count as losses, and 0 reaches neither
        // callback.
        manager.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        manager.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        manager.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        manager.focusChangeListener.onAudioFocusChange(0);
        assertEquals(1, gains);
        assertEquals(2, losses);
    }
}
