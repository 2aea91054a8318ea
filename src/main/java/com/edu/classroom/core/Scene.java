package com.edu.classroom.core;

/**
 * The kind of classroom session a component is built for; the tuition and tutor rooms are live.
 */
public enum Scene {
    Live
}
