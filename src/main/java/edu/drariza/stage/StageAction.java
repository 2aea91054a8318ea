package edu.drariza.stage;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What a stage operation does. Callers show no wire values: numbered in declaration order.
 */
public enum StageAction implements WireEnum {
  StageActionUnknown(0),

  StageActionOffStageWithoutOnTop(1);

  public static final ProtoAdapter<StageAction> ADAPTER = new ProtoAdapter_StageAction();

  public final int value;

  StageAction(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static StageAction fromValue(int value) {
    switch (value) {
      case 0: return StageActionUnknown;
      case 1: return StageActionOffStageWithoutOnTop;
      default: return null;
    }
  }

  public static final class ProtoAdapter_StageAction extends EnumAdapter<StageAction> {
    public ProtoAdapter_StageAction() {
      super(StageAction.class);
    }

    @Override
    public StageAction fromValue(int value) {
      return StageAction.fromValue(value);
    }
  }
}
