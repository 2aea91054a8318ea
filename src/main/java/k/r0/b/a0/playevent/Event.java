/*
 * Contract shared by every event: an int type code plus an untyped params payload.
 */
package k.r0.b.a0.playevent;

public interface Event {
  Object getParams();

  int getType();
}
