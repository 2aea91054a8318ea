/*
 * Stateless class held as studyRoomInfo. It compares by identity, so distinct instances are
 * unequal.
 */
package studyroom.home.list;

public final class StudyRoomPlaceholder {
    public StudyRoomPlaceholder() {
    }
}
