package com.velvalix.frame.jalvonia.event;

/**
 * Asks the evaluation page to share its result through the system's share sheet (the share page
 * posts it).
 */
public class SystemShareEvent {
}
