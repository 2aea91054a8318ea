/*
 * Lists the reasons a room can be closed, as carried by ClosedEvent.
 */
package room.model;

public enum CloseReason {
    Normal,
    ForceClose,
    Fallback,
    KickOut,
    Illegal,
    StudentIllegal,
    TeacherIllegal,
    KickOutTypeByDevice,
    KickOutTypeByTeacher
}
