/*
 * Protobuf enum, handled by Wire, for an authorisation kind; each constant holds its wire number,
 * and ADAPTER turns numbers read from bytes back into constants.
 */
package edu.drariza.authorize;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * AUTHOIRIZE 信息类型
 */
public enum AuthType implements WireEnum {
  /**
   * 未知
   */
  AuthTypeUnknown(0),

  /**
   * 课件权限
   */
  AuthTypeCourseware(1),

  /**
   * 板演权限
   */
  AuthTypeBoard(2);

  public static final ProtoAdapter<AuthType> ADAPTER = new ProtoAdapter_AuthType();

  public final int value;

  AuthType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AuthType fromValue(int value) {
    // Lookup by wire number; numbers outside 0 to 2 return null, so adding a constant means adding
    // its case here as well.
    switch (value) {
      case 0: return AuthTypeUnknown;
      case 1: return AuthTypeCourseware;
      case 2: return AuthTypeBoard;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_AuthType extends EnumAdapter<AuthType> {
    public ProtoAdapter_AuthType() {
      super(AuthType.class);
    }

    @Override
    public AuthType fromValue(int value) {
      return AuthType.fromValue(value);
    }
  }
}
