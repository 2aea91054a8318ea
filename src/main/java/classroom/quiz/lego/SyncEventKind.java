/*
 * Two kinds of sync message: a single event or a status snapshot.
 */
package classroom.quiz.lego;

public enum SyncEventKind {
    Event,
    Status
}
