/*
 * Declares a shared singleton of a Logger2 subclass whose base constructor receives the name
 * "auth".
 */
package app.auth;

import app.logging2.Logger2;

public final class AuthFeature extends Logger2 {

  public static final AuthFeature INSTANCE = new AuthFeature();

  public AuthFeature() {
    super("auth");
  }
}
