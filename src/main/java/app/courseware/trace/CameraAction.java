/*
 * Lists two photo purposes: adding to a course or checking in.
 */
package app.courseware.trace;

public enum CameraAction {
    TAKE_PHOTO_TO_COURSE,
    TAKE_PHOTO_TO_CHECK_IN;
}
