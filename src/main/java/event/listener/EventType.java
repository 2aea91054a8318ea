/*
 * Three event categories: event, status and authority.
 */
package event.listener;

public enum  EventType {
    EVENT,
    STATUS,
    AUTHORITY;
}
