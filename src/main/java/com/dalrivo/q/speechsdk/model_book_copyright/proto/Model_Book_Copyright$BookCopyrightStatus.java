package com.dalrivo.q.speechsdk.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Book_Copyright$BookCopyrightStatus {
  @SerializedName("0")
  Reserved(0),
  @SerializedName("1")
  UGCSafe(1),
  @SerializedName("10")
  PeoplesEducationUGC(10),
  @SerializedName("11")
  PeoplesEducationCopyright(11),
  @SerializedName("20")
  GGLPictureBook(20),
  /**
   * Sentinel only: it has no case in findByValue, and getValue refuses it.
   */
  UNRECOGNIZED(-1);

  public static final int Reserved_VALUE = 0;

  public static final int UGCSafe_VALUE = 1;

  public static final int PeoplesEducationUGC_VALUE = 10;

  public static final int PeoplesEducationCopyright_VALUE = 11;

  public static final int GGLPictureBook_VALUE = 20;

  public final int value;

  Model_Book_Copyright$BookCopyrightStatus(int value) {
    this.value = value;
  }

  /**
   * @return The numeric wire value of this enum as int.
   */
  public final int getValue() {
    // Throws instead of returning -1, so the sentinel is never handed out as a real code.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Model_Book_Copyright$BookCopyrightStatus findByValue(int value) {
    switch (value) {
      case Reserved_VALUE:
        return Reserved;
      case UGCSafe_VALUE:
        return UGCSafe;
      case PeoplesEducationUGC_VALUE:
        return PeoplesEducationUGC;
      case PeoplesEducationCopyright_VALUE:
        return PeoplesEducationCopyright;
      case GGLPictureBook_VALUE:
        return GGLPictureBook;
      // Any code other than 0, 1, 10, 11 or 20 gives null rather than UNRECOGNIZED, so callers
      // must check for null; for example, findByValue(12) and findByValue(-1) both return null.
      default:
        return null;
    }
  }
}
