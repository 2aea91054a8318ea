/*
 * Undecoded field data that can test itself against another object through matches.
 */
package app.classroom.fsm.field;

import org.jetbrains.annotations.Nullable;

public interface RawFieldData {
  boolean matches(@Nullable Object data);
}
