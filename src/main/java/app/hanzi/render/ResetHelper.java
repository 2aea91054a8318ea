/*
 * Returns every stroke of a render state to idle with progress 1.0, changing the given state in
 * place and returning the same object so calls can be chained.
 */
package app.hanzi.render;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ResetHelper {

    public static final ResetHelper INSTANCE = new ResetHelper();

    /**
     * 重置所有stroke
     */
    @NotNull
    public final HanziRenderState resetStrokes(@NotNull HanziRenderState hanziRenderState) {
        Iterator<Stroke2> it = hanziRenderState.getStrokes().iterator();
        while (it.hasNext()) {
            Stroke2 next = it.next();
            next.setProgress(1.0f);
            next.setStatus(Stroke2.Companion.getStateIdle());
        }
        return hanziRenderState;
    }

}
