/*
 * Logger2 subclass built with the string "aperture", shared through one static instance.
 */
package app.classroom.logging;

import app.logging2.Logger2;

public final class ApertureReporter extends Logger2 {

  public static final ApertureReporter instance = new ApertureReporter();

  public ApertureReporter() {
    super("aperture");
  }
}
