package base.app.common.event.studyroom;

/**
 * EventBus event: the user left a study room. HomeFragment reads the day's study time again on it.
 */
public final class StudyRoomQuitedEvent {
}
