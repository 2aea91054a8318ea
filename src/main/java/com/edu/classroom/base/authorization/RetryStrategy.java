package com.edu.classroom.base.authorization;

/**
 * How long to wait before the next attempt of a failed token request; clear() starts the count again.
 */
public interface RetryStrategy {
    void clear();

    /** The wait before the next attempt, in milliseconds. */
    long nextRetryInterval();
}
