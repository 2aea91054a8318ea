/*
 * VoiceResultHandler extension that adds no members of its own.
 */
package k.p.c.gesture.report;

import app.room.manager.VoiceResultHandler;

public interface GestureReporter extends VoiceResultHandler {
}
