/*
 * Plays an audio file through an AudioTrack on a background PlaybackThread and reports state,
 * progress, errors and completion to a PlayerCallback on the main thread. A play call cancels the
 * running thread, requests audio focus and starts a new one, whose constructor copies the source
 * through DecodeInputStream into a cache file. The thread opens that copy with NativeLib, seeks by
 * byte offset or by milliseconds converted through the bitrate, and streams samples through Sonic
 * into the track. Threads hold the static LOCK for their whole run, so a new one waits until the
 * previous one has released the shared audioTrack. Worker messages go through a main-looper
 * Handler to handleMessage, which also runs the delayed pause that ends a segment.
 */
package app.jalvonia.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.read.popup.ToastUtil;
import app.settings4.AppSettings;
import sdk.core.io.media.decode.DecodeInputStream;
import com.velvalix.frame.jalvonia.jni.NativeLib;
import com.velvalix.frame.jalvonia.jni.Sonic;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements Handler.Callback {

    public interface PlayerCallback {
        void onStateChanged(int state);

        void onError(String error);

        void onProgress(int positionMs, int durationMs);

        void onComplete();

        void onPositionChanged(int positionMs);

        void onFocusChanged(boolean focused);
    }

    private static final int MSG_ERROR = 0;
    private static final int MSG_STATE = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_POS = 3;
    private static final int MSG_COMPLETE = 4;
    private static final int MSG_PAUSE = 5;

    /**
     * Static, so playback threads from every AudioPlayer instance take it in turn, not just those
     * of one player.
     */
    public static final Object LOCK = new Object();

    public Context context;
    public Handler handler;
    public PreloadThread preloadThread;
    public PlaybackThread playThread;
    public PlayerCallback callback;
    public int bufferSize;
    /**
     * Created and released by the playback thread but read by pause, resume and getPlayState on
     * other threads; set back to null when a thread finishes its loop.
     */
    public AudioTrack audioTrack;
    public AudioManager audioManager;
    public boolean hasFocus;

    public AudioPlayer(Context context, File preloadFile) {
        this.context = context;
        // Messages posted from any thread are handled on the UI thread, so every callback except
        // onFocusChanged runs there.
        handler = new Handler(context.getMainLooper(), this);
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * hasFocus turns true only on a granted request; a refused one leaves it false, so the next
     * play call asks again.
     */
    public final void requestFocus() {
        if (!hasFocus) {
            int ret = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            Log.i("AudioPlayer", "requestFocus:" + ret);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasFocus = true;
            }
        }
    }

    public final void abandonFocus() {
        if (hasFocus) {
            int ret = audioManager.abandonAudioFocus(focusListener);
            Log.i("AudioPlayer", "abandonAudioFocus:" + ret);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasFocus = false;
            }
        }
    }

    /**
     * Only a permanent loss cancels the playback thread; a gain sets hasFocus, any other change
     * leaves it as it was, and every change is reported to the callback directly rather than
     * through the handler.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.i("AudioPlayer", "audio focus change: " + focusChange);

            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                stopPlayback();
                hasFocus = false;
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                hasFocus = true;
            }

            if (callback != null) {
                callback.onFocusChanged(hasFocus);
            }
        }
    };

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void playFile(File file) {
        playFileFromPosition(file, 0, file.length());
    }

    /**
     * Times are milliseconds into the audio; run schedules a pause only when endPosMs is greater
     * than the start, so an end of 0 plays to the finish.
     */
    public void playFile(File file, int startPosMs, int endPosMs) {
        Log.i("AudioPlayer", "playFile: " + startPosMs + "->" + endPosMs);

        checkVolume();

        // cancel only sets a flag, so the old thread may still be writing while this method
        // returns and the new thread starts.
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }

        long fileLength = file.length();

        requestFocus();

        // The constructor runs on the calling thread, so this line returns only after the cache
        // copy has been made.
        playThread = new PlaybackThread(file, fileLength, startPosMs, endPosMs);
        playThread.start();
    }


    /**
     * startPos is a byte offset into the decoded file, passed straight to NativeLib.init; run
     * derives startTimeMs from it and schedules no segment pause. No volume check is made here.
     */
    public final void playFileFromPosition(File file, long startPos, long fileLength) {
        Log.i("AudioPlayer", "playFileFromPosition: " + startPos);

        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }

        requestFocus();

        playThread = new PlaybackThread(file, startPos, fileLength);
        playThread.start();
    }

    /**
     * Warns with a short toast when the music stream is under 15 percent of its maximum: max 15
     * and current 2 give 2*100/15 = 13, so it shows; current 3 gives 20 and it does not.
     */
    public final void checkVolume() {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int volume = 0;
        if (max > 0) {
            volume = current * 100 / max;
        }
        if (max > 0 && volume < 15) {
            ToastUtil.makeText(context.getApplicationContext(), "音量偏小，请调节", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only on a paused, initialized track; with no track getPlayState reports stopped, so the
     * check fails before audioTrack.getState is reached. The worker, polling while paused, resumes
     * writing on its next check.
     */
    public void resume() {
        try {
            Log.i("AudioPlayer", "resume__________" + getPlayState());
            if (getPlayState() == AudioTrack.PLAYSTATE_PAUSED && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                Log.i("AudioPlayer", "resume__________PLAYSTATE_PAUSED");
                audioTrack.play();

                Message msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_PLAYING;
                handler.sendMessage(msg);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        Log.i("AudioPlayer", "pause__________" + getPlayState());

        // Reads the field once so the checks and the pause use the same track even if the playback
        // thread clears the field meanwhile.
        AudioTrack track = audioTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && track.getState() == AudioTrack.STATE_INITIALIZED) {
            Log.i("AudioPlayer", "pause__________PLAYSTATE_PLAYING");
            try {
                track.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Message msg = handler.obtainMessage(MSG_STATE);
            msg.arg1 = AudioTrack.PLAYSTATE_PAUSED;
            handler.sendMessage(msg);
        }
    }

    public void stopSoon() {
        if (preloadThread != null) {
            preloadThread.stop2();
            preloadThread = null;
        }
    }

    public void stopPlayback() {
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
    }

    /**
     * Stops any preload, cancels playback, then gives up focus; cancel returns at once, so the
     * track is released later by the worker.
     */
    public void release3() {
        stopSoon();
        stopPlayback();
        abandonFocus();
    }

    public int getPlayState() {
        return audioTrack != null ? audioTrack.getPlayState() : AudioTrack.PLAYSTATE_STOPPED;
    }

    /**
     * Known codes are consumed with true and reach the callback only when one is set, except
     * MSG_PAUSE, which pauses the track itself; unknown codes return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ERROR:
                if (callback != null) {
                    callback.onError((String)msg.obj);
                }
                return true;

            case MSG_STATE:
                if (callback != null) {
                    callback.onStateChanged(msg.arg1);
                }
                return true;

            case MSG_PROGRESS:
                if (callback != null) {
                    callback.onProgress(msg.arg1, msg.arg2);
                }
                return true;

            case MSG_POS:
                if (callback != null) {
                    callback.onPositionChanged(msg.arg1);
                }
                return true;

            case MSG_COMPLETE:
                if (callback != null) {
                    callback.onComplete();
                }
                return true;

            case MSG_PAUSE:
                Log.i("AudioPlayer", "MSG_PAUSE");
                pause();
                return true;
        }

        return false;
    }

    public class PreloadThread extends Thread {
        public void stop2() {
        }
    }

    public static int channelCount(int channel_mode, int ext_mode) {
        return mapChannels(channel_mode, ext_mode);
    }

    /**
     * Bitrate is in bits per second: 1000 ms at 128000 gives 1000*128000/8000 = 16000 bytes. The
     * product is taken in long so it does not overflow int.
     */
    public static long msToBytes(int ms, long bitrate) {
        return (long)ms * bitrate / 8000L;
    }

    /**
     * Inverse of msToBytes: 16000 bytes at 128000 give 16000*8000/128000 = 1000 ms. A bitrate of 0
     * would divide by zero, which is why run returns before calling it then.
     */
    public static int computeMs(long bytes, long bitrate) {
        return (int)(bytes * 1000 * 8 / bitrate);
    }

    public static int toDurationMs(long bytes, long bitrate) {
        return computeMs(bytes, bitrate);
    }

    public static boolean isValidFile(File file) {
        return hasMp3Header(file);
    }

    // The decoded-cache key adds a hash of the source path to the file name, so same-named
    // sources from different folders get separate entries.
    static String decodedCacheName(File file) {
        return Integer.toHexString(file.getAbsolutePath().hashCode()) + "_" + file.getName();
    }

    // Accepts files starting with an MPEG frame sync byte or an ID3 tag.
    public static boolean hasMp3Header(File file) {
        if (!file.exists()) {
            return false;
        }

        if (file.length() < 100) {
            return false;
        }

        FileInputStream in = null;
        boolean success = false;
        try {
            byte[] b = new byte[3];
            in = new FileInputStream(file);
            // Only the first byte is tested for the sync value, while the ID3 check uses all
            // three; a read error, caught below, leaves the result false.
            if (in.read(b, 0, b.length) != -1) {
                if ((b[0] & 0xFF) == 0xFF
                        || (b[0] == 'I' && b[1] == 'D' && b[2] == '3')) {
                    success = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public class PlaybackThread extends Thread {
        public File sourceFile;
        public File decodedFile;
        /**
         * Written by cancel from the caller's thread and read by the worker on each pass, hence
         * volatile.
         */
        public volatile boolean canceled;
        public long startPos;
        public long fileLength;
        public long bitrate;
        public int sampleRate;
        public int channels;
        public int durationMs;
        public int currentTimeMs;
        public int startTimeMs;
        public int endTimeMs;

        /**
         * Byte-offset start: startTimeMs and endTimeMs stay 0, so no pause is scheduled. The
         * fileLength argument is used only if reading the file's length throws.
         */
        public PlaybackThread(File file, long filePos, long fileLength) {
            this.sourceFile = file;
            this.decodedFile = getCachedFile(file);
            this.startPos = filePos;
            try {
                this.fileLength = file.length();
            } catch (Exception e) {
                e.printStackTrace();
                this.fileLength = fileLength;
            }
        }

        /**
         * Time-range start: startPos stays 0, so run converts startTimeMs into a byte offset with
         * the bitrate.
         */
        public PlaybackThread(File file, long fileLength, int startPosMs, int endPosMs) {
            super("AudioThread");
            this.sourceFile = file;
            this.decodedFile = getCachedFile(file);
            try {
                this.fileLength = file.length();
            } catch (Exception e) {
                e.printStackTrace();
                this.fileLength = fileLength;
            }
            this.startTimeMs = startPosMs;
            this.endTimeMs = endPosMs;
        }

        // Decodes the source file into the temp cache folder, reusing an existing non-empty copy.
        public File getCachedFile(File file) {
            // Any exception returns the source file itself, so run then validates and opens the
            // original instead.
            try {
                String targetDir = context.getCacheDir() + "audio_d_temp";
                File cacheDir = new File(targetDir);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                final File targetFile = new File(targetDir, decodedCacheName(file));
                // Trimming runs before the lookup and spares the target's name, so an existing
                // cached copy survives it.
                deleteOldCache(cacheDir, targetFile);
                if (targetFile.exists()) {
                    if (targetFile.length() > 0) {
                        return targetFile;
                    } else {
                        targetFile.delete();
                    }
                }

                FileInputStream ins = new FileInputStream(file);
                DecodeInputStream stream = new DecodeInputStream(ins);
                StreamCopier.copy(stream,targetFile);
                Log.i("AudioPlayer", "file size is" +targetFile.length());
                return targetFile;
            } catch (Exception e) {
                e.printStackTrace();
                return file;
            }
        }



        /**
         * Clears the folder only once it holds more than 10 entries, deleting all but the name
         * matching the target (ignoring case): with 11 entries, 10 are deleted; with 10, none.
         */
        public void deleteOldCache(File cacheDir, final File targetFile) {
            if (cacheDir.listFiles() != null && cacheDir.listFiles().length > 10) {
                for (File file : cacheDir.listFiles()) {
                    if (!file.getName().equalsIgnoreCase(targetFile.getName())) {
                        file.delete();
                    }
                }
            }
        }

        @Override
        public void run() {
            synchronized (LOCK) {
                Log.i("AudioPlayer", "***audio thread start****");
                NativeLib player = new NativeLib();
                Log.i("AudioPlayer", "startPos=" + startPos + ", startTimeMs=" + startTimeMs);
                int ret;
                try {
                    // A file that fails the header check deletes both the cached copy and the
                    // source, then reports an error.
                    if (!AudioPlayer.isValidFile(decodedFile)) {
                        decodedFile.delete();
                        sourceFile.delete();
                        Log.e("AudioPlayer", "invalid file");
                        Message msg = handler.obtainMessage(MSG_ERROR, "无效的音频文件");
                        handler.sendMessage(msg);
                        return;
                    }
                    Log.i("AudioPlayer", "file length=" + decodedFile.length());
                    // init returns -1 on failure; an exception is treated the same way below.
                    ret = player.init(decodedFile.getAbsolutePath(), startPos);
                } catch (Exception e) {
                    ret = -1;
                    Log.e("AudioPlayer", "can't init NativeMP3Decoder");
                }
                if (ret == -1) {
                    Log.e("AudioPlayer", "can't open file '" + decodedFile + "'");
                    Message msg = handler.obtainMessage(MSG_ERROR, "无法播放文件");
                    handler.sendMessage(msg);

                    if (decodedFile.exists() && decodedFile.delete()) {
                        Log.e("AudioPlayer", "delete file");
                    }
                    return;
                }

                sampleRate = player.getAudioSamplerate();
                channels = channelCount(player.getMode(), player.getExtMode());
                bitrate = player.getAudioBitrate();
                Log.i("AudioPlayer", "sampleRate=" + sampleRate + ", bitrate=" + bitrate + ", " +
                                "channels=" + channels);
                // A zero bitrate would break every byte/time conversion below, so the run ends
                // here.
                if (bitrate == 0) {
                    player.closeAudioFile();
                    Message msg = handler.obtainMessage(MSG_ERROR, "播放失败请重试");
                    handler.sendMessage(msg);

                    if (decodedFile.exists() && decodedFile.delete()) {
                        Log.e("AudioPlayer", "bitrate = 0, delete file");
                    }
                    return;
                }


                // Duration comes from the source file's length, not the decoded copy's.
                durationMs = toDurationMs(fileLength, bitrate);
                // Time-based start: 5000 ms at 128000 bit/s gives 80000 bytes; an offset at or
                // past the decoded file's end is an error, otherwise the decoder is closed and
                // reopened at that offset.
                if (startPos == 0 && startTimeMs != 0) {
                    startPos = msToBytes(startTimeMs, bitrate);
                    Log.i("AudioPlayer", "startPos=" + startPos);
                    if (startPos >= decodedFile.length()) {
                        player.closeAudioFile();
                        Message msg = handler.obtainMessage(MSG_ERROR, "文件出错，请重试");
                        handler.sendMessage(msg);

                        if (decodedFile.exists() && decodedFile.delete()) {
                            Log.e("AudioPlayer", "file error, delete file");
                        }
                        return;
                    }
                    player.closeAudioFile();

                    ret = player.init(decodedFile.getAbsolutePath(), startPos);
                    if (ret == -1) {
                        Log.e("AudioPlayer", "can't open file '" + decodedFile + "'");
                        Message msg = handler.obtainMessage(MSG_ERROR, "无法播放文件");
                        handler.sendMessage(msg);
                        return;
                    }
                } else {
                    // Byte-based start: the offset is turned into milliseconds so reported
                    // positions count from the real start.
                    startTimeMs = toDurationMs(startPos, bitrate);
                    Log.i("AudioPlayer", "startTimeMs=" + startTimeMs);
                }


                Sonic sonic = null;
                try {
                    // The track is created and already playing before any data is written; Sonic
                    // gets the same rate and channel count, and a failure here ends the run with
                    // an error.
                    initAudioTrack(sampleRate, channels);
                    Log.i("AudioPlayer", "init sonic");
                    sonic = new Sonic(sampleRate, channels);
                    sonic.c(AppSettings.playbackSpeed);
                    sonic.a(1.0f);
                    sonic.b(1.0f);
                    sonic.d(1.5f);
                } catch (Exception e) {
                    e.printStackTrace();

                    Message msg = handler.obtainMessage(MSG_ERROR, "初始化播放失败");
                    handler.sendMessage(msg);

                    return;
                }

                // bufferSize is in bytes, so half of it as a count of shorts fills exactly
                // bufferSize bytes: 3528 bytes give 1764 samples, while 1024 gives 512, raised to
                // 1024.
                int halfBufSize = bufferSize / 2;
                if (halfBufSize < 1024) {
                    halfBufSize = 1024;
                }

                short[] samples = new short[halfBufSize];
                byte[] out = new byte[samples.length * 2];

                Log.i("AudioPlayer", "start play..., size=" + halfBufSize);

                Message msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_PLAYING;
                handler.sendMessage(msg);

                // Drops a pause still pending from an earlier segment. With end 10000 ms, start
                // 4000 ms and speed 1.5, the pause fires after (10000-4000)/1.5 = 4000 ms.
                handler.removeMessages(MSG_PAUSE);
                if (endTimeMs > startTimeMs) {
                    Message msg2 = handler.obtainMessage(MSG_PAUSE);
                    long delay = (long)((endTimeMs - startTimeMs) / AppSettings.playbackSpeed);
                    Log.i("AudioPlayer", "will pause after " + delay);
                    handler.sendMessageDelayed(msg2, delay);
                }

                // Kept across paused passes, which do not read, so the n <= 0 exit test sees the
                // last read's count.
                int n = 0;

                while (true) {
                    if (getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                        try {
                            Log.i("AudioPlayer", "paused, sleep 100");
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        n = player.getAudioBuf(samples, samples.length);
                        int time = player.getTime();

                        // AppSettings.playbackSpeed is passed to Sonic again on every pass, so a
                        // changed value reaches it mid-play.
                        sonic.c(AppSettings.playbackSpeed);

                        // At end of stream the no-argument call replaces feeding samples, and any
                        // output then available is still written before the loop exits on n <= 0.
                        if (n > 0) {
                            sonic.a(samples, samples.length);
                        } else {
                            sonic.c();
                        }
                        int numConverted = sonic.a();
                        if (numConverted > 0) {
                            if (out.length < numConverted) {
                                out = new byte[numConverted];
                            }
                            sonic.a(out, numConverted);
                            audioTrack.write(out, 0, numConverted);
                        }

                        currentTimeMs = startTimeMs + time;
                        // Progress stops once canceled, since cancel has already cleared queued
                        // progress messages.
                        if (!canceled) {
                            msg = handler.obtainMessage(MSG_PROGRESS);
                            msg.arg1 = currentTimeMs;
                            msg.arg2 = durationMs;
                            handler.sendMessage(msg);
                        }
                    }

                    if (canceled) {
                        break;
                    }
                    if (n <= 0) {
                        break;
                    }
                }

                // Teardown runs after both cancel and end of stream; the field is cleared so
                // pause, resume and getPlayState see no track.
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
                player.closeAudioFile();
                Log.i("AudioPlayer", "stop play..., canceled=" + canceled);

                // STOPPED is always posted; COMPLETE only when the stream ended without a cancel.
                msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_STOPPED;
                handler.sendMessage(msg);

                if (!canceled) {
                    msg = handler.obtainMessage(MSG_COMPLETE);
                    handler.sendMessage(msg);
                }

                Log.i("AudioPlayer", "***audio thread end****");
            }
        }

        /**
         * Does not interrupt the thread: it stops after its current pass, or within 100 ms when
         * paused, and progress messages already queued are dropped.
         */
        public void cancel() {
            this.canceled = true;
            handler.removeMessages(MSG_PROGRESS);
        }
    }

    /**
     * Maps decoder mode codes to a channel count: 1 gives 2, 3 gives 2 only when ext_mode is
     * non-zero, and 0, 2 or any other code gives 1.
     */
    public static int mapChannels(int channel_mode, int ext_mode) {
        switch (channel_mode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return (ext_mode == 0 ? 1 : 2);
        }

        return 1;
    }

    public final int toChannelConfig(int channels) {
        return (channels == 1) ?
                AudioFormat.CHANNEL_OUT_MONO :
                AudioFormat.CHANNEL_OUT_STEREO;
    }

    /**
     * A non-positive minimum from getMinBufferSize falls back to 1024 bytes. Any previous track is
     * released first, and the new stream-mode track starts playing at once so written data is
     * heard as it arrives.
     */
    public final void initAudioTrack(int sampleRate, int channels) {
        int channelConfig = toChannelConfig(channels);

        int minSize = AudioTrack.getMinBufferSize(
                sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);
        Log.i("AudioPlayer", "initAudioTrack, minSize=" + minSize);
        if (minSize < 1) {
            minSize = 1024;
        }

        bufferSize = minSize;

        if (audioTrack != null) {
            audioTrack.release();
        }
        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                minSize,
                AudioTrack.MODE_STREAM);
        audioTrack.play();
    }
}
