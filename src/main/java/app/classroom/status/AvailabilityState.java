/*
 * Two availability states for a resource: available or lost.
 */
package app.classroom.status;

public enum AvailabilityState { AVAILABLE, LOST }
