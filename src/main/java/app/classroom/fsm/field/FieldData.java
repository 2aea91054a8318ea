/*
 * Marker type with no methods, implemented by decoded field holders such as CommonFieldData.
 */
package app.classroom.fsm.field;

public interface FieldData {}
