/*
 * Lists the wire numbers 0, 1 and 2 and maps between those numbers and the constants for Wire
 * through ADAPTER.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether an interaction (ballot, chat) happens in the live class or in its playback.
 */
public enum InteractiveScene implements WireEnum {
  InteractiveSceneUnknown(0),

  InteractiveSceneLive(1),

  InteractiveScenePlayback(2);

  public static final ProtoAdapter<InteractiveScene> ADAPTER = new ProtoAdapter_InteractiveScene();

  /**
   * The wire number, also returned by getValue.
   */
  public final int value;

  InteractiveScene(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 0, 1 or 2 yields null, which the EnumAdapter in ADAPTER turns into an
   * unknown-constant failure during decoding.
   */
  public static InteractiveScene fromValue(int value) {
    switch (value) {
      case 0: return InteractiveSceneUnknown;
      case 1: return InteractiveSceneLive;
      case 2: return InteractiveScenePlayback;
      default: return null;
    }
  }

  public static final class ProtoAdapter_InteractiveScene extends EnumAdapter<InteractiveScene> {
    public ProtoAdapter_InteractiveScene() {
      super(InteractiveScene.class);
    }

    @Override
    public InteractiveScene fromValue(int value) {
      return InteractiveScene.fromValue(value);
    }
  }
}
