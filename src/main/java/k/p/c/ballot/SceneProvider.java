/*
 * Supplies the interactive scene that BallotApiModule passes into BallotManager.
 */
package k.p.c.ballot;

import edu.drariza.common.InteractiveScene;

import org.jetbrains.annotations.NotNull;

public interface SceneProvider {
    @NotNull
    InteractiveScene getScene();
}
