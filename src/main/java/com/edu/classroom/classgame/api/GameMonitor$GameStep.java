/*
 * Models the stages of loading a classroom game as typed constants, each carrying a fixed integer
 * code in value. Six nested subclasses each expose a shared INSTANCE built with its own code:
 * LoadPlugin 1, CheckSupport 2, GetVersion 3, GetGameRoom 4, LoadSDK 5 and RenderGame 6. The
 * constructors are public, so further instances can exist, and comparing value is more reliable
 * than comparing identity with INSTANCE.
 */
package com.edu.classroom.classgame.api;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keep, here and on each nested step, preserves these classes from removal or renaming by code
 * shrinking.
 */
@Keep
public abstract class GameMonitor$GameStep {
  public final int value;

  public GameMonitor$GameStep(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  // Synthetic-style constructor used by the step subclasses.
  public GameMonitor$GameStep(int value, DefaultConstructorMarker marker) {
    // The marker is ignored, and value passes unchanged to the one-argument constructor, which
    // stores it.
    this(value);
  }

  @Keep
  public static final class CheckSupport extends GameMonitor$GameStep {
    public static final GameMonitor$GameStep.CheckSupport INSTANCE = new GameMonitor$GameStep.CheckSupport();

    public CheckSupport() {
      super(2, null);
    }

  }

  @Keep
  public static final class GetGameRoom extends GameMonitor$GameStep {
    public static final GameMonitor$GameStep.GetGameRoom INSTANCE = new GameMonitor$GameStep.GetGameRoom();

    public GetGameRoom() {
      super(4, null);
    }

  }

  @Keep
  public static final class GetVersion extends GameMonitor$GameStep {
    public static final GameMonitor$GameStep.GetVersion INSTANCE = new GameMonitor$GameStep.GetVersion();

    public GetVersion() {
      super(3, null);
    }

  }

  @Keep
  public static final class LoadPlugin extends GameMonitor$GameStep {
    public static final GameMonitor$GameStep.LoadPlugin INSTANCE = new GameMonitor$GameStep.LoadPlugin();

    public LoadPlugin() {
      super(1, null);
    }

  }

  @Keep
  public static final class LoadSDK extends GameMonitor$GameStep {
    public static final GameMonitor$GameStep.LoadSDK INSTANCE = new GameMonitor$GameStep.LoadSDK();

    public LoadSDK() {
      super(5, null);
    }

  }

  @Keep
  public static final class RenderGame extends GameMonitor$GameStep {
    public static final GameMonitor$GameStep.RenderGame INSTANCE = new GameMonitor$GameStep.RenderGame();

    public RenderGame() {
      super(6, null);
    }

  }

}
