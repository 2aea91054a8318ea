package edu.drariza.quiz;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a quiz question is asked; callers name no value yet.
 */
public enum QuestionMode implements WireEnum {
  QuestionModeUnknown(0);

  public static final ProtoAdapter<QuestionMode> ADAPTER = new ProtoAdapter_QuestionMode();

  public final int value;

  QuestionMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static QuestionMode fromValue(int value) {
    switch (value) {
      case 0: return QuestionModeUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_QuestionMode extends EnumAdapter<QuestionMode> {
    public ProtoAdapter_QuestionMode() {
      super(QuestionMode.class);
    }

    @Override
    public QuestionMode fromValue(int value) {
      return QuestionMode.fromValue(value);
    }
  }
}
