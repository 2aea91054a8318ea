/*
 * Persists two sampling values, a start time and a count, in the preferences file
 * photo_search_sample.prefs, each through a delegate keyed by a fixed string with default 0. Every
 * accessor hands its delegate the KProperty at a fixed index: 0 for the start time, 1 for the
 * count. The static block must fill the array and create INSTANCE before the delegates, which take
 * INSTANCE as their store.
 */
package app.search.prefs;

import app.storage2.HSharedPreferences;
import app.storage2.SharedPrefDelegate;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 拍题采样率
 */

public final class SampleTimePrefs extends HSharedPreferences {
    /**
     * Index 0 is sampleStartTime and index 1 is sampleTimes; setters and getters must use the same
     * index.
     */
    public static final KProperty[] properties;
    @NotNull
    public static final SampleTimePrefs INSTANCE;
    @NotNull
    public static final SharedPrefDelegate sampleStartTimePref;
    @NotNull
    public static final SharedPrefDelegate sampleTimesPref;

    public final void setSampleTimes(int times) {
        sampleTimesPref.setValue(this, properties[1], Integer.valueOf(times));
    }

    public final void setSampleStartTime(long time) {
        sampleStartTimePref.setValue(this, properties[0], Long.valueOf(time));
    }

    public final long getSampleStartTime() {
        // Casting to Number accepts either boxed Long or Integer from the delegate before
        // narrowing to long.
        return ((Number) sampleStartTimePref.getValue(this, properties[0])).longValue();
    }

    public final int getSampleTimes() {
        // Same Number cast, narrowed to int.
        return ((Number) sampleTimesPref.getValue(this, properties[1])).intValue();
    }

    public SampleTimePrefs() {
        super("photo_search_sample.prefs");
    }

    static {
        KProperty[] props = new KProperty[2];
        MutablePropertyReference1Impl startTimeRef = new MutablePropertyReference1Impl(SampleTimePrefs.class, "sampleStartTime", "getSampleStartTime()J", 0);
        Reflection.mutableProperty1(startTimeRef);
        props[0] = startTimeRef;
        MutablePropertyReference1Impl timesRef = new MutablePropertyReference1Impl(SampleTimePrefs.class, "sampleTimes", "getSampleTimes()I", 0);
        Reflection.mutableProperty1(timesRef);
        props[1] = timesRef;
        properties = props;
        // Created after the properties array and before the delegates, which would otherwise
        // receive a null store.
        INSTANCE = new SampleTimePrefs();
        sampleStartTimePref = new SharedPrefDelegate<>(INSTANCE, "sample_start_time", 0L);
        // Defaults are 0L and 0, so a fresh install reads a start time and count of zero.
        sampleTimesPref = new SharedPrefDelegate<>(INSTANCE, "sample_times", 0);
    }
}
