/*
 * Five status values; StudyRoomEntryData keeps one and includes it in equality.
 */
package studyroom.home.list;

public enum StudyRoomStatus {
    OFFLINE,
    ONLINE,
    BOOKFULL,
    FULL,
    BOOKED;

    StudyRoomStatus() {
    }
}
