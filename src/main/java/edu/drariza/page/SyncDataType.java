/*
 * Wire enum that maps the three engine kinds to the wire numbers 0, 1 and 2, and whose ADAPTER
 * turns decoded numbers back into constants through fromValue.
 */
package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which courseware engine a synced interactive status belongs to.
 */
public enum SyncDataType implements WireEnum {
  /**
   * These numbers are what goes on the wire, so changing one makes data already encoded decode as
   * another constant.
   */
  SyncDataTypeUnknown(0),

  SyncDataTypeInteractive(1),

  SyncDataTypeCocos(2);

  public static final ProtoAdapter<SyncDataType> ADAPTER = new ProtoAdapter_SyncDataType();

  public final int value;

  SyncDataType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    // EnumAdapter encodes a constant as this number, for example SyncDataTypeCocos as 2.
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static SyncDataType fromValue(int value) {
    switch (value) {
      case 0: return SyncDataTypeUnknown;
      case 1: return SyncDataTypeInteractive;
      case 2: return SyncDataTypeCocos;
      default: return null;
    }
  }

  public static final class ProtoAdapter_SyncDataType extends EnumAdapter<SyncDataType> {
    public ProtoAdapter_SyncDataType() {
      super(SyncDataType.class);
    }

    @Override
    public SyncDataType fromValue(int value) {
      return SyncDataType.fromValue(value);
    }
  }
}
