/*
 * Three study scenes with no fields or behavior.
 */
package app.lifecycle.scene;

public enum StudyScene {
    HomeStudyRoom, StudyRoom,
    AfterStudy
}
