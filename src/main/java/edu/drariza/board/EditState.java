package edu.drariza.board;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a board shape is still being edited (a draft) or not; Seq.edit_state carries the number.
 */
public enum EditState implements WireEnum {
  EditState_Unknown(0),

  EditState_Draft(1);

  public static final ProtoAdapter<EditState> ADAPTER = new ProtoAdapter_EditState();

  public final int value;

  EditState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static EditState fromValue(int value) {
    switch (value) {
      case 0: return EditState_Unknown;
      case 1: return EditState_Draft;
      default: return null;
    }
  }

  public static final class ProtoAdapter_EditState extends EnumAdapter<EditState> {
    public ProtoAdapter_EditState() {
      super(EditState.class);
    }

    @Override
    public EditState fromValue(int value) {
      return EditState.fromValue(value);
    }
  }
}
