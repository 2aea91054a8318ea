/*
 * Gathers playback statistics for one TTVideoEngine. Live values such as duration, playback time,
 * watched time, current resolution and a captured frame are read from the engine when one is
 * attached, and fall back to 0, false or null otherwise. Cached fields hold the chosen resolution,
 * an auto-resolution flag, a quality description and a cache size taken from a PlayConfig.
 * onPlayerEvent updates the watched-duration snapshot for event codes 5, 7 and 8, and reset
 * detaches the engine and restores every cached field.
 */
package video.engine.stats;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import video.engine.player.core.cache.ValueParser;
import video.engine.player.core.resolution.ResolutionNames;
import k.r0.b.a0.playconfig.PlayConfig;

public class PlayerStats {

    public TTVideoEngine engine;

    /**
     * Null until setResolution runs, and again after reset.
     */
    public Resolution resolution = null;

    public String qualityDesc = null;

    public long cacheSize = 0;

    public int watchedDuration;

    public int optionSum;

    public boolean autoResolution;

    public void setEngine(TTVideoEngine engine) {
        this.engine = engine;
    }


    /**
     * Stores values only when an engine is attached and checkLooping is true. While the engine
     * loops, it keeps getWatchedDuration and the sum of int options 83 and 84 (for example, 2 and
     * 1 give optionSum 3); otherwise both are zeroed.
     */
    public final void updateWatched(boolean checkLooping) {
        if (engine != null) {
            int loopCount = engine.getIntOption(83);
            int freeLoopCount = engine.getIntOption(84);
            int watchedDuration = engine.getWatchedDuration();
            int sum = loopCount + freeLoopCount;
            if (checkLooping) {
                if (isLooping()) {
                    this.watchedDuration = engine.getWatchedDuration();
                    optionSum = sum;
                } else {
                    this.watchedDuration = 0;
                    optionSum = 0;
                }
            }
        }
    }

    public int getPlaybackTimeAsync() {
        if (engine != null) {
            return engine.getCurrentPlaybackTimeAsync();
        }
        return 0;
    }

    /**
     * Prefers the engine's own non-empty quality description, without caching it. Failing that, it
     * fills qualityDesc once from ResolutionNames for the current resolution and keeps returning
     * that cached value while it stays non-empty.
     */
    public String getQualityDescription() {
        if (engine != null && !TextUtils.isEmpty(engine.getCurrentQualityDesc())) {
            return engine.getCurrentQualityDesc();
        }
        if (TextUtils.isEmpty(qualityDesc) && engine != null) {
            if (engine.getCurrentResolution() != null) {
                // A resolution missing from the map leaves qualityDesc null, so the lookup is
                // tried again on the next call.
                qualityDesc = ResolutionNames.names.get(engine.getCurrentResolution());
            }
        }
        return qualityDesc;
    }

    public int getDuration() {
        if (engine != null) {
            return engine.getDuration();
        }
        return 0;
    }

    public String getQualityDescCache() {
        return qualityDesc;
    }


    public Resolution getResolution() {
        return resolution;
    }

    public int getCacheSize() {
        // Narrows the long to int, so a size above Integer.MAX_VALUE wraps.
        return (int)cacheSize;
    }

    public int getWatchedTime() {
        if (engine != null) {
            int watchedDuration = engine.getWatchedDuration();
            return watchedDuration;
        }
        return 0;
    }

    public boolean isAutoResolution() {
        return autoResolution;
    }

    public boolean isDashSource() {
        if (engine != null) {
            return engine.isDashSource();
        }
        return false;
    }

    public boolean isLooping() {
        if (engine != null) {
            return engine.isLooping();
        }
        return false;
    }

    public void reset() {
        engine = null;
        watchedDuration = 0;
        optionSum = 0;
        resolution = null;
        qualityDesc = null;
        autoResolution = false;
        cacheSize = 0;
    }


    public Bitmap captureFrame() {
        if (engine != null) {
            return engine.saveFrame();
        }
        return null;
    }

    public void onPlayerEvent(int eventType) {
        // Event 8 passes checkLooping false, which leaves the snapshot as it is. Event 7 zeroes
        // the snapshot, and event 5 refreshes it only while looping; any other code is ignored.
        switch (eventType) {

            case 8:
                updateWatched(false);
                break;
            case 7:
                watchedDuration = 0;
                optionSum = 0;
                break;
            case 5:
                updateWatched(true);//检测循环
                break;
        }
    }

    /**
     * With byVideoId, the size comes from ValueParser on the config's video id, and a null result
     * counts as 0; otherwise the config's start time is used. startConfig must be non-null.
     */
    public void updateCacheSize(boolean byVideoId, boolean isVid, PlayConfig startConfig) {
        long cache = 0;
        if (byVideoId) {
            Long newCache = ValueParser.parseValue(startConfig.getVideoId(), isVid);
            if (newCache != null) {
                cache = newCache.longValue();
            }
        } else {
            cache = startConfig.getStartTime();
        }
        // Anything at or below zero stores 0, so a start time of -5 gives cacheSize 0.
        if (cache > 0) {
            cacheSize = cache;
        } else {
            cacheSize = 0;
        }
    }

    public int getPlaybackTime() {
        if (engine != null) {
            return engine.getCurrentPlaybackTime();
        }
        return 0;
    }

    public void setResolution(Resolution resolution) {
        // Setting Auto turns autoResolution on, but any other resolution leaves the flag as it
        // was; only setAutoResolution or reset turns it off.
        if (resolution == Resolution.Auto) {
            this.autoResolution = true;
        }
        this.resolution = resolution;
    }

    public void setAutoResolution(boolean autoResolution) {
        this.autoResolution = autoResolution;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public Resolution getCurrentResolution() {
        if (engine != null) {
            return engine.getCurrentResolution();
        }
        return null;
    }
}
