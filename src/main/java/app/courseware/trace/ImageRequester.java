/*
 * Contract for submitting one courseware page image request, marked as preload or not, with its
 * courseware state and an optional PageHolder. The outcome comes back through RequestCallback's
 * start, typed failure, success, close and complete calls.
 */
package app.courseware.trace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageRequester {

    void submit(boolean isPreload,
                @NotNull String coursewareId,
                @NotNull String pageUrl,
                @NotNull CoursewareState coursewareState,
                @NotNull RequestCallback callback,
                @Nullable PageHolder pageHolder);

    public interface RequestCallback {
        void onStart();

        void onFail(int errType);

        void onSuccess();

        void onClose();

        void onComplete();
    }
}
