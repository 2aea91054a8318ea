package com.edu.classroom.base.authorization;

/**
 * Thrown by a token request made before the classroom network library is set up; the refresh scheduler reports it
 * with the error code -1 and retries later.
 */
public final class NetworkLibraryNotInitializedException extends IllegalStateException {
    public NetworkLibraryNotInitializedException() {
        super("network library is not initialized");
    }

    public NetworkLibraryNotInitializedException(String message) {
        super(message);
    }
}
