/*
 * Defines the two screen-share states with wire numbers 0 and 1, plus the adapter that reads and
 * writes them as varints.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ScreenShareStatus implements WireEnum {
  ScreenShareStateNormal(0),

  ScreenShareStatePause(1);

  public static final ProtoAdapter<ScreenShareStatus> ADAPTER = new ProtoAdapter_ScreenShareStatus();

  public final int value;

  ScreenShareStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Numbers other than 0 and 1 give null, which the Wire enum adapter reports as
   * EnumConstantNotFoundException; ScreenShareState's decoder catches that.
   */
  public static ScreenShareStatus fromValue(int value) {
    switch (value) {
      case 0: return ScreenShareStateNormal;
      case 1: return ScreenShareStatePause;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ScreenShareStatus extends EnumAdapter<ScreenShareStatus> {
    public ProtoAdapter_ScreenShareStatus() {
      super(ScreenShareStatus.class);
    }

    @Override
    public ScreenShareStatus fromValue(int value) {
      return ScreenShareStatus.fromValue(value);
    }
  }
}
