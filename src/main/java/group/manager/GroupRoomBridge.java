/*
 * Interface that inherits VoiceResultHandler and declares no members of its own.
 */
package group.manager;

import app.room.manager.VoiceResultHandler;

public interface GroupRoomBridge extends VoiceResultHandler {

}
