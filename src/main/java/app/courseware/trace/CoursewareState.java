/*
 * Courseware load states modeled as subclasses of one abstract class: Loading, Ready, Failed,
 * Closed and Empty, so callers tell a state apart by its type. Only Empty offers a shared
 * INSTANCE. The other states are made with their public constructors, and the marker constructor
 * just forwards to the no-argument one.
 */
package app.courseware.trace;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoursewareState {
    public CoursewareState() {
    }

    public CoursewareState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends CoursewareState {
        public Loading() {
            super();
        }

        static {
            new Loading();
        }

    }

    public static final class Ready extends CoursewareState {
        public Ready() {
            super();
        }

        static {
            new Ready();
        }

    }

    public static final class Failed extends CoursewareState {
        public Failed() {
            super();
        }

        static {
            new Failed();
        }

    }

    public static final class Closed extends CoursewareState {
        public Closed() {
            super();
        }

        static {
            new Closed();
        }

    }

    public static final class Empty extends CoursewareState {
        public static final Empty INSTANCE;

        public Empty() {
            super();
        }

        static {
            INSTANCE = new Empty();
        }

    }
}
