package courseware.error.monitor;

import app.logging2.Logger2;

/**
 * Logger2 created with the name "courseware"; share the single instance.
 */
public final class CoursewareModule extends Logger2 {
    public static final CoursewareModule instance = new CoursewareModule();
    /**
     * The same logger under the name the image producers and monitors read.
     */
    public static final Logger2 logger = instance;
    /**
     * The course bridge's logger, for the Java callers of CourseBridgeLogger.
     */
    public static final Logger2 CourseBridgeLogger = courseware.error.monitor.CourseBridgeLogger.INSTANCE;

    public CoursewareModule() {
        super("courseware");
    }
}
