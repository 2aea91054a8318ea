/*
 * Load progress stages; RoomState starts its exit and start-learning statuses at INIT.
 */
package app.studyroom.state;

public enum LoadState {
    INIT,
    LOADING,
    ERROR,
    SUCCESS
}
