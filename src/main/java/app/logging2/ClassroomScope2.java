/*
 * Defines a logger subclass whose shared instance is constructed with the scope name "classroom".
 */
package app.logging2;

public final class ClassroomScope2 extends Logger2 {

  public static final ClassroomScope2 INSTANCE = new ClassroomScope2();

  public ClassroomScope2() {
    super("classroom");
  }
}
