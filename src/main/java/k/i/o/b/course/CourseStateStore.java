/*
 * Persists online-class course state in a shared-preferences store named "h.onlineclass" through
 * one process-wide object, INSTANCE. Each stored value is a SharedPrefDelegate bound to a
 * preference key and a default. Every getter or setter passes the delegate the KProperty at a
 * fixed index of PROPERTIES. The static initializer must run in the order shown: the store is
 * created first because every delegate takes it as its owner, and PROPERTIES is filled before any
 * accessor can index it. Boolean values default to false except first_enter_match_teacher, which
 * defaults to true; all long values default to 0.
 */
package k.i.o.b.course;

import app.storage2.HSharedPreferences;
import app.storage2.SharedPrefDelegate;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CourseStateStore extends HSharedPreferences {

    /**
     * Holds property references in a fixed order, 0 through 10, and the accessors depend on these
     * positions: index 3 is lastPlusCourseTime and index 8 is matchTeacherStartTime. Inserting or
     * reordering an entry shifts every index used below.
     */
    public static final KProperty[] PROPERTIES;

    @NotNull
    public static final SharedPrefDelegate firstEnterMatchTeacher;

    @NotNull
    public static final SharedPrefDelegate lastPlayCourseNotStartTts;

    @NotNull
    public static final SharedPrefDelegate lastPlayCourseStartTts;

    @NotNull
    public static final SharedPrefDelegate lastPlusCourseTime;

    @NotNull
    public static final SharedPrefDelegate lastPopupPlusCourseDialogTime;

    @NotNull
    public static final CourseStateStore INSTANCE;

    @NotNull
    public static final SharedPrefDelegate matchTeacherStartTime;

    @NotNull
    public static final SharedPrefDelegate resting;

    /**
     * Names the backing preferences store; the static initializer builds the instance kept in
     * INSTANCE and passes it to every delegate.
     */
    public CourseStateStore() {
        super("h.onlineclass");
    }

    /**
     * Writes first_enter_match_teacher through the delegate with PROPERTIES[7]; until a value is
     * written, reads of this key yield the default true.
     */
    public final void setFirstEnterMatchTeacher(boolean z) {
        firstEnterMatchTeacher.setValue(this, PROPERTIES[7], Boolean.valueOf(z));
    }

    public final void setLastPlayCourseNotStartTts(long j) {
        lastPlayCourseNotStartTts.setValue(this, PROPERTIES[6], Long.valueOf(j));
    }

    /**
     * Writes is_resting using PROPERTIES[0]; the delegate's default for this key is false.
     */
    public final void setResting(boolean z) {
        resting.setValue(this, PROPERTIES[0], Boolean.valueOf(z));
    }

    public final void setLastPlayCourseStartTts(long j) {
        lastPlayCourseStartTts.setValue(this, PROPERTIES[5], Long.valueOf(j));
    }

    public final void setLastPlusCourseTime(long j) {
        lastPlusCourseTime.setValue(this, PROPERTIES[3], Long.valueOf(j));
    }

    /**
     * Reads last_play_course_not_start_tts. The delegate returns a boxed value, which is cast to
     * Number and unboxed, so an unset key yields the default 0L.
     */
    public final long getLastPlayCourseNotStartTts() {
        return ((Number) lastPlayCourseNotStartTts.getValue(this, PROPERTIES[6])).longValue();
    }

    public final void setLastPopupPlusCourseDialogTime(long j) {
        lastPopupPlusCourseDialogTime.setValue(this, PROPERTIES[4], Long.valueOf(j));
    }

    /**
     * Follows the same read pattern as the not-start getter, but with key
     * last_play_course_start_tts and PROPERTIES[5].
     */
    public final long getLastPlayCourseStartTts() {
        return ((Number) lastPlayCourseStartTts.getValue(this, PROPERTIES[5])).longValue();
    }

    public final void setMatchTeacherStartTime(long j) {
        matchTeacherStartTime.setValue(this, PROPERTIES[8], Long.valueOf(j));
    }

    /**
     * Reads last_plus_course_time via PROPERTIES[3], returning 0 when it was never set.
     */
    public final long getLastPlusCourseTime2() {
        return ((Number) lastPlusCourseTime.getValue(this, PROPERTIES[3])).longValue();
    }

    /**
     * Reads last_popup_plus_course_dialog_time via PROPERTIES[4]; 0 means no value has been stored
     * yet.
     */
    public final long getLastPopupPlusCourseDialogTime2() {
        return ((Number) lastPopupPlusCourseDialogTime.getValue(this, PROPERTIES[4])).longValue();
    }

    /**
     * Reads match_teacher_start_time via PROPERTIES[8], defaulting to 0.
     */
    public final long getMatchTeacherStartTime2() {
        return ((Number) matchTeacherStartTime.getValue(this, PROPERTIES[8])).longValue();
    }

    static {
        // Created before anything else because every SharedPrefDelegate below receives this
        // instance as its owner.
        CourseStateStore courseStateStore = new CourseStateStore();
        INSTANCE = courseStateStore;
        // Each reference is registered with Reflection.property1 and then placed in PROPERTIES,
        // whose array order defines the indexes the accessors use.
        PropertyReference1Impl is_resting = new PropertyReference1Impl(CourseStateStore.class, "is_resting", "is_resting()Z", 0);
        Reflection.property1(is_resting);
        PropertyReference1Impl lastApplyRestSuccessTime = new PropertyReference1Impl(CourseStateStore.class, "lastApplyRestSuccessTime", "getLastApplyRestSuccessTime()J", 0);
        Reflection.property1(lastApplyRestSuccessTime);
        PropertyReference1Impl hasSayGoodbye = new PropertyReference1Impl(CourseStateStore.class, "hasSayGoodbye", "getHasSayGoodbye()Z", 0);
        Reflection.property1(hasSayGoodbye);
        PropertyReference1Impl lastPlusCourseTimeRef = new PropertyReference1Impl(CourseStateStore.class, "lastPlusCourseTime", "getLastPlusCourseTime()J", 0);
        Reflection.property1(lastPlusCourseTimeRef);
        PropertyReference1Impl lastPopupPlusCourseDialogTimeRef = new PropertyReference1Impl(CourseStateStore.class, "lastPopupPlusCourseDialogTime", "getLastPopupPlusCourseDialogTime()J", 0);
        Reflection.property1(lastPopupPlusCourseDialogTimeRef);
        PropertyReference1Impl lastPlayCourseStartTTSTime = new PropertyReference1Impl(CourseStateStore.class, "lastPlayCourseStartTTSTime", "getLastPlayCourseStartTTSTime()J", 0);
        Reflection.property1(lastPlayCourseStartTTSTime);
        PropertyReference1Impl lastPlayCourseNotStartTTSTime = new PropertyReference1Impl(CourseStateStore.class, "lastPlayCourseNotStartTTSTime", "getLastPlayCourseNotStartTTSTime()J", 0);
        Reflection.property1(lastPlayCourseNotStartTTSTime);
        PropertyReference1Impl firstEnterMatchTeacher2 = new PropertyReference1Impl(CourseStateStore.class, "firstEnterMatchTeacher", "getFirstEnterMatchTeacher()Z", 0);
        Reflection.property1(firstEnterMatchTeacher2);
        PropertyReference1Impl matchTeacherStartTime2 = new PropertyReference1Impl(CourseStateStore.class, "matchTeacherStartTime", "getMatchTeacherStartTime()J", 0);
        Reflection.property1(matchTeacherStartTime2);
        PropertyReference1Impl lastSayGoodbyeGuideVideoTime = new PropertyReference1Impl(CourseStateStore.class, "lastSayGoodbyeGuideVideoTime", "getLastSayGoodbyeGuideVideoTime()J", 0);
        Reflection.property1(lastSayGoodbyeGuideVideoTime);
        PropertyReference1Impl lastSayGoodbyeFinishedVideoTime = new PropertyReference1Impl(CourseStateStore.class, "lastSayGoodbyeFinishedVideoTime", "getLastSayGoodbyeFinishedVideoTime()J", 0);
        Reflection.property1(lastSayGoodbyeFinishedVideoTime);
        // Array order here must match the indexes hardcoded in the getters and setters: resting 0,
        // lastPlusCourseTime 3, popup time 4, start TTS 5, not-start TTS 6, firstEnterMatchTeacher
        // 7, matchTeacherStartTime 8.
        PROPERTIES = new KProperty[]{is_resting, lastApplyRestSuccessTime, hasSayGoodbye, lastPlusCourseTimeRef, lastPopupPlusCourseDialogTimeRef, lastPlayCourseStartTTSTime, lastPlayCourseNotStartTTSTime, firstEnterMatchTeacher2, matchTeacherStartTime2, lastSayGoodbyeGuideVideoTime, lastSayGoodbyeFinishedVideoTime};
        // Each delegate takes the owner store, the preference key and the default. The default's
        // type (Boolean or Long) matches what the accessors box and unbox.
        resting = new SharedPrefDelegate(courseStateStore, "is_resting", false);
        new SharedPrefDelegate(courseStateStore, "last_apply_rest_success_time", 0L);
        new SharedPrefDelegate(courseStateStore, "has_say_goodbye", false);
        lastPlusCourseTime = new SharedPrefDelegate(courseStateStore, "last_plus_course_time", 0L);
        lastPopupPlusCourseDialogTime = new SharedPrefDelegate(courseStateStore, "last_popup_plus_course_dialog_time", 0L);
        lastPlayCourseStartTts = new SharedPrefDelegate(courseStateStore, "last_play_course_start_tts", 0L);
        lastPlayCourseNotStartTts = new SharedPrefDelegate(courseStateStore, "last_play_course_not_start_tts", 0L);
        // Unlike is_resting, this flag defaults to true, so it reads true until
        // setFirstEnterMatchTeacher stores a value.
        firstEnterMatchTeacher = new SharedPrefDelegate(courseStateStore, "first_enter_match_teacher", true);
        matchTeacherStartTime = new SharedPrefDelegate(courseStateStore, "match_teacher_start_time", 0L);
        new SharedPrefDelegate(courseStateStore, "last_say_goodbye_guide_video_time", 0L);
        new SharedPrefDelegate(courseStateStore, "last_say_goodbye_finished_video_time", 0L);
    }
}
