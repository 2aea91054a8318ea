package courseware.error.monitor;

import app.logging2.Logger2;

/**
 * Logger2 created with the name "courseware"; share the single instance.
 */
public final class CoursewareModule extends Logger2 {
    public static final CoursewareModule instance = new CoursewareModule();

    public CoursewareModule() {
        super("courseware");
    }
}
