/*
 * Plays Opus files through an Android AudioTrack at 48 kHz mono 16-bit, using two looper threads:
 * a decode thread fills a small pool of reusable AudioBuffers and a player thread writes them to
 * the track. Chunks circulate between freeChunks and pendingChunks under queueLock. decodeTask
 * takes free chunks, fills them and queues them, then posts writes; writeTask writes one queued
 * chunk, returns it to the pool, and reposts itself or schedules more decoding. playItem opens an
 * item through openItem, createTrack and syncPosition, and pauseItem, resumeItem, stopItem and
 * finishItem drive it afterwards, with finishItem advancing through queue. State changes are
 * posted on AudioEventBus, using the item's duration as its key.
 */
package audio.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import app.audio.AudioBuffer;
import app.audio.AudioEventBus;
import app.audio.AudioFocusManager;
import app.audio.AudioStatus;
import app.audio.LooperThread;
import app.audio.MainThread2;
import app.audio.OpusCodec;

/**
 * Registers itself as the track's position listener in createTrack, so the notification marker
 * armed on the final chunk ends the item through onMarkerReached.
 */
public class AudioPlayer implements AudioTrack.OnPlaybackPositionUpdateListener {
    /**
     * Bytes per chunk and the track's buffer size, set once in the constructor from the platform
     * minimum.
     */
    public int bufferSize = 0;
    public volatile AudioTrack audioTrack;
    public LooperThread playerThread;
    public LooperThread decodeThread;
    public boolean paused;
    /**
     * Chunks handed to the track since the last finish or stop; writeTask treats a value of 1 as
     * an item whose final chunk was also its first.
     */
    public int writtenChunks;
    /**
     * Current position in decoder sample units, taken from each written chunk's timestamp or from
     * duration times ratio after a seek; PositionUpdateTask divides it by 48 to get milliseconds.
     */
    public volatile long playbackPosition;
    /**
     * Last millisecond value published by PositionUpdateTask, so an unchanged position is not
     * posted again.
     */
    public long lastPositionMs = 0;
    /**
     * Total length from the decoder in the same units as playbackPosition, so playbackPosition /
     * duration gives the 0..1 ratio.
     */
    public volatile long duration;
    /**
     * Timer ticks to ignore before progress is published; openItem sets 7, which at 17 ms per tick
     * holds updates back for about 119 ms.
     */
    public int pendingSkips;
    /**
     * When resumeItem finds this at 1.0, it resets it and finishes the item instead of resuming
     * it.
     */
    public float completionFraction;
    public AudioStatus currentItem;
    /**
     * Items to play next; finishItem drops the head when it matches the item just finished, starts
     * the following one, and sets the field to null once nothing is left.
     */
    public ArrayList<AudioStatus> queue;
    public AudioFocusManager callback;
    public Timer positionTimer;
    public OpusCodec decoder;
    public Context appContext;
    /**
     * Cleared while decodeTask runs and set again by syncPosition; writeTask stops rescheduling
     * when this is set and nothing is queued.
     */
    public volatile boolean decodeIdle = true;
    /**
     * positionLock is held by PositionTimerTask while it posts; trackLock guards building,
     * replacing and starting the track; queueLock guards both chunk lists; timerLock guards
     * positionTimer.
     */
    public final Object positionLock = new Object();
    public final Object trackLock = new Object();
    public final Object queueLock = new Object();
    public final Object timerLock = new Object();
    /**
     * Out-parameters of readOpusFile: [0] is the chunk's byte count, [1] its timestamp and [2] its
     * final-chunk flag. The array is static, so every instance shares it.
     */
    public static int[] decodeInfo = new int[3];
    /**
     * Decoded chunks waiting to be written, oldest first. Together with freeChunks it forms a pool
     * of three buffers, which the constructor and resetBuffers allocate.
     */
    public ArrayList<AudioBuffer> pendingChunks = new ArrayList<>();
    public ArrayList<AudioBuffer> freeChunks = new ArrayList<>();
    /**
     * Set by decodeTask when the decoder flags a final chunk; once set, decodeTask stops reading
     * and writeTask finishes the item when the queue drains.
     */
    public boolean endOfStream = false;
    /**
     * When this is 1, applyVolume plays at 0.2 volume instead of full volume.
     */
    public int audioFocusState = 0;

