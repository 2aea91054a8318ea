/*
 * Plays generated MP3 files through AudioPlayer and checks, through a ShadowAudioTrack data
 * listener, that decoded samples reach the AudioTrack in the expected format and amount. Results
 * land in shared fields written by that listener and by the player callback, and each test polls
 * them while idling the main looper. The second test plays two same-named files from different
 * folders in turn and checks that the byte count matches the longer, second file.
 */
package app.jalvonia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.io.FileOutputStream;

/** The reader's player decodes an MP3 (the decoder stand-in hands on to JLayer) and writes its sound to the AudioTrack. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    /**
     * Total bytes the AudioTrack shadow saw written; the listener adds each buffer's length, and
     * the second test resets it to zero before each file.
     */
    private long written;
    private int rate;
    private int channels;
    /**
     * Set by the callback's onComplete; together with error it ends the polling loops.
     */
    private boolean complete;
    private String error;
    /**
     * Keeps a running byte total and records the sample rate and channel count of the last buffer
     * written.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener counter = (track, data, format) -> {
        written += data.length;
        rate = format.getSampleRate();
        channels = format.getChannelCount();
    };

    @After
    public void tearDown() {
        // The listener is registered on ShadowAudioTrack statically, so it is removed after each
        // test to stop it from counting into a later test's fields.
        ShadowAudioTrack.removeAudioDataListener(counter);
    }

    /** frames MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, stereo) of silence. */
    public static File mp3(File file, int frames) throws Exception {
        // Each frame is 417 bytes with only its first three header bytes set and the rest zero, so
        // 20 frames give a file of 20 * 417 = 8340 bytes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) {
                byte[] frame = new byte[417];
                frame[0] = (byte) 0xFF;
                frame[1] = (byte) 0xFB;
                frame[2] = (byte) 0x90;
                out.write(frame);
            }
        }
        return file;
    }

    @Test
    public void anMp3IsDecodedAndItsSamplesWrittenToTheAudioTrack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAudioTrack.addAudioDataListener(counter);
        AudioPlayer player = new AudioPlayer(context, context.getCacheDir());
        player.setCallback(new AudioPlayer.PlayerCallback() {
            public void onStateChanged(int state) {}
            public void onError(String e) { error = e; }
            public void onProgress(int positionMs, int durationMs) {}
            public void onComplete() { complete = true; }
            public void onPositionChanged(int positionMs) {}
            public void onFocusChanged(boolean focused) {}
        });
        player.playFile(mp3(new File(context.getFilesDir(), "s1.mp3"), 20));
        // Polls up to 100 times, 50 ms apart (about five seconds), since playback completes
        // asynchronously; idling the looper delivers callbacks posted to the main thread.
        for (int i = 0; i < 100 && !complete && error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(error);
        assertTrue(complete);
        assertEquals(44100, rate);
        assertEquals(2, channels);
        // 20 frames of 1152 samples on two channels, 16 bits each (the last buffer is filled up with silence).
        assertTrue(String.valueOf(written), written >= 20 * 1152 * 2 * 2);
    }

    @Test
    public void aSameNamedFileInAnotherFolderPlaysItsOwnSound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAudioTrack.addAudioDataListener(counter);
        AudioPlayer player = new AudioPlayer(context, context.getCacheDir());
        player.setCallback(new AudioPlayer.PlayerCallback() {
            public void onStateChanged(int state) {}
            public void onError(String e) { error = e; }
            public void onProgress(int positionMs, int durationMs) {}
            public void onComplete() { complete = true; }
            public void onPositionChanged(int positionMs) {}
            public void onFocusChanged(boolean focused) {}
        });
        File a = new File(context.getFilesDir(), "a");
        File b = new File(context.getFilesDir(), "b");
        a.mkdirs();
        b.mkdirs();
        // Both files are named s.mp3 but hold 10 and 40 frames, so the byte count shows which
        // content was actually played.
        for (File file : new File[] {mp3(new File(a, "s.mp3"), 10), mp3(new File(b, "s.mp3"), 40)}) {
            // Counters are reset before each file so that after the loop written holds only the
            // second file's bytes; error is not reset, since any error already fails the
            // assertion.
            written = 0;
            complete = false;
            player.playFile(file);
            for (int i = 0; i < 100 && !complete && error == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(error);
            assertTrue(complete);
        }
        // The second file's 40 frames, not the 10 of the first one.
        assertTrue(String.valueOf(written), written >= 40 * 1152 * 2 * 2);
    }
}
