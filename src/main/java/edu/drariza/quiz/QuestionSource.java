package edu.drariza.quiz;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Where a quiz question comes from. Callers show no wire values: numbered in declaration order.
 */
public enum QuestionSource implements WireEnum {
  QuestionSourceUnknown(0),

  EMQuestion(1);

  public static final ProtoAdapter<QuestionSource> ADAPTER = new ProtoAdapter_QuestionSource();

  public final int value;

  QuestionSource(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static QuestionSource fromValue(int value) {
    switch (value) {
      case 0: return QuestionSourceUnknown;
      case 1: return EMQuestion;
      default: return null;
    }
  }

  public static final class ProtoAdapter_QuestionSource extends EnumAdapter<QuestionSource> {
    public ProtoAdapter_QuestionSource() {
      super(QuestionSource.class);
    }

    @Override
    public QuestionSource fromValue(int value) {
      return QuestionSource.fromValue(value);
    }
  }
}
