/*
 * Microphone control that also handles voice results, exposing a mutable observable enabled flag
 * and a reset call.
 */
package app.rtc.oner;

import androidx.lifecycle.MutableLiveData;

import app.room.manager.VoiceResultHandler;

import org.jetbrains.annotations.NotNull;

/**
 * 麦克风控制器
 */
public interface MicControl extends VoiceResultHandler {

  public void reset();

  @NotNull
  public MutableLiveData<Boolean> getMicEnabled();
}
