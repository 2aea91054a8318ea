package com.ss.ttvideoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TTVideoEngine of the video engine SDK (served by no registry; a video decoder and
 * renderer). It plays nothing: options and sources are kept, and play() tells the listener, on the
 * main thread, that the video can't be played (an Error of domain "stand-in"), so the app takes its
 * error path instead of waiting for frames that never come. Seeks complete unsuccessfully. The
 * media data loader stores nothing, so preloads find no cache and are never run.
 */
public class TTVideoEngine {
    private static final Map<Integer, Integer> globalIntValues = new HashMap<>();
    private static final Map<Integer, String> globalStringValues = new HashMap<>();
    private static DataLoaderListener dataLoaderListener;
    private static String dnsServerHost;
    private static String boeSuffix;

    private final Context context;
    private final int engineType;
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoEngineListener listener;
    private TTVNetClient networkClient;
    private DataSource dataSource;
    private Surface surface;
    private String videoId;
    private String tag;
    private Resolution resolution;
    /** Never leaves 0 (stopped): nothing is played. */
    private int playbackState = 0;
    private boolean started;
    private boolean muted;

    public TTVideoEngine(Context context, int engineType) {
        this.context = context;
        this.engineType = engineType;
    }

    public static void setTTDNSServerHost(String host) {
        dnsServerHost = host;
    }

    public static void configBoeSuffix(String suffix) {
        boeSuffix = suffix;
    }

    public static void setIntValue(int key, int value) {
        globalIntValues.put(key, value);
    }

    public static void setStringValue(int key, String value) {
        globalStringValues.put(key, value);
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    public static void startDataLoader(Context context) throws Exception {
    }

    /** Nothing is ever cached, so there is no cache info. */
    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfo(String key) {
        return null;
    }

    public static void addTask(PreloaderVideoModelItem item) {
    }

    public static void addTask(PreloaderURLItem item) {
    }

    public static void cancelAllPreloadTasks() {
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Integer value = intOptions.get(key);
        return value != null ? value : 0;
    }

    /** The resolution the caller asks for; kept, as nothing is played. */
    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setNetworkClient(TTVNetClient client) {
        this.networkClient = client;
    }

    public void setIsMute(boolean muted) {
        this.muted = muted;
    }

    public void setVideoID(String videoId) {
        this.videoId = videoId;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void play() {
        started = true;
        final VideoEngineListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onError(new Error("stand-in", -1, 0, "no video engine in this build"));
                }
            }
        });
    }

    public void pause() {
    }

    public void stop() {
        started = false;
    }

    public void releaseAsync() {
        stop();
        listener = null;
    }

    public void seekTo(int msec, final SeekCompletionListener seekListener) {
        if (seekListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    seekListener.onCompletion(false);
                }
            });
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isLooping() {
        return false;
    }

    public boolean isDashSource() {
        return false;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPlaybackTime() {
        return 0;
    }

    public int getCurrentPlaybackTimeAsync() {
        return 0;
    }

    public int getWatchedDuration() {
        return 0;
    }

    public Resolution getCurrentResolution() {
        return null;
    }

    public String getCurrentQualityDesc() {
        return null;
    }

    /** No frame was ever decoded. */
    public Bitmap saveFrame() {
        return null;
    }
}
