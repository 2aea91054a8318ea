/*
 * Protobuf enum, handled by Wire, for an authorisation status; each constant carries the number
 * written on the wire, and ADAPTER converts numbers back into constants.
 */
package edu.drariza.authorize;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 授权状态
 */
public enum AuthStatus implements WireEnum {
  /**
   * 未知
   */
  AuthStatusUnknown(0),

  /**
   * 无权限
   */
  AuthStatusNoAuth(1),

  /**
   * 完全权限
   */
  AuthStatusFullAuth(2);

  public static final ProtoAdapter<AuthStatus> ADAPTER = new ProtoAdapter_AuthStatus();

  public final int value;

  AuthStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AuthStatus fromValue(int value) {
    // Maps a wire number to its constant; any number other than 0, 1 or 2 gives null, so a new
    // constant also needs a case here.
    switch (value) {
      case 0: return AuthStatusUnknown;
      case 1: return AuthStatusNoAuth;
      case 2: return AuthStatusFullAuth;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_AuthStatus extends EnumAdapter<AuthStatus> {
    public ProtoAdapter_AuthStatus() {
      super(AuthStatus.class);
    }

    @Override
    public AuthStatus fromValue(int value) {
      return AuthStatus.fromValue(value);
    }
  }
}
