package com.velvalix.frame.jalvonia.event;

/**
 * Posted by RecordButton when a recording starts, so that the page asks for the recording
 * permission.
 */
public class RequestPermissionEvent {
}
