/*
 * Marker interface that gives ballot voice handling the VoiceResultHandler contract and adds no
 * members.
 */
package app.edu.classroom.tools.mark.api;

import app.room.manager.VoiceResultHandler;

public interface BallotVoiceHandler extends VoiceResultHandler {
}
