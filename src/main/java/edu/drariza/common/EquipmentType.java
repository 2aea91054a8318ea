/*
 * Maps the wire numbers 0 and 1 to the two equipment constants and back. getValue gives the number
 * that is written, fromValue turns a number that was read into a constant, and the nested
 * EnumAdapter calls fromValue while it decodes.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The piece of equipment a request is about.
 */
public enum EquipmentType implements WireEnum {
  EquipmentTypeUnknown(0),

  EquipmentTypeAudio(1);

  public static final ProtoAdapter<EquipmentType> ADAPTER = new ProtoAdapter_EquipmentType();

  public final int value;

  EquipmentType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static EquipmentType fromValue(int value) {
    switch (value) {
      case 0: return EquipmentTypeUnknown;
      case 1: return EquipmentTypeAudio;
      default: return null;
    }
  }

  public static final class ProtoAdapter_EquipmentType extends EnumAdapter<EquipmentType> {
    public ProtoAdapter_EquipmentType() {
      super(EquipmentType.class);
    }

    @Override
    public EquipmentType fromValue(int value) {
      // Delegates to the enum's switch, so a new constant can be decoded only once that switch
      // lists its number.
      return EquipmentType.fromValue(value);
    }
  }
}
