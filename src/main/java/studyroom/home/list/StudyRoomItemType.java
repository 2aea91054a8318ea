/*
 * Nine row kinds; StudyRoomItemData stores one as its type and compares it in equals.
 */
package studyroom.home.list;

public enum StudyRoomItemType {
    TYPE_INFO,
    TYPE_RECOMMEND,
    TYPE_TUITION_COURSE,
    TYPE_GREEHAND,
    TYPE_ITEM,
    TYPE_STUDY_ROOM_LIST_TITLE,
    TYPE_EMPTY_VIEW,
    TYPE_ERROR_VIEW,
    TYPE_JINGANG_CONTAINER;

    StudyRoomItemType() {
    }
}
