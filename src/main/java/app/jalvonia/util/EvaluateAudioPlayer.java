/*
 * Plays evaluation audio through one MediaPlayer at a time. It plays either a clip of a decoded
 * source file between start and end positions in milliseconds, or a whole recording. Each play
 * call releases the previous player, reports the new state through EventBus and the optional
 * listener, and prepares the player asynchronously. onPrepared then seeks and starts, and for
 * clips a message 1 polled every 200 ms on the main looper stops playback at endPosition. Decoded
 * copies are kept in a cache folder that is trimmed once it holds more than ten files, and
 * getInstance shares one instance until destroy clears it.
 */
package app.jalvonia.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velvalix.frame.jalvonia.event.EvaluatePlayEvent;

import sdk.core.io.media.decode.DecodeInputStream;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class EvaluateAudioPlayer implements Handler.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Created lazily by getInstance; destroy sets it back to null, so the next getInstance call
     * builds a fresh player with the context it is given.
     */
    public static EvaluateAudioPlayer instance;
    public String logTag = "PRMediaPlayer";
    public MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper with this object as its callback, so the message 1 polling runs in
     * handleMessage on the main thread.
     */
    public final Handler handler;
    public Context context;
    /**
     * Start and end positions are in milliseconds, as used by seekTo and getCurrentPosition; -1
     * means unset, which playRecording uses.
     */
    public int startPosition;
    public int endPosition;
    public String currentId = "";
    public boolean isRecording;
    public PlaybackListener listener;

    public EvaluateAudioPlayer(Context context) {
        this.context = context;
        handler = new Handler(this.context.getMainLooper(), this);
    }

    /**
     * Double-checked creation; the context is used only when the instance is first built, and
     * later contexts are ignored.
     */
    public static EvaluateAudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (EvaluateAudioPlayer.class) {
                if (instance == null) {
                    instance = new EvaluateAudioPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets the id and flags before notifyState so the state-2 event carries the new id. It then
     * releases the old player before building a new one, which also cancels any pending clip
     * polling.
     */
    public void playFile(String id, File sourceFile, int start, int end) {
        Log.i(logTag, "准备播放" + sourceFile.getAbsolutePath());
        currentId = id;
        isRecording = false;
        startPosition = start;
        endPosition = end;
        // state 2 is reported when playback is starting
        notifyState(2);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.i(logTag, "" + extra);
                return false;
            }
        });
        File decodedFile = prepareCacheFile(sourceFile);
        try {
            mediaPlayer.setDataSource(decodedFile.getAbsolutePath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // If setDataSource or prepareAsync fails, state 0 is reported so listeners do not stay
            // in the starting state.
            notifyState(0);
        }
    }

    /**
     * Plays the file as-is without decoding it. Both positions are set to -1, so onPrepared
     * neither seeks nor starts polling.
     */
    public void playRecording(String id, File file) {
        Log.i(logTag, "准备播放录音" + file.getAbsolutePath());
        currentId = id;
        isRecording = true;
        notifyState(2);
        startPosition = -1;
        endPosition = -1;
        try {
            release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
            notifyState(0);
        }
    }

    /**
     * Returns a decoded copy of the source file in a cache folder under the context's cache
     * directory. The cache is trimmed before the existence check, and any exception returns the
     * source file unchanged, so playback then tries the undecoded file.
     */
    public final File prepareCacheFile(File sourceFile) {
        try {
            String cacheDirPath = context.getCacheDir() + "audio_d_temp";
            File cacheDir = new File(cacheDirPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = new File(cacheDirPath, AudioPlayer.decodedCacheName(sourceFile));
            trimCache(cacheDir, cacheFile);
            // A decoded copy is reused by source path and file name.
            if (cacheFile.exists()) {
                return cacheFile;
            }
            FileInputStream fis = new FileInputStream(sourceFile);
            DecodeInputStream dis = new DecodeInputStream(fis);
            StreamCopier.copy(dis, cacheFile);
            Log.i(logTag, "file size is" + cacheFile.length());
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            return sourceFile;
        }
    }

    /**
     * Cancels polling and stops the player without releasing it; the next play call or destroy
     * releases it.
     */
    public void stop() {
        // state 0 is reported when playback stops
        notifyState(0);
        handler.removeMessages(1);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Posts an event of type 1 with the id, the recording flag and the state, then forwards the
     * same state to the listener.
     */
    public final void notifyState(int int_val) {
        EventBus.getDefault().post(new EvaluatePlayEvent(1, currentId, isRecording, int_val));
        if (listener != null) {
            listener.onPlaybackState(currentId, int_val);
        }
    }

    /**
     * Removes pending poll messages so a stale tick cannot act on the next player. It detaches the
     * callbacks before reset and release.
     */
    public final void release() {
        handler.removeMessages(1);
        if (mediaPlayer != null) {
            Log.i(logTag, "释放播放器");
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Runs only when the folder holds more than ten entries, and then deletes every entry except
     * the one whose name matches cacheFile, ignoring case. For example, with eleven files, up to
     * ten are deleted.
     */
    public void trimCache(File cacheDir, File cacheFile) {
        if (cacheDir.listFiles() != null) {
            if (cacheDir.listFiles().length > 10) {
                for (File f : cacheDir.listFiles()) {
                    if (!f.getName().equalsIgnoreCase(cacheFile.getName())) {
                        f.delete();
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (mediaPlayer != null && mediaPlayer.getCurrentPosition() >= endPosition) {
                    release();
                    Log.i(logTag, "计时播放完成");
                    notifyComplete();
                } else {
                    handler.sendEmptyMessageDelayed(1, 200);
                }
                return true;
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i(logTag, "播放完成");
        notifyComplete();
        release();
    }

    /**
     * Reports state 0, then posts an event of type 2 for the same id and recording flag, then
     * calls the listener.
     */
    private void notifyComplete() {
        notifyState(0);
        EventBus.getDefault().post(new EvaluatePlayEvent(2, currentId, isRecording));
        if (listener != null) {
            listener.onPlaybackComplete(currentId);
        }
    }

    @Override
    public void onPrepared(MediaPlayer m) {
        if (startPosition != -1 || endPosition != -1) {
            handler.sendEmptyMessageDelayed(1, 200);
        }
        if (startPosition != -1) {
            m.seekTo(startPosition);
        }
        Log.i(logTag, "准备播放完成开始播放");
        m.start();
    }

    /**
     * Releases the player and drops the shared instance so the next getInstance call creates a new
     * one.
     */
    public void destroy() {
        release();
        instance = null;
    }

    /**
     * Receives the same state numbers that are posted in the type-1 events.
     */
    public interface PlaybackListener {
        void onPlaybackState(String id, int state);

        void onPlaybackComplete(String id);
    }
}
