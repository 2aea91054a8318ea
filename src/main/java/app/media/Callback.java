/*
 * Implements ConfigExtra with no members; createPlayerForRef sets one as the options' extra.
 */
package app.media;

import app.video.gesture.ConfigExtra;

public final class Callback implements ConfigExtra {
}
