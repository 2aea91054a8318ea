package com.velvalix.frame.jalvonia.event;

/**
 * Posted from the version selection page; RJBaseWebViewActivity then marks that the next leave of
 * the word practice page posts a BackEvent.
 */
public class VersionEvent {
}
