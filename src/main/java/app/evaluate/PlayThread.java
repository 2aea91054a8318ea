/*
 * Plays a queue of annotated audio clips on its own thread and moves through them according to the
 * play mode. Callers fill resQueue through setPlayData or startPlaying, and the run loop takes one
 * item at a time and hands it to playResData, which posts an AnnotEvent and starts AudioPlayer.
 * AudioPlayer reports back through the PlayerCallback methods, and onComplete sets the completed
 * flag that the loop reads to pick what comes next. In CONTINUE mode the next clip is fetched
 * after a delay, REPEAT wraps back to the first clip, and any other mode stops and notifies the
 * view control. The playing, paused and completed flags are shared between callers, player
 * callbacks and the loop.
 */
package app.evaluate;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.jalvonia.bean.AnnotInfo;
import com.velvalix.frame.jalvonia.bean.NextResInfo;
import com.velvalix.frame.jalvonia.bean.PlayData;
import com.velvalix.frame.jalvonia.bean.PlayMode;
import com.velvalix.frame.jalvonia.bean.ResData;
import com.velvalix.frame.jalvonia.event.AnnotEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.core.UmsAgent;
import lib.reader.core.common.listener.PlayCallback;
import app.settings4.AppSettings;
import app.jalvonia.util.AudioPlayer;
import app.jalvonia.util.BookResourceUtils;
import k.j0.a.pepbook.PepBookManager;

public class PlayThread extends Thread implements AudioPlayer.PlayerCallback {
    public List<ResData> resQueue;
    public PlayCallback currentAnnotListener;
    public AudioPlayer audioPlayer;
    /**
     * Starts true, so the loop plays as soon as an item is queued; pause and halt clear it, while
     * setPlayData and resumePlaying set it again.
     */
    public volatile boolean playing = true;
    /**
     * Set by onComplete and cleared only after playResData has started a file; the loop chooses
     * the next clip only when this is true and the queue is empty.
     */
    public volatile boolean completed = false;
    /**
     * Gates the loop separately from playing; it changes only through setPaused, which, unlike
     * pause, does not touch the AudioPlayer.
     */
    public volatile boolean paused = false;
    public PlayData playData;
    public ResData currentResData;
    /**
     * Last values from onProgress, handed to the annot listener when the player reports state 1.
     */
    public int currentTime;
    public int totalTime;

    public PlayThread(Context context, PlayData playData) {
        this.playData = playData;
        this.audioPlayer = new AudioPlayer(context, context.getCacheDir());
        this.audioPlayer.setCallback(this);
        // Synchronized because callers add items from their own thread while run removes them on
        // the playback thread.
        resQueue = Collections.synchronizedList(new ArrayList<ResData>());
    }

    /**
     * Replaces the data and queues its first clip for a loop that is already running; it
     * re-enables playing, so a thread stopped by halt or by reaching the end picks up again.
     */
    public void setPlayData(PlayData playData) {
        this.playData = playData;
        if (playData != null) {
            playing = true;
            resQueue.add(playData.getFristResData());
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Queues the first clip and starts the thread; Thread.start may run only once per instance, so
     * later content has to go through setPlayData.
     */
    public void startPlaying() {
        if (playData != null) {
            resQueue.add(playData.getFristResData());
            start();
        }
    }

    public void resumePlaying() {
        playing = true;
        audioPlayer.resume();
    }

    /**
     * Clearing playing stops the loop from taking new items, and the current clip is paused;
     * resumePlaying reverses both steps.
     */
    public void pause() {
        playing = false;
        audioPlayer.pause();
    }

    @Override
    public void onStateChanged(int state) {
        // Only state 1 is forwarded, together with the last progress values stored by onProgress.
        if (state == 1) {
            if (currentAnnotListener != null && currentResData != null) {
                AnnotInfo atemp = currentResData.getAnnotInfo();
                currentAnnotListener.onPlaying(atemp, currentTime, totalTime);
            }
        }
    }

    @Override
    public void onPositionChanged(int progress) {

    }

    @Override
    public void onFocusChanged(boolean isFocusGain) {

    }

    /**
     * Posts an AnnotEvent carrying null when playback runs out, and after each clip in NORMAL
     * mode.
     */
    public final void postEmptyEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new AnnotEvent(null));
    }

