/*
 * Maps the five wire numbers 0 to 4 onto enum constants and back, and provides the adapter that
 * the Wire runtime uses to read and write this enum as a varint; the numbers, not the declaration
 * order, are what travel on the wire.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RtcEquipment implements WireEnum {
  RtcEquipmentUnknown(0),

  RtcEquipmentMain(1),

  RtcEquipmentHighCamera(2),

  RtcEquipmentShareScreen(3),

  RtcEquipmentLocalMedia(4);

  public static final ProtoAdapter<RtcEquipment> ADAPTER = new ProtoAdapter_RtcEquipment();

  public final int value;

  RtcEquipment(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 0 to 4 gives null, which the Wire enum adapter reports as
   * EnumConstantNotFoundException instead of returning a constant.
   */
  public static RtcEquipment fromValue(int value) {
    switch (value) {
      case 0: return RtcEquipmentUnknown;
      case 1: return RtcEquipmentMain;
      case 2: return RtcEquipmentHighCamera;
      case 3: return RtcEquipmentShareScreen;
      case 4: return RtcEquipmentLocalMedia;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RtcEquipment extends EnumAdapter<RtcEquipment> {
    public ProtoAdapter_RtcEquipment() {
      super(RtcEquipment.class);
    }

    @Override
    public RtcEquipment fromValue(int value) {
      return RtcEquipment.fromValue(value);
    }
  }
}
