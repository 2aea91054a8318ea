package edu.drariza.survey;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The kind of survey; callers name no value yet.
 */
public enum SurveyType implements WireEnum {
  SurveyTypeUnknown(0);

  public static final ProtoAdapter<SurveyType> ADAPTER = new ProtoAdapter_SurveyType();

  public final int value;

  SurveyType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static SurveyType fromValue(int value) {
    switch (value) {
      case 0: return SurveyTypeUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_SurveyType extends EnumAdapter<SurveyType> {
    public ProtoAdapter_SurveyType() {
      super(SurveyType.class);
    }

    @Override
    public SurveyType fromValue(int value) {
      return SurveyType.fromValue(value);
    }
  }
}
