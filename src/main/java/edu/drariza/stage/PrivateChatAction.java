/*
 * Wire enum of four private-chat actions numbered 0 to 3, with 0 as the unknown value. getValue
 * gives the number written to the wire, and fromValue maps a number back to a constant.
 */
package edu.drariza.stage;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What a student does with a private chat the teacher opened.
 */
public enum PrivateChatAction implements WireEnum {
  PrivateChatActionUnknown(0),

  PrivateChatActionAccept(1),

  PrivateChatActionRefuse(2),

  PrivateChatActionClose(3);

  /**
   * Created after all four constants exist, since Java initialises enum constants before other
   * static fields.
   */
  public static final ProtoAdapter<PrivateChatAction> ADAPTER = new ProtoAdapter_PrivateChatAction();

  public final int value;

  PrivateChatAction(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static PrivateChatAction fromValue(int value) {
    // Numbers 0 to 3 map one to one onto the constants declared above. A new constant needs a case
    // here as well, or it cannot be decoded.
    switch (value) {
      case 0: return PrivateChatActionUnknown;
      case 1: return PrivateChatActionAccept;
      case 2: return PrivateChatActionRefuse;
      case 3: return PrivateChatActionClose;
      default: return null;
    }
  }

  public static final class ProtoAdapter_PrivateChatAction extends EnumAdapter<PrivateChatAction> {
    public ProtoAdapter_PrivateChatAction() {
      super(PrivateChatAction.class);
    }

    @Override
    public PrivateChatAction fromValue(int value) {
      return PrivateChatAction.fromValue(value);
    }
  }
}
