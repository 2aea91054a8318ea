/*
 * Persists three values in search.prefs: a counter of started searches, a gesture-guide flag and a
 * new-user flag, each through a delegate with a fixed key and defaults 0, true and true. Each
 * accessor hands its delegate the KProperty at a fixed index: 0 counter, 1 gesture guide, 2 new
 * user. PerfReporter.startSearch increments the counter, and buildParams reads it to decide
 * is_new_install. The static block fills the property array and creates INSTANCE before the
 * delegates that take INSTANCE as their store.
 */
package app.search.prefs;

import app.storage2.HSharedPreferences;
import app.storage2.SharedPrefDelegate;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SearchPrefs extends HSharedPreferences {
    /**
     * Indexes must match the accessors: 0 logPickPhotoStageTimes, 1 isShouldShowGestureGuide, 2
     * sampleIsNewUser.
     */
    public static final KProperty[] properties;
    @NotNull
    public static final SearchPrefs INSTANCE;
    @NotNull
    public static final SharedPrefDelegate logPickPhotoStageTimesPref;
    @NotNull
    public static final SharedPrefDelegate firstTimeEnterPhotoCropPref;
    @NotNull
    public static final SharedPrefDelegate sampleIsNewUserPref;

    public final void setLogPickPhotoStageTimes(int times) {
        logPickPhotoStageTimesPref.setValue(this, properties[0], Integer.valueOf(times));
    }

    public final void setSampleIsNewUser(boolean isNewUser) {
        sampleIsNewUserPref.setValue(this, properties[2], Boolean.valueOf(isNewUser));
    }

    public final void setShouldShowGestureGuide(boolean shouldShow) {
        // The gesture-guide flag lives under the key is_first_time_enter_photo_crop, not under a
        // key with its own name.
        firstTimeEnterPhotoCropPref.setValue(this, properties[1], Boolean.valueOf(shouldShow));
    }

    public final int getLogPickPhotoStageTimes() {
        // Casts through Number, so whichever boxed integer type the delegate returns is narrowed
        // to int.
        return ((Number) logPickPhotoStageTimesPref.getValue(this, properties[0])).intValue();
    }

    public final boolean getSampleIsNewUser() {
        return (Boolean) sampleIsNewUserPref.getValue(this, properties[2]);
    }

    public final boolean isShouldShowGestureGuide() {
        return (Boolean) firstTimeEnterPhotoCropPref.getValue(this, properties[1]);
    }

    public SearchPrefs() {
        super("search.prefs");
    }

    static {
        KProperty[] props = new KProperty[3];
        MutablePropertyReference1Impl stageTimesRef = new MutablePropertyReference1Impl(SearchPrefs.class, "logPickPhotoStageTimes", "getLogPickPhotoStageTimes()I", 0);
        Reflection.mutableProperty1(stageTimesRef);
        props[0] = stageTimesRef;
        // The gesture-guide property takes slot 1, between the counter and the new-user flag.
        MutablePropertyReference1Impl gestureGuideRef = new MutablePropertyReference1Impl(SearchPrefs.class, "isShouldShowGestureGuide", "isShouldShowGestureGuide()Z", 0);
        Reflection.mutableProperty1(gestureGuideRef);
        props[1] = gestureGuideRef;
        MutablePropertyReference1Impl newUserRef = new MutablePropertyReference1Impl(SearchPrefs.class, "sampleIsNewUser", "getSampleIsNewUser()Z", 0);
        Reflection.mutableProperty1(newUserRef);
        props[2] = newUserRef;
        properties = props;
        INSTANCE = new SearchPrefs();
        // The counter starts at 0, so the first startSearch stores 1.
        logPickPhotoStageTimesPref = new SharedPrefDelegate<>(INSTANCE, "log_pick_photo_stage_times", 0);
        firstTimeEnterPhotoCropPref = new SharedPrefDelegate<>(INSTANCE, "is_first_time_enter_photo_crop", true);//是否首次进入截题页面
        // Both flags default to true until written.
        sampleIsNewUserPref = new SharedPrefDelegate<>(INSTANCE, "sample_is_new_user", true);

    }
}
