/*
 * Singleton that times study room entry and video mode switches. Each start method marks a
 * DurationTimer key, and the matching end method reads the elapsed time under the same key, casts
 * it to int and logs it as duration. The entry phases are fetch info, SDK, business and the whole
 * flow. Video switches are timed for the teacher and for each student seat, and are dropped when
 * they take longer than 3000 ms. All events are logged with a null handler.
 */
package k.c0.a.s.track;

import app.analytics.AnalyticsLogger;
import app.albedor.DurationTimer;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class TuitionEnterRoomTracker {
    @NotNull
    public static final TuitionEnterRoomTracker INSTANCE = new TuitionEnterRoomTracker();

    /**
     * These are the timer keys; each has the same text as the event name it is reported under
     * below, but the two sets are used separately.
     */
    public static final String ROOM_ENTER_FETCHINFO_KEY = "tuition_enterroom_fetchinfo";

    public static final String ROOM_ENTER_ALL_KEY = "tuition_enterroom_all";

    public static final String ROOM_ENTER_SDK_KEY = "tuition_enterroom_sdk";

    public static final String ROOM_ENTER_BIZ_KEY = "tuition_enterroom_biz";

    private static final String ROOM_STUDENT_VIDEO_KEY = "tuition_video_student";

    private static final String ROOM_TEACHER_VIDEO_KEY = "tuition_video_teacher";

    public static final String ROOM_ENTER_FETCHINFO = "tuition_enterroom_fetchinfo";

    public static final String ROOM_ENTER_ALL = "tuition_enterroom_all";

    public static final String ROOM_ENTER_SDK = "tuition_enterroom_sdk";

    public static final String ROOM_ENTER_BIZ = "tuition_enterroom_biz";

    private static final String ROOM_STUDENT_VIDEO = "tuition_video_student";

    private static final String ROOM_TEACHER_VIDEO = "tuition_video_teacher";

    /**
     * Video switch durations above this many milliseconds are not reported, while exactly 3000 is
     * still logged.
     */
    public static final int MAX_MS = 3_000;

    /**
     * 切换进入教室耗时
     */
    public final void startEnterRoomFetchInfo() {
        DurationTimer.markStart(ROOM_ENTER_FETCHINFO_KEY);
    }

    public final void endEnterRoomFetchInfo() {
        // The elapsed long is narrowed to int before logging.
        reportEnterRoomFetchInfo(
            (int) DurationTimer.getElapsed(ROOM_ENTER_FETCHINFO_KEY)
        );
    }

    public final void startEnterRoomAll() {
        DurationTimer.markStart(ROOM_ENTER_ALL_KEY);
    }

    public final void endEnterRoomAll() {
        reportEnterRoomAll((int) DurationTimer.getElapsed(ROOM_ENTER_ALL_KEY));
    }

    public final void startEnterRoomSdk() {
        DurationTimer.markStart(ROOM_ENTER_SDK_KEY);
    }

    public final void endEnterRoomSdk() {
        reportEnterRoomSdk((int) DurationTimer.getElapsed(ROOM_ENTER_SDK_KEY));
    }

    public final void startEnterRoomBiz() {
        DurationTimer.markStart(ROOM_ENTER_BIZ_KEY);
    }

    public final void endEnterRoomBiz() {
        reportEnterRoomBiz((int) DurationTimer.getElapsed(ROOM_ENTER_BIZ_KEY));
    }

    /**
     * 切换老师视频模式耗时
     */
    public final void startVideoTeacher() {
        DurationTimer.markStart(ROOM_TEACHER_VIDEO_KEY);
    }

    public final void endVideoTeacher(boolean isVideo) {
        long duration = DurationTimer.getElapsed(ROOM_TEACHER_VIDEO_KEY);
        // For example, 3001 ms returns without logging, while 3000 ms is reported with "video" or
        // "whiteboard".
        if (duration > MAX_MS) {
            return;
        }
        reportVideoTeacher((int) duration, toModeName(isVideo));
    }

    /**
     * 切换学生视频模式耗时
     */
    public final void startVideoStudent(int seatNo) {
        // The seat number is appended to the key, so seat 2 uses "tuition_video_student2" and each
        // seat is timed on its own; endVideoStudent must get the same seatNo.
        DurationTimer.markStart(ROOM_STUDENT_VIDEO_KEY + seatNo);
    }

    public final void endVideoStudent(int seatNo) {
        long duration = DurationTimer.getElapsed(ROOM_STUDENT_VIDEO_KEY + seatNo);
        // This uses the same 3000 ms limit as endVideoTeacher, and the report carries only the
        // duration, not the seat.
        if (duration > 3_000) {
            return;
        }
        reportVideoStudent((int) duration);
    }

    public final String toModeName(boolean isVideo) {
        // Gives the mode name for the teacher switch event: true gives "video" and false gives
        // "whiteboard".
        return isVideo ? "video" : "whiteboard";
    }

    public final void reportEnterRoomFetchInfo(int duration) {
        AnalyticsLogger.logEvent(
            ROOM_ENTER_FETCHINFO,
            null,
            TuplesKt.to("duration", duration)
        );
    }


    public final void reportEnterRoomAll(int duration) {
        AnalyticsLogger.logEvent(ROOM_ENTER_ALL, null, TuplesKt.to("duration", duration));
    }


    public final void reportEnterRoomSdk(int duration) {
        AnalyticsLogger.logEvent(ROOM_ENTER_SDK, null, TuplesKt.to("duration", duration));
    }


    public final void reportEnterRoomBiz(int duration) {
        AnalyticsLogger.logEvent(ROOM_ENTER_BIZ, null, TuplesKt.to("duration", duration));
    }

    public final void reportVideoTeacher(int duration, String type) {
        AnalyticsLogger.logEvent(
            ROOM_TEACHER_VIDEO,
            null,
            TuplesKt.to("duration", duration), TuplesKt.to("type", type)
        );
    }

    public final void reportVideoStudent(int duration) {
        AnalyticsLogger.logEvent(ROOM_STUDENT_VIDEO, null, TuplesKt.to("duration", duration));
    }

}
