/*
 * Static helpers that each store one collaborator into a public field of a CourseWareViewModel. A
 * caller can set the context, courseware source and board callback in any order, and each call
 * overwrites any earlier value.
 */
package app.tuition.binding;

import android.content.Context;

import board.core.BoardCallback;
import app.courseware.trace.CoursewareSource;
import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel;

public final class CourseWareViewModelInjector implements l.b<CourseWareViewModel> {
    public static void injectContext(CourseWareViewModel instance, Context value) {
        instance.context = value;
    }

    public static void injectCoursewareSource(CourseWareViewModel instance, CoursewareSource value) {
        // The CoursewareSource is kept in the field named coursewareManager.
        instance.coursewareManager = value;
    }

    public static void injectBoardManager(CourseWareViewModel instance, BoardCallback value) {
        instance.boardManager = value;
    }
}
