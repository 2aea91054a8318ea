/*
 * Stage workflow controller that handles voice results, accepts an optional rotation listener, and
 * requests the stage with optional success and error callbacks.
 */
package app.rtc.oner;

import app.room.manager.VoiceResultHandler;

import edu.drariza.stage.StageOperateResponse;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 分组业务流程控制者
 */
public interface StageSession extends VoiceResultHandler {

  public void setRotateListener(@Nullable StageRotateListener rotateListener);

  public void requestStage(
      @Nullable Function1<? super StageOperateResponse, Unit> success,
      @Nullable Function1<? super Throwable, Unit> error);

  public void init();
}
