/*
 * Maps six page constants to the numbers 0 to 5, plus an UNRECOGNIZED entry. Gson uses each
 * SerializedName string as the JSON form, and getValue and findByValue turn constants into these
 * numbers and back.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$SubmitQuestionPage {
  @SerializedName("0")
  SubmitQuestionPage_Unspecified(0),
  @SerializedName("1")
  SubmitQuestionPage_HomePage(1),
  @SerializedName("2")
  SubmitQuestionPage_AskTutor(2),
  @SerializedName("3")
  SubmitQuestionPage_SearchItemNoResult(3),
  @SerializedName("4")
  SubmitQuestionPage_SearchItemResult(4),
  @SerializedName("5")
  SubmitQuestionPage_SearchItemAIResult(5),
  /**
   * Has no SerializedName and carries -1; findByValue never returns it and getValue does not
   * accept it.
   */
  UNRECOGNIZED(-1)
  ;

  /**
   * Int constants equal to the constructor numbers; as compile-time constants they work as switch
   * labels.
   */
  public static final int SubmitQuestionPage_Unspecified_VALUE = 0;

  public static final int SubmitQuestionPage_HomePage_VALUE = 1;

  public static final int SubmitQuestionPage_AskTutor_VALUE = 2;

  public static final int SubmitQuestionPage_SearchItemNoResult_VALUE = 3;

  public static final int SubmitQuestionPage_SearchItemResult_VALUE = 4;

  public static final int SubmitQuestionPage_SearchItemAIResult_VALUE = 5;

  public final int value;

  Model_Tutor$SubmitQuestionPage(int value) {
    this.value = value;
  }

  /**
   * @return The enum numeric value on the wire.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return this.value;
  }

  /**
   *
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Model_Tutor$SubmitQuestionPage findByValue(int value) {
    // Exact match over 0 to 5, so 4 gives SearchItemResult. A number such as 6 or -1 returns null,
    // so callers must handle null.
    switch (value) {
      case 0: {
        return SubmitQuestionPage_Unspecified;
      }
      case 1: {
        return SubmitQuestionPage_HomePage;
      }
      case 2: {
        return SubmitQuestionPage_AskTutor;
      }
      case 3: {
        return SubmitQuestionPage_SearchItemNoResult;
      }
      case 4: {
        return SubmitQuestionPage_SearchItemResult;
      }
      case 5: {
        return SubmitQuestionPage_SearchItemAIResult;
      }
      default: {
        return null;
      }
    }
  }
}
