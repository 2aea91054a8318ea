package com.velvalix.frame.jalvonia.event;

/**
 * Posted by PlayData when playback reaches content the user has not bought; the book page shows
 * its buy dialog.
 */
public class ShowBuyDialog {
}
