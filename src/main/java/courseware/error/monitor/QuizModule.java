/*
 * Logger tagged "quiz", shared through one static instance like CoursewareModule.
 */
package courseware.error.monitor;

import app.logging2.Logger2;

public final class QuizModule extends Logger2 {
    public static final QuizModule instance = new QuizModule();

    public QuizModule() {
        super("quiz");
    }
}
