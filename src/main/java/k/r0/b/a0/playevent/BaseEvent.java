/*
 * Base event holding an int type code and an optional untyped params object; the single-argument
 * constructor leaves params null.
 */
package k.r0.b.a0.playevent;

public class BaseEvent implements Event {

  public int type;

  public Object params;

  public BaseEvent(int type) {
    this.type = type;
  }

  @Override public Object getParams() {
    return params;
  }

  @Override public int getType() {
    return type;
  }

  public BaseEvent(int type, Object params) {
    this.type = type;
    this.params = params;
  }
}
