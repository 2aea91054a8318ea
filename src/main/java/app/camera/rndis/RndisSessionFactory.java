/*
 * Creates the session that RndisManager.setFactory() stores for all later calls.
 */
package app.camera.rndis;

import org.jetbrains.annotations.NotNull;

public interface RndisSessionFactory {

  @NotNull
  RndisSession createSession();
}
