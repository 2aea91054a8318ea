/*
 * Lists the three teacher presence states with their wire numbers and lets Wire read and write
 * them as varints through ADAPTER.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether the teacher is in the room; TeacherStateUnknown is the zero value.
 */
public enum TeacherState implements WireEnum {
  TeacherStateUnknown(0),

  TeacherStateOnline(1),

  TeacherStateOffline(2);

  public static final ProtoAdapter<TeacherState> ADAPTER = new ProtoAdapter_TeacherState();

  public final int value;

  TeacherState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Maps 0, 1 and 2 to their constants and any other number to null, which the EnumAdapter below
   * turns into an unknown-constant error on decode.
   */
  public static TeacherState fromValue(int value) {
    switch (value) {
      case 0: return TeacherStateUnknown;
      case 1: return TeacherStateOnline;
      case 2: return TeacherStateOffline;
      default: return null;
    }
  }

  public static final class ProtoAdapter_TeacherState extends EnumAdapter<TeacherState> {
    public ProtoAdapter_TeacherState() {
      super(TeacherState.class);
    }

    @Override
    public TeacherState fromValue(int value) {
      return TeacherState.fromValue(value);
    }
  }
}
