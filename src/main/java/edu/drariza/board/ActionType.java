/*
 * Lists the action kinds as numbered Wire enum constants and maps each constant to its integer and
 * back for ProtoAdapter_ActionType. These numbers do not follow Action's field tags:
 * ActionType_Ellipse is 16 while Action.ellipse is tag 17, and ActionType_Arrow is 15 while
 * Action.arrow is tag 20.
 */
package edu.drariza.board;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What one board action draws or does; Action.action carries the number.
 */
public enum ActionType implements WireEnum {
  ActionType_Unknown(0),

  ActionType_Stroke(1),

  ActionType_Visibility(2),

  ActionType_Clear(3),

  ActionType_Undo(4),

  ActionType_Redo(5),

  ActionType_Triangle(6),

  ActionType_Circle(7),

  ActionType_Scale(8),

  ActionType_Text(9),

  ActionType_Trace(10),

  ActionType_Rectangle(11),

  ActionType_Eraser_Trace(12),

  ActionType_Dash_Line(13),

  ActionType_Segment(14),

  ActionType_Arrow(15),

  ActionType_Ellipse(16);

  /**
   * Placed after the constants, as Java requires in an enum, and used to read and write an
   * ActionType as a varint.
   */
  public static final ProtoAdapter<ActionType> ADAPTER = new ProtoAdapter_ActionType();

  public final int value;

  ActionType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static ActionType fromValue(int value) {
    switch (value) {
      case 0: return ActionType_Unknown;
      case 1: return ActionType_Stroke;
      case 2: return ActionType_Visibility;
      case 3: return ActionType_Clear;
      case 4: return ActionType_Undo;
      case 5: return ActionType_Redo;
      case 6: return ActionType_Triangle;
      case 7: return ActionType_Circle;
      case 8: return ActionType_Scale;
      case 9: return ActionType_Text;
      case 10: return ActionType_Trace;
      case 11: return ActionType_Rectangle;
      case 12: return ActionType_Eraser_Trace;
      case 13: return ActionType_Dash_Line;
      case 14: return ActionType_Segment;
      case 15: return ActionType_Arrow;
      case 16: return ActionType_Ellipse;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ActionType extends EnumAdapter<ActionType> {
    public ProtoAdapter_ActionType() {
      super(ActionType.class);
    }

    /**
     * EnumAdapter calls this for every decoded number, so a new constant also needs a case in the
     * static fromValue.
     */
    @Override
    public ActionType fromValue(int value) {
      return ActionType.fromValue(value);
    }
  }
}
