/*
 * Remote user priority levels, listed from low to high.
 */
package oner.sdk.model;

public enum RemoteUserPriority {
    REMOTE_USER_PRIORITY_LOW(0),
    REMOTE_USER_PRIORITY_MEDIUM(100),
    REMOTE_USER_PRIORITY_HIGH(200);
    
    RemoteUserPriority(int value) {
    }
}
