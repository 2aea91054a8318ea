/*
 * SceneProvider that always reports the live interactive scene and needs no dependencies to
 * inject.
 */
package k.p.c.ballot;

import edu.drariza.common.InteractiveScene;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class LiveSceneProvider implements SceneProvider {
    @Inject
    public LiveSceneProvider() {
    }

    @Override
    @NotNull
    public InteractiveScene getScene() {
        return InteractiveScene.InteractiveSceneLive;
    }
}
