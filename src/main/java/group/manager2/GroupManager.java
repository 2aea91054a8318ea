/*
 * Group manager contract; all of it comes from VoiceResultHandler.
 */
package group.manager2;

import app.room.manager.VoiceResultHandler;

public interface GroupManager extends VoiceResultHandler {
}