    @Override
    public void run() {
        // Last queued item decides what follows it once playback completes
        ResData preAnnotInfo = null;
        // Polls every 100 ms; an InterruptedException is only printed and the loop goes on, so the
        // thread never exits and simply idles while playing is false.
        while (true) {
            try {
                if (playing && !paused) {
                    if (resQueue.size() != 0) {
                        // The removed item is kept in preAnnotInfo so getNextResInfo and getNext
                        // can look up what follows it.
                        ResData resData = resQueue.remove(0);
                        preAnnotInfo = resData;
                        currentResData = resData;
                        playResData(resData, playData.getMode());
                    } else {
                        // Acts only after the current clip has reported completion; with an empty
                        // queue and no completion the loop just waits.
                        if (completed) {
                            if (playData.getMode() == PlayMode.CONTINUE) {
                                NextResInfo resInfo = playData.getNextResInfo(preAnnotInfo);
                                if (resInfo == null) {
                                    Log.i("PlayThread", "CONTINUE_nextResInfo == null");
                                    postEmptyEvent();
                                    playing = false;
                                } else {
                                    // getNextTime goes straight to Thread.sleep, so it is in
                                    // milliseconds, and this gap passes before the next clip is
                                    // queued.
                                    Thread.sleep(resInfo.getNextTime());
                                    ResData resData = playData.getNext(preAnnotInfo, true);
                                    if (resData != null) {
                                        Log.i("PlayThread", "CONTINUE_resData != null");
                                        resQueue.add(resData);
                                        // The chain index is stored so playData tracks the
                                        // position of the clip just queued.
                                        playData.setChainIndex(resInfo.getChainIndex());
                                    } else {
                                        Log.i("PlayThread", "CONTINUE_sleep");
                                        playing = false;
                                        postEmptyEvent();
                                        Thread.sleep(200);
                                    }
                                }
                            } else if (playData.getMode() == PlayMode.REPEAT) {
                                // At the end of the data, or when no next clip is found, the first
                                // clip is queued again, so REPEAT loops until paused or halted.
                                if (playData.isEnd(preAnnotInfo)) {
                                    resQueue.add(playData.getFristResData());
                                } else {
                                    NextResInfo resInfo = playData.getNextResInfo(preAnnotInfo);
                                    if (resInfo == null) {
                                        resQueue.add(playData.getFristResData());
                                    } else {
                                        Thread.sleep(resInfo.getNextTime());
                                        ResData resData = playData.getNext(preAnnotInfo, true);
                                        if (resData != null) {
                                            Log.i("PlayThread", "测评添加下一个");
                                            resQueue.add(resData);
                                            playData.setChainIndex(resInfo.getChainIndex());
                                        } else {
                                            resQueue.add(playData.getFristResData());
                                        }
                                    }
                                }
                            } else {
                                // Other modes, such as NORMAL, play once and stop here.
                                playing = false;
                                PepBookManager.getInstance().getViewControl().onPlayEnd(null);
                            }

                        }
                        // completed stays true after a stop, but playing being false keeps this
                        // branch from running again until playing is re-enabled.
                        Thread.sleep(100);
                    }
                } else {
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setAnnotListener(PlayCallback listener) {
        this.currentAnnotListener = listener;
    }

    /**
     * Stops the loop, drops queued clips, stops the player and clears playData; the thread keeps
     * running idle, and setPlayData can restart it.
     */
    public void halt() {
        playing = false;
        resQueue.clear();
        audioPlayer.stopPlayback();
        playData.clear();
    }

    // The time range follows "||" as "start,end" in seconds
    public final String[] parseTimeRange(String data) {
        // For "word||1.5,3.2" this yields {"1.5","3.2"}; without "||" index 1 is out of range, and
        // null data throws on split, and both are caught, so null is returned.
        String[] timeRange = null;
        try {
            timeRange = data.split("\\|\\|")[1].split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeRange;
    }

    /**
     * Runs on the loop thread and blocks it for 200 ms before the file check.
     */
    public final void playResData(ResData resData, PlayMode playMode) {
        if (resData != null) {
            // The audio path is the book base path joined with the clip's relative path.
            String tempAnnPath = BookResourceUtils.getBasePath() + resData.getAnnotInfo().getResOnPath();
            File tempAnnFile = new File(tempAnnPath);
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // A missing file ends this clip: playing is cleared, onComplete marks it done and a
            // NO_FILE event informs listeners; while paused the check is skipped and playFile is
            // tried anyway.
            if (!tempAnnFile.exists() && !paused) {
                playing = false;
                onComplete();
                Log.i("PlayThread", resData.getAnnotInfo().getOriWord());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AnnotEvent(resData, AnnotEvent.NO_FILE));
                return;
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new AnnotEvent(resData));
            UmsAgent.onEvent("dd100003", AppSettings.channelName + "," + resData.getAnnotInfo().getResid());
            if (resData != null) {
                try {
                    // FOLLOW mode plays only the span given in the clip's text, so "1.5,3.2"
                    // seconds becomes 1500 to 3200 ms; without a range the whole file plays.
                    if (playMode == PlayMode.FOLLOW) {
                        String[] timeRange = parseTimeRange(resData.getAnnotInfo().getOriWord());
                        if (timeRange != null && timeRange.length >= 2) {
                            Log.i("PlayThread", "播放音频--->" + (int) (Double.parseDouble(timeRange[0]) * 1000) + "______" + (int) (Double.parseDouble(timeRange[1]) * 1000));
                            audioPlayer.playFile(tempAnnFile, (int) (Double.parseDouble(timeRange[0]) * 1000), (int) (Double.parseDouble(timeRange[1]) * 1000));
                        } else {
                            audioPlayer.playFile(tempAnnFile);
                        }
                    } else {
                        audioPlayer.playFile(tempAnnFile);
                        Log.i("PlayThread", "播放音频--->" + resData.getAnnotInfo().getOriWord());
                    }
                    // Cleared only once playback has started, so the loop waits for the next
                    // onComplete.
                    completed = false;
                } catch (Exception e) {
                    // handle error on this position
                    e.printStackTrace();
                    // Any failure, including a bad number in the range, counts as completion so
                    // the loop can move on.
                    onComplete();
                }
            }

        }
    }

    @Override
    public void onComplete() {
        // In NORMAL mode the empty event is posted at once, and the loop stops playing on its next
        // pass.
        completed = true;
        if (playData.getMode() == PlayMode.NORMAL) {
            postEmptyEvent();
        }
    }

    @Override
    public void onError(String error) {
        // Errors are handled like a normal completion.
        onComplete();
    }

    @Override
    public void onProgress(int currentTime, int totalTime) {
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        Log.i("PlayThread", "currentTime:" + currentTime + "______________totalTime:" + totalTime);
    }


    /**
     * Only gates the loop and the missing-file check; the current clip keeps playing.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
