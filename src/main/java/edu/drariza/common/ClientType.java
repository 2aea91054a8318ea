package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which kind of client enters a room; the app enters as a normal student.
 */
public enum ClientType implements WireEnum {
  ClientTypeUnknown(0),

  ClientTypeStudentNormal(1);

  public static final ProtoAdapter<ClientType> ADAPTER = new ProtoAdapter_ClientType();

  public final int value;

  ClientType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static ClientType fromValue(int value) {
    switch (value) {
      case 0: return ClientTypeUnknown;
      case 1: return ClientTypeStudentNormal;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ClientType extends EnumAdapter<ClientType> {
    public ProtoAdapter_ClientType() {
      super(ClientType.class);
    }

    @Override
    public ClientType fromValue(int value) {
      return ClientType.fromValue(value);
    }
  }
}
