/*
 * Logs booking analytics for study room lectures. logRequestResult picks which event to log from
 * the type and outcome of a LectureResult, and the helper methods build room_book or
 * room_book_cancel events. fillLectureParams adds the lecture fields and also dispatches the
 * event, so any builder that uses it must put its own fields first. Events go through the handler
 * given at construction, which may be null.
 */
package k.c0.a.s.track;

import com.fenrozo.commonbusiness.service.studyroom.track.ISubscribeTracker;

import k.c0.c.m.f.event.LectureResult;
import k.c0.c.m.f.event.RoomWidgetInfoBean;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.lifecycle.core.settings.SettingsAccessor;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscribeTracker implements ISubscribeTracker {
    public final EventHandler handler;

    public SubscribeTracker(@Nullable EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void logRequestResult(@NotNull LectureResult result) {
        if (result instanceof LectureResult.SubResult) {
            LectureResult.SubResult subResult = (LectureResult.SubResult) result;
            // A successful subscribe with code 0 logs "success" and code 3 logs nothing; any other
            // code, or a failed request, falls through to "fail".
            if (subResult.isSuccess()) {
                int code = subResult.getCode();
                if (code == 0) {
                    logBookResult(
                        "book",
                        "success",
                        subResult.getLectureInfo()
                    );
                    return;
                }
                if (code == 3) {
                    return;
                }
            }
            logBookResult("book", "fail", subResult.getLectureInfo());
        } else if (result instanceof LectureResult.UnSubResult) {
            LectureResult.UnSubResult unSubResult = (LectureResult.UnSubResult) result;
            // A failed unsubscribe logs nothing.
            if (unSubResult.isSuccess()) {
                logBookCancel("cancel", unSubResult.getLectureInfo());
            }
        } else if (result instanceof LectureResult.ReplaceResult) {
            LectureResult.ReplaceResult replaceResult = (LectureResult.ReplaceResult) result;
            if (replaceResult.isSuccess()) {
                // A successful replace logs two events: room_book for the new lecture, then
                // room_book_cancel carrying only the course id from the result.
                logBookResult("replace", "success", replaceResult.getLectureInfo());
                logCancelBook("replace", replaceResult.getCourseId());
            } else {
                logBookResult("replace", "fail", replaceResult.getLectureInfo());
            }
        }
    }

    /**
     * This method has no dispatch of its own, because fillLectureParams sends the event.
     */
    public final void logBookCancel(String type, RoomWidgetInfoBean lectureInfo) {
        EventBuilder event = EventBuilder.create("room_book_cancel");
        event.putString("type", type);
        fillLectureParams(event, lectureInfo);
    }

    public final void logCancelBook(String type, long courseId) {
        EventBuilder event = EventBuilder.create("room_book_cancel");
        event.putString("type", type);
        event.putString("course_id", String.valueOf(courseId));
        event.dispatch(handler);
    }

    public final void logBookResult(String type, String result, RoomWidgetInfoBean lectureInfo) {
        EventBuilder event = EventBuilder.create("room_book");
        event.putString("type", type);
        event.putString("result", result);
        // index comes from the lecture info and is sent only on room_book, not on the cancel or
        // window events.
        event.putInt("index", lectureInfo.getIndex());
        fillLectureParams(event, lectureInfo);
    }

    @Override
    public void logRoomBookWindowShow(@NotNull String type, @NotNull RoomWidgetInfoBean lectureInfo) {
        EventBuilder event = EventBuilder.create("room_book_window_show");
        event.putString("type", type);
        fillLectureParams(event, lectureInfo);
    }

    public final void fillLectureParams(EventBuilder event, RoomWidgetInfoBean lectureInfo) {
        event.putString("room_name", lectureInfo.getRoomName());
        // The room type is turned into a name through the study room settings, which are read at
        // call time.
        event.putString(
            "room_type",
            SettingsAccessor.instance.getStudyRoomSettings().getRoomTypeName(lectureInfo.getRoomType())
        );
        event.putString("lecture_id", String.valueOf(lectureInfo.getRoomId()));
        event.putString("course_id", String.valueOf(lectureInfo.getCourseId()));
        event.putString("teacher_id", String.valueOf(lectureInfo.getTeacherId()));
        // Lists are joined with "," and no prefix, suffix or limit (-1), so ["math", "english"]
        // becomes "math,english".
        event.putString("subject", CollectionsKt.joinToString(lectureInfo.getSubjectList(), ",", "", "", -1, "...", null));
        event.putString("grade", CollectionsKt.joinToString(lectureInfo.getGradeList(), ",", "", "", -1, "...", null));
        // Dispatch is the last step, so this must be the final call on the event.
        event.dispatch(handler);
    }
}