    /**
     * Runs on the player thread and writes at most one queued chunk per run, so playback advances
     * one chunk at a time.
     */
    public Runnable writeTask = new Runnable() {
        @Override
        public void run() {
            synchronized (trackLock) {
                // Nothing is written unless the track exists, is initialized and is playing; while
                // paused, chunks stay queued until resumeItem calls postWriteTask.
                if (audioTrack == null || audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING
                        || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                    return;
                }
            }

            AudioBuffer chunk = null;
            // Takes the oldest chunk, if any; decodeTask appends to this list under the same lock.
            synchronized (queueLock) {
                if (!pendingChunks.isEmpty()) {
                    chunk = pendingChunks.get(0);
                    pendingChunks.remove(0);
                }
            }
            int written = 0;
            if (chunk != null) {
                try {
                    // chunk.readPos holds the decoded byte count; a failed write leaves written at
                    // 0.
                    written = audioTrack.write(chunk.bytes, 0, chunk.readPos);
                } catch (Exception ignored) {
                }
                writtenChunks++;
                if (written > 0) {
                    // These values are captured now because the chunk goes back to the pool, while
                    // the runnable below runs later on the main thread.
                    final long writePositionSample = chunk.timestamp;
                    // 1 for the final chunk, -1 for any other chunk.
                    final int chunkIndex = chunk.writePos == 1 ? 1 : -1;
                    final int audioPosition = writtenChunks;
                    synchronized (queueLock) {
                        // With the queue empty and the decoder idle there is nothing left to feed,
                        // so the task ends here without updating the position or rescheduling.
                        if (pendingChunks.isEmpty() && decodeIdle) {
                            return;
                        }
                    }

                    playbackPosition = writePositionSample;

                    // On the final chunk, marker 1 is armed so onMarkerReached finishes the item
                    // once the track plays out; if writtenChunks was 1, the item finishes at once.
                    if (chunkIndex != -1) {
                        MainThread2.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (audioTrack != null) {
                                    audioTrack.setNotificationMarkerPosition(1);
                                }
                                if (audioPosition == 1) {
                                    finishItem(true, true);
                                }
                            }
                        });
                    }
                }
                // Writing continues after any non-final chunk; a final chunk that wrote nothing
                // can never reach a marker, so the item is finished directly.
                if (chunk.writePos != 1) {
                    postWriteTask();
                } else if (written <= 0) {
                    MainThread2.runOnMain(finishTask);
                }
            }
            // With nothing written, or after a non-final chunk, ask for more decoding. If the
            // decoder has already hit the end and nothing is left queued, drop pending player
            // work and finish the item.
            if (chunk == null || chunk.writePos != 1) {
                boolean drained;
                synchronized (queueLock) {
                    drained = pendingChunks.isEmpty();
                }
                if (!endOfStream) {
                    scheduleDecode();
                } else if (drained) {
                    // Callbacks are cleared first so no queued writeTask runs after the finish.
                    playerThread.removeAllCallbacks();
                    MainThread2.runOnMain(finishTask);
                }
            }

            // recycle buffer
            if (chunk != null) {
                // The chunk returns to the pool so decodeTask can refill it.
                synchronized (queueLock) {
                    freeChunks.add(chunk);
                }
            }
        }
    };
    /**
     * Posted to the main thread when the end is reached without a marker; it finishes the item and
     * advances the queue.
     */
    public Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            finishItem(true, true);
        }
    };
    /**
     * Releases audio focus through the callback, run on the player thread.
     */
    public Runnable releaseTask = new Runnable() {
        @Override
        public void run() {
            callback.release(appContext);
        }
    };
    /**
     * Runs on the decode thread. It fills every free chunk it can take, stops when the pool is
     * empty or the decoder returns nothing, then posts one writeTask if anything is queued.
     */
    public Runnable decodeTask = new Runnable() {
        @Override
        public void run() {
            boolean hasPending = false;
            // After the final chunk there is nothing left to read; the writer is kept going so it
            // can drain the queue and finish.
            if (endOfStream) {
                postWriteTask();
                return;
            }
            while (true) {

                decodeIdle = false;
                AudioBuffer chunk = null;

                synchronized (queueLock) {
                    if (!freeChunks.isEmpty()) {
                        chunk = freeChunks.get(0);
                        freeChunks.remove(0);
                    }

                    // Chunks that are already queued also justify posting a write, even when
                    // nothing new is decoded.
                    if (!pendingChunks.isEmpty()) {
                        hasPending = true;
                    }
                }

                if (chunk == null) {
                    break;
                }

                // Decodes up to bufferSize bytes into the chunk's direct buffer and reports the
                // results through decodeInfo.
                decoder.readOpusFile(chunk.directBuffer, bufferSize, decodeInfo);

                chunk.readPos = decodeInfo[0];
                chunk.timestamp = decodeInfo[1];
                chunk.writePos = decodeInfo[2];

                if (chunk.writePos == 1) {
                    endOfStream = true;
                }

                if (chunk.readPos != 0) {
                    ((Buffer) chunk.directBuffer).rewind();
                    chunk.directBuffer.get(chunk.bytes);
                    hasPending = true;
                    synchronized (queueLock) {
                        pendingChunks.add(chunk);
                    }
                } else {
                    synchronized (queueLock) {
                        freeChunks.add(chunk);
                    }
                    break;
                }
            }
            if (hasPending) {
                postWriteTask();
            }
        }
    };
    /**
     * Requests audio focus on the player thread.
     */
    public Runnable acquireTask = new Runnable() {
        @Override
        public void run() {
            callback.requestAudioFocus(appContext);
        }
    };

    /**
     * Builds both looper threads and the decoder and preallocates three chunks; the track itself
     * is created only when an item is opened.
     */
    public AudioPlayer(Context context, AudioFocusManager musicManager) {
        this.completionFraction = 0;
        System.currentTimeMillis();
        this.appContext = context.getApplicationContext();
        // Sized from the platform minimum for 48 kHz mono 16-bit output. On an error result (zero
        // or less) it falls back to 3840 bytes, which is 1920 samples or 40 ms at 48 kHz.
        this.bufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (this.bufferSize <= 0) {
            this.bufferSize = 3840;
        }
        this.callback = musicManager;

        decoder = new OpusCodec();
        decodeThread = new LooperThread("audio_decode_thread");
        playerThread = new LooperThread("audio_player_thread");
        for (int i = 0; i < 3; i++) {
            freeChunks.add(new AudioBuffer(bufferSize));
        }

    }


    /**
     * 播放指定条目
     */
    public final boolean playItem(AudioStatus item, boolean checkStreamMode, boolean force) {
        System.currentTimeMillis();
        // No item, or a call in progress, means nothing plays.
        if (item == null || CallStateManager.getInstance(appContext).isInCall()) {
            return false;
        }

        boolean streamMatched;
        int targetStream = 0;
        // streamMatched becomes true only when checkStreamMode is set and the track's stream
        // disagrees with the audio mode: mode 3 expects the voice-call stream, mode 0 the music
        // stream. Example: mode 3 with a music-stream track gives true.
        if (checkStreamMode) {
            int mode = callback.getAudioMode();
            if (this.audioTrack != null
                    && ((mode == 3 && this.audioTrack.getStreamType() != AudioManager.STREAM_VOICE_CALL)
                    || (mode == 0 && this.audioTrack.getStreamType() != AudioManager.STREAM_MUSIC))) {
                streamMatched = true;
            } else {
                streamMatched = false;
            }
        } else {
            streamMatched = false;
        }
        // Stream mismatch: the track is stopped and the pool reset, then the given item is
        // reopened on the stream chosen by ring mode and repositioned from currentItem's saved
        // ratio; createNewTrack false suppresses error events.
        if (this.audioTrack != null && this.currentItem != null && streamMatched) {
            stopTrack();
            resetState();
            if (callback.isRingModeEnabled()) {
                // Ring mode selects type 3, the voice route; otherwise type 0, music.
                targetStream = 3;
            }
            playerThread.removeAllCallbacks();
            decodeThread.removeAllCallbacks();
            openItem(item, false, targetStream, force);
            syncPosition(false);

        } else if (audioTrack != null && currentItem != null
                && currentItem.duration == item.duration) {
            // Same item, matched by duration: a paused item resumes and a playing one is left
            // alone, and either way the result is true.
            if (paused) {
                currentItem.muted = true;
                resumeItem(item);
            }
            return true;
        } else {
            // Different item: force uses stopItem, which leaves the queue alone; otherwise
            // finishItem(false, false) ends the item, keeping the queue because autoPlay is false.
            if (force) {
                stopItem();
            } else {
                finishItem(false, false);
            }

            // Queued writes and decodes of the previous item are dropped before the next item is
            // opened.
            playerThread.removeAllCallbacks();
            decodeThread.removeAllCallbacks();
            if (callback.isRingModeEnabled()) {
                targetStream = 3;
            }
            if (!openItem(item, true, targetStream, force)) {
                return false;
            }

            // Volume, pool and position are reset before currentItem is set, so the new item
            // starts from a clean state.
            applyVolume();
            resetBuffers();

            paused = false;

            lastPositionMs = 0;

            playbackPosition = 0;
            currentItem = item;

            // Progress ticks start here, and the pendingSkips set by openItem delay the first
            // published update.
            startTimer(item);

            AudioEventBus.getInstance().postEvent(10, item.duration);

            if (item.enabled) {

                MainThread2.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        AudioEventBus.getInstance().postEvent(14, item.duration);
                    }
                });
            }

            // Passing true lets a finished item (ratio 1) restart from the beginning.
            syncPosition(true);
        }
        return true;
    }

    public void postWriteTask() {
        playerThread.post(writeTask);


    }

    public void pauseCurrent() {
        pauseItem(currentItem);
    }

    public void scheduleDecode() {
        decodeThread.post(decodeTask);
    }

    /**
     * Discards queued audio, replaces the pool with three fresh chunks and clears endOfStream, so
     * decoding starts over from the next position.
     */
    public void resetBuffers() {
        synchronized (queueLock) {
            endOfStream = false;
            pendingChunks.clear();
            freeChunks.clear();
            for (int j = 0; j < 3; j++) {
                freeChunks.add(new AudioBuffer(bufferSize));
            }
        }

    }

    /**
     * Ends the current item like finishItem but never advances the queue. It pauses the track
     * without stopping it or releasing focus.
     */
    public final void stopItem() {
        cancelTimer();
        lastPositionMs = 0;
        writtenChunks = 0;
        paused = false;
        if (currentItem != null) {
            currentItem.ratio = 0.0f;
            currentItem.sampleRate = 0;
            final long duration = currentItem.duration;
            MainThread2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    AudioEventBus.getInstance().postEvent(8, duration, 1003);
                }
            }, 0L);
            currentItem = null;
            pauseTrack(false);
        }
    }


    /**
     * Performs the same reset playItem does before a new item, without changing currentItem.
     */
    public final void resetState() {
        applyVolume();
        resetBuffers();
        paused = false;
        lastPositionMs = 0;
        playbackPosition = 0;
    }

    public final void applyVolume() {

        try {
            float stereoVolume = audioFocusState != 1 ? 1.0f : 0.2f;
            if (audioTrack != null) {
                audioTrack.setStereoVolume(stereoVolume, stereoVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the track under trackLock and then releases focus; callbacks are cleared first so the
     * release is the only pending player work.
     */
    public final void stopTrack() {
        if (audioTrack != null) {
            synchronized (trackLock) {
                try {
                    audioTrack.pause();
                    audioTrack.flush();
                    audioTrack.stop();
                    playerThread.removeAllCallbacks();
                    playerThread.post(releaseTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void cancelTimer() {
        synchronized (timerLock) {
            if (positionTimer != null) {
                try {
                    positionTimer.cancel();
                    positionTimer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fires when playback reaches the marker armed on the final chunk, ending the item and
     * advancing the queue.
     */
    @Override
    public void onMarkerReached(AudioTrack track) {
        finishItem(true, true);
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }

    /**
     * Acts only on the current item while a track exists.
     */
    public final void resumeItem(AudioStatus item) {
        if (audioTrack != null && item != null && currentItem != null && currentItem.duration == item.duration) {

            if (completionFraction == 1.0f) {
                completionFraction = 0.0f;
                finishItem(true, true);
                return;
            }

            try {
                // The position is restored from the saved ratio; for example, duration 480000 with
                // ratio 0.5 gives 240000.
                playbackPosition = (long) (duration * currentItem.ratio);
                startTimer(currentItem);
                if (audioTrack != null) {
                    playerThread.post(acquireTask);
                    // Records the route for this mode (3 in ring mode, otherwise 0), which
                    // switchStream then compares with the track's stream.
                    if (callback.isRingModeEnabled()) {
                        callback.setPreAudioMode(3);
                    } else {
                        callback.setPreAudioMode(0);
                    }
                    AudioEventBus.getInstance().postEvent(8, currentItem.duration, 1002);
                    boolean switchSuccess = switchStream(callback.getPreAudioMode());
                    // The track is started here only when switchStream posted no rebuild (a
                    // rebuild plays on its own) and the track is not already playing.
                    if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING && !switchSuccess) {
                        playerThread.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (trackLock) {
                                    if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                                        return;
                                    }
                                    audioTrack.play();
                                }
                                callback.reapplyAudioMode();
                            }
                        });
                    }
                    // Restarts the write loop that pauseTrack's removeAllCallbacks halted.
                    postWriteTask();
                }
                paused = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any running timer with one that fires immediately and then every 17 ms, about 59
     * times a second.
     */
    public final void startTimer(AudioStatus item) {
        synchronized (timerLock) {
            if (positionTimer != null) {
                try {
                    positionTimer.cancel();
                    positionTimer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            positionTimer = new Timer();
            positionTimer.schedule(new PositionTimerTask(this, item), 0L, 17L);
        }
    }

    /**
     * Pause and flush discard buffered audio and pending writes are cleared; focus is released
     * only when changeAudioFocus is true.
     */
    public final void pauseTrack(boolean changeAudioFocus) {
        if (audioTrack != null) {
            try {
                audioTrack.pause();
                audioTrack.flush();
                playerThread.removeAllCallbacks();
                if (changeAudioFocus) {
                    playerThread.post(releaseTask);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when it posts a track rebuild for the requested stream; a wired headset, a
     * track already on that stream, or an exception gives false.
     */
    public final boolean switchStream(final int streamType) {
        if (callback.isWiredHeadsetOn()) {
            return false;
        }
        synchronized (trackLock) {
            try {
                // mode 3 plays through the voice-call stream, any other mode through the music stream
                int streamTypeBeforeSwitch = AudioManager.STREAM_MUSIC;
                if (streamType == 3) {
                    streamTypeBeforeSwitch = AudioManager.STREAM_VOICE_CALL;
                }

                if (audioTrack == null || audioTrack.getStreamType() != streamTypeBeforeSwitch) {

                    // Posted at the front of the queue so the rebuild runs before pending writes.
                    // It holds trackLock, which writeTask also takes, and waits 200 ms after
                    // requesting focus before playing.
                    playerThread.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (trackLock) {
                                if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                                    return;
                                }
                                audioTrack.pause();
                                audioTrack.flush();
                                createTrack(streamType);
                                callback.requestAudioFocus(appContext);
                                try {
                                    Thread.sleep(200L);
                                } catch (InterruptedException e) {
                                }
                                if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                                    return;
                                }
                                audioTrack.play();
                            }
                            callback.reapplyAudioMode();
                        }
                    });

                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            return false;

        }
    }

    /**
     * Returns true once the file is open, the track is built and a play is posted; it returns
     * false when the source is not Opus, fails to open, or throws.
     */
    public final boolean openItem(AudioStatus item, boolean createNewTrack, int type, boolean force) {
        // Uses item.path when it names an existing file, otherwise falls back to item.name.
        String path = item.path != null && !TextUtils.isEmpty(item.path) && new File(item.path).exists() ? item.path : item.name;
        if (decoder.isOpusFile(path) == 1) {
            synchronized (trackLock) {
                try {
                    pendingSkips = 7;
                    // The open runs on the decode thread, where reads and seeks also run, while
                    // this thread blocks on the semaphore until the result is stored.
                    final Semaphore semaphore = new Semaphore(0);
                    final Boolean[] result = new Boolean[1];
                    final String fileName = path;
                    decodeThread.post(new Runnable() {
                        @Override
                        public void run() {
                            result[0] = decoder.openOpusFile(fileName) != 0;
                            semaphore.release();
                        }
                    });
                    semaphore.acquire();
                    if (result[0] == true) {
                        duration = decoder.getTotalPcmDuration();
                        // With force set, focus is not requested here and the audio mode is not
                        // reapplied after play.
                        if (!force) {
                            playerThread.post(acquireTask);
                        }
                    } else {
                        return false;
                    }
                    createTrack(type);
                    playerThread.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
                                    audioTrack.play();
                                    if (!force) {
                                        callback.reapplyAudioMode();
                                    }
                                    if (callback.isStreamMuted(audioTrack.getStreamType())) {
                                        AudioEventBus.getInstance().postEvent(13, item.duration);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });


                    return true;
                } catch (Exception e) {
                    // On failure the track and current item are dropped; the error event is posted
                    // only when a new track was asked for.
                    if (audioTrack != null) {
                        audioTrack.release();
                        audioTrack = null;
                        paused = false;
                        currentItem = null;
                    }
                    if (createNewTrack) {
                        AudioEventBus.getInstance().postEvent(11, item.duration, "播放器启动失败 " + e);
                    }
                }
                return false;
            }
        }
        // The source is not Opus; this is reported only when a new track was asked for.
        if (createNewTrack) {
            AudioEventBus.getInstance().postEvent(106, item.duration, "文件正在加载中，请稍后");
            AudioEventBus.getInstance().postEvent(19, item.tag);
        }

        return false;
    }

    public void createTrack(int streamType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, an existing track already on the wanted stream is kept;
            // otherwise it is stopped and released before a new one is built.
            if (audioTrack != null) {
                // mode 3 plays through the voice-call stream, any other mode through the music stream
                int newStreamType = AudioManager.STREAM_MUSIC;
                if (streamType == 3) {
                    newStreamType = AudioManager.STREAM_VOICE_CALL;
                }
                if (audioTrack != null) {
                    audioTrack.setPlaybackPositionUpdateListener(this);
                    if (audioTrack.getStreamType() == newStreamType) {
                        return;
                    }
                    audioTrack.stop();
                    audioTrack.release();
                }
            }
            // Mode 0 builds a media/music track and mode 3 a voice-communication/speech track,
            // both 48 kHz mono 16-bit streaming tracks of bufferSize bytes.
            if (streamType == 0) {
                callback.setPreAudioMode(0);
                audioTrack = new AudioTrack(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(), new AudioFormat.Builder().setSampleRate(48000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(), bufferSize, AudioTrack.MODE_STREAM, 0);
            } else if (streamType == 3) {
                callback.setPreAudioMode(3);
                audioTrack = new AudioTrack(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(), new AudioFormat.Builder().setSampleRate(48000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(), bufferSize, AudioTrack.MODE_STREAM, 0);
            }
        } else {
            // Older APIs use the stream-type constructor, again mapping mode 3 to voice call and
            // any other mode to music.
            if (streamType == 3) {
                callback.setPreAudioMode(3);
                streamType = AudioManager.STREAM_VOICE_CALL;
            } else {
                callback.setPreAudioMode(0);
                streamType = AudioManager.STREAM_MUSIC;
            }
            audioTrack = new AudioTrack(streamType, 48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        }

        // The listener is attached to every new track so the final chunk's marker reaches
        // onMarkerReached.
        audioTrack.setPlaybackPositionUpdateListener(this);
    }

    /**
     * Moves decoding to the current item's saved ratio on the decode thread, then restarts
     * buffering and writing from that point.
     */
    public final void syncPosition(final boolean rewindIfFinished) {
        if (audioTrack != null) {
            // A fully played item (ratio 1) is rewound to 0 when asked, so it plays again from the
            // start.
            if (currentItem.ratio == 1 && rewindIfFinished) {
                currentItem.ratio = 0;
            }
            decodeThread.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Ratio 0 means the start: no seek, and the position is set to 0.
                        if (currentItem != null && currentItem.ratio != 0) {
                            playbackPosition = (long) (duration * currentItem.ratio);
                            decoder.seekOpusFile(currentItem.ratio);
                        } else {
                            playbackPosition = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reset follows the seek, so chunks decoded before the seek are dropped.
                    resetBuffers();
                    decodeIdle = true;
                    if (!pendingChunks.isEmpty()) {
                        long pts = pendingChunks.get(0).timestamp;
                    }
                    endOfStream = false;
                    postWriteTask();
                }
            });


        }
    }

    /**
     * Pausing is idempotent, so a second pause returns true. The timer stops first so no progress
     * is published while paused.
     */
    public boolean pauseItem(AudioStatus item) {
        if (audioTrack != null && (item != null && currentItem != null && currentItem.duration == item.duration)) {

            if (paused) {
                return true;
            }
            cancelTimer();
            try {
                pauseTrack(true);
                paused = true;
                AudioEventBus.getInstance().postEvent(8, currentItem.duration, 1000);
                return true;
            } catch (Exception e) {
                paused = false;
                return false;
            }
        }

        return false;
    }

    /**
     * autoPlay allows moving to the next queued item; probable posts a zero-progress event and
     * lets the finished item be consumed from the queue head.
     */
    public void finishItem(boolean autoPlay, boolean probable) {
        cancelTimer();
        lastPositionMs = 0;
        writtenChunks = 0;
        paused = false;
        if (currentItem != null) {
            currentItem.ratio = 0.0f;
            currentItem.sampleRate = 0;
            final long duration = currentItem.duration;
            if (probable) {
                MainThread2.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        AudioEventBus.getInstance().postEvent(9, duration, 0.0f);
                    }
                });
            }
            MainThread2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    AudioEventBus.getInstance().postEvent(8, duration, 1003);
                }
            }, 0L);
            currentItem = null;
            if (autoPlay) {
                if (this.queue != null) {
                    // A queue head matching the finished item is consumed, and any other case
                    // drops the whole queue. Example: queue [A, B] finishing A leaves [B] and
                    // plays B; with probable false the queue is cleared.
                    if (probable && this.queue.size() > 0 && this.queue.get(0).duration == duration) {
                        this.queue.remove(0);
                        if (this.queue.isEmpty()) {
                            this.queue = null;
                        }
                    } else {
                        this.queue = null;
                    }
                }
                if (this.queue != null && this.queue.size() > 0) {
                    AudioStatus item = this.queue.get(0);
                    // The track is paused without releasing focus, then the next item starts with
                    // force, which skips the focus request.
                    this.pauseTrack(false);
                    this.playItem(item, false, true);
                    return;
                }
            }
            // No next item: the track is stopped and focus released.
            stopTrack();
        }
    }


}
