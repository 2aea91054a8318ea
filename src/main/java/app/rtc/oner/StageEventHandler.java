package app.rtc.oner;

import app.room.manager.VoiceResultHandler;

/**
 * 分组内信令回调
 */
public interface StageEventHandler extends VoiceResultHandler {


}
