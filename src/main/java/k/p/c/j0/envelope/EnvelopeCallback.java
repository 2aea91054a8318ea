/*
 * Reuses VoiceResultHandler under an envelope name and adds no members.
 */
package k.p.c.j0.envelope;

import app.room.manager.VoiceResultHandler;

public interface EnvelopeCallback extends VoiceResultHandler {
}
