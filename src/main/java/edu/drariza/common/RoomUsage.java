/*
 * Defines room usages as a Wire protobuf enum. Each constant carries its wire integer, fromValue
 * reverses that mapping, and the nested adapter relies on fromValue when decoding.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomUsage implements WireEnum {
  RoomUsageUnknown(0),

  RoomUsageNormal(1),

  RoomUsageNPYDemo(2);

  public static final ProtoAdapter<RoomUsage> ADAPTER = new ProtoAdapter_RoomUsage();

  public final int value;

  RoomUsage(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static RoomUsage fromValue(int value) {
    // For example, 1 gives RoomUsageNormal. Any unlisted number returns null, which the adapter
    // reports as an unrecognized constant.
    switch (value) {
      case 0: return RoomUsageUnknown;
      case 1: return RoomUsageNormal;
      case 2: return RoomUsageNPYDemo;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_RoomUsage extends EnumAdapter<RoomUsage> {
    public ProtoAdapter_RoomUsage() {
      super(RoomUsage.class);
    }

    @Override
    public RoomUsage fromValue(int value) {
      return RoomUsage.fromValue(value);
    }
  }
}
